/*
 * Converts between UserGender constants and their integer codes 0 to 2 by scanning values(),
 * throwing ParameterCheckFailException on a miss, and turns a constant list into its codes.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

//User's gender

enum class UserGender(val value: Int) {
	UNKNOWN(0),
	MALE(1),
	FEMALE(2);
	companion object {
		fun fromName(name: String): UserGender {
			for (i in values()) {
				if (i.name == name) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum UserGender")
		}
		/**
		 * For example fromValue(2) returns FEMALE, while fromValue(3) throws rather than falling
		 * back to UNKNOWN.
		 */
		fun fromValue(value: Int): UserGender {
			for (i in values()) {
				if (i.value == value) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum UserGender")
		}
		fun getJsonArrayMap(array: List<UserGender>?): List<Int> {
			val jsonArray : MutableList<Int> = mutableListOf();
			array?.let {
				for (element in it) {
					jsonArray.add(element.value)
				}
			}
			return jsonArray
		}
	}
}

/*
 * Converts between VipLevel constants and their codes 0 to 2 by scanning values(), throwing
 * ParameterCheckFailException on a miss, and maps a nullable constant list to its code list.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

//0: 非会员
//1: 普通会员
//2: 铂金会员
enum class VipLevel(val value: Int) {
	NONE(0),
	GOLD(1),
	PLATINUM(2);
	companion object {
		/**
		 * The match is exact and case-sensitive, so "GOLD" returns the constant with value 1 while
		 * "gold" throws.
		 */
		fun fromName(name: String): VipLevel {
			for (i in values()) {
				if (i.name == name) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum VipLevel")
		}
		fun fromValue(value: Int): VipLevel {
			for (i in values()) {
				if (i.value == value) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum VipLevel")
		}
		fun getJsonArrayMap(array: List<VipLevel>?): List<Int> {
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

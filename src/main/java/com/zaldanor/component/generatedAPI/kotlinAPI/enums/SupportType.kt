/*
 * Converts between the SupportType constants and their integer codes in both directions. fromName
 * and fromValue scan values() and throw ParameterCheckFailException when nothing matches, and
 * getJsonArrayMap lists the codes of the given constants in order.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

//0: 普通
//1: VIP
//2: VIP预退状态
//3: 养护专家
enum class SupportType(val value: Int) {
	NORMAL_SUPPORT(0),
	VIP_SUPPORT(1),
	VIP_UNSUBSCRIPTION(2),
	EXPERT_SUPPORT(3);
	companion object {
		fun fromName(name: String): SupportType {
			for (i in values()) {
				if (i.name == name) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum SupportType")
		}
		fun fromValue(value: Int): SupportType {
			for (i in values()) {
				if (i.value == value) {
					return i
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum SupportType")
		}
		/**
		 * A null list gives an empty list, not null; for example [VIP_SUPPORT, EXPERT_SUPPORT]
		 * gives [1, 3].
		 */
		fun getJsonArrayMap(array: List<SupportType>?): List<Int> {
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

/*
 * Describes one authenticated, HTTPS-only POST to the item-deletion endpoint that sends just the
 * item id. The caller takes the parameters from getParams and the path from api(). On a JSON reply
 * updateWithJson only records the reply time, and a binary reply is refused. Equality and hashing
 * depend only on itemId, so requests for the same item compare equal.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class DeleteItemMessage(
                    //Id of the item
            				protected var itemId: Long) : APIBase(), APIDefinition, Serializable {
	override fun api(): String {
		return Companion.api
	}
	override fun updateWithJson(obj: JSONObject) {
		// The reply body is not read; only the time of the reply is stored.
		this._response_at = Date()
	}
	override fun updateWithBinary(response: ByteArray) {
	throw ParameterCheckFailException("this message does not have binary response")
	}
	override fun binaryResponse(): Boolean {
		return false
	}
	override fun mustAuth(): Boolean {
		return true
	}
	override fun forceHttps(): Boolean {
		return true
	}
	override fun methods(): Array<String> {
		return arrayOf("post")
	}
	override fun getParams(): Map<String, Any>? {
		val _ret: MutableMap<String, Any> = HashMap()
		// The key "item_id" is the name the endpoint receives; itemId holds the same value.
		_ret["item_id"] = itemId
		return _ret
	}
	override fun getFiles(): Map<String, File>? {
		//empty
		return HashMap()
	}
	/**
	 * Two messages count as equal exactly when their itemId values are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other == null || other !is DeleteItemMessage) {
			return false
		}
		val o = other as DeleteItemMessage?
		if (itemId != o!!.itemId) return false
		return true
	}
	override fun hashCode(): Int {
		// For example itemId 5 gives javaClass.hashCode() * 31 + 5, so equal messages share a
		// hash, in line with equals.
		var ret = javaClass.hashCode()
		ret = ret * 31 + itemId.hashCode()
		return ret
	}
	override fun requestEquals(other: Any?): Boolean {
		return equals(other)
	}
	override fun needAuth(): Boolean {
		return true
	}
	companion object {
		val api: String
			get() = "v3/item/delete_item"
	}
}

package com.zaldanor.android.core.utils.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.zaldanor.utils.UtilsApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.UUID

/**
 * Values kept across starts in the app's SharedPreferences. Booleans, numbers and strings are
 * kept with their type; a default's type decides the type read back. Other serializable values
 * (the signed-in User) are kept as their serialized bytes and read back as the object.
 */
object PersistData {
    private const val PREFS_NAME = "persist_data"
    private const val KEY_DEVICE_ID = "key_device_id"
    private const val SERIALIZED = "serialized:"

    private val prefs: SharedPreferences
        get() = UtilsApp.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored value as it was stored, or null. */
    @JvmStatic
    fun get(key: String): Any? = prefs.all[key].let {
        if (it is String && it.startsWith(SERIALIZED)) {
            val bytes = Base64.decode(it.substring(SERIALIZED.length), Base64.NO_WRAP)
            ObjectInputStream(ByteArrayInputStream(bytes)).use { input -> input.readObject() }
        } else {
            it
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    operator fun <T> get(key: String, default: T): T {
        if (!prefs.contains(key)) return default
        return (get(key) ?: default) as T
    }

    /** Same as get(key): values stored by earlier versions are kept under the same keys. */
    @JvmStatic
    fun getCompat(key: String): Any? = get(key)

    @JvmStatic
    fun <T> set(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Serializable -> editor.putString(key, SERIALIZED + serialize(value))
            else -> throw IllegalArgumentException("can't persist ${value!!::class.java.name} for $key")
        }
        editor.apply()
    }

    private fun serialize(value: Serializable): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs.contains(key)

    /** A random id made on first use and kept from then on. */
    @JvmStatic
    @Synchronized
    fun getDeviceId(): String {
        var id = prefs.getString(KEY_DEVICE_ID, null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        }
        return id
    }
}

package com.zaldanor.encrypt

import android.content.Context
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128/CBC/PKCS5 encryption. The key is the first 16 bytes of the SHA-256 of the key text
 * (by default the app's package name); the output is the random 16-byte IV followed by the
 * cipher text.
 */
class AESCrypt(context: Context) {

    private val defaultKey: String = context.packageName

    fun encrypt(text: String): ByteArray = encrypt(text, defaultKey)

    fun encrypt(text: String, key: String): ByteArray {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).copyOf(16)
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(text.toByteArray())
    }
}

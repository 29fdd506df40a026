/*
 * Computes a file's SHA-1 digest as a lowercase hex string, reading in 1024-byte chunks, and
 * returns null on any failure.
 */
package com.zaldanor.base.utils

import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

object SHAHelper {

    private fun convertHashToString(hashBytes: ByteArray): String {
        val builder = StringBuilder()
        for (b in hashBytes) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, keeping
            // zero padding: 0x0a becomes "10a", then "0a".
            builder.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1).lowercase())
        }
        return builder.toString()
    }

    fun fileToSHA1(filePath: String?): String? {
        var input: InputStream? = null
        return try {
            input = FileInputStream(filePath)
            val buffer = ByteArray(1024)
            val sha1 = MessageDigest.getInstance("SHA-1")
            var numRead = 0
            // Stops after read returns -1; reads of zero bytes add nothing to the digest.
            while (numRead != -1) {
                numRead = input.read(buffer)
                if (numRead > 0) sha1.update(buffer, 0, numRead)
            }
            val sha1Bytes = sha1.digest()
            convertHashToString(sha1Bytes)
        } catch (ex: Exception) {
            null
        } finally {
            // Closed in finally on both paths; errors while closing are ignored.
            if (input != null) {
                try {
                    input.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}

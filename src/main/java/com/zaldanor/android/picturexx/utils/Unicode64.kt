package com.zaldanor.android.picturexx.utils

/**
 * Writes a number in base 64 (digits 0-9, A-Z, a-z, '-' and '_'), most significant digit first,
 * which makes short codes such as those of ModuleUtils.
 */
object Unicode64 {
    private const val DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_"

    /**
     * The number's 64 bits are read unsigned, so every value gets its own code; 0 gives "0".
     */
    fun compressNumber(number: Long): String {
        var rest = number.toULong()
        val code = StringBuilder()
        do {
            code.append(DIGITS[(rest % 64u).toInt()])
            rest /= 64u
        } while (rest != 0uL)
        return code.reverse().toString()
    }
}

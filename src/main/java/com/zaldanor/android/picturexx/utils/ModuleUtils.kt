/*
 * Each read of code recomputes the string from System.nanoTime().
 */
package com.zaldanor.android.picturexx.utils

object ModuleUtils {
    // System.nanoTime() 的 64 进制压缩
    val code: String
        get() = Unicode64.compressNumber(System.nanoTime())
}

package com.zaldanor.utils.stability

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Writes each uncaught exception to a file in crashDir before the process dies. At the next init
 * every file left there is handed to the reporter (its whole text, and the text as one line) and
 * deleted.
 */
object CrashHelper {

    @JvmStatic
    fun init(context: Context, crashDir: String, reporter: (message: String, line: String) -> Unit) {
        val dir = File(crashDir)
        dir.mkdirs()
        dir.listFiles()?.sortedBy { it.name }?.forEach { file ->
            val message = file.readText()
            file.delete()
            reporter(message, message.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" | "))
        }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                val trace = StringWriter()
                error.printStackTrace(PrintWriter(trace))
                File(dir, "crash_${System.currentTimeMillis()}.txt")
                    .writeText("${context.packageName} thread ${thread.name}\n$trace")
            } catch (ignored: Throwable) {
            }
            previous?.uncaughtException(thread, error)
        }
    }
}

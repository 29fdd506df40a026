package com.zaldanor.utils

import android.annotation.SuppressLint
import android.app.Application

/** The application the utils work with. */
object UtilsApp {
    @SuppressLint("StaticFieldLeak")
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /** The application given to init, else the one the process runs. */
    @JvmStatic
    fun getApp(): Application {
        app?.let { return it }
        @SuppressLint("PrivateApi")
        val current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application?
            ?: throw IllegalStateException("UtilsApp is not initialised")
        app = current
        return current
    }
}

/*
 * Holds process-wide app state. init hands the application to UtilsApp, tracks created activities
 * through lifecycle callbacks so peekContext can find the newest one, and stores a provider for a
 * build-config JSON that getConfig reads. init has to run before the other calls give real
 * results.
 */
package com.zaldanor.android.core.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.gson.JsonObject
import com.zaldanor.utils.UtilsApp
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The running application: the activity on top (peekContext) and the app's build config as JSON.
 */
object AppContext {

    /**
     * Weak references keep destroyed activities from being held. Copy-on-write lets peekContext
     * iterate a snapshot while the callbacks add or remove entries.
     */
    private val activities = CopyOnWriteArrayList<WeakReference<Activity>>()
    private var buildConfigProvider: (() -> JsonObject)? = null
    /**
     * The provider is called at most once, on the first getConfig. If that comes before init, the
     * empty object is cached and a provider passed later is never used.
     */
    private val buildConfig: JsonObject by lazy { buildConfigProvider?.invoke() ?: JsonObject() }

    /** Called once by the application; buildConfig gives the keys getConfig reads. */
    @JvmStatic
    fun init(application: Application, buildConfig: () -> JsonObject) {
        UtilsApp.init(application)
        buildConfigProvider = buildConfig
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Also drops references whose activity has already been collected.
                activities.removeAll { it.get() == null || it.get() === activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** The newest living activity, else the application. */
    @JvmStatic
    fun peekContext(): Context {
        // Newest first, because activities are appended on creation; finishing activities are
        // skipped.
        for (ref in activities.reversed()) {
            val activity = ref.get()
            if (activity != null && !activity.isFinishing) return activity
        }
        return UtilsApp.getApp()
    }

    /** A key of the build config as text; "" when it is not there. */
    @JvmStatic
    fun getConfig(key: String): String {
        val value = buildConfig.get(key)
        return if (value == null || value.isJsonNull) "" else value.asString
    }

    @JvmStatic
    fun isDebugMode(): Boolean = getConfig("DEBUG").toBoolean()

    @JvmStatic
    fun getVersionName(): String {
        val app = UtilsApp.getApp()
        return try {
            // Any failure, such as the package not being found, gives "".
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

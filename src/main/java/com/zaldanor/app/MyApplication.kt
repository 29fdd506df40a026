/*
 * Sets up the application process. The locale is applied to the base context before the framework
 * attaches it, and again on every configuration change. onCreate then registers SKU configs, opens
 * the image adapter, starts the security provider check, crash reporting and a network tracker,
 * and logs the first package signature. getBuildConfig turns a BuildConfig instance into a Gson
 * JsonObject, leaving out transient fields. The provider check runs in a GlobalScope coroutine and
 * moves to the main dispatcher only to show a toast on failure.
 */
package com.zaldanor.app

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.util.Log
import com.zaldanor.android.core.route.analysis.LogExceptionRequest
import com.zaldanor.android.netimageadapter.NetImageSelfAdapter
import com.zaldanor.android.picturexx.utils.SkuConfig
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.BaseApplication
import com.zaldanor.network.NetworkTracker
import com.zaldanor.network.RetryPolicy
import com.zaldanor.utils.app.AppUtils
import com.zaldanor.utils.stability.CrashHelper
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.PathUtils
import com.zaldanor.utils.ui.ToastUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Modifier
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        // LocaleManager is set up here because attachBaseContext runs before onCreate, so the
        // wrapped context carries the chosen locale from the start.
        LocaleManager.init(base)
        val newContext = LocaleManager.getInstance().setLocale(base)
        super.attachBaseContext(newContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale after each configuration change so the application context keeps
        // it.
        LocaleManager.getInstance().setLocale(this)
    }

    override fun onCreate() {
        // Registered ahead of super.onCreate(), so they are in place before the base class setup
        // runs.
        SkuConfig().registerConfigs()
        super.onCreate()
        NetImageSelfAdapter.open(this)
        installSSLProviderIfNeeded()
        // Crash files go under a crash folder in internal app data; each crash is posted as a
        // LogExceptionRequest with its line and also logged as an error.
        CrashHelper.init(this, File(PathUtils.getInternalAppDataPath(), "crash").path) { message, line ->
            LogExceptionRequest(line).post()
            LogUtils.e(message)
        }
        val tracker = NetworkTracker.Builder().retryPolicy(RetryPolicy.INCREASE).build()
        tracker.start()


        // Starts empty so the variable holds a value even when the package lookup throws
        // NameNotFoundException.
        var signatureList: Array<Signature> = arrayOf()

        try {
            signatureList = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val signature = signatureList[0]
        Log.e("signatureeee", signature.toCharsString())
    }

    override fun getBuildConfig(): JsonObject {
        val jsonStr = GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .create().toJson(BuildConfig())
        // Gson only yields a string here, so parsing it again gives the JsonObject the override
        // must return.
        return JsonParser().parse(jsonStr).asJsonObject
    }

    private fun installSSLProviderIfNeeded() {
        // Skips the whole check when AppUtils.isLollipop() returns true.
        if (AppUtils.isLollipop()) return
        // GlobalScope.launch uses Dispatchers.Default, keeping the provider install off the main
        // thread.
        GlobalScope.launch {
            try {
                Log.d("CheckInstallSSLProvider", "start..")
                ProviderInstaller.installIfNeeded(this@MyApplication)
                // Creating a TLSv1.2 context and engine tests that the protocol is available; any
                // exception goes to the catch.
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                sslContext.createSSLEngine()
            } catch (e: Exception) {
                Log.d("CheckInstallSSLProvider", "error. msg:${e.message}")
                e.printStackTrace()
                // Toasts must be shown on the main thread, hence the switch to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("Please install or update your Google Play Service.")
                }
            }
            Log.d("CheckInstallSSLProvider", "success..")
        }
    }
}

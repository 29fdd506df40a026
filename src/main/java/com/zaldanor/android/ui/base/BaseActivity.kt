package com.zaldanor.android.ui.base

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zaldanor.widget.GlProgressDialog

/**
 * Activity in the chosen app language, with a blocking progress dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: Dialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.getInstance().setLocale(newBase))
    }

    fun showProgress() {
        if (progressDialog?.isShowing == true || isFinishing) return
        progressDialog = GlProgressDialog.show(this, false)
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }
}

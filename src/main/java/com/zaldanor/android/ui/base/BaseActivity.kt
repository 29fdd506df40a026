package com.zaldanor.android.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldanor.widget.GlProgressDialog

/**
 * Activity in the chosen app language, with a blocking progress dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: Dialog? = null

    /** The page's layout, set as its content on create; 0 when the page sets its content itself. */
    open fun getLayoutId(): Int = 0

    open fun getLogPageName(): String = javaClass.simpleName

    /** Runs on create once the content is set. */
    open fun doCreateView(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createView(savedInstanceState)
    }

    /** Sets the content from [getLayoutId] and calls [doCreateView]; a page that builds its content otherwise overrides this. */
    protected open fun createView(savedInstanceState: Bundle?) {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        doCreateView(savedInstanceState)
    }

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

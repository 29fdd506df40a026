package com.zaldanor.base.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.widget.GlProgressDialog

/**
 * Activity whose content is the data-binding layout [getLayoutId]. onCreate runs [beforeCreate]
 * before the platform's onCreate, then sets the content and calls [initView], [doCreateView] and
 * [initData] in that order.
 */
abstract class XBaseActivity<T : ViewDataBinding> : AppCompatActivity(), ILogEvent {

    lateinit var binding: T

    private var progressDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun getLogPageName(): String?

    abstract fun initView(binding: T)

    abstract fun initData()

    open fun beforeCreate(savedInstanceState: Bundle?) {
    }

    open fun doCreateView(savedInstanceState: Bundle?) {
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.getInstance().setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        getLogPageName()?.takeIf { it.isNotEmpty() }?.let { logEvent(it) }
        initView(binding)
        doCreateView(savedInstanceState)
        initData()
    }

    fun <VM : ViewModel> getViewModel(clazz: Class<VM>): VM = ViewModelProvider(this)[clazz]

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

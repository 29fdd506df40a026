package com.zaldanor.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.presenter.ILogEvent

/**
 * Activity whose content is the data-binding layout [getLayoutId]. onCreate runs [beforeCreate]
 * before the platform's onCreate, then sets the content and calls [initView], [doCreateView] and
 * [initData] in that order. It asks for runtime permissions as its pages need (ShotFragment).
 */
abstract class XBaseActivity<T : ViewDataBinding> : RuntimePermissionActivity(), ILogEvent {

    lateinit var binding: T

    abstract override fun getLayoutId(): Int

    abstract override fun getLogPageName(): String

    abstract fun initView(binding: T)

    abstract fun initData()

    open fun beforeCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun createView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        getLogPageName()?.takeIf { it.isNotEmpty() }?.let { logEvent(it) }
        initView(binding)
        doCreateView(savedInstanceState)
        initData()
    }

    fun <VM : ViewModel> getViewModel(clazz: Class<VM>): VM = ViewModelProvider(this)[clazz]
}

/*
 * Base dialog fragment whose subclasses supply a view binding, an optional page name and their
 * setup. onCreateView inflates the binding and returns its root. onViewCreated then logs the page
 * name and runs doCreateView, so setup code can always use binding.
 */
package com.zaldanor.android.ui.base.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.zaldanor.base.presenter.ILogEvent

/**
 * Dialog fragment whose view is the binding from [getViewBinding]; [doCreateView] runs in
 * onViewCreated, after the page name (if any) is logged.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), ILogEvent {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getLogPageName(): String?

    abstract fun doCreateView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty page name logs nothing, so a page opts out of logging by returning
        // either one.
        getLogPageName()?.takeIf { it.isNotEmpty() }?.let { logEvent(it) }
        doCreateView(savedInstanceState)
    }
}

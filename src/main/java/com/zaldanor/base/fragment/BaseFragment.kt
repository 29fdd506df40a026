/*
 * Base of the app's fragments. onCreateView inflates getLayoutId through data binding and keeps
 * the result in binding, and onViewCreated logs the page name when it is non-empty before calling
 * doCreateView. The class also holds at most one progress dialog, dismissed when the view is
 * destroyed, and a table of result listeners keyed by request code, each of which is used for one
 * result and then dropped.
 */
package com.zaldanor.base.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.base.presenter.IResultManager
import com.zaldanor.widget.GlProgressDialog

/**
 * Fragment whose view is the data-binding layout [getLayoutId]; [doCreateView] runs once the view
 * exists, after the page name (if any) is logged.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), ILogEvent, IResultManager {

    lateinit var binding: VB

    private var progressDialog: Dialog? = null

    private val resultListeners = SparseArray<IResultManager.OnResultListener>()

    abstract fun getLayoutId(): Int

    abstract fun getLogPageName(): String?

    abstract fun doCreateView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        // The cast is unchecked, so VB must be the binding class generated for getLayoutId; a
        // mismatch shows up as a ClassCastException where binding is first used as VB.
        binding = dataBinding as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLogPageName()?.takeIf { it.isNotEmpty() }?.let { logEvent(it) }
        doCreateView(savedInstanceState)
    }

    fun showProgress(@StringRes messageRes: Int? = null) {
        val context = context ?: return
        // A second call while the dialog is showing does nothing, so a single hideProgress closes
        // it.
        if (progressDialog?.isShowing == true) return
        progressDialog = GlProgressDialog.show(context, false, messageRes?.let { getString(it) })
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun putResultListener(requestCode: Int, listener: IResultManager.OnResultListener) {
        resultListeners.put(requestCode, listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val listener = resultListeners.get(requestCode) ?: return
        // The listener is removed before onResult runs, so each registration fires once; if
        // onResult registers again for the same code, the new listener stays.
        resultListeners.remove(requestCode)
        listener.onResult(resultCode, data)
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view goes, so the dialog does not outlive the fragment's
        // view.
        hideProgress()
        super.onDestroyView()
    }
}

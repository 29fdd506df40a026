package com.zaldanor.base.fragment

import androidx.viewbinding.ViewBinding

/**
 * The fragment base of the app's ordinary pages.
 */
abstract class CommonFragment<VB : ViewBinding> : BaseFragment<VB>()

/*
 * Returns the hosting activity's default view model factory, looked up afresh on each call;
 * requireActivity throws when detached.
 */
package com.zaldanor.android.picturexx.process.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

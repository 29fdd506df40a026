/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are scoped to the
 * activity rather than the fragment.
 */
package com.zaldanor.android.picturexx.process.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

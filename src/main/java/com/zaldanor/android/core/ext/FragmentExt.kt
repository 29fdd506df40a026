package com.zaldanor.android.core.ext

import androidx.fragment.app.Fragment

/** Finishes the activity that holds this fragment. */
fun Fragment.finish() {
    activity?.finish()
}

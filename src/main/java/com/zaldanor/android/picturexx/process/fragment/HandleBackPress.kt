/*
 * A single-method contract that lets a screen answer a back press with a Boolean.
 */
package com.zaldanor.android.picturexx.process.fragment

interface HandleBackPress {
    fun handleBackPressed(): Boolean
}

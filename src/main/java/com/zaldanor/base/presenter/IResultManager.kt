package com.zaldanor.base.presenter

import android.content.Intent

/**
 * Hands the result of an activity started for a result to the listener registered for its
 * request code.
 */
interface IResultManager {

    fun interface OnResultListener {
        fun onResult(resultCode: Int, data: Intent?)
    }

    fun putResultListener(requestCode: Int, listener: OnResultListener)
}

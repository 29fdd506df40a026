/*
 * STAND-IN for the maker's account page (its sign-in service), which can't be had. It never signs
 * in: it says the sign-in failed and answers RESULT_SIGN_IN_FAILED, the answer the login page
 * (LoginUiBaseActivity, request 6143) takes for a sign-in that did not go through. A tap or back
 * closes it.
 */
package com.zaldanor.account

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaldanor.loginui.R

class AccountActivity : AppCompatActivity() {

    companion object {
        const val RESULT_SIGN_IN_FAILED = -2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_SIGN_IN_FAILED)
        setContentView(TextView(this).apply {
            setText(R.string.text_login_fail)
            gravity = Gravity.CENTER
            setOnClickListener { finish() }
        })
    }
}

package com.zaldanor.loginPolicy.memo1.activity

import com.zaldanor.loginui.LoginUiDefaultActivity

/** Login policy page "11" (memo 1, index A), the page LoginUiPageOpenHandler opens by default. */
class LoginPolicyMemo1AActivity : LoginUiDefaultActivity()

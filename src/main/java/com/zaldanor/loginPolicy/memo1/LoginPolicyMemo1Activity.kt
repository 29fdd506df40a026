package com.zaldanor.loginPolicy.memo1

import com.zaldanor.loginui.LoginUiDefaultActivity

/** Login policy page of memo 1, the page LoginUiUtils opens for LOGIN_UI_DEFAULT_MEMO "1". */
class LoginPolicyMemo1Activity : LoginUiDefaultActivity()

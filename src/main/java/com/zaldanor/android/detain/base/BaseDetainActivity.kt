package com.zaldanor.android.detain.base

import com.zaldanor.android.retain.base.activity.BaseRetainActivity

/**
 * A retain page that shows its price through [changePrice].
 */
abstract class BaseDetainActivity : BaseRetainActivity() {

    abstract fun changePrice()
}

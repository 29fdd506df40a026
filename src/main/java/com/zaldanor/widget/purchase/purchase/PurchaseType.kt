package com.zaldanor.widget.purchase.purchase

/**
 * The kinds of subscription a purchase view offers.
 */
enum class PurchaseType {
    WEEKLY,
    MONTHLY,
    YEARLY_7DT,
    YEARLY_3DT
}

/*
 * Maps each subscription plan constant to its store SKU string.
 */
package com.zaldanor.android.xx

enum class BusinessSkuEnum(val sku: String) {
    YEARLY("sub_yearly"),
    YEARLY_3DT("sub_yearly_7dt"),
    MONTH("sub_month"),
    WEEK("sub_week");
}

package com.zaldanor.android.core.route.guide

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaldanor.android.core.route.RouteRequest

class IsVipInHistoryRequest : RouteRequest<Boolean>(UrlGuide.URL_IS_VIP_IN_HISTORY)

/** Buys sku; oldSku is the subscription it replaces, if any. */
class GuidePurchaseRequest @JvmOverloads constructor(
    val sku: String,
    val oldSku: String? = null,
    val isCloseAfterSuccess: Boolean = true,
    val isNotifyOpened: Boolean = false
) : RouteRequest<Boolean>(UrlGuide.URL_PURCHASE)

class GuideRestoreRequest @JvmOverloads constructor(val showToast: Boolean = true) :
    RouteRequest<Boolean>(UrlGuide.URL_RESTORE)

class BillingUIGetCurrencyCodeRequest(val sku: String) : RouteRequest<String>(UrlGuide.URL_GET_CURRENCY_CODE)

class BillingUIGetPriceBySkuRequest(val sku: String) : RouteRequest<String>(UrlGuide.URL_GET_PRICE_BY_SKU)

class BillingUIGetIntroductoryPriceBySkuRequest(val sku: String) :
    RouteRequest<String>(UrlGuide.URL_GET_INTRODUCTORY_PRICE_BY_SKU)

/** Makes the policy links in tvDataPolicy clickable for activity. */
class BillingUISetPolicyClickRequest(val activity: Activity, val tvDataPolicy: TextView) :
    RouteRequest<Boolean>(UrlGuide.URL_SET_POLICY_CLICK)

/** Scrolls scrollView so that the data policy text tvDataPolicy shows. */
class BillingUIScrollToDataPolicyRequest(val scrollView: View, val tvDataPolicy: View) :
    RouteRequest<Boolean>(UrlGuide.URL_SCROLL_TO_DATA_POLICY)

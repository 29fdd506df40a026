package com.zaldanor.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.payment.skumanager.ASkuConfig
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.bean.ClientConfig
import com.zaldanor.billing.agent.MyBillingAgent
import com.zaldanor.billing.handler.QueryHasSubscribedHandler
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.component.generatedAPI.kotlinAPI.vip.VipInfo
import java.util.concurrent.TimeUnit

/**
 * App-wide state: the signed-in user, the VIP card and the language and country in use.
 *
 * VIP and trial status come only from the billing state (the subscription answer the billing module
 * last stored); without a paid answer the user is neither.
 */
class AppViewModel private constructor() : ViewModel() {

    companion object {
        @get:JvmName("instance")
        val instance: AppViewModel by lazy { AppViewModel() }

        @JvmStatic
        fun getInstance(): AppViewModel = instance

        /** The signed-in user's id; 0 when nobody is signed in. */
        @get:JvmName("userId")
        val userId: Long
            get() = instance.user.value?.userId ?: 0L

        @JvmStatic
        fun getUserId(): Long = userId

        @JvmStatic
        fun isVip(): Boolean = PersistData.get(QueryHasSubscribedHandler.KEY_BILLING_HAS_SUBSCRIBE, false)

        /** In trial: the store's subscription has a free trial in the SKU config whose days since its purchase are not over. */
        @JvmStatic
        fun isTrial(): Boolean {
            val sku = ASkuConfig.current?.totalSkuList?.get(PersistData.get(MyBillingAgent.KEY_SUBSCRIBED_SKU, "")) ?: return false
            val trialEnd = PersistData.get(MyBillingAgent.KEY_PURCHASE_TIME, 0L) + TimeUnit.DAYS.toMillis(sku.freeTrialDays.toLong())
            return sku.hasFreeTrial && System.currentTimeMillis() < trialEnd
        }
    }

    /** Starts from the user kept on the device, if any. */
    val user = MutableLiveData<User?>(PersistData.get("key_user") as? User)

    /**
     * Makes user the app's user: keeps it and its access token on the device under the keys the
     * user-id and access-token handlers read, and tells the observers of user.
     */
    fun keepUser(user: User, accessToken: String) {
        PersistData.set("key_user", user)
        PersistData.set("key_access_token", accessToken)
        this.user.postValue(user)
    }

    /** Set from the start, so an observer (the home's premium entry) hears at once and reads isVip(). */
    val vipInfo = MutableLiveData<VipInfo?>(null)

    /** The app's settings from the backend; null until they are loaded. */
    var clientConfig: ClientConfig? = null

    /** Whether the user has been VIP: the billing state kept here answers only for now. */
    val isVipInHistory: Boolean
        get() = isVip()

    /** Country the device is set to, e.g. "US". */
    val countryCode: String
        get() = LocaleManager.getInstance().getCountry()

    /** The app language: Japanese, Korean or Traditional Chinese when chosen, else English. */
    @get:JvmName("languageCodeValue")
    val languageCode: LanguageCode
        get() {
            val locale = LocaleManager.getInstance().locale
            return when (locale.language) {
                "ja" -> LanguageCode.Japanese
                "ko" -> LanguageCode.Korean
                "zh" -> if (locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")) {
                    LanguageCode.TraditionalChinese
                } else {
                    LanguageCode.English
                }
                else -> LanguageCode.English
            }
        }

    fun getLanguageCode(): LanguageCode = languageCode
}

package com.zaldanor.android.picturexx.splash

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.zaldanor.android.base.agreement.AgreementManager
import com.zaldanor.android.base.agreement.InitAgreement
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.GetLocalAgreementVersionRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.loginUi.OpenLoginUiActivityRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.ActivityMainBinding
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.splash.composables.OnboardingScreen
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.android.picturexx.splash.logevents.SplashLogEvents
import com.zaldanor.android.picturexx.splash.widget.CommonMenuBar
import com.zaldanor.android.picturexx.view.MainFragment
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.livebus.LiveBus
import com.zaldanor.base.livebus.LiveBusKeyRefs
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.base.utils.AbTestUtil
import com.zaldanor.base.utils.PrivacyPolicyUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.bean.ClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: hosts the home (MainFragment) above the bottom menu bar. The start first asks the
 * backend for the install's user (kept when none is kept yet) and the client config. Before the home
 * it shows the update dialog when the client config asks for it (a forced update goes no further, an
 * optional one goes on once closed), the privacy agreement until it is agreed to, and on the first
 * start the onboarding, the login page and the paywall (as often as HomePurchasePageShouldShowHandler
 * allows).
 */
class MainActivity : RuntimePermissionActivity() {

    companion object {
        private const val TAG_HOME = "home"
        private const val REQUEST_CODE_CORE = 21
        private const val REQUEST_CODE_LOGIN = 31
        private const val REQUEST_CODE_PURCHASE = 32
        private const val KEY_ONBOARDING_SHOWN = "key_onboarding_shown"
    }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.menuBar.setOnClickView(object : CommonMenuBar.OnClickView {
            override fun onMenuClick(menu: Int) {
                when (menu) {
                    CommonMenuBar.MENU_0 -> showHome()
                    CommonMenuBar.MENU_CAMERA -> CoreActivity.start(this@MainActivity, "main_page")
                    // No "me" page is in this tree; the tab change is only announced.
                    CommonMenuBar.MENU_3 -> GlobalLiveBus.changeMeTab.value = menu
                }
            }
        })
        // The bus keeps its last event: only an agreement made from now on goes on.
        val agreed = LiveBus.get<Any>(LiveBusKeyRefs.AGREE_AGREEMENT_KEY)
        val earlierAgreement = agreed.value
        agreed.observe(this) { if (it !== earlierAgreement) onAgreed() }
        if (supportFragmentManager.findFragmentByTag(TAG_HOME) == null) {
            lifecycleScope.launch {
                loadUserAndConfig()
                withStarted { startSplash() }
            }
        }
    }

    /** Asks the backend for the install's user, kept when none is kept yet, and the client config. */
    private suspend fun loadUserAndConfig() {
        val start = System.currentTimeMillis()
        val init = withContext(Dispatchers.IO) { UserRepository.getInstance().initBlocking(AppContext.getVersionName()) }.data
        LogEventRequest(SplashLogEvents.time_initapi_debug, Bundle().apply { putLong("ms", System.currentTimeMillis() - start) }).post()
        init?.clientConfig?.let {
            AppViewModel.getInstance().clientConfig = it
            PersistData.set("key_privacy_policy_version", it.legalConfig?.privacyPolicyVersion)
        }
        if (PersistData.get("key_user") == null && init?.user != null) {
            AppViewModel.getInstance().keepUser(init.user!!, init.accessToken!!)
        }
    }

    private fun startSplash() {
        InitAgreement().run()
        supportFragmentManager.findFragmentByTag("update")?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        val updateType = AppViewModel.getInstance().clientConfig?.updateType ?: ClientConfig.UPDATE_NONE
        if (updateType != ClientConfig.UPDATE_NONE) {
            val update = ForceUpdateDialog().setForced(updateType == ClientConfig.UPDATE_FORCED)
            update.show(supportFragmentManager, "update")
            if (updateType == ClientConfig.UPDATE_OPTIONAL) {
                // Closed, not gone with the activity: the start goes on.
                update.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && !isDestroyed) showAgreementOrOnboarding()
                })
            }
            return
        }
        showAgreementOrOnboarding()
    }

    private fun showAgreementOrOnboarding() {
        if (PrivacyPolicyUtil.hasAgreed != true || AgreementManager.needUpdateAgreement) {
            showAgreement()
        } else {
            showOnboarding()
        }
    }

    /** Agreeing goes on through AgreeAgreementHandler's LiveBus event; declining closes the app. */
    private fun showAgreement() {
        AlertDialog.Builder(this)
            .setTitle(R.string.text_privacy_agreement_title)
            .setMessage(R.string.text_privacy_agreement_message)
            .setCancelable(false)
            .setPositiveButton(R.string.text_agree) { _, _ ->
                RouteRequest<Boolean>(UrlAgreement.URL_AGREE_AGREEMENT).post()
            }
            .setNegativeButton(R.string.text_decline) { _, _ -> finish() }
            .show()
    }

    private fun onAgreed() {
        if (PrivacyPolicyUtil.hasAgreed == true && !AgreementManager.needUpdateAgreement) return
        PrivacyPolicyUtil.hasAgreed = true
        AgreementManager.setLocalAgreementVersion(GetLocalAgreementVersionRequest().toResult())
        showOnboarding()
    }

    /** The onboarding on the first start only, then the login page. */
    private fun showOnboarding() {
        if (PersistData.get(KEY_ONBOARDING_SHOWN, false)) {
            showHome()
            return
        }
        val onboarding = ComposeView(this)
        onboarding.setContent {
            OnboardingScreen {
                PersistData.set(KEY_ONBOARDING_SHOWN, true)
                onboarding.post { (onboarding.parent as? ViewGroup)?.removeView(onboarding) }
                OpenLoginUiActivityRequest(
                    AppContext.getConfig("LOGIN_UI_DEFAULT_MEMO").toInt(), "splash",
                    AbTestUtil.conversionPageId, REQUEST_CODE_LOGIN, ""
                ).post()
            }
        }
        addContentView(onboarding, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** After the login page: the paywall when it may show today, else the home. */
    private fun showPurchasePage() {
        if (RouteRequest<Boolean>(UrlRouter.URL_HOME_PURCHASE_SHOULD_SHOW).toResult() != true ||
            OpenBillingActivityRequest("splash", AbTestUtil.conversionPageId.toString(), REQUEST_CODE_PURCHASE).toResult() != true
        ) {
            showHome()
        }
    }

    /** Shows the home page (MainFragment) with the home tab of the menu bar selected. */
    fun showHome() {
        if (supportFragmentManager.findFragmentByTag(TAG_HOME) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, MainFragment(), TAG_HOME)
                .commit()
        }
        binding.menuBar.showMenu(CommonMenuBar.MENU_0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the capture flow (CoreActivity.start asks for 21): the home is shown again.
        when (requestCode) {
            REQUEST_CODE_CORE, REQUEST_CODE_PURCHASE -> showHome()
            REQUEST_CODE_LOGIN -> showPurchasePage()
        }
    }
}

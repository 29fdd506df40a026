/*
 * Adds a language picker to the shared base settings screen. Picking a language hands the result
 * to LocaleManager through the application context.
 */
package com.zaldanor.android.picturexx.view.settings

import android.content.Context
import android.os.Bundle

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.CustomFragmentSettingBinding
import com.zaldanor.android.picturexx.settings.dialog.SelectLanguageDialog
import com.zaldanor.android.picturexx.settings.fragment.setting.BaseSettingFragment
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.LocaleManager

class CustomSettingsFragment : BaseSettingFragment<CustomFragmentSettingBinding>() {

    override fun getLayoutId(): Int {

        return R.layout.custom_fragment_setting
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The base class sets up its own settings before this screen adds its listener.
        super.doCreateView(savedInstanceState)
        binding.settingSelectLanguage.setSingleClickListener {
            val selectLanguageDialog: SelectLanguageDialog = SelectLanguageDialog()
            // The dialog reports the chosen value to this callback, which applies it as the new
            // locale.
            selectLanguageDialog.setListener {
                LocaleManager.getInstance()
                    .setNewLocale(AppContext.peekContext(), it)
            }
            selectLanguageDialog.show(this.activity)
        }

    }

    companion object {

        /**
         * Launches the screen inside ContainerActivity with no arguments.
         */
        fun open(context: Context) {
            val fragment = ContainerActivity.open(CustomSettingsFragment::class.java)
            fragment.launch(context)
        }
    }
}

package com.zaldanor.android.ui.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Keeps the language the user chose in the app (a BCP 47 tag such as "ja" or "zh-TW") and applies
 * it to contexts; without a choice the system locale is used.
 */
class LocaleManager private constructor(context: Context) {

    companion object {
        private const val PREFS_NAME = "locale_manager"
        private const val KEY_LANGUAGE = "key_language"

        /** EU and EEA member states plus the United Kingdom and Switzerland. */
        private val EUROPE_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"
        )

        @Volatile
        private var instance: LocaleManager? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) {
                instance = LocaleManager(context.applicationContext ?: context)
            }
        }

        @JvmStatic
        fun getInstance(): LocaleManager =
            instance ?: throw IllegalStateException("LocaleManager.init(context) has not been called")
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The chosen language tag, or null to follow the system. */
    val language: String?
        get() = prefs.getString(KEY_LANGUAGE, null)

    /** The locale in force: the chosen one, else the system's. */
    val locale: Locale
        get() = language?.let { Locale.forLanguageTag(it) } ?: systemLocale()

    val isEurope: Boolean
        get() = getCountry().uppercase(Locale.ROOT) in EUROPE_COUNTRIES

    /** Country of the system locale (the region the device is set to), e.g. "DE". */
    fun getCountry(): String = systemLocale().country

    /** Returns [context] set to the locale in force. */
    fun setLocale(context: Context): Context {
        val chosen = language ?: return context
        return updateResources(context, Locale.forLanguageTag(chosen))
    }

    /** Stores [language] as the app language and applies it to [context]. */
    fun setNewLocale(context: Context, language: String): Context {
        prefs.edit().putString(KEY_LANGUAGE, language).commit()
        return updateResources(context, Locale.forLanguageTag(language))
    }

    private fun systemLocale(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The context's own resources are updated too, so strings read from an existing context
        // (such as the application) follow the new language.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}

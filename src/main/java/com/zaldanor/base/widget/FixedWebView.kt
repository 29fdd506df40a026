package com.zaldanor.base.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that can be built from a context whose configuration was changed (for example by the
 * app language): it is created on a context with the application's plain configuration, which
 * avoids the crash some WebView versions have with such contexts.
 */
class FixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context.createConfigurationContext(Configuration()), attrs)

package com.zaldanor.base.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView the app builds in code (for printing).
 */
class FixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)

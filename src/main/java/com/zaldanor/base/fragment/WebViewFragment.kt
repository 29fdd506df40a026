/*
 * open packs the URL, title, log page name, headers and title flag into one Bundle under the key
 * "bundle" and starts ContainerActivity with this fragment. onViewCreated reads that Bundle back,
 * logs the page name if it is non-empty, sets the activity title when showTitle is true, and loads
 * the URL with the headers.
 */
package com.zaldanor.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.base.presenter.ILogEvent

/**
 * A web page in its own screen (ContainerActivity); links open inside it.
 */
class WebViewFragment : Fragment(), ILogEvent {

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_PAGE_NAME = "page_name"
        private const val ARG_HEADERS = "headers"
        private const val ARG_SHOW_TITLE = "show_title"

        /**
         * headers: extra HTTP headers for the first load; showTitle: whether the screen's title
         * shows [title].
         */
        fun open(
            context: Context,
            url: String,
            title: String,
            logPageName: String,
            headers: HashMap<String, String>?,
            showTitle: Boolean
        ) {
            ContainerActivity.open(WebViewFragment::class.java)
                .put("bundle", bundleOf(
                    ARG_URL to url, ARG_TITLE to title, ARG_PAGE_NAME to logPageName,
                    ARG_HEADERS to headers, ARG_SHOW_TITLE to showTitle
                ))
                .launch(context)
        }
    }

    /**
     * A plain WebViewClient makes links load inside this WebView instead of being handed to
     * another app.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { webViewClient = WebViewClient() }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the bundle, nothing is loaded and the page stays blank.
        val args = arguments?.getBundle("bundle") ?: return
        args.getString(ARG_PAGE_NAME)?.takeIf { it.isNotEmpty() }?.let { logEvent(it) }
        if (args.getBoolean(ARG_SHOW_TITLE)) activity?.title = args.getString(ARG_TITLE)
        // The headers HashMap was stored as a Serializable; a missing or non-map value gives no
        // extra headers.
        val headers = args.getSerializable(ARG_HEADERS) as? Map<String, String> ?: emptyMap()
        (view as WebView).loadUrl(args.getString(ARG_URL).orEmpty(), headers)
    }
}

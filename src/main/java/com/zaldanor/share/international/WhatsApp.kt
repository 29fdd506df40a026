/*
 * Shares text and an optional image to WhatsApp through an ACTION_SEND intent limited to the
 * WhatsApp package. share() runs inside tryCatch tagged "WHATS_APP". When
 * SharePlatform.checkPlatformExit returns false, it reports code 1 to Router for ShareHandler's
 * current request id and starts nothing; otherwise it builds the intent and starts it.
 */
package com.zaldanor.share.international

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.share.SharePlatform
import com.zaldanor.share.ShareHandler
import com.zaldanor.share.ext.tryCatch

class WhatsApp(private val context: Context, private val text: String?, private val imageUri: Uri?) :
    IShare {
    override fun share() {
        tryCatch("WHATS_APP") {
            if (!SharePlatform.checkPlatformExit("WHATS_APP")) {
                Router.onResponse(ShareHandler.requestId, 1)
                return@tryCatch
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.setPackage(SharePlatform.PACKAGE_NAME_WHATSAPP)
            // The read grant lets WhatsApp open the content URI passed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.type = "image/*"
            } else {
                intent.type = "text/plain"
            }

            context.startActivity(intent)
        }
    }

}

package com.zaldanor.android.core.route.encrypt

import com.zaldanor.android.core.route.RouteRequest

/** text to encrypt for a call to host (the host part of the url it is sent to). */
class EncryptRequest(val text: String?, val host: String?) : RouteRequest<ByteArray>(UrlEncrypt.URL_ENCRYPT)

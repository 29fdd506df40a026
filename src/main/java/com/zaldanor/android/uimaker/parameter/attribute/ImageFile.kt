package com.zaldanor.android.uimaker.parameter.attribute

/**
 * An image in a page's JSON: the name of an app drawable and/or a URL.
 */
class ImageFile {
    var localFilePath: String? = null
    var remoteUrl: String? = null
}

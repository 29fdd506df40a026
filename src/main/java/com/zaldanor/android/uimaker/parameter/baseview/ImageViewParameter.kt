package com.zaldanor.android.uimaker.parameter.baseview

import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

/**
 * An image of a page's JSON.
 */
class ImageViewParameter : ViewParameter() {
    var image: ImageFile? = null
}

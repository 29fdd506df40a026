/*
 * Gathers string key constants; every value equals its constant's name except uid, whose value is
 * "UID", so a lookup written with the literal "uid" would not match it.
 */
package com.zaldanor.android.picturexx.constants

object Args {

    const val from = "from"
    const val uid = "UID"
    const val bundle = "bundle"
    const val itemId = "itemId"
    const val collectionId = "collectionId"
    const val imageUrls = "imageUrls"
    const val noteItem = "noteItem"
    const val questionItem = "questionItem"
    const val questionItemList = "questionItemList"
    const val cmsName = "cmsName"
    const val subjectItem = "subjectItem"
    const val subjectId = "subjectId"
    const val subjectList = "subjectList"
}

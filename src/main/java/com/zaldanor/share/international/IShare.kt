package com.zaldanor.share.international

/** One share target: share() hands the content to that platform's app. */
interface IShare {
    fun share()
}

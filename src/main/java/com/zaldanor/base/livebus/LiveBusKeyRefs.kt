package com.zaldanor.base.livebus

/** The LiveBus keys that modules share. */
object LiveBusKeyRefs {
    const val AGREE_AGREEMENT_KEY = LiveBus.AGREE_AGREEMENT
}

package com.zaldanor.network

/** How long NetworkTracker waits between checks while the network is down. */
enum class RetryPolicy(private val baseMillis: Long) {
    /** 1 s, then doubling up to one minute. */
    INCREASE(1000L);

    fun delayMillis(attempt: Int): Long = (baseMillis shl attempt.coerceIn(0, 6)).coerceAtMost(60_000L)
}

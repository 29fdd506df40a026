package com.zaldanor.android.core.data

import android.os.Bundle
import androidx.core.os.bundleOf

/** The bundle of a log event's parameters. */
fun logEventBundleOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

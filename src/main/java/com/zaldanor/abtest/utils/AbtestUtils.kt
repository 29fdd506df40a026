package com.zaldanor.abtest.utils

import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable
import java.util.concurrent.ConcurrentHashMap

/**
 * The A/B test variables assigned to this device, by test name, as the fetched definitions give
 * them.
 */
object AbtestUtils {
    private val variables = ConcurrentHashMap<String, AbtestingVariable>()

    /** Null while the definitions are not fetched or when no running test has this name. */
    fun getAbtestingVariable(name: String): AbtestingVariable? = variables[name]
}

package com.zaldanor.abtesting.generatedAPI.kotlinAPI.config

import java.io.Serializable

/**
 * The value one A/B test assigns to this device: the variable (e.g. a probability) and its data
 * (e.g. a URL).
 */
data class AbtestingVariable(
    val name: String,
    val variable: String?,
    val variableData: String?,
) : Serializable

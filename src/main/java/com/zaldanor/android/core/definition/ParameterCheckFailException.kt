package com.zaldanor.android.core.definition

/**
 * Thrown when a server message or model lacks a field it must have, or carries a value it can't
 * take (e.g. an unknown enum value).
 */
class ParameterCheckFailException(message: String?) : Exception(message)

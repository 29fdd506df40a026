package com.zaldanor.base.logs

/**
 * Base of the modules' objects holding their analytics event names.
 */
open class LogEvents

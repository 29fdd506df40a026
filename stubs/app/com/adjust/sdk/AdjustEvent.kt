/*
 * STAND-IN for the Adjust SDK's event (see Adjust.kt): an event token to track.
 */
package com.adjust.sdk

class AdjustEvent(val eventToken: String?)

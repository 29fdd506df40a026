package com.zaldanor.component.generatedAPI.kotlinAPI.enums

/** The device type enum of the generated API is the one the abtesting API defines. */
typealias DeviceType = com.zaldanor.abtesting.generatedAPI.kotlinAPI.enums.DeviceType

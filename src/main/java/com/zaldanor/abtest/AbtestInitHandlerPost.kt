/*
 * Requests the A/B testing definitions, with a callback that ignores the result.
 */
package com.zaldanor.abtest

import com.zaldanor.abtest.utils.AbtestUtils

internal fun abtestInitHandlerPost() {

    AbtestUtils.getAbtestingDefinitions(AbtestInitHandlerPostCallback)
}

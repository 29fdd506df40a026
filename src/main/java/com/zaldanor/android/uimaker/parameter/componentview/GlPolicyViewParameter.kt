/*
 * Abstract base that adds optional title and description text settings, both null until assigned.
 */
package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.baseview.TextViewParameter

abstract class GlPolicyViewParameter : ComponentViewParameter() {

    var title : TextViewParameter? = null

    var desc : TextViewParameter? = null
}

package com.zaldanor.widget.tooltips

/**
 * Receives the index, in the list given to the builder, of the menu entry tapped.
 */
interface GlToolTipsOnItemClickListener {
    fun onClick(position: Int)
}

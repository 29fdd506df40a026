/*
 * Shows a titled block of key/value rows, with an optional icon and divider, inflated from a fixed
 * layout. The constructor binds the child views once; setContent, setTitle and showDivider then
 * update them in any order.
 */
package com.zaldanor.widget.articleview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldanor.widget.R

class ArticleOtherView :LinearLayout {
    private lateinit var titleTv: TextView
    private lateinit var container: LinearLayout
    private lateinit var icon: ImageView
    private lateinit var dividerV: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With attachToRoot true the layout's views are added to this view, so the lookups below
        // search this view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.gl_articleview_other, this, true)
        titleTv = view.findViewById(R.id.title_tv)
        container = view.findViewById(R.id.container)
        icon = view.findViewById(R.id.iv)
        dividerV = view.findViewById(R.id.divider_v)
    }

    fun setContent(data: LinkedHashMap<String, String>) {
        // Clearing first makes each call replace the rows instead of appending to them; an empty
        // map leaves no rows.
        container.removeAllViews()
        // A LinkedHashMap keeps insertion order, so the rows appear in that order.
        data.onEach {
            val view = LayoutInflater
                .from(context)
                .inflate(R.layout.gl_item_article_other, container, false)
            view.findViewById<TextView>(R.id.key_tv).text = it.key
            view.findViewById<TextView>(R.id.value_tv).text = it.value
            container.addView(view)
        }
    }

    fun setTitle(title: String, iconRes:Int? = R.drawable.gl_icon_article_types) {
        titleTv.text = title
        icon.apply {
            if (iconRes != null) {
                setImageResource(iconRes)
            }
            // Passing null hides the icon with GONE so it takes no space; leaving out the argument
            // uses the default drawable.
            visibility = if (iconRes == null) GONE else VISIBLE
        }
    }

    fun showDivider(show: Boolean) {
        dividerV.visibility = if (show) VISIBLE else GONE
    }
}

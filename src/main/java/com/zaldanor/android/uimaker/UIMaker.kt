/*
 * Turns a page's JSON into a view tree. toView parses the text. build reads each node's "view"
 * name and chooses a built-in view or a component class found by reflection. Gson reads the node
 * into the matching parameter class, and applyCommon sets size, margins, padding, tag, background
 * and click. Container children are then built recursively and added in JSON order. The converter,
 * the Gson instance and the local-resource switch are shared by every node of a page, and
 * scrollView keeps the first ScrollView this instance builds.
 */
package com.zaldanor.android.uimaker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.android.uimaker.parameter.IUIMakerView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.baseview.ImageViewParameter
import com.zaldanor.android.uimaker.parameter.baseview.TextViewParameter
import com.zaldanor.android.uimaker.parameter.baseview.ViewGroupParameter
import com.zaldanor.android.uimaker.parameter.baseview.ViewParameter
import com.zaldanor.android.uimaker.parameter.componentview.GlPolicyViewParameter

/**
 * Builds a page's views from its JSON.
 *
 * Each view is a JSON object whose "view" names its kind: "ScrollView", "LinearLayout",
 * "FrameLayout" (containers; their "children" is an array of views), "TextView", "ImageView", or a
 * component view such as "GlPurchaseView3" or "GlPolicyView1". A component's other keys are the
 * fields of its parameter class (GlPurchaseView3Parameter; GlPolicyViewParameter for the policy
 * views), the rest are those of [ViewParameter] and its text / image / container forms. A view
 * naming a "click" sends it to the listener when tapped.
 *
 * With [loadLocalResource], images named by a local path come from the app's drawables.
 */
class UIMaker(private val context: Context, private val loadLocalResource: Boolean) {

    /** The page's first ScrollView; set by [toView]. */
    lateinit var scrollView: ScrollView

    /**
     * Shared by the text parameters and the component views, so every resource name is resolved
     * against this context.
     */
    private val resourceConverter = ResourceConverter(context)

    /**
     * Gson creates every GlPolicyViewParameter through this creator, so a parsed policy parameter
     * reports "GlPolicyView" as its view name, whichever numbered policy view the JSON names.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(GlPolicyViewParameter::class.java, InstanceCreator<GlPolicyViewParameter> {
            object : GlPolicyViewParameter() {
                override fun getViewName(): String = "GlPolicyView"
            }
        })
        .create()

    /**
     * Text that is not valid JSON, or whose root is not an object, throws before any view is
     * built.
     */
    fun toView(json: String, listener: UiMakerOnClickListener): View =
        build(JsonParser.parseString(json).asJsonObject, listener)

    /** The first view under root, root included, whose UIMaker tag is tag; null if none. */
    fun findViewByUiMakerTag(tag: String, root: View): View? {
        // Depth-first search that checks the parent before its children, so the first match in
        // child order wins. A view that is not an IUIMakerView never matches.
        if ((root as? IUIMakerView<*>)?.uiMakerViewTag == tag) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findViewByUiMakerTag(tag, root.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun build(node: JsonObject, listener: UiMakerOnClickListener): View {
        // A node without "view" stops the whole build, not just that branch.
        val name = node.get("view")?.asString ?: throw IllegalArgumentException("view without \"view\": $node")
        val (view, parameter) = when (name) {
            "ScrollView", "LinearLayout", "FrameLayout" -> {
                val p = gson.fromJson(node, ViewGroupParameter::class.java)
                // Only the first ScrollView goes into scrollView; later ones are built but not
                // kept.
                val group = when (name) {
                    "ScrollView" -> ScrollView(context).also { if (!::scrollView.isInitialized) scrollView = it }
                    "LinearLayout" -> LinearLayout(context).apply {
                        // Any value other than "horizontal", null included, gives a vertical
                        // layout.
                        orientation = if (p.orientation == "horizontal") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    }
                    else -> FrameLayout(context)
                }
                group to p
            }
            "TextView" -> {
                val p = gson.fromJson(node, TextViewParameter::class.java)
                // applyTo runs here, before applyCommon gives the view its layout params.
                TextView(context).also { p.applyTo(it, resourceConverter) } to p
            }
            "ImageView" -> {
                val p = gson.fromJson(node, ImageViewParameter::class.java)
                // Only a local drawable is used here; without loadLocalResource or a matching
                // drawable the image stays empty, and remoteUrl is not read.
                ImageView(context).also { image ->
                    drawable(p.image?.localFilePath)?.let { image.setImageDrawable(it) }
                } to p
            }
            else -> component(name, node, listener)
        }
        // Runs before the children are built, so each child already has its layout params when the
        // parent adds it.
        applyCommon(view, parameter, listener)
        if (view is ViewGroup && parameter is ViewGroupParameter) {
            // A component view gets children only when no parameter class was found for it, so
            // that its parameter is a ViewGroupParameter, and only when the view itself is a
            // ViewGroup.
            parameter.children?.forEach { child ->
                val childView = build(child.asJsonObject, listener)
                view.addView(childView, childView.layoutParams)
            }
        }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    private fun component(name: String, node: JsonObject, listener: UiMakerOnClickListener): Pair<View, ViewParameter> {
        // The packages are tried in order and the first class found wins; "GlPurchaseView3" is
        // looked up first as com.zaldanor.widget.purchase.purchase.GlPurchaseView3.
        val viewClass = VIEW_PACKAGES.firstNotNullOfOrNull { classOrNull("$it.$name") }
            ?: throw IllegalArgumentException("unknown view $name")
        // The class needs a (Context, AttributeSet) constructor, which is called with null
        // attributes; without that constructor the build throws.
        val view = viewClass.getConstructor(Context::class.java, AttributeSet::class.java)
            .newInstance(context, null) as View
        // "GlPolicyView1" looks for GlPolicyView1Parameter, then drops the trailing digits and
        // tries GlPolicyViewParameter. If neither exists, the node is read as a plain
        // ViewGroupParameter.
        val parameterClass = classOrNull("$PARAMETER_PACKAGE.${name}Parameter")
            ?: classOrNull("$PARAMETER_PACKAGE.${name.trimEnd { it.isDigit() }}Parameter")
            ?: ViewGroupParameter::class.java
        // The class found must extend ViewParameter, or this cast throws.
        val parameter = gson.fromJson(node, parameterClass) as ViewParameter
        (view as? IUIMakerView<ViewParameter>)?.run {
            // The listener is set before parseParameter runs.
            uiMakerOnClickListener = listener
            parseParameter(loadLocalResource, resourceConverter, parameter)
        }
        return view to parameter
    }

    private fun applyCommon(view: View, p: ViewParameter, listener: UiMakerOnClickListener) {
        // Margin params whatever the parent is. A parent such as LinearLayout converts them when
        // the child is added.
        view.layoutParams = ViewGroup.MarginLayoutParams(size(p.width), size(p.height)).apply {
            setMargins(dp(p.marginLeft), dp(p.marginTop), dp(p.marginRight), dp(p.marginBottom))
        }
        // One value pads all four sides; 0 keeps the view's own padding.
        if (p.padding != 0) dp(p.padding).let { view.setPadding(it, it, it, it) }
        p.tag?.let { view.tag = it }
        // Colour first, then the image, so a background image that is found replaces the colour.
        p.backgroundColor?.toColorInt()?.let { view.setBackgroundColor(it) }
        drawable(p.background?.localFilePath)?.let { view.background = it }
        // Each tap sends the same ClickEnum that the node named.
        p.click?.let { click -> view.setOnClickListener { listener.onClick(click) } }
    }

    /** The app's drawable named by a local path, when local resources are used. */
    private fun drawable(localPath: String?) =
        localPath?.takeIf { loadLocalResource && it.isNotEmpty() }
            ?.let { resourceConverter.getDrawableRes(it) }
            ?.takeIf { it != 0 }
            ?.let { ContextCompat.getDrawable(context, it) }

    /**
     * Negative sizes pass through unchanged, as MATCH_PARENT (-1) or WRAP_CONTENT (-2); 100 at
     * density 2.0 becomes 200 px.
     */
    private fun size(value: Int) = if (value < 0) value else dp(value)

    /**
     * Truncates toward zero: 15 dp at density 1.5 is 22.5, which gives 22 px.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Only ClassNotFoundException is turned into null; other loading errors still throw.
     */
    private fun classOrNull(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }

    companion object {
        /**
         * Package that build searches for "<view name>Parameter" classes.
         */
        private const val PARAMETER_PACKAGE = "com.zaldanor.android.uimaker.parameter.componentview"
        private val VIEW_PACKAGES = listOf(
            "com.zaldanor.widget.purchase.purchase",
            "com.zaldanor.widget.purchase.policy",
            "com.zaldanor.widget"
        )
    }
}

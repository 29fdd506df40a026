/*
 * Replaces skin-related attribute values while layouts are inflated. As a LayoutInflater.Factory2,
 * onCreateView reads each attribute of a tag and wraps background, textColor, src and
 * corner-radius attributes in a SkinAttr. On construction, each SkinAttr classifies the raw value
 * as a literal color or as a color, drawable or dimen reference. Only when some attribute's value
 * has an entry in one of the SkinManager maps does the factory build the view itself, and each
 * such SkinAttr then overwrites what the constructor applied. Returning null otherwise leaves
 * creation to the inflater's normal path, so the SkinManager maps must be filled before inflation
 * for anything to change.
 */
package com.zaldanor.base.skin

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import com.google.android.material.button.MaterialButton

class SkinLayoutFactory2(val delegate: AppCompatDelegate) : LayoutInflater.Factory2 {
    /**
     * The four-argument form never creates a view; returning null leaves the tag to the inflater's
     * other factories or its default creation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return null
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Holds one SkinAttr per recognised attribute; a tag with none of them ends with view
        // still null, so the normal inflation path builds it.
        val skinAttrList = ArrayList<SkinAttr>()
        var view: View? = null

        val count = attrs.attributeCount
        for (i in 0 until count) {
            var attrListItem: SkinAttr? = null
            val attrName = attrs.getAttributeName(i)
            // Values from compiled layouts arrive as text such as "@123" for a resource reference,
            // "?456" for a theme attribute or "#FF0000" for a literal color; SkinAttr parses these
            // forms.
            val attrValue = attrs.getAttributeValue(i)

            if(name.endsWith("MaterialButton"))
            {
                Log.e("zxj","$attrName}: ")
            }

            // Attribute names come without a namespace prefix, so a background or cornerRadius
            // attribute matches whatever namespace it was declared in; cornerRadius and
            // cardCornerRadius share one type.
            when (attrName) {
                "background" -> {
                    attrListItem = SkinAttr(attrValue, SkinType.BACKGROUND, context)
                }
                "textColor" -> {
                    attrListItem = SkinAttr(attrValue, SkinType.TEXT_COLOR, context)
                }
                "src" -> {
                    attrListItem = SkinAttr(attrValue, SkinType.SRC, context)
                }

                "cornerRadius","cardCornerRadius" -> {
                    attrListItem = SkinAttr(attrValue, SkinType.CORNER_RADIUS, context)
                }
            }
            if (attrListItem != null) {
                skinAttrList.add(attrListItem)
            }
        }

        // The view is built lazily at the first attribute whose value has a mapping, so tags with
        // no mapped value cost no extra construction; if the delegate returns null, the next
        // replaceable attribute tries again and the final result can still be null.
        skinAttrList.forEach{
            if (it.needReplace()) {
                if(view == null){
                    // Only this exact fully qualified name is constructed directly; any other name
                    // goes through AppCompatDelegate.createView.
                    if(name == "com.google.android.material.button.MaterialButton"){
                        view = MaterialButton(context, attrs)
                    }else{
                        view = delegate.createView(parent,name,context,attrs)
                    }
                    Log.e("zxj", "replaced: $name ${it}")
                }
                // Replacement runs after the constructor has applied the XML attributes, so the
                // mapped value overrides the original one.
                view?.also { v ->
                    it.replaceRes(v)
                }
            }
        }
        return view
    }

    /**
     * Resolves a raw attribute string to a resource id: "@" values are parsed directly, "?" values
     * go through the theme, and anything else, such as a literal color, gives null.
     */
    private fun getColorResId(context: Context, attrId: String): Int? {
        when {
            attrId.startsWith("@") -> {
                return getResIdFromReference(attrId)
            }
            attrId.startsWith("?") -> {
                return getResIdFromTheme(context, attrId)
            }
            else -> return null
        }
    }

    /**
     * Same resolution as getColorResId, applied to src values.
     */
    private fun getSrcResId(context: Context, attrId: String): Int? {
        when {
            attrId.startsWith("@") -> {
                return getResIdFromReference(attrId)
            }
            attrId.startsWith("?") -> {
                return getResIdFromTheme(context, attrId)
            }
            else -> return null
        }
    }

    private fun getResIdFromReference(attrId: String) = attrId.substring(1).toInt()

    /**
     * Resolves the theme attribute while following references (resolveRefs is true) and returns
     * the resource it ends at; resourceId stays 0 when the attribute is missing or resolves to a
     * literal value.
     */
    private fun getResIdFromTheme(context: Context, attrId: String): Int {
        var resolvedAttr = TypedValue()
        var theme: Resources.Theme = context.theme
        theme.resolveAttribute(attrId.substring(1).toInt(), resolvedAttr, true)
        return resolvedAttr.resourceId
    }

    /**
     * Parsed form of one skin-related attribute; construction fills attrValueType and, depending
     * on the form, resId or colorValue, which needReplace and replaceRes then read.
     */
    class SkinAttr(val attrValue: String, val skinType: SkinType, val context: Context) {
        var attrValueType: AttrValueType? = null// 颜色是用的资源 id 还是用的色值
        /**
         * Set for "@" and "?" values, even when the resource type is unsupported; null for literal
         * colors.
         */
        var resId: Int? = null
        /**
         * ARGB int from a "#" value, e.g. "#FF0000" gives 0xFFFF0000 because the six-digit form
         * gets full alpha; this is the key looked up in colorValueMapping.
         */
        var colorValue: Int? = null

        init {
            attrValueType = readAttrValueType()
        }

        private fun getResIdFromReference(attrId: String) = attrId.substring(1).toInt()

        private fun getResIdFromTheme(context: Context, attrId: String): Int {
            var resolvedAttr = TypedValue()
            var theme: Resources.Theme = context.theme
            theme.resolveAttribute(attrId.substring(1).toInt(), resolvedAttr, true)
            return resolvedAttr.resourceId
        }

        /**
         * Classifies a resolved id by its resource type name; id 0 or an unknown id throws and
         * ends as null, as do types other than drawable, color and dimen, so needReplace returns
         * false for them.
         */
        private fun getResourceTypeName(resId: Int): AttrValueType? {
            try {
                return when (context.resources.getResourceTypeName(resId)) {
                    "drawable" -> AttrValueType.DRAWABLE_REFERENCE
                    "color" -> AttrValueType.COLOR_REFERENCE
                    "dimen" -> AttrValueType.DIMEN_REFERENCE
                    else -> null
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
            return null
        }

        /**
         * The first character picks the form; a malformed color, a non-numeric id or a failed
         * lookup is caught and returns null, keeping any resId already set, while plain literals
         * such as "8dp" are logged and return null.
         */
        private fun readAttrValueType(): AttrValueType? {
            try {
                when {
                    attrValue.startsWith("#") -> {
                        colorValue = Color.parseColor(attrValue)
                        return AttrValueType.COLOR_VALUE
                    }
                    attrValue.startsWith("@") -> {
                        this.resId = getResIdFromReference(attrValue)
                        return getResourceTypeName(resId!!)
                    }
                    attrValue.startsWith("?") -> {
                        this.resId = getResIdFromTheme(context, attrValue)
                        return getResourceTypeName(resId!!)
                    }
                }
                Log.e("zxj","readAttrValueType: $attrValue")
                return null
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
            return null
        }

        /**
         * Decides only by the kind of value and whether its key is in the matching SkinManager
         * map, not by skinType, so a true result can still lead replaceRes to change nothing, e.g.
         * a src attribute holding a color reference.
         */
        fun needReplace(): Boolean {
            if (attrValueType == null) {
                return false
            }
            return when {
                attrValueType == AttrValueType.COLOR_VALUE -> {
                    //color value can not referenced
                    SkinManager.colorValueMapping.containsKey(colorValue)
                }
                attrValueType == AttrValueType.COLOR_REFERENCE -> {
                    SkinManager.colorReferenceMapping.containsKey(resId)
                }
                attrValueType == AttrValueType.DRAWABLE_REFERENCE -> {
                    SkinManager.drawableReferenceMapping.containsKey(resId)
                }
                attrValueType == AttrValueType.DIMEN_REFERENCE -> {
                    SkinManager.radiusMapping.containsKey(resId)
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Each branch reads the map for its kind of value and applies the result only when
         * present; pairs not listed here, such as src on a view that is not an ImageView, leave
         * the view unchanged.
         */
        fun replaceRes(view: View) {
            when {
                skinType == SkinType.SRC && view is ImageView -> {
                    // drawableReferenceMapping values are drawable resource ids, passed to
                    // setImageResource.
                    val newResId = SkinManager.drawableReferenceMapping[resId]
                    if (newResId != null) {
                        view.setImageResource(newResId)
                    }
                }
                skinType == SkinType.TEXT_COLOR && view is TextView -> {
                    when {
                        attrValueType == AttrValueType.COLOR_VALUE -> {
                            // colorValueMapping and colorReferenceMapping values are applied as
                            // color ints, not as resource ids.
                            val newColor = SkinManager.colorValueMapping[colorValue]
                            if (newColor != null) {
                                view.setTextColor(newColor)
                            }
                        }
                        attrValueType == AttrValueType.COLOR_REFERENCE -> {
                            val newColor = SkinManager.colorReferenceMapping[resId]
                            if (newColor != null) {
                                view.setTextColor(newColor)
                            }
                        }
                    }
                }
                skinType == SkinType.BACKGROUND -> {
                    when {
                        attrValueType == AttrValueType.COLOR_VALUE -> {
                            val newColor = SkinManager.colorValueMapping[colorValue]
                            if (newColor != null) {
                                view.setBackgroundColor(newColor)
                            }
                        }
                        attrValueType == AttrValueType.COLOR_REFERENCE -> {
                            val newColor = SkinManager.colorReferenceMapping[resId]
                            if (newColor != null) {
                                view.setBackgroundColor(newColor)
                            }
                        }
                        attrValueType == AttrValueType.DRAWABLE_REFERENCE -> {
                            val newResId = SkinManager.drawableReferenceMapping[resId]
                            if (newResId != null) {
                                view.setBackgroundResource(newResId)
                            }
                        }
                    }
                }
                // Only a MaterialButton receives the mapped dimen resource id; a cardCornerRadius
                // on any other view is read but not applied.
                skinType == SkinType.CORNER_RADIUS -> {
                    val newResId = SkinManager.radiusMapping[resId]
                    if (newResId != null) {
                        when (view) {
                            is MaterialButton -> {
                                view.setCornerRadiusResource(newResId)
                            }

                        }
                    }
                }

            }
        }

        /**
         * Used by the factory's replacement log line.
         */
        override fun toString(): String {
            return "attrType:$skinType,attrValue:$attrValue,attrValueType:$attrValueType,resId:$resId,colorValue:$colorValue"
        }
    }

    /**
     * One entry per attribute group matched in onCreateView.
     */
    enum class SkinType {
        TEXT_COLOR, BACKGROUND, SRC, CORNER_RADIUS
    }

    /**
     * COLOR_VALUE is keyed by colorValue in needReplace and replaceRes, the reference kinds by
     * resId.
     */
    enum class AttrValueType {
        COLOR_VALUE, COLOR_REFERENCE, DRAWABLE_REFERENCE, DIMEN_VALUE, DIMEN_REFERENCE
    }


}

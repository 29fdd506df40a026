/*
 * A ConstraintLayout that inflates a menu bar with two tabs and a camera button, and sends all
 * three clicks through one shared listener. For a tab, the listener marks it selected through
 * showMenu and then reports the menu constant to the registered OnClickView. For the camera, it
 * only reports. onClick(menu) replays a tap along the same path, so setOnClickView must be called
 * before any click or the `!!` on the callback throws.
 */
package com.zaldanor.android.picturexx.splash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldanor.android.picturexx.splash.R

class CommonMenuBar : ConstraintLayout {
    private var mOnClickView: OnClickView? = null

    private lateinit var tab0: View
    private lateinit var tab3: View
    private lateinit var camera: View

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_common_menu_bar, this)
        tab0 = findViewById(R.id.tab0)
        tab3 = findViewById(R.id.tab3)
        camera = findViewById(R.id.camera)
        initEvents()
    }

    private fun initEvents() {
        tab0.setOnClickListener(menuClickListener)
        camera.setOnClickListener(menuClickListener)
        tab3.setOnClickListener(menuClickListener)
    }

    fun shakeCamera() {
    }

    /**
     * Property initializers run before either constructor body, so this listener is already set
     * when init() attaches it.
     */
    private val menuClickListener = OnClickListener {
        shakeCamera()
        when (it.id) {
            R.id.tab0 -> {
                // A tap on a tab that is already selected skips reselection but still reports the
                // click.
                if (!tab0.isSelected) {
                    showMenu(MENU_0)
                }

                mOnClickView!!.onMenuClick(MENU_0)
            }

            R.id.camera -> {
                mOnClickView!!.onMenuClick(MENU_CAMERA)
            }

            R.id.tab3 -> {
                if (!tab3.isSelected) {
                    showMenu(MENU_3)
                }
                mOnClickView!!.onMenuClick(MENU_3)
            }
            else -> {}
        }
    }

    /**
     * Lets code outside the view trigger the same selection and callback as a real tap; any other
     * value does nothing.
     */
    fun onClick(menu: Int) {
        when (menu) {
            MENU_0 -> {
                menuClickListener.onClick(tab0)
            }
            MENU_CAMERA -> {
                menuClickListener.onClick(camera)
            }
            MENU_3 -> {
                menuClickListener.onClick(tab3)
            }
            else -> {}
        }
    }

    fun showMenu(menu: Int) {
        // Clearing first leaves at most one tab selected. MENU_CAMERA falls into else, so after it
        // nothing is selected.
        selectNone()
        when (menu) {
            MENU_0 -> {
                tab0.isSelected = true
            }

            MENU_3 -> {
                tab3.isSelected = true
            }

            else -> {}
        }
    }

    fun selectNone() {
        tab0.isSelected = false
        tab3.isSelected = false
        camera.isSelected = false
    }

    fun setOnClickView(mOnClickView: OnClickView?) {
        this.mOnClickView = mOnClickView
    }

    interface OnClickView {
        fun onMenuClick(menu: Int)
    }

    companion object {
        const val MENU_0 = 0
        const val MENU_3 = 3
        const val MENU_CAMERA = 4
    }

}

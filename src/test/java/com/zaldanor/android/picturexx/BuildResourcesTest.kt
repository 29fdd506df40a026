/*
 * Checks that library resources are linked into the test build by resolving colorPrimary through a
 * Material Components theme.
 */
package com.zaldanor.android.picturexx

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The resources that aapt linked: a library's theme resolves its attributes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BuildResourcesTest {
    @Test
    fun materialThemeResolves() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val a = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        // getColor returns the default 0 when the attribute does not resolve, so a non-zero colour
        // proves it was found.
        assertNotEquals(0, a.getColor(0, 0))
        // The TypedArray is handed back for reuse once read.
        a.recycle()
    }
}

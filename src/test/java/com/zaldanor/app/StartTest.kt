package com.zaldanor.app

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.app.AppContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @Test
    fun applicationStarts() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MyApplication)
        println("MyApplication started; config " + AppContext.getConfig("BUI_DEFAULT_MEMO"))
    }
}

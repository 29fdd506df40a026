/*
 * Lists the seven onboarding pages in order, giving each page its analytics name and its progress
 * bar fraction and colours.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.compose.ui.graphics.Color

enum class OnboardingScreenType(
    val nameValue: String,
    val progress: Float,
    val progressColor: Color,
    val progressBgColor: Color
) {
    /**
     * The fraction is the page index over seven, so Page1 shows about 0.143 and Page7 shows 1.0.
     */
    Page1("step1", 1f / 7f, themeColor, progressBgColor2),
    Page2("step2", 2f / 7f, themeColor, progressBgColor2),
    /**
     * Pages 3 to 5 use a white bar on progressBgColor1, and the other pages use themeColor on
     * progressBgColor2.
     */
    Page3("step3", 3f / 7f, Color.White, progressBgColor1),
    Page4("step4", 4f / 7f, Color.White, progressBgColor1),
    Page5("step5", 5f / 7f, Color.White, progressBgColor1),
    Page6("step6", 6f / 7f, themeColor, progressBgColor2),
    Page7("step7", 7f / 7f, themeColor, progressBgColor2),
}

/*
 * Hosts the onboarding: the seven pages in the order of OnboardingScreenType, each followed by the
 * next once its animation has played through, under a progress bar in the page's colours. The end
 * of the last page's animation finishes the onboarding, once.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OnboardingScreen(onFinish: () -> Unit) {
    var page by remember { mutableStateOf(OnboardingScreenType.Page1) }
    var finished by remember { mutableStateOf(false) }
    // Bound to the page that reports, so that the outgoing page's last frames don't advance past its successor.
    val next: (OnboardingScreenType) -> (Float) -> Unit = { from ->
        { progress -> if (progress >= 1f && page == from) page = OnboardingScreenType.entries[from.ordinal + 1] }
    }
    val pageModifier = Modifier.fillMaxSize()
    Box(modifier = Modifier.fillMaxSize()) {
        when (page) {
            OnboardingScreenType.Page1 -> OnboardingScreenPage1(pageModifier, next(OnboardingScreenType.Page1))
            OnboardingScreenType.Page2 -> OnboardingScreenPage2(pageModifier, next(OnboardingScreenType.Page2))
            OnboardingScreenType.Page3 -> OnboardingScreenPage3(pageModifier, next(OnboardingScreenType.Page3))
            OnboardingScreenType.Page4 -> OnboardingScreenPage4(pageModifier, next(OnboardingScreenType.Page4))
            OnboardingScreenType.Page5 -> OnboardingScreenPage5(pageModifier, next(OnboardingScreenType.Page5))
            OnboardingScreenType.Page6 -> OnboardingScreenPage6(pageModifier, next(OnboardingScreenType.Page6))
            OnboardingScreenType.Page7 -> OnboardingScreenPage7Honor(pageModifier) {
                if (!finished) {
                    finished = true
                    onFinish()
                }
            }
        }
        LinearProgressIndicator(
            progress = { page.progress },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
            color = page.progressColor,
            trackColor = page.progressBgColor,
        )
    }
}

/*
 * Shows the first onboarding page: a Lottie animation from a raw resource on white, with the page
 * title over it. Analytics events mark when the page enters and leaves composition, as step 0. The
 * animation's progress is passed to the caller, so the caller can follow playback.
 */
package com.zaldanor.android.picturexx.splash.composables

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.R

@Composable
fun OnboardingScreenPage1(modifier: Modifier, onAnimationProgress: (Float) -> Unit) {
    // The same keys go with the start and end events, so the two can be paired for this page.
    val params = logEventBundleOf(
        "mode" to "browse",
        "name" to OnboardingScreenType.Page1.nameValue,
        "step" to 0
    )
    // Keyed on Unit, so it runs once when the page enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        LogEventRequest(eventName = "onboarding_start_exposure", bundle = params).post()
    }
    DisposableEffect(Unit) {
        // Runs when the page leaves composition, for example when OnboardingScreen moves on to the
        // next page.
        onDispose { LogEventRequest(eventName = "onboarding_end_exposure", bundle = params).post() }
    }
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.v1))
    // With default settings this plays the animation once, so progress rises from 0 to 1 and stays
    // at 1.
    val progress by animateLottieCompositionAsState(composition)
    Box(modifier = modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        // The progress lambda reads the current value and reports it to the caller. Because the
        // value stays at 1 after the end, the caller keeps getting 1 and must ignore repeats. Text
        // layers naming the two fonts are drawn with the platform's default typefaces. The
        // animation is scaled to fill the width and sits a little below the vertical centre.
        LottieAnimation(
            composition = composition,
            progress = {
                onAnimationProgress(progress)
                progress
            },
            modifier = Modifier.fillMaxSize(),
            alignment = BiasAlignment(0f, 0.3f),
            contentScale = ContentScale.FillWidth,
            fontMap = mapOf(
                "SFProDisplay-Bold" to Typeface.DEFAULT_BOLD,
                "SFProDisplay-Regular" to Typeface.DEFAULT,
            ),
        )
        // Placed after the animation in the Box, so the title is drawn on top of it.
        OnboardingTitleText(R.string.onboarding_page1_title, Color.Black)
    }
}

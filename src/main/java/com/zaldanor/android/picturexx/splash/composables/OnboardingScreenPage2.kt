/*
 * Shows the second onboarding page: a Lottie animation from a raw resource fills a white box, with
 * the page title drawn over it. Analytics events mark when the page enters and leaves composition,
 * both tagged as step 1 arriving from Page1. Each time the animation reads its progress, that
 * value is also passed to the caller, so the caller can follow playback.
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
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.R

@Composable
fun OnboardingScreenPage2(modifier: Modifier, onAnimationProgress: (Float) -> Unit) {
    // Keyed on Unit, this runs once each time the page enters composition, so recomposition does
    // not post the start event again.
    LaunchedEffect(Unit) {
        LogEventRequest(
            eventName = "onboarding_start_exposure",
            bundle = logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page2.nameValue,
                "step" to 1,
                "from" to OnboardingScreenType.Page1.nameValue
            )
        ).post()
    }
    DisposableEffect(Unit) {
        // Runs when the page leaves composition and posts the end event with the same params as
        // the start event, so the two can be paired.
        onDispose {
            LogEventRequest(
                eventName = "onboarding_end_exposure",
                bundle = logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page2.nameValue,
                    "step" to 1,
                    "from" to OnboardingScreenType.Page1.nameValue
                )
            ).post()
        }
    }


    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.v2))
    // With no iterations given, the animation plays once from 0 to 1 and then stays at the end.
    // Progress stays at 0 until the composition has loaded.
    val progress by animateLottieCompositionAsState(
        composition,
    )
    val dynamicProperties = rememberLottieDynamicProperties(

    )

    Box(modifier = modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        // FillWidth scales the animation to the box width, and the 0.3 vertical bias places it a
        // little below center. The fontMap replaces the fonts named in the animation with system
        // typefaces.
        LottieAnimation(
            composition = composition,
            // Reports the current frame progress to the caller on every read
            progress = {
                onAnimationProgress(progress)
                progress
            },
            modifier = Modifier.fillMaxSize(),
            dynamicProperties = dynamicProperties,
            alignment = BiasAlignment(0f, 0.3f),
            contentScale = ContentScale.FillWidth,
            fontMap = mapOf(
                "SFProDisplay-Bold" to Typeface.DEFAULT_BOLD,
                "SFProDisplay-Regular" to Typeface.DEFAULT,
            ),
        )
        // Declared after the animation in the Box, so it draws on top of it at the top start.
        OnboardingTitleText(R.string.onboarding_page2_title, Color.Black)
    }
}

@Composable
@Preview
private fun OnboardingScreenPage2_Preview() {
    OnboardingScreenPage2(Modifier, {})
}

/*
 * Shows the fifth onboarding page: a full-screen Lottie animation from a raw resource, with a
 * white title on the theme background colour. Analytics exposure events are posted once when the
 * page enters composition and once when it leaves. The animation's playback progress is passed to
 * the caller's callback on each drawn frame.
 */
package com.zaldanor.android.picturexx.splash.composables

import android.annotation.SuppressLint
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

@SuppressLint("ResourceType")
@Composable
fun OnboardingScreenPage5(modifier: Modifier, onAnimationProgress: (Float) -> Unit) {
    // Log page exposure when shown and when left
    LaunchedEffect(Unit) {
        // The Unit key makes this run once on first composition, not on recomposition.
        LogEventRequest(
            "onboarding_start_exposure",
            logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page5.nameValue,
                "step" to 4,
                "from" to OnboardingScreenType.Page4.nameValue,
            )
        ).post()
    }
    DisposableEffect(Unit) {
        // Runs when the page leaves composition, so this end event pairs with the start event
        // above.
        onDispose {
            LogEventRequest(
                "onboarding_end_exposure",
                logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page5.nameValue,
                    "step" to 4,
                    "from" to OnboardingScreenType.Page4.nameValue,
                )
            ).post()
        }
    }
    // The composition is null until the raw resource has loaded, and nothing is drawn until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.v5))
    val progress by animateLottieCompositionAsState(composition)
    val dynamicProperties = rememberLottieDynamicProperties()

    Box(
        modifier = modifier.background(getThemeColor()), contentAlignment = Alignment.TopStart
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress.apply { onAnimationProgress(this) } },
            modifier = Modifier.fillMaxSize(),
            dynamicProperties = dynamicProperties,
            alignment = BiasAlignment(0f, 0.6f),
            contentScale = ContentScale.FillWidth,
            fontMap = mapOf(
                "SFProDisplay-Bold" to Typeface.DEFAULT_BOLD,
                "SFProDisplay-Regular" to Typeface.DEFAULT,
            )
        )
        // The title is placed after the animation in the Box, so it is drawn on top of it.
        OnboardingTitleText(titleId = R.string.onboarding_page5_title, titleColor = Color.White)
    }
}

@Preview
@Composable
private fun OnboardingScreenPage5_Preview() {
    OnboardingScreenPage5(Modifier) {}
}

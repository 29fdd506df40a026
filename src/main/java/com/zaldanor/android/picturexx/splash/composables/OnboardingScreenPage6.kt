/*
 * Shows the sixth onboarding page: a Lottie animation from a raw resource fills a white box, and
 * the page title is drawn over it. The animation's current progress goes to the caller on every
 * read, so the host can follow playback. Exposure events are posted once when the page enters
 * composition and once when it leaves. Both events carry this page's and the previous page's names
 * from OnboardingScreenType.
 */
package com.zaldanor.android.picturexx.splash.composables

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.R

@Composable
fun OnboardingScreenPage6(
    modifier: Modifier,
    onAnimationProgress: ((Float) -> Unit)
) {
    // Report when the page is shown and when it leaves the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the page enters composition and is not
        // repeated on recomposition.
        LogEventRequest(
            "onboarding_start_exposure",
            logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page6.nameValue,
                "step" to 5,
                "from" to OnboardingScreenType.Page5.nameValue
            )
        ).post()
    }
    DisposableEffect(Unit) {
        // onDispose runs when the page leaves composition, so every start event is paired with an
        // end event carrying the same bundle.
        onDispose {
            LogEventRequest(
                "onboarding_end_exposure",
                logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page6.nameValue,
                    "step" to 5,
                    "from" to OnboardingScreenType.Page5.nameValue
                )
            ).post()
        }
    }
    // The composition loads asynchronously, so lottie.value is null at first and nothing is
    // animated until it is ready.
    val lottie =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.v6))
    // With the library defaults, this plays the composition once from 0 to 1 and then holds at the
    // end.
    val progress = animateLottieCompositionAsState(lottie.value)
    val dynamicProperties = rememberLottieDynamicProperties(

    )
    Box(
        modifier = modifier
            .background(Color.White)
    ) {
        // FillHeight with BottomCenter scales the animation to the box height and pins it to the
        // bottom edge, and clipping to the composition bounds is turned off.
        LottieAnimation(
            composition = lottie.value,
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillHeight,
            dynamicProperties = dynamicProperties,
            progress = {
                onAnimationProgress?.invoke(progress.value)
                progress.value
            },
            clipToCompositionBounds = false,
            fontMap = mapOf<String, Typeface>(
                "SFProDisplay-Bold" to Typeface.DEFAULT_BOLD,
                "SFProDisplay-Regular" to Typeface.DEFAULT,
            ),
        )
        // It comes after the animation in the Box, so the title is drawn on top.
        OnboardingTitleText(R.string.onboarding_page6_title, Color.Black)
    }
}

@Composable
private fun OnboardingScreenPage6_Preview() {
    // Passes a no-op callback, so progress updates are dropped.
    OnboardingScreenPage6(modifier = Modifier, {})
}

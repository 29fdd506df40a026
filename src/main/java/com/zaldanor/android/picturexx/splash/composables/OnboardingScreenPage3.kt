/*
 * Shows the third onboarding page: a Lottie animation over a themed background with a white title
 * on top. The page logs a start-exposure event when it enters composition and a matching
 * end-exposure event when it leaves, so each visit yields one pair of analytics events. While the
 * animation plays, its progress is passed to the caller on every frame.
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
fun OnboardingScreenPage3(
    modifier: Modifier,
    onAnimationProgress: (Float) -> Unit,
) {
    // A Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        LogEventRequest(
            eventName = "onboarding_start_exposure",
            bundle = logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page3.nameValue,
                "step" to 2,
                "from" to OnboardingScreenType.Page2.nameValue,
            )
        ).post()
    }
    DisposableEffect(Unit) {
        // Runs when the page leaves composition, so the end event pairs with the start event above
        // and carries the same parameters.
        onDispose {
            LogEventRequest(
                eventName = "onboarding_end_exposure",
                bundle = logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page3.nameValue,
                    "step" to 2,
                    "from" to OnboardingScreenType.Page2.nameValue,
                )
            ).post()
        }
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.v3))
    // Progress reads 0 until the composition has loaded, then advances to 1 over one play.
    val progress by animateLottieCompositionAsState(composition)
    val dynamicProperties = rememberLottieDynamicProperties()
    Box(
        modifier = modifier
            .background(themeColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Maps the font names used in the animation's text layers to Android's default bold and
        // regular typefaces.
        val mapping = mapOf(
            "SFProDisplay-Bold" to Typeface.DEFAULT_BOLD,
            "SFProDisplay-Regular" to Typeface.DEFAULT
        )
        LottieAnimation(
            composition,
            progress = {
                // Report the current progress to the caller on every frame
                onAnimationProgress.invoke(progress)
                progress
            },
            modifier = Modifier.fillMaxSize(),
            dynamicProperties = dynamicProperties,
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth,
            fontMap = mapping
        )
        // Declared after the animation, so it is drawn over it at the top-start corner.
        OnboardingTitleText(titleId = R.string.onboarding_page3_title, titleColor = Color.White)
    }
}

@Preview
@Composable
private fun OnboardingScreenPage3_Preview() {
    // The empty trailing lambda ignores animation progress.
    OnboardingScreenPage3(Modifier) {}
}

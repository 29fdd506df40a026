/*
 * Shows one onboarding page that plays a Lottie animation once and swaps among three captions
 * above it as the animation advances. An exposure event is posted when the page enters composition
 * and another when it leaves, both tagged as step 3 coming from Page3. The animation's progress
 * state drives which caption is shown. The same value is passed to onAnimationProgress from the
 * animation's progress lambda, so the caller sees it on each frame the animation draws. The caller
 * sizes the page through modifier, and the animation and captions place themselves inside that
 * box.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.R

/**
 * The caller must give modifier a size, because the Box only adds a background and its children
 * size themselves as fractions of it. onAnimationProgress receives values from 0 to 1.
 */
@Composable
fun OnboardingScreenPage4(modifier: Modifier, onAnimationProgress: (Float) -> Unit) {
    // Keyed on Unit, so the start event is posted once each time the page enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        LogEventRequest(
            "onboarding_start_exposure",
            logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page4.nameValue,
                "step" to 3,
                "from" to OnboardingScreenType.Page3.nameValue
            )
        ).post()
    }

    // onDispose runs when the page leaves composition, so each start event is paired with one end
    // event that carries the same bundle.
    DisposableEffect(Unit) {
        onDispose {
            LogEventRequest(
                "onboarding_end_exposure",
                logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page4.nameValue,
                    "step" to 3,
                    "from" to OnboardingScreenType.Page3.nameValue
                )
            ).post()
        }
    }

    // composition is null while the raw resource loads, and until it arrives nothing is drawn and
    // progress stays at 0.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.v4))
    // With default arguments the animation plays through once and stops at 1, so the last caption
    // stays visible at the end.
    val progress by animateLottieCompositionAsState(composition)
    val dynamicProperties = rememberLottieDynamicProperties()
    Box(
        modifier = modifier.background(themeColor)
    ) {
        // The progress lambda is read while drawing, not during composition, so
        // onAnimationProgress runs on each drawn frame and may get the same value more than once;
        // it should stay cheap. fontMap maps the font names used by the animation's text layers to
        // Android's default typefaces.
        LottieAnimation(
            composition = composition,
            progress = {
                // Report the current progress before handing it to the animation
                onAnimationProgress(progress)
                progress
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.7f)
                .align(Alignment.BottomCenter),
            dynamicProperties = dynamicProperties,
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillBounds,
            fontMap = mapOf(
                "SFProDisplay-Bold" to android.graphics.Typeface.DEFAULT_BOLD,
                "SFProDisplay-Regular" to android.graphics.Typeface.DEFAULT,
            )
        )
        // Splits progress into three bands, each showing one caption: for example, 0.2 shows the
        // first title, 0.5 the second and 0.9 the third.
        val range = 0.35f..0.68f
        // All three caption blocks sit at TopCenter of the same Box. When progress moves into a
        // new band, the outgoing caption fades out over the incoming one as it fades in.
        AnimatedVisibility(
            visible = progress <= range.start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The three blocks share the same padding and spacing, so the crossfading captions
            // line up in the same place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 60.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The emoji is joined to the localized title in code, so translations never
                // contain it.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "🌳 " + stringResource(id = R.string.OnboardingVC_Screen4_DetailView_Texts_Title),
                    style = AppTheme.typography.display1,
                    color = themeColor,
                    textAlign = TextAlign.Center,
                )
                // The description uses the title's color at 75% alpha so it reads as secondary
                // text.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.OnboardingVC_Screen4_DetailView_Texts_Description),
                    style = AppTheme.typography.caption2,
                    color = themeColor.copy(alpha = 0.75f),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Middle band, visible while progress lies within range with both ends included.
        AnimatedVisibility(
            visible = progress in range,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 60.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "🐱 " + stringResource(id = R.string.OnboardingVC_Screen4_SummaryView_Texts_Title),
                    style = AppTheme.typography.display1,
                    color = themeColor,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.OnboardingVC_Screen4_SummaryView_Texts_Description),
                    style = AppTheme.typography.caption2,
                    color = themeColor.copy(alpha = 0.75f),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Visible only once progress passes range's end, and it stays visible after the single
        // playthrough stops at 1.
        AnimatedVisibility(
            visible = progress > range.endInclusive,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 60.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "🚀 " + stringResource(id = R.string.OnboardingVC_Screen4_CustomizeView_Texts_Title),
                    style = AppTheme.typography.display1,
                    color = themeColor,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.OnboardingVC_Screen4_CustomizeView_Texts_Description),
                    style = AppTheme.typography.caption2,
                    color = themeColor.copy(alpha = 0.75f),
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}

@Preview()
@Composable
private fun OnboardingScreenPage4_Preview() {
    // The empty lambda ignores progress so the preview renders without a real caller.
    OnboardingScreenPage4(modifier = Modifier.fillMaxSize()) { }
}

/*
 * Shows an onboarding page with two animated badges and two headline texts, and reports start and
 * end exposure events for it. The page composable logs the start event on entry and the end event
 * on disposal. After a short delay it flips one shared visibility flag that makes both badge
 * captions slide in together. Each badge draws a Lottie animation through a shared template, with
 * the caption overlaid on it. Only the first badge forwards the caller's onAnimationEnd, so the
 * page's end signal comes from that badge's Lottie playback reaching its end.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.R
import kotlinx.coroutines.delay

@Composable
fun OnboardingScreenPage7Honor(modifier: Modifier, onAnimationEnd: () -> Unit) {
    // Keyed on Unit, so the start event is posted once per entry into composition and not on
    // recompositions. Step 6 and the Page6 "from" value must match the end event below so the two
    // can be paired.
    LaunchedEffect(key1 = Unit) {
        LogEventRequest(
            "onboarding_start_exposure",
            logEventBundleOf(
                "mode" to "browse",
                "name" to OnboardingScreenType.Page7.nameValue,
                "step" to 6,
                "from" to OnboardingScreenType.Page6.nameValue
            )
        ).post()
    }
    // onDispose runs when this page leaves composition, so the end event always follows the start
    // event of the same visit.
    DisposableEffect(key1 = Unit) {
        onDispose {
            LogEventRequest(
                "onboarding_end_exposure",
                logEventBundleOf(
                    "mode" to "browse",
                    "name" to OnboardingScreenType.Page7.nameValue,
                    "step" to 6,
                    "from" to OnboardingScreenType.Page6.nameValue
                )
            ).post()
        }
    }
    // One flag drives both captions, so they enter at the same moment.
    var honorVisible by remember {
        mutableStateOf(false)
    }

    // After 200 ms the flag turns true and both 400 ms enter transitions start, so the captions
    // are fully shown about 600 ms after the page appears. The Lottie playback does not wait for
    // this delay.
    LaunchedEffect(key1 = Unit) {
        delay(200)
        honorVisible = true
    }

    Column(
        modifier = modifier
            .background(Color.White)
    ) {
        // The spacer weights add up to 3 (1 + 0.5 + 0.5 + 1). This spacer gets a third of the
        // leftover height and each 0.5 spacer gets a sixth, so the content sits slightly above
        // centre.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // This is the only badge wired to the caller, so onAnimationEnd depends on this Lottie
        // reaching progress 1f.
        OliverAnim_2MillionUserChoice(modifier = Modifier, visible = honorVisible) {
            onAnimationEnd()
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.5f)
        )
        // Uses the default no-op onAnimationEnd, so its playback finishing has no effect on the
        // page.
        OliverAnim_10000PlusFiveStarRatings(modifier = Modifier, visible = honorVisible)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.5f)
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = asString(res = R.string.onboarding_page7_ready_to_learn),
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 38.sp
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 24.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = asString(res = R.string.onboarding_page7_start_now),
            color = Color.Black,
            fontSize = 28.sp,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

/**
 * The box is a fixed 120 dp tall and holds the Lottie image with the content overlaid on it. The
 * content box is 60% wide and aligned top-start inside the centred box.
 */
@Composable
private fun HonorTemplate(
    modifier: Modifier,
    onAnimationEnd: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.Center
    ) {
        val panda by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.img_oliver))
        // With the library defaults the animation plays once from 0f to 1f, and it starts as soon
        // as the composition has loaded.
        val pandaProgress by animateLottieCompositionAsState(composition = panda)
        LottieAnimation(
            composition = panda,
            // Read as the frame is drawn, as the other pages read theirs, so that onAnimationEnd
            // follows the drawn last frame.
            progress = { pandaProgress.also { if (it >= 1f) onAnimationEnd() } },
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // The 0.92 scale only shrinks the drawing and does not change the measured
                    // size. A 300 px wide layout still occupies 300 px but draws about 276 px
                    // wide.
                    scaleX = 0.92f
                    scaleY = 0.92f
                }
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
private fun OliverAnim_2MillionUserChoice(
    modifier: Modifier,
    visible: Boolean,
    onAnimationEnd: () -> Unit = {},
) {
    HonorTemplate(modifier, onAnimationEnd) {
        // initialOffsetY of it / 2 starts the caption half its own height lower. A 40 px tall
        // caption slides up 20 px while it fades in over 400 ms.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(400)) + slideInVertically(animationSpec = tween(400), initialOffsetY = { it / 2 })
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .wrapContentSize(),
                text = asString(res = R.string.onboarding_page7_2m_user_choice),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Same layout and timing as the 2-million badge; only the caption string differs.
 */
@Composable
private fun OliverAnim_10000PlusFiveStarRatings(
    modifier: Modifier,
    visible: Boolean,
    onAnimationEnd: () -> Unit = {},
) {
    HonorTemplate(modifier, onAnimationEnd) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(400)) + slideInVertically(animationSpec = tween(400), initialOffsetY = { it / 2 })
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .wrapContentSize(),
                text = asString(res = R.string.onboarding_page7_10000_plus_5stars),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
        }
    }
}

@Preview
@Composable
private fun OnboardingScreenPage7Honor_Preview() {
    // The preview fills the whole area and uses an empty callback.
    OnboardingScreenPage7Honor(onAnimationEnd = {}, modifier = Modifier.fillMaxSize())
}

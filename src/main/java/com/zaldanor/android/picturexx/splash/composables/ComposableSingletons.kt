/*
 * Holds ready-made composable content blocks for the onboarding screens. Each block is typed as an
 * AnimatedVisibilityScope extension, so it can be passed directly as the content of an animated
 * visibility block. The outer object groups the blocks by screen, and each nested object holds one
 * val per block. The blocks only lay out text, spacing and an image from app resources. None of
 * the bodies reads the AnimatedVisibilityScope receiver, so they draw the same way whatever
 * animation state surrounds them.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaldanor.android.picturexx.splash.R

/**
 * Because these are object vals, each lambda is created once, when its nested object is first
 * accessed, and every later read returns that same instance.
 */
internal object ComposableSingletons {

    object OnboardingScreenPage4Kt {
        /**
         * The three page 4 blocks differ only in the title resource. Each delegates to
         * OnboardingTitleText with white text, and a caller picks one per step.
         */
        internal val `lambda-1`: @Composable (AnimatedVisibilityScope.() -> Unit) =
            { OnboardingTitleText(titleId = R.string.onboarding_page4_title1, titleColor = Color.White) }

        internal val `lambda-2`: @Composable (AnimatedVisibilityScope.() -> Unit) =
            { OnboardingTitleText(titleId = R.string.onboarding_page4_title2, titleColor = Color.White) }

        internal val `lambda-3`: @Composable (AnimatedVisibilityScope.() -> Unit) =
            { OnboardingTitleText(titleId = R.string.onboarding_page4_title3, titleColor = Color.White) }
    }

    /**
     * The two page 7 blocks share one layout: a centered column with a large bold headline over a
     * smaller caption.
     */
    object OnboardingScreenPage7HonorKt {
        /**
         * Both texts fill the width and center their lines, so wrapped text stays centered instead
         * of hugging the left edge.
         */
        internal val `lambda-1`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 34 sp bold black headline sits over a 20 sp normal-weight caption, which
                // sets the size contrast between figure and label.
                Text(
                    text = asString(R.string.onboarding_page7_2_million_plus),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = asString(R.string.onboarding_page7_users_choice),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color(0xFF333333)
                )
            }
        }

        /**
         * This uses the same column as lambda-1, but the star image takes the place of the fixed 8
         * dp spacer between headline and caption.
         */
        internal val `lambda-2`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = asString(R.string.onboarding_page7_10000_plus),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                // The contentDescription is null, so the image carries no accessibility label. Its
                // vertical padding comes from R.dimen.x10 through asDp rather than from a literal
                // dp value.
                Image(
                    painter = asPainter(id = R.drawable.image_rock_onboarding_honor_five_stars),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = asDp(R.dimen.x10))
                )
                // The caption styling matches lambda-1's caption exactly, so both page 7 blocks
                // look alike.
                Text(
                    text = asString(R.string.onboarding_page7_five_star_rating),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color(0xFF333333)
                )
            }
        }
    }
}

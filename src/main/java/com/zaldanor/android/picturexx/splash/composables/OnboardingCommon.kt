/*
 * What the onboarding pages share: the theme colours of the pages and their progress bars, the page
 * title drawn over each animation, the two text styles of page 4, and small readers of resources.
 */
package com.zaldanor.android.picturexx.splash.composables

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@get:JvmName("themeColorValue")
val themeColor = Color(0xFF3D69F1)

/** Track of the progress bar on the pages drawn on the theme colour. */
val progressBgColor1 = Color.White.copy(alpha = 0.3f)

/** Track of the progress bar on the white pages. */
val progressBgColor2 = themeColor.copy(alpha = 0.2f)

fun getThemeColor(): Color = themeColor

@Composable
fun asString(@StringRes res: Int): String = stringResource(res)

@Composable
fun asPainter(@DrawableRes id: Int): Painter = painterResource(id)

@Composable
fun asDp(@DimenRes id: Int): Dp = dimensionResource(id)

object AppTheme {
    val typography = Typography()

    class Typography(
        val display1: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp),
        val caption2: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    )
}

/** The page's title at the top, over its animation. */
@Composable
fun OnboardingTitleText(@StringRes titleId: Int, titleColor: Color) {
    Text(
        text = stringResource(titleId),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 60.dp),
        style = AppTheme.typography.display1,
        color = titleColor,
    )
}

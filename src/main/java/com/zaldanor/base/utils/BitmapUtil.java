/*
 * Bitmap helpers: one draws a placeholder drawable with a solid background and a centered icon,
 * and the other returns a rotated copy of a bitmap.
 */
package com.zaldanor.base.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zaldanor.base.R;
import com.zaldanor.utils.UtilsApp;
import com.zaldanor.utils.app.ResUtils;

public class BitmapUtil {
    public static Drawable createImagePlaceHolder(int width, int height, int backgroundColor, int resId) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Resources resources = UtilsApp.getApp().getResources();
        Bitmap icon = BitmapFactory.decodeResource(resources, resId);
        // Returns null if the resource decodes to no bitmap or to an empty one. In that case the
        // blank bitmap created above is dropped without being drawn on.
        if (icon == null || icon.getWidth() == 0 || icon.getHeight() == 0)
            return null;
        float iconWidth = ResUtils.getDimension(R.dimen.x46);
        float iconHeight = ResUtils.getDimension(R.dimen.x60);
        // Centers the icon box: for a width of 200 and an icon width of 46 px, left is (200 - 46)
        // / 2 = 77. An icon larger than the target gets a negative offset and is clipped.
        float left = (width - iconWidth) / 2;
        float top = (height - iconHeight) / 2;
        RectF dstRectF = new RectF(left, top, left + iconWidth, top + iconHeight);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(0, 0, width, height), paint);
        // A null source rect draws the whole icon, scaled into dstRectF whatever its own pixel
        // size.
        canvas.drawBitmap(icon, null, dstRectF, null);
        return new BitmapDrawable(resources, bitmap);
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        // The result is sized to the rotated bounds, so 90 degrees swaps width and height.
        // Filtering smooths the transformed pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }
}

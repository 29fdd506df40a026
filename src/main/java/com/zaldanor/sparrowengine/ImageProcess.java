/*
 * Groups several native image operations behind one handle created in the constructor; each public
 * method forwards that handle and its arguments to the matching native call and returns the
 * result.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class ImageProcess {
    long nativeImageProcess;

    public ImageProcess(){
        nativeImageProcess = nativeCreateObject();
    }

    public Bitmap Blend(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmapMask) {
        return nativeBlend(nativeImageProcess, bitmap1, bitmap2, bitmapMask);
    }

    public boolean IsTooDark(Bitmap srcBitmap) {
        return nativeIsTooDark(nativeImageProcess, srcBitmap);
    }

    public boolean IsWholeWhite(Bitmap srcBitmap) {
        return nativeIsWholeWhite(nativeImageProcess, srcBitmap);
    }

    /**
     * edge is a float array, the same type EdgeFinder.FindEdgeCrossPoint returns; it goes to
     * native code as is.
     */
    public Bitmap Perspective(Bitmap srcBitmap, float[] edge) {
        return nativePerspective(nativeImageProcess, srcBitmap, edge);
    }

    /**
     * angle is passed as a float with no range check or unit conversion in Java.
     */
    public Bitmap Rotate(Bitmap srcBitmap, float angle)
    {
        return nativeRotate(nativeImageProcess, srcBitmap, angle);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeBlend(long object, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmapMask);
    private native boolean nativeIsTooDark(long object, Bitmap srcBitmap);
    private native boolean nativeIsWholeWhite(long object, Bitmap srcBitmap);
    private native Bitmap nativePerspective(long object, Bitmap srcBitmap, float[] edge);
    private native Bitmap nativeRotate(long object, Bitmap srcBitmap, float angle);
}

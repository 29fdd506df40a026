/*
 * Wraps a native filter whose Process takes two bitmaps, a source and a defocus-blur image, and
 * passes both with the handle created in the constructor.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class UltraClearFilter {
    long nativeUltraClearFilter;

    public UltraClearFilter(){
        nativeUltraClearFilter = nativeCreateObject();
    }

    public Bitmap Process(Bitmap srcBitmap, Bitmap defocusBlurBitmap)
    {
        return nativeProcess(nativeUltraClearFilter, srcBitmap, defocusBlurBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap, Bitmap defocusBlurBitmap);
}

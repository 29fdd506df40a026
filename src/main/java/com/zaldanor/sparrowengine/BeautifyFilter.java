/*
 * Wraps a native beautify filter: the constructor obtains a native handle once, and each Process
 * call passes that handle with the bitmap.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class BeautifyFilter {
    long nativeBeautifyFilter;

    public BeautifyFilter() {
        nativeBeautifyFilter = nativeCreateObject();
    }

    public Bitmap Process(Bitmap srcBitmap) {
        return nativeProcess(nativeBeautifyFilter, srcBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

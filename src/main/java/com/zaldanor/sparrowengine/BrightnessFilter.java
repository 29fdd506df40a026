/*
 * Wraps a native brightness filter whose handle, created once in the constructor, is passed to
 * native code on every Process call.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class BrightnessFilter {
    long nativeBrightness;

    public BrightnessFilter(){
        nativeBrightness = nativeCreateObject();
    }

    public Bitmap Process(Bitmap srcBitmap){
        return nativeProcess(nativeBrightness, srcBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

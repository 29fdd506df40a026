/*
 * Wraps a native print filter whose handle is created once and passed with each bitmap on every
 * Process call.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class PrintFilter {
    long nativePrint;

    public PrintFilter(){
        nativePrint = nativeCreateObject();
    }

    public Bitmap Process(Bitmap srcBitmap){
        return nativeProcess(nativePrint, srcBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

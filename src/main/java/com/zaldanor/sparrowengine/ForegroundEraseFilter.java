/*
 * Wraps a native foreground eraser: the constructor creates one handle and Process passes it with
 * each source bitmap to native code.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class ForegroundEraseFilter {
    long nativeForegroundEraser;

    public ForegroundEraseFilter(){
        nativeForegroundEraser = nativeCreateObject();
    }

    public Bitmap Process(Bitmap srcBitmap){
        return nativeProcess(nativeForegroundEraser, srcBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

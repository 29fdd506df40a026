/*
 * Wraps a native page dewarper: the constructor creates one handle and Dewarp passes it with each
 * bitmap, returning the native result.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class PageDewarping {
    long nativePageDewarping;

    public PageDewarping(){
        nativePageDewarping = nativeCreateObject();
    }

    public Bitmap Dewarp(Bitmap srcBitmap)
    {
        return nativeDewarp(nativePageDewarping, srcBitmap);
    }

    private native long nativeCreateObject();
    private native Bitmap nativeDewarp(long object, Bitmap srcBitmap);
}

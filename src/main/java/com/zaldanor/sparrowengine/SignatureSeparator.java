/*
 * Unlike the filters, the native object is built from one source bitmap in the constructor;
 * ChangeStyle, GetSignature and Release then act on that handle.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class SignatureSeparator {
    long nativeSignatureSeparator;

    public SignatureSeparator(Bitmap srcBitmap) {
        nativeSignatureSeparator = nativeCreateObject(srcBitmap);
    }

    public void ChangeStyle(int style, int color) {
        nativeChangeStyle(nativeSignatureSeparator, style, color);
    }

    public Bitmap GetSignature() {
        return nativeGetSignature(nativeSignatureSeparator);
    }

    /**
     * Release hands the handle to nativeRelease but leaves the field holding the same value.
     */
    public void Release()
    {
        nativeRelease(nativeSignatureSeparator);
    }

    private native long nativeCreateObject(Bitmap srcBitmap);
    private native void nativeChangeStyle(long object, int style, int color);
    private native Bitmap nativeGetSignature(long object);
    private native void nativeRelease(long object);
}

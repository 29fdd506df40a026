/*
 * Wraps a native edge finder created from a model path and optional forward config path and output
 * layer tag; both FindEdgeCrossPoint overloads pass the stored handle to native code and return
 * its float array.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class EdgeFinder {
    long nativeEdgeFinder;

    public EdgeFinder(String modelPath)
    {
        nativeEdgeFinder = nativeCreateObject(modelPath, "", "");
    }

    public EdgeFinder(String modelPath, String forwardConfigPath, String outputLayerTag)
    {
        nativeEdgeFinder = nativeCreateObject(modelPath, forwardConfigPath, outputLayerTag);
    }

    /**
     * For a raw grayscale buffer, the width and height go to native code with the bytes, since a
     * byte array carries no size of its own.
     */
    public float[] FindEdgeCrossPoint(int nSrcWidth, int nSrcHeight, byte[] grayBytes)
    {
            return nativeFindEdgeCrossPoint(nativeEdgeFinder, nSrcWidth, nSrcHeight, grayBytes);
    }
    public float[] FindEdgeCrossPoint(Bitmap srcBitmap)
    {
        return nativeFindEdgeCrossPoint(nativeEdgeFinder, srcBitmap);
    }

    private native long nativeCreateObject(String modelPath, String forwardConfigPath, String outputLayerTag);
    private native float[] nativeFindEdgeCrossPoint(long object, Bitmap srcBitmap);
    private native float[] nativeFindEdgeCrossPoint(long object, int nSrcWidth, int nSrcHeight, byte[] grayBytes);
}

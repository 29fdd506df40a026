/*
 * Wraps a native model-based filter: a constructor creates the handle from a model path and
 * optional config path and tag, and Process sends each bitmap through it.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class HDClearFilter {
    long nativeHDClearFilter;

    public HDClearFilter(String modelPath){
        // Empty strings are passed for the config path and tag here.
        nativeHDClearFilter = nativeCreateObject(modelPath, "", "");
    }

    public HDClearFilter(String modelPath, String forwardConfigPath, String outputLayerTag){
        nativeHDClearFilter = nativeCreateObject(modelPath, forwardConfigPath, outputLayerTag);
    }

    public Bitmap Process(Bitmap srcBitmap)
    {
        return nativeProcess(nativeHDClearFilter, srcBitmap);
    }

    private native long nativeCreateObject(String modelPath, String forwardConfigPath, String outputLayerTag);
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

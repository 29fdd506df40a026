/*
 * Wraps a native model-based print filter: the handle comes from a model path plus optional config
 * path and tag, and Process forwards each bitmap with it.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class HDPrintFilter {
    long nativeHDPrintFilter;

    public HDPrintFilter(String modelPath){
        // Empty strings are passed for the config path and tag here.
        nativeHDPrintFilter = nativeCreateObject(modelPath, "", "");
    }

    public HDPrintFilter(String modelPath, String forwardConfigPath, String outputLayerTag){
        nativeHDPrintFilter = nativeCreateObject(modelPath, forwardConfigPath, outputLayerTag);
    }

    public Bitmap Process(Bitmap srcBitmap)
    {
        return nativeProcess(nativeHDPrintFilter, srcBitmap);
    }

    private native long nativeCreateObject(String modelPath, String forwardConfigPath, String outputLayerTag);
    private native Bitmap nativeProcess(long object, Bitmap srcBitmap);
}

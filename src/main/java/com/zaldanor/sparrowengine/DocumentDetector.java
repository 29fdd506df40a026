/*
 * Wraps a native document detector created from a model path; Detect converts the flat float array
 * from native code into rectangles.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;

public class DocumentDetector {
    long nativeDocumentDetector;

    public DocumentDetector(String modelPath)
    {
        nativeDocumentDetector = nativeCreateObject(modelPath, "", "");
    }

    public DocumentDetector(String modelPath, String forwardConfigPath, String outputLayerTag)
    {
        nativeDocumentDetector = nativeCreateObject(modelPath, forwardConfigPath, outputLayerTag);
    }

    public ArrayList<RectF> Detect(Bitmap docImg)
    {
        float[] fRects = nativeDetect(nativeDocumentDetector, docImg);
        // Each box takes four floats (x, y, width, height); integer division drops any trailing
        // floats, and an empty array gives an empty list.
        int nBoxCount = fRects.length / 4;

        ArrayList<RectF> vRects=new ArrayList<RectF>();
        for(int i=0; i < nBoxCount; i++)
        {
            float x0 = fRects[i*4+0];
            float y0 = fRects[i*4+1];
            // Width and height become right and bottom: floats 10, 20, 30, 40 give RectF(10, 20,
            // 40, 60).
            float x1 = x0 + fRects[i*4+2];
            float y1 = y0 + fRects[i*4+3];
            vRects.add(new RectF(x0, y0, x1, y1));
        }

        return vRects;
    }

    private native long nativeCreateObject(String modelPath, String forwardConfigPath, String outputLayerTag);
    private native float[] nativeDetect(long object, Bitmap docImg);
}

/*
 * Wraps a native object detector created from a model path; Detect turns the flat float array from
 * native code into rectangles, so the box count equals the list size.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;

public class ObjectCounter {
    long nativeObjectCounter;

    public ObjectCounter(String modelPath)
    {
        nativeObjectCounter = nativeCreateObject(modelPath, "", "");
    }

    public ObjectCounter(String modelPath, String forwardConfigPath, String outputLayerTag)
    {
        nativeObjectCounter = nativeCreateObject(modelPath, forwardConfigPath, outputLayerTag);
    }

    public ArrayList<RectF> Detect(Bitmap docImg)
    {
        float[] fRects = nativeDetect(nativeObjectCounter, docImg);
        // Four floats per box (x, y, width, height); integer division drops a trailing partial
        // group, and a null array would throw NullPointerException here.
        int nBoxCount = fRects.length / 4;

        ArrayList<RectF> vRects=new ArrayList<RectF>();
        for(int i=0; i < nBoxCount; i++)
        {
            float x0 = fRects[i*4+0];
            float y0 = fRects[i*4+1];
            // Example: 5, 5, 2, 8 becomes RectF(5, 5, 7, 13).
            float x1 = x0 + fRects[i*4+2];
            float y1 = y0 + fRects[i*4+3];
            vRects.add(new RectF(x0, y0, x1, y1));
        }

        return vRects;
    }

    private native long nativeCreateObject(String modelPath, String forwardConfigPath, String outputLayerTag);
    private native float[] nativeDetect(long object, Bitmap docImg);
}

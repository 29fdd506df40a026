/*
 * Wraps a native document classifier built from a model path and a fixed table of eleven integer
 * codes; Classify passes the stored handle and a bitmap to native code and returns its int array.
 */
package com.zaldanor.sparrowengine;

import android.graphics.Bitmap;

public class DocumentClassifier {
    long nativeDocumentClassifier;

    public DocumentClassifier(String modelPath)
    {
        // Both constructors build the same eleven codes in the same order and hand the array to
        // nativeCreateObject.
        int[] classesMap =new int[11];
        classesMap[0] = 20100;
        classesMap[1] = 40000;
        classesMap[2] = 40100;
        classesMap[3] = 40101;
        classesMap[4] = 40102;
        classesMap[5] = 40103;
        classesMap[6] = 40104;
        classesMap[7] = 40105;
        classesMap[8] = 40106;
        classesMap[9] = 60100;
        classesMap[10] = 80111;

        // With only a model path given, empty strings are passed for the forward config path and
        // output layer tag; the returned array from Classify is not checked here.
        nativeDocumentClassifier = nativeCreateObject(classesMap, modelPath, "", "");
    }
    public DocumentClassifier(String modelPath, String forwardConfigPath, String outputLayerTag)
    {
        int[] classesMap =new int[11];
        classesMap[0] = 20100;
        classesMap[1] = 40000;
        classesMap[2] = 40100;
        classesMap[3] = 40101;
        classesMap[4] = 40102;
        classesMap[5] = 40103;
        classesMap[6] = 40104;
        classesMap[7] = 40105;
        classesMap[8] = 40106;
        classesMap[9] = 60100;
        classesMap[10] = 80111;

        nativeDocumentClassifier = nativeCreateObject(classesMap, modelPath, forwardConfigPath, outputLayerTag);
    }

    public int[] Classify(Bitmap docImg)
    {
        return nativeClassify(nativeDocumentClassifier, docImg);
    }

    private native long nativeCreateObject(int[] classesMap, String modelPath, String forwardConfigPath, String outputLayerTag);
    private native int[] nativeClassify(long object, Bitmap docImg);
}

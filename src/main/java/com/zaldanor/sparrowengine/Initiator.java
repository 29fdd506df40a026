package com.zaldanor.sparrowengine;

import android.app.Activity;

public class Initiator {
    /**
     * Initialize Sparrow Engine on Android
     *
     * @param mainActivity Main activity
     */
    public static void InitEngine(Activity mainActivity) {

        /* Load cpp library */
        System.loadLibrary("SparrowEngine");

        // This must follow loadLibrary, because calling a native method before its library is
        // loaded throws UnsatisfiedLinkError.
        nativeInitEngine(mainActivity);
    }

    private static native void nativeInitEngine(Activity mainActivity);
}

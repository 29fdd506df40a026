package com.zaldanor.android.picturexx.settings;

/**
 * Binding variable ids of this module. No layout here declares a variable, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}

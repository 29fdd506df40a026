package com.zaldanor.android.guide.memo51269;

/**
 * Binding variable ids of this module: sku is the plan chosen on the vip51269 page.
 */
public class BR {
  public static final int _all = 0;

  public static final int sku = 1;
}

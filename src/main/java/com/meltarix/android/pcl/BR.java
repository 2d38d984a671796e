package com.meltarix.android.pcl;

/**
 * The data-binding variable ids of the PCL layouts (data-binding output, written by hand).
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

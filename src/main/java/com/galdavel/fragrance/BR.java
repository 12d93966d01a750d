/*
 * Integer ids that data binding passes to setVariable and notifyPropertyChanged. _all is 0, and
 * the other properties are numbered from 1 in alphabetical order.
 */
package com.galdavel.fragrance;

/**
 * Data binding property ids, as DataBinderMapperImpl.InnerBrLookup numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int area = 1;

  public static final int ble = 2;

  /**
   * ActivityBleBindingImpl compares against the literals 3 and 13 rather than these fields, so
   * both places must keep the same numbers.
   */
  public static final int click = 3;

  public static final int cn = 4;

  public static final int confirm = 5;

  public static final int device = 6;

  public static final int email = 7;

  public static final int mode = 8;

  public static final int operation = 9;

  public static final int password = 10;

  public static final int position = 11;

  public static final int schedule = 12;

  public static final int show = 13;

  public static final int sign = 14;

  public static final int status = 15;

  public static final int user = 16;

  public static final int value = 17;
}

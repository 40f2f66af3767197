/*
 * Holds six integer constants keyed by variable names, numbered from 0 to 5.
 */
package com.example.social;

public class BR {
  public static final int _all = 0;

  public static final int baseVM = 1;

  public static final int data = 2;

  public static final int model = 3;

  public static final int usermodel = 4;

  public static final int viewModel = 5;
}

/*
 * Declares fixed integer constants, numbered zero through five, one per listed name.
 */
package cn.welbenix.video;

public class BR {
  /**
   * The zero slot sits apart from the named ones, which count up from one.
   */
  public static final int _all = 0;

  public static final int baseVM = 1;

  public static final int data = 2;

  public static final int model = 3;

  public static final int usermodel = 4;

  public static final int viewModel = 5;
}

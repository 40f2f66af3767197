package cn.welbenix.mapgo;

/**
 * Fixed integer ids for data-binding variables; each id must stay unique and 0 is reserved for
 * _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int baseVM = 1;

  public static final int data = 2;

  public static final int model = 3;

  public static final int usermodel = 4;

  public static final int viewModel = 5;
}

/*
 * Fixed integer ids for the binding properties _all, msg and title.
 */
package io.dcloud.haichuang;

public class BR {
  public static final int _all = 0;

  public static final int msg = 1;

  public static final int title = 2;
}

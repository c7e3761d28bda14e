/*
 * An abstract holder of one static initialize method whose body does nothing.
 */
package com.obdavel.utility;

public abstract class GeneralUtils {

  public static void initialize() {
  }
}

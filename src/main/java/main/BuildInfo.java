/*
 * Build constants for the released application, version name 4.0 with version code 47.
 */
package main;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "prinotor.com.admini.ittade";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "4.0";
}

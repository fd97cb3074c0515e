/*
 * Constants fixing the order module's application identifier and release build.
 */
package app.order;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalmevan.app.order";
  public static final String BUILD_TYPE = "release";
}

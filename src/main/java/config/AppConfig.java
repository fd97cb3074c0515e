/*
 * Build constants fixed at compile time; DEBUG is false and BUILD_TYPE is release.
 */
package config;

/**
 * 构建常量
 */

public final class AppConfig {

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.dalmevan.base";

    public static final boolean DEBUG = false;

}

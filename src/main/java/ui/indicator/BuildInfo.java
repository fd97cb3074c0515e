package ui.indicator;

/**
 * class to represent information about the build, such as version name and version code
 */
public final class BuildInfo {
    /** The Application ID. */
    public static final String APPLICATION_ID = "com.wang.avi";
    /** The build configuration (e.g. debug or release). */
    public static final String BUILD_TYPE = "release";
    /** Whether the build type is debug. */
    public static final boolean DEBUG = false;
    /** The product flavor. */
    public static final String FLAVOR = "";
    /** The version code of the application. */
    public static final int VERSION_CODE = 33;
    /** The version name of the application. */
    public static final String VERSION_NAME = "2.1.3";

}

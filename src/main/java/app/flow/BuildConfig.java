package app.flow;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.library.flowlayout";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "1.8";
}

package app.network;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renladex.api";
    public static final String BUILD_TYPE = "release";

    public BuildConfig() {
    }
}

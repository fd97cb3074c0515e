/*
 * Holds one integer constant in a nested class; neither class can be instantiated.
 */
package app.network;

public final class AppResources {

    private AppResources() {
        super();
    }

    public static final class StringResources {

        public static final int app_name = 2131755069;

        private StringResources() {
            super();
        }
    }
}

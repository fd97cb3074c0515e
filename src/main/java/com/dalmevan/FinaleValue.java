package com.dalmevan;

import android.content.Context;

import java.io.File;

/**
 * App-wide fixed values: the directories files are saved to, the product types of the shop
 * and the tab state flags.
 */
public class FinaleValue {

    /** Directories under the app's external files directory (its files directory when there is none). */
    public static class FileDirs {

        /** The app's own directory named name, created when missing. */
        public static File getAppDir(String name) {
            Context context = MxBaseApp.getInstance();
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            File dir = new File(base, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        public static File getSubDir(String name) {
            return getAppDir(name);
        }

        /** Where downloaded files to be shared (PDFs) are kept. */
        public static File getShareDataDir() {
            return getAppDir("shareData");
        }
    }

    public static class AppDirs {

        public static File getAppDir(String name) {
            return FileDirs.getAppDir(name);
        }

        public static File getDirectory(String name) {
            return FileDirs.getAppDir(name);
        }
    }

    public static class TabIndex {
        public static boolean tabSelected = false;
    }

    /** The product types of the shop: the name shown and the product_type code the server takes. */
    public enum ProType {
        FUND("金融", "1"),
        REAL_ESTATE("房产", "2"),
        INSURANCE("保险", "3"),
        IMMIGRATION("移民", "4"),
        CEMETERY_FUND("公募基金", "8");

        private final String name;
        private final String pro_type;

        ProType(String name, String pro_type) {
            this.name = name;
            this.pro_type = pro_type;
        }

        public String getName() {
            return name;
        }

        public String getPro_type() {
            return pro_type;
        }

        /**
         * The text form is the name: the product-type menu shows it.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}

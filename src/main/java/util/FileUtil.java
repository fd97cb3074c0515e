package util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File name helpers: the extension of a file or URL and the MIME type it stands for.
 */
public class FileUtil {

    /** The extension of file's name in lower case, without the dot; "" when it has none. */
    public static String getExtension(File file) {
        return file == null ? "" : extensionOf(file.getName());
    }

    /** The MIME type for file's extension; "application/octet-stream" when it is unknown. */
    public static String getMimeType(File file) {
        String ext = getExtension(file);
        String type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    /** The extension of the last path segment of url (query and fragment left out), or null. */
    public static String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String ext = extensionOf(path.substring(path.lastIndexOf('/') + 1));
        return ext.isEmpty() ? null : ext;
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Extensions of the files the app can show (PDF, images, office documents, text). */
    private static final String[] KNOWN_TYPES = {"pdf", "jpg", "jpeg", "png", "gif", "bmp", "doc", "docx",
            "xls", "xlsx", "ppt", "pptx", "txt", "zip"};

    /** The known extension of file's name (see KNOWN_TYPES), or null when its name has none. */
    public static Object getKnownType(File file) {
        String ext = getExtension(file);
        for (String known : KNOWN_TYPES) {
            if (known.equals(ext)) {
                return known;
            }
        }
        return null;
    }

    /** file itself when its name has a known extension, else null (its type must be detected). */
    public static File resolveFile(File file) {
        return getKnownType(file) != null ? file : null;
    }
}

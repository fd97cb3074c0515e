/*
 * Reads up to 28 bytes at the start of a file, turns them into uppercase hex and matches that
 * against known signatures, never looking at the file name. The first three bytes (six hex digits)
 * go to the app's own table, whose answers jpg, png, jif and pdf map straight to FileType values.
 * Anything else falls through to a prefix match against each FileType's header in declaration
 * order, and null means no match.
 */
package filetype;

import com.prinotor.itrade.ui.view.FileType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Tells a file's type from its first bytes, whatever its name says; null when unknown.
 */
public class FileTypeDetector {
    private static final int HEADER_BYTES = 28;

    public static FileType getFileType(String path) throws IOException {
        String header = readHeaderHex(path);
        // An empty file reads -1 bytes, which yields an empty string and so null.
        if (header.isEmpty()) {
            return null;
        }
        // The app's own three-byte table first (app.util.FileTypeDetector), then the longer signatures.
        String ext = app.util.FileTypeDetector.getFileExtension(header.substring(0, Math.min(6, header.length())));
        switch (ext) {
            case "jpg":
                return FileType.JPEG;
            case "png":
                return FileType.PNG;
            case "jif":
                return FileType.GIF;
            case "pdf":
                return FileType.PDF;
            default:
                break;
        }
        for (FileType type : FileType.values()) {
            if (header.startsWith(type.getHeader())) {
                return type;
            }
        }
        return null;
    }

    public static FileType detect(String path) throws IOException {
        return getFileType(path);
    }

    private static String readHeaderHex(String path) throws IOException {
        byte[] bytes = new byte[HEADER_BYTES];
        int read;
        InputStream in = new FileInputStream(path);
        try {
            read = in.read(bytes, 0, HEADER_BYTES);
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < read; i++) {
            sb.append(String.format(Locale.ROOT, "%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}

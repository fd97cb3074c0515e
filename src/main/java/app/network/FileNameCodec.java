package app.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * File names sent in multipart headers must be plain ASCII: names are URL-encoded (UTF-8).
 */
public class FileNameCodec {
    public static String encode(String fileName) {
        if (fileName == null) {
            return "";
        }
        try {
            return URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return fileName;
        }
    }
}

/*
 * Computes MD5 digests as lowercase 32-character hex strings, from a byte array or from a string.
 * The two public wrappers delegate to separate implementations. toHexDigest returns null if
 * anything throws. toHexDigestOfString returns "" for null or empty input and hashes the string's
 * bytes in the default charset.
 */
package app.links;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5OfBytes(byte[] bytes) {
        return toHexDigest(bytes);
    }

    public static String md5OfString(String str) {
        return toHexDigestOfString(str);
    }

    public static String toHexDigest(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f'};
        try {
            int j = 0;
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            /** 使用指定的字节更新摘要 */
            mdInst.update(bytes);
            /** 获得密文 */
            byte[] md = mdInst.digest();
            /** 把密文转换成十六进制的字符串形式 */
            char hexChars[] = new char[16 * 2];
            // MD5 output is always 16 bytes, giving two hex characters per byte, high nibble
            // first. For byte 0xAB, >>> binds before &, so 0xFFFFFFAB >>> 4 & 15 is 10, which
            // gives 'a', and 0xAB & 15 gives 'b'.
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                hexChars[j++] = hexDigits[byte0 >>> 4 & 15];
                hexChars[j++] = hexDigits[byte0 & 15];
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHexDigestOfString(String str) {
        String md5 = "";
        if (!TextUtils.isEmpty(str)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] encrypted = md.digest(str.getBytes());

                for (byte b : encrypted) {
                    // Masking with 0xFF avoids sign extension. A value such as 0x0A gives "a",
                    // which is padded to "0a" so that every byte takes exactly two characters.
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    md5 += hex;
                }

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

}

/*
 * Derives a SHA-256 token from a sign, a request id and the current time in milliseconds. It hands
 * the time and the 32-byte digest to a callback, and the time is passed along because it is part
 * of the hashed input.
 */
package app.token;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class TokenGenerator {

    public interface Callback2 {
        void onGenerated(long time, byte[] token);
    }

    public static void generate(String sign, String requestId, Callback2 callback) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        long time = System.currentTimeMillis();
        // The three parts are joined with no separator, and the time is appended as decimal
        // digits.
        String data = sign + requestId + time;

        try {
            byte[] cache = messageDigest.digest(data.getBytes("UTF-8"));

            // With a null callback the digest is computed and then discarded.
            if (callback != null) {
                callback.onGenerated(time, cache);
            }
        } catch (UnsupportedEncodingException e) {
            Log.w("Generator", "getHmac(): UnsupportedEncodingException: Exception when writing the log file.");
        }
    }

}

/*
 * Reads a whole asset file as text, line by line through the platform default charset, and returns
 * it as one string.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAssetAsString(Context context, String filename) {
        BufferedReader in = null;
        StringBuilder buf = new StringBuilder();
        try {
            AssetManager mngr = context.getAssets();
            in = new BufferedReader(new InputStreamReader(mngr.open(filename)));

            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line terminators and none are added back, so an asset holding
                // "a\nb" comes back as "ab".
                buf.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // After an IOException, such as a missing asset, the text read so far is returned, which
        // is an empty string when opening the asset failed.
        return buf.toString();
    }
}

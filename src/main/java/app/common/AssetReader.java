/*
 * Reads a whole text file from the app's assets into one string.
 */
package app.common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAssetText(Context context, String fileName) {
        StringBuilder buffer = new StringBuilder();
        try {
            AssetManager asset = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(asset.open(fileName)));
            String line;
            // Lines are joined with no separator, so line breaks are lost. On an IOException the
            // text read so far is returned, which is empty when the file could not be opened.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}

// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// queries the device's pictures from MediaStore, newest first.
package com.lcw.library.imagepicker.loader;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.chat.model.ChatItem;

import com.lcw.library.imagepicker.manager.ConfigManager;

public class ImageScanner extends MediaScanner {

    public ImageScanner(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    protected boolean accept(String path, String mime) {
        return !(ConfigManager.getInstance().isFilterGif() && "image/gif".equals(mime));
    }

    /** The pictures on the device, each as a ChatItem (see MediaScanner). */
    public ArrayList<ChatItem> queryMedia() {
        return query();
    }
}

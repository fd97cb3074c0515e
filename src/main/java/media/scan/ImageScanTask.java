/*
 * Runnable that queries device images through ImageScanner and passes albums built by AlbumBuilder
 * to the callback. The query runs synchronously on whatever thread calls run, so it is meant to be
 * given to a worker.
 */
package media.scan;

import android.content.Context;

import album.AlbumBuilder;
import com.lcw.library.imagepicker.loader.ImageScanner;
import com.lcw.library.imagepicker.listener.MediaLoadCallback;

import java.util.ArrayList;

/**
 * 图片查询任务
 */

public class ImageScanTask implements Runnable {

    private Context context;
    private MediaLoadCallback callback;
    private ImageScanner imageScanner;

    public ImageScanTask(Context context, MediaLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        imageScanner = new ImageScanner(context);
    }

    @Override
    public void run() {
        ArrayList imageMedias = new ArrayList<>();
        // The constructor always creates the scanner; the empty list only stands when it is
        // absent.
        if (imageScanner != null) {
            imageMedias = imageScanner.queryMedia();
        }
        if (callback != null) {
            callback.loadMediaSuccess(AlbumBuilder.buildImageAlbums(context, imageMedias));
        }
    }
}

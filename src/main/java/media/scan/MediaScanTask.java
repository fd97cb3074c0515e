/*
 * Runnable that queries both images and videos, then passes combined albums from AlbumBuilder to
 * the callback. Both queries run one after the other on the thread that calls run, and the
 * callback fires once, on that same thread, after both finish.
 */
package media.scan;

import android.content.Context;

import album.AlbumBuilder;
import com.lcw.library.imagepicker.loader.ImageScanner;
import com.lcw.library.imagepicker.loader.VideoScanner;
import com.lcw.library.imagepicker.listener.MediaLoadCallback;

import java.util.ArrayList;

/**
 * 扫描图片、视频文件通知分发到界面
 */

public class MediaScanTask implements Runnable{

    private Context context;
    private MediaLoadCallback callback;
    private ImageScanner imageScanner;
    private VideoScanner videoScanner;

    public MediaScanTask(Context context, MediaLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        imageScanner = new ImageScanner(context);
        videoScanner = new VideoScanner(context);
    }

    @Override
    public void run() {
        ArrayList imageMedias = new ArrayList<>();
        ArrayList videoMedias = new ArrayList<>();

        if (imageScanner != null) {
            imageMedias = imageScanner.queryMedia();
        }
        // An absent scanner leaves an empty list, so albums are still built from whichever media
        // type was found.
        if (videoScanner != null) {
            videoMedias = videoScanner.queryMedia();
        }

        if (callback != null) {
            callback.loadMediaSuccess(AlbumBuilder.buildAlbums(context, imageMedias, videoMedias));
        }
    }
}

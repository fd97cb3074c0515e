/*
 * Runnable that queries device videos through VideoScanner and passes albums built by AlbumBuilder
 * to the callback. The query runs synchronously on the calling thread, and the callback is invoked
 * on that same thread.
 */
package media.scan;

import android.content.Context;

import album.AlbumBuilder;
import com.lcw.library.imagepicker.loader.VideoScanner;
import com.lcw.library.imagepicker.listener.MediaLoadCallback;

import java.util.ArrayList;

/**
 * 视频查询任务
 */

public class VideoScanTask implements Runnable {

    private Context context;
    private MediaLoadCallback callback;
    private VideoScanner videoScanner;

    public VideoScanTask(Context context, MediaLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        videoScanner = new VideoScanner(context);
    }

    @Override
    public void run() {
        ArrayList videoMedias = new ArrayList<>();
        if (videoScanner != null) {
            videoMedias = videoScanner.queryMedia();
        }
        // With a null callback the scan still runs, but its result is discarded.
        if (callback != null) {
            callback.loadMediaSuccess(AlbumBuilder.buildVideoAlbums(context, videoMedias));
        }
    }
}

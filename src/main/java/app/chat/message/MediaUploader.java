/*
 * Builds multipart upload parts whose request body streams a file and reports progress.
 * createMultipartPart works out the MIME type and an encoded file name, then wraps the file in the
 * body from createProgressBody. OkHttp calls that body's writeTo when the request is sent, and
 * writeTo calls the ProgressListener after each chunk.
 */
package app.chat.message;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.network.FileNameCodec;
import util.FileUtil;

/**
 * 媒体文件上传工具类
 */
public class MediaUploader {

    /**
     * 创建带进度的请求体
     */
    public static RequestBody createProgressBody(final MediaType mediaType, final File file, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // The length is read from the file on every call, so the file must not change
                // between building the body and writing it.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    long remaining = contentLength();

                    long readCount;
                    while((readCount = source.read(buf, 2048L)) != -1L) {
                        sink.write(buf, readCount);
                        // Java evaluates the arguments left to right, so remaining is already
                        // reduced when it is compared with zero. A 5000-byte file reports 2952,
                        // 904 and then 0, with done true on the third chunk.
                        listener.onProgress(this.contentLength(), remaining -= readCount, remaining == 0L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        };
    }

    /**
     * 创建multipart部分
     */
    public static MultipartBody.Part createMultipartPart(String fieldName, File file, ProgressListener listener) {
        String contentType = FileUtil.getMimeType(file);
        String ext = FileUtil.getExtension(file);

        String nm = FileNameCodec.encode(file.getName());
        if (TextUtils.isEmpty(ext)) {
            // With no extension, the MIME type string is appended to the encoded name. With an
            // extension, the encoded name is sent unchanged.
            nm += contentType;
            Log.d("multipart", file.getAbsolutePath() + "  -+-  " + contentType);
        } else {
            Log.d("multipart", file.getAbsolutePath());
        }

        return MultipartBody.Part.createFormData(
                fieldName,
                nm,
                MediaUploader.createProgressBody(
                        MediaType.parse(contentType),
                        file,
                        listener
                )
        );
    }

    /**
     * 进度监听接口
     */
    public interface ProgressListener {
        void onProgress(long total, long remaining, boolean done);
    }
}

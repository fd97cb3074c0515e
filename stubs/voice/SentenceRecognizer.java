// Stand-in for the app's wrapper around the Tencent Cloud one-sentence speech recognition SDK
// (QCloudOneSentenceRecognizer), an outside service that can't be had here: records each
// recognition asked for in `requests`, records no audio, and answers every recording that is not
// cancelled with "no result" (the service's answer with an empty Result) through the listener, on
// the main thread.
package voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SentenceRecognizer {

    /** One line per start and per stop, oldest first, e.g. "start appId", "stop cancelled=false tooShort=false". */
    public static final List<String> requests = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String secretId;
    private final String secretKey;
    private RecognizerListener listener;
    private boolean recording;
    private boolean cancelled;
    private boolean tooShort;

    public SentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public void setRecognizerListener(RecognizerListener listener) {
        this.listener = listener;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setTooShort(boolean tooShort) {
        this.tooShort = tooShort;
    }

    public void start() {
        if (recording) {
            return;
        }
        recording = true;
        cancelled = false;
        tooShort = false;
        requests.add("start " + appId);
        if (listener != null) {
            listener.didStartRecord();
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        final boolean wasCancelled = cancelled;
        final boolean wasTooShort = tooShort;
        tooShort = false;
        requests.add("stop cancelled=" + wasCancelled + " tooShort=" + wasTooShort);
        final RecognizerListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // First: the recording ended without a recognition (cancelled or too short); second: too short.
                l.didStopRecord(wasCancelled, wasTooShort);
                if (!wasCancelled) {
                    String noResult = "{\"Response\":{\"RequestId\":\"" + UUID.randomUUID() + "\",\"Result\":\"\"}}";
                    l.recognizeResult(SentenceRecognizer.this, noResult, null);
                }
            }
        });
    }
}

/*
 * Queues timed display objects, keeping at most one current and one waiting, and dismisses each
 * one after a timeout on the main thread. A client is identified by its Callback2, which is held
 * only through a WeakReference inside a TimedRecord, so a collected callback counts as gone. show
 * either re-times the current record or stores the next one and asks the current one to dismiss.
 * The client must then call dismissCurrent before the waiting record is shown. Each timeout
 * message carries its record as the token, so a pause or dismissal cancels only that record's
 * timer. The public methods that touch the records take lock.
 */
package notify;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 定时显示和关闭显示对象
 */
public class TimedDisplayManager {

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static TimedDisplayManager instance;

    public interface Callback2 {
        /**
         * Called when the displayed object is shown.
         */
        void onShown();

        /**
         * Called when the displayed object is dismissed with the given event.
         */
        void onDismissed(int event);
    }

    /**
     * Lazily creates the single shared manager on its first call.
     */
    public static TimedDisplayManager getInstance() {
        if (instance == null) {
            instance = new TimedDisplayManager();
        }
        return instance;
    }

    public static final int MSG_TIMEOUT = 0;

    @NonNull
    private final Handler handler;
    @NonNull
    private final Object lock;
    @Nullable
    private TimedRecord currentRecord;
    @Nullable
    private TimedRecord nextRecord;

    private TimedDisplayManager() {
        lock = new Object();
        // The handler is bound to the main looper, so an onDismissed call caused by a timeout runs
        // on the main thread.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                // Other message codes return false so the Handler falls back to its own
                // handleMessage.
                if (message.what != MSG_TIMEOUT) {
                    return false;
                }

                TimedRecord record = (TimedRecord) message.obj;
                handleTimeout(record);
                return true;
            }
        });
    }

    public void show(int duration, Callback2 callback2) {
        synchronized (lock) {
            // Showing the callback that is already current only updates its duration and restarts
            // its timer; onShown is not called again.
            if (matchesCurrent(callback2)) {
                currentRecord.duration = duration;
                handler.removeCallbacksAndMessages(/* token= */ currentRecord);
                scheduleTimeout(currentRecord);
                return;
            }
            // A callback that is already waiting keeps its record with the new duration. Any other
            // callback replaces the waiting record, and the replaced one gets no onDismissed.
            if (matchesNext(callback2)) {
                nextRecord.duration = duration;
            } else {
                nextRecord = new TimedRecord(duration, callback2);
            }

            // A live current callback is asked to dismiss with event 4, and the waiting record
            // stays queued until dismissCurrent. If the current callback was collected, its slot
            // is cleared and the next record is shown at once.
            if (currentRecord != null && dismissRecord(currentRecord, 4)) {
                return;
            }

            currentRecord = null;
            showNext();
        }
    }

    /**
     * Reschedules the current record's timeout from now using its stored duration; other callbacks
     * are ignored.
     */
    public void restart(Callback2 callback2) {
        synchronized (lock) {
            if (matchesCurrent(callback2)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    public void pause(Callback2 callback2) {
        synchronized (lock) {
            // The paused flag makes a repeated pause do nothing, and lets resume reschedule only
            // after a real pause.
            if (matchesCurrent(callback2) && !currentRecord.paused) {
                currentRecord.paused = true;
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    public void resume(Callback2 callback2) {
        synchronized (lock) {
            if (matchesCurrent(callback2) && currentRecord.paused) {
                currentRecord.paused = false;
                scheduleTimeout(currentRecord);
            }
        }
    }

    /**
     * Clients call this once hidden; only then is the waiting record promoted and shown.
     */
    public void dismissCurrent(Callback2 callback2) {
        synchronized (lock) {
            if (matchesCurrent(callback2)) {
                currentRecord = null;
                if (nextRecord != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * This only asks the callback to dismiss. The record stays in its slot until dismissCurrent
     * runs or show replaces it.
     */
    public void dismiss(Callback2 callback2, int event) {
        synchronized (lock) {
            if (matchesCurrent(callback2)) {
                dismissRecord(currentRecord, event);
            } else if (matchesNext(callback2)) {
                dismissRecord(nextRecord, event);
            }
        }
    }

    public boolean isCurrent(Callback2 callback2) {
        synchronized (lock) {
            return matchesCurrent(callback2);
        }
    }

    public boolean isShowing(Callback2 callback2) {
        synchronized (lock) {
            return (matchesCurrent(callback2) || matchesNext(callback2));
        }
    }

    /**
     * Returns false when the callback was collected, which lets show treat the current slot as
     * free.
     */
    private boolean dismissRecord(@NonNull TimedRecord record, int event) {
        Callback2 callback = record.callback2Ref.get();
        if (callback != null) {
            // 候选消息,移除
            handler.removeCallbacksAndMessages(/* token= */ record);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    /**
     * Timeouts for records that were replaced or cleared are ignored; a live record is dismissed
     * with event 2.
     */
    public void handleTimeout(@NonNull TimedRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                dismissRecord(record, 2);
            }
        }
    }

    private boolean matchesCurrent(Callback2 callback) {
        return currentRecord != null && currentRecord.matches(callback);
    }

    private boolean matchesNext(Callback2 callback) {
        return (nextRecord != null && nextRecord.matches(callback));
    }

    private void scheduleTimeout(@NonNull TimedRecord record) {
        // -2: no timeout; positive: delay in ms; -1: short delay; other values: long delay
        int delayMs;
        if (record.duration == -2) {
            return;
        } else if (record.duration > 0) {
            delayMs = record.duration;
        } else {
            // For example, -1 gives a 1500 ms timer, 0 or -3 gives 2750 ms, and 4000 stays 4000
            // ms.
            delayMs = (record.duration == -1) ? SHORT_DURATION_MS : LONG_DURATION_MS;
        }

        // Removing this record's earlier messages first keeps at most one timeout pending for each
        // record.
        handler.removeCallbacksAndMessages(/* token= */ record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), delayMs);
    }

    /**
     * If the promoted callback was collected, both slots end up empty and nothing is shown.
     */
    private void showNext() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            Callback2 callback = currentRecord.callback2Ref.get();
            if (callback != null) {
                callback.onShown();
            } else {
                currentRecord = null;
            }
        }
    }

    public static class TimedRecord {
        @NonNull
        public final WeakReference<Callback2> callback2Ref;
        public int duration;
        public boolean paused;

        public TimedRecord(int duration, Callback2 callback2) {
            callback2Ref = new WeakReference<>(callback2);
            this.duration = duration;
        }

        /**
         * Matches by identity. A null argument never matches, and once the weak reference is
         * cleared no callback matches.
         */
        public boolean matches(@Nullable Callback2 callback2) {
            return callback2 != null && this.callback2Ref.get() == callback2;
        }
    }

}

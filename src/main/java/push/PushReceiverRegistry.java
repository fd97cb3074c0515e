package push;

import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands push notices that arrive while the app is running to the screens that registered for them
 * (TabMainActivity registers on resume and unregisters on stop/destroy).
 */
public class PushReceiverRegistry {

    /** A screen that handles a push notice (a tap or a message received while it is registered). */
    public interface PushReceiver {
        void onReceive(NotificationBean data);
    }

    private static final CopyOnWriteArrayList<PushReceiver> receivers = new CopyOnWriteArrayList<>();

    /** Registering the same receiver twice keeps one entry. */
    public static void register(PushReceiver receiver) {
        if (receiver != null) {
            receivers.addIfAbsent(receiver);
        }
    }

    public static void unregister(PushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Hands a notice the user opened to every registered screen (the push receivers call it). */
    public static void dispatch(NotificationBean data) {
        for (PushReceiver receiver : receivers) {
            receiver.onReceive(data);
        }
    }
}

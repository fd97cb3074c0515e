/*
 * Keeps one process-wide MQTT connection for the chat. connect() replaces any earlier client,
 * builds the client id from the user's advisor id and a suffix, connects to port 1883 on the given
 * host and, after the initial successful connect, subscribes to one topic at QoS 2. Incoming
 * messages and delivery confirmations go to every registered MessageListener, and connection state
 * changes go to a single ConnectionCallback. publish, subscribe, disconnect and updateUserInfo
 * rely on the client or user set by connect, so connect must be called first.
 */
package app.chat.message;

import android.app.Application;
import android.util.Log;

import com.dalmevan.msgbody.MsgUser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import store.MessageStore;

public class MqttClientManager {

    private final String LOG_TAG = "MQTTConnectUtils";
    public MqttAndroidClient client;
    public String serverUri;
    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot create two
     * instances.
     */
    private static MqttClientManager instance = null;
    public  ConnectionCallback connectionCallback;
    public List<MessageListener> messageListeners = new ArrayList<>();
    public final String SERVER_URI_FORMAT = "tcp://%s:1883";

    /* A private Constructor prevents any other
     * class from instantiating.
     */
    private MqttClientManager() {
    }

    /* Static 'instance' method */
    public static synchronized MqttClientManager getInstance() {
        if (instance == null) {
            instance = new MqttClientManager();
        }
        return instance;
    }

    public void addMessageListener(MessageListener messageListener) {
        // Listeners are compared with equals, so one added twice is kept once. The list is walked
        // on every arrival and delivery callback.
        if (messageListeners.indexOf(messageListener) < 0) {
            messageListeners.add(messageListener);
        }
    }

    public void disconnect() {
        try {
            // If disconnect throws, close is skipped here; connect() puts the two calls in
            // separate try blocks instead.
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public MsgUser getUser() {
        return user;
    }

    private MsgUser user;

    public String getAdvisorId() {
        return advisorId;
    }

    private String advisorId;


    public void connect(Application application, final MsgUser user, final String topic, String clientSuffix, String host) {

        // The callback is cleared first, so the old client's connectionLost and message events
        // stop reaching listeners during teardown. disconnect and close are tried separately, so a
        // failing disconnect still closes.
        if (client != null) {
            try {
                client.setCallback(null);
                client.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        advisorId = user.getAdvisor_id();

        // Passed to MqttAndroidClient as the client id: advisor "12" with suffix "ab" gives
        // "12_2_ab". With a persistent session, this id names the session on the broker.
        final String username = advisorId + "_2_" + clientSuffix;
        serverUri = String.format(SERVER_URI_FORMAT, host);
        this.user = user;
        // In-memory persistence: in-flight QoS state lasts only as long as this process.
        MemoryPersistence persistence = new MemoryPersistence();
        client = new MqttAndroidClient(application, serverUri, username, persistence);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void messageArrived(String topic, MqttMessage message) {
                Log.d(LOG_TAG, "MqttAndroidClient messageArrived *****收到消息*****" + topic);
                for (MessageListener listener : messageListeners) {
                    listener.onMessageArrived(topic, message);
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Log.d(LOG_TAG, "MqttAndroidClient deliveryComplete *****发送消息成功*****" + token.getTopics());
                for (MessageListener listener : messageListeners) {
                    listener.onDeliveryComplete(token);
                }
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {

                if (connectionCallback != null) {
                    connectionCallback.onStateChanged(true);
                }

                Log.d(LOG_TAG, "MqttAndroidClient connectComplete " + "连接成功" + reconnect + "**********" + serverURI
                );
            }

            @Override
            public void connectionLost(Throwable cause) {
                if (connectionCallback != null) {
                    connectionCallback.onStateChanged(false);
                }

                String errorString = (cause != null) ? cause.getMessage() : "";
                Log.d(LOG_TAG, "MqttAndroidClient connectionLost " + "链接断开" + errorString);

            }
        });
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Auto reconnect, 20 s connect timeout, 10 s keep-alive, and MQTT version 4, which is
        // 3.1.1. cleanSession false asks the broker to keep the subscription and queued QoS
        // messages for this client id. That matters because the subscribe below runs only after
        // the initial connect, not after automatic reconnects.
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setConnectionTimeout(20);
        mqttConnectOptions.setKeepAliveInterval(10);
        mqttConnectOptions.setCleanSession(false);
        mqttConnectOptions.setMqttVersion(4);
        try {
            client.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // While disconnected, up to 100 publishes are held in memory and sent on
                    // reconnect. Once the buffer is full, new publishes are rejected rather than
                    // the oldest being dropped, and the buffer does not survive the process.
                    DisconnectedBufferOptions mqttBufferOpts = new DisconnectedBufferOptions();
                    mqttBufferOpts.setBufferEnabled(true);
                    mqttBufferOpts.setBufferSize(100);
                    mqttBufferOpts.setPersistBuffer(false);
                    mqttBufferOpts.setDeleteOldestMessages(false);
                    client.setBufferOpts(mqttBufferOpts);
                    Log.d(LOG_TAG, "MqttAndroidClient connect " + "connect 连接成功");
                    if (connectionCallback != null) {
                        connectionCallback.onStateChanged(true);
                    }
                    // Subscribes to the topic passed to connect, with no completion listener.
                    subscribe(topic,null);
                }



                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(LOG_TAG,"MqttAndroidClient connect onFailure serverURI:" + serverUri);
                    Log.d(LOG_TAG, "MqttAndroidClient connect onFailure user:" + username);
                    Log.d(LOG_TAG, "MqttAndroidClient connect onFailure " + "连接失败" + exception.getMessage());
                    if (connectionCallback != null) {
                        connectionCallback.onStateChanged(false);
                    }
                }
            });
        } catch (MqttException e1) {
            e1.printStackTrace();
        }
    }


    public void publish(String topic, MqttMessage message) {
        try {
            // Errors are printed, not rethrown, so callers get no sign of failure. If connect was
            // never called, client is null and this call throws NullPointerException.
            client.publish(topic, message);
            client.isConnected();
        } catch (MqttException e) {
            System.err.println("Error Publishing: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void removeMessageListener(MessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /**
     * Copies only the nick name and head image into the held user, then writes it through
     * MessageStore under that user's id. connect() must have set user first.
     */
    public void updateUserInfo(MsgUser user) {
        this.user.setNick_name(user.getNick_name());
        this.user.setHead_image(user.getHead_image());
        MessageStore.getInstance().getUser(this.user.getId()).update(this.user);
    }

    public void subscribe(String topic, IMqttActionListener callback) {
        try {
            // QoS 2 requests exactly-once delivery for this subscription.
            client.subscribe(topic, 2,null,callback);
        } catch (MqttException e1) {
            System.err.println("Exception whilst subscribing");
            e1.printStackTrace();
        }
    }

    public interface ConnectionCallback {
        void onStateChanged(boolean connected);
    }

    public interface MessageListener {

        void onMessageArrived(String topic, MqttMessage message);

        void onDeliveryComplete(IMqttDeliveryToken token);
    }
}

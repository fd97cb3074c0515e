package protocol;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One MQTT chat packet: the JSON of the message bean as payload, plus the packet type and the
 * send time in seconds.
 */
public class Packet extends MqttMessage {
    private int type;
    private int timestamp;

    public Packet() {
        super();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}

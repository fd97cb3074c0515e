/*
 * Generic bean for an outgoing message: content of a caller-chosen type T, the sending MsgUser, a
 * long msg_id, a timestamp and an int type, each stored and returned unchanged.
 */
package com.dalmevan.msgbody;

public class MsgBeanSend<T> {

    private MsgUser from;
    private long msg_id;
    private long timestamp;
    private int type;
    /**
     * Held as given, with no check that it matches the type field.
     */
    private T content;

    public T getContent() {
        return content;
    }

    public MsgUser getFrom() {
        return from;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setFrom(MsgUser from) {
        this.from = from;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}

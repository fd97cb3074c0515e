/*
 * Generic bean for an outgoing message addressed by plain strings: sender and recipient ids, a
 * sender type kept as a String, a doc_id, a long msg_id, a timestamp, an int type and content of
 * caller-chosen type T. Each setter stores its value unchanged and each getter returns it.
 */
package com.dalmevan.msgbody;

public class MsgBeanSendBC<T> {

    private String from;
    private String to;
    private long timestamp;
    private long msg_id;
    private T content;
    private int type;
    private String doc_id;
    /**
     * Held as a String, while the received flat bean keeps its talker type as an int, so values
     * moving between the two need converting.
     */
    private String from_type;

    public T getContent() {
        return content;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getFrom() {
        return from;
    }

    public String getFrom_type() {
        return from_type;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }
}

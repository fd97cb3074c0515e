/*
 * Ties a pending item's id and text content to an order id and a file id, all strings with plain
 * accessors and no checks.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class PendingVo implements Serializable {
    private String orderId;
    private String pendingId;
    private String content;
    /**
     * Holds only an id string; nothing here fetches or uploads the file it refers to.
     */
    private String fileId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPendingId() {
        return pendingId;
    }

    public void setPendingId(String pendingId) {
        this.pendingId = pendingId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}

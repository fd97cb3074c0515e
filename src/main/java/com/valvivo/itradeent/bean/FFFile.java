package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class FFFile implements Serializable {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}

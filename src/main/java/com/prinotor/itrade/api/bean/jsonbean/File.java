/*
 * Describes one file by name, type, url and a second type field, pure_file_type, all plain
 * strings. Nothing here derives one field from another, so the two type fields are filled
 * independently. The class name clashes with java.io.File wherever both are imported.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class File implements Serializable {
    private String file_name;
    private String file_type;
    private String file_url;
    private String pure_file_type;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getPure_file_type() {
        return pure_file_type;
    }

    public void setPure_file_type(String pure_file_type) {
        this.pure_file_type = pure_file_type;
    }
}

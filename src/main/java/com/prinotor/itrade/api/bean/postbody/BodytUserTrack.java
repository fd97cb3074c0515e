/*
 * One track entry with user id, content, creation time, its own id, open_id, archives_id and a
 * list of files. All fields except files are strings, and create_at is kept as unparsed text.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response/request bean; fields as the server names them.
 */
public class BodytUserTrack implements Serializable {
    private String user_id;
    private String content;
    private String create_at;
    private String id;
    private String open_id;
    private String archives_id;
    /**
     * Raw ArrayList: any objects can be added and reads give Object, so callers must cast the
     * elements. getFiles returns this same list, not a copy, so changes through either reference
     * show in the bean.
     */
    private ArrayList files;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getArchives_id() {
        return archives_id;
    }

    public void setArchives_id(String archives_id) {
        this.archives_id = archives_id;
    }

    public ArrayList getFiles() {
        return files;
    }

    public void setFiles(ArrayList files) {
        this.files = files;
    }
}

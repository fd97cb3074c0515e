/*
 * Holds the short form of a statement: id, title, creation time as text, document URL, an integer
 * status code and a read flag. These are a subset of the fields StatementBean carries.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class StatementItem implements Serializable{
    private String created_at;
    private String id;
    /**
     * This flag is primitive, so it reads false until set. isIs_read is the JavaBeans reader for
     * the property is_read.
     */
    private boolean is_read;
    private String statement_doc_url;
    /**
     * Holds 0 when never set, which cannot be told apart from a status that was actually set to 0.
     */
    private int statement_status;
    private String title;

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getStatement_doc_url() {
        return statement_doc_url;
    }

    public int getStatement_status() {
        return statement_status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setStatement_doc_url(String statement_doc_url) {
        this.statement_doc_url = statement_doc_url;
    }

    public void setStatement_status(int statement_status) {
        this.statement_status = statement_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one file entry: English and plain display names, type labels, two URLs, links to an order
 * and to a finance document, and read and upload markers. Every field is a String, the two markers
 * included, so callers test them by comparing text rather than reading a boolean. Getters and
 * setters pass values through unchanged, and toString prints every field except file_type.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 用户订单下的文件列表数据
 */

public class DocumentList implements Serializable{

    private String created_at;
    private String document_en_name;
    private String document_name;
    private String document_type;
    /**
     * document_url and pdf_viewer_document_url are stored separately; neither is derived from the
     * other here.
     */
    private String document_url;
    /**
     * file_type is kept apart from document_type, and it is the one field toString leaves out.
     */
    private String file_type;
    /**
     * finance_document_id and id are distinct values: id names this entry, finance_document_id the
     * linked finance document.
     */
    private String finance_document_id;
    private String id;
    /**
     * is_read and is_upload are text; code checking them must compare against the exact strings
     * the source sends, and null here means never set, not false.
     */
    private String is_read;
    private String is_upload;
    /**
     * order_id links the entry to its order; nothing here checks that it is set.
     */
    private String order_id;
    private String pdf_viewer_document_url;
    private String update_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getDocument_en_name() {
        return document_en_name;
    }

    public String getDocument_name() {
        return document_name;
    }

    public String getDocument_type() {
        return document_type;
    }

    public String getDocument_url() {
        return document_url;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFinance_document_id() {
        return finance_document_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getIs_upload() {
        return is_upload;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPdf_viewer_document_url() {
        return pdf_viewer_document_url;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDocument_en_name(String document_en_name) {
        this.document_en_name = document_en_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public void setDocument_url(String document_url) {
        this.document_url = document_url;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFinance_document_id(String finance_document_id) {
        this.finance_document_id = finance_document_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setIs_upload(String is_upload) {
        this.is_upload = is_upload;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPdf_viewer_document_url(String pdf_viewer_document_url) {
        this.pdf_viewer_document_url = pdf_viewer_document_url;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Quotes each printed field, so null shows as 'null'; file_type will not appear in this
     * output.
     */
    @Override
    public String toString() {
        return "DocumentList{" +
                "created_at='" + created_at + '\'' +
                ", document_en_name='" + document_en_name + '\'' +
                ", document_name='" + document_name + '\'' +
                ", document_type='" + document_type + '\'' +
                ", document_url='" + document_url + '\'' +
                ", finance_document_id='" + finance_document_id + '\'' +
                ", id='" + id + '\'' +
                ", is_read='" + is_read + '\'' +
                ", is_upload='" + is_upload + '\'' +
                ", order_id='" + order_id + '\'' +
                ", pdf_viewer_document_url='" + pdf_viewer_document_url + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}

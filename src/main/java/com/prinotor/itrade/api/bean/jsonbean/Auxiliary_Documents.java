/*
 * Describes one document attached to a finance record: its name and type, a default and an English
 * name and URL, PDF viewer URLs for each language, flags for sharing and mapping, an investor type
 * and a sort order. Every field is a plain property. Nothing here picks a language, builds a URL
 * or sorts.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Auxiliary_Documents implements Serializable {
    private String created_at;
    private String date_format;
    /**
     * document_name and en_name, document_url and english_document_url, and the two pdf_viewer
     * URLs form default and English pairs. Callers choose between them, and any of them may be
     * null.
     */
    private String document_name;
    private String document_type;
    private String document_url;
    private String en_name;
    private String english_document_url;
    /**
     * finance_id is the only link to a parent record, held as text; the class holds no object
     * reference back to that record.
     */
    private String finance_id;
    private String id;
    private String investor_type;
    /**
     * Boolean objects rather than primitives, so they can be null when the source omits them.
     * Writing if (doc.getIs_can_share()) then throws NullPointerException on unboxing, so test
     * with Boolean.TRUE.equals(...) instead.
     */
    private Boolean is_can_share;
    private Boolean need_mapped;
    private String pdf_viewer_document_url;
    private String pdf_viewer_english_document_url;
    /**
     * A string, so sorting by it compares text: "10" sorts before "9" because '1' is less than
     * '9'. Parse it to a number first to get numeric order.
     */
    private String sort_order;

    public String getCreated_at() {
        return created_at;
    }

    public String getDate_format() {
        return date_format;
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

    public String getEn_name() {
        return en_name;
    }

    public String getEnglish_document_url() {
        return english_document_url;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getId() {
        return id;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public Boolean getIs_can_share() {
        return is_can_share;
    }

    public Boolean getNeed_mapped() {
        return need_mapped;
    }

    public String getPdf_viewer_document_url() {
        return pdf_viewer_document_url;
    }

    public String getPdf_viewer_english_document_url() {
        return pdf_viewer_english_document_url;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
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

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setEnglish_document_url(String english_document_url) {
        this.english_document_url = english_document_url;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setIs_can_share(Boolean is_can_share) {
        this.is_can_share = is_can_share;
    }

    public void setNeed_mapped(Boolean need_mapped) {
        this.need_mapped = need_mapped;
    }

    public void setPdf_viewer_document_url(String pdf_viewer_document_url) {
        this.pdf_viewer_document_url = pdf_viewer_document_url;
    }

    public void setPdf_viewer_english_document_url(String pdf_viewer_english_document_url) {
        this.pdf_viewer_english_document_url = pdf_viewer_english_document_url;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    @Override
    public String toString() {
        // The two Boolean flags print without quotes, for example is_can_share=true or
        // is_can_share=null, while every string prints in quotes.
        return "Auxiliary_Documents{" +
                "created_at='" + created_at + '\'' +
                ", date_format='" + date_format + '\'' +
                ", document_name='" + document_name + '\'' +
                ", document_type='" + document_type + '\'' +
                ", document_url='" + document_url + '\'' +
                ", en_name='" + en_name + '\'' +
                ", english_document_url='" + english_document_url + '\'' +
                ", finance_id='" + finance_id + '\'' +
                ", id='" + id + '\'' +
                ", investor_type='" + investor_type + '\'' +
                ", is_can_share=" + is_can_share +
                ", need_mapped=" + need_mapped +
                ", pdf_viewer_document_url='" + pdf_viewer_document_url + '\'' +
                ", pdf_viewer_english_document_url='" + pdf_viewer_english_document_url + '\'' +
                ", sort_order='" + sort_order + '\'' +
                '}';
    }
}

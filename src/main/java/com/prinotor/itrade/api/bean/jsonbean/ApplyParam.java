/*
 * Bundles six identifiers for one request as plain strings that are set and read without checks:
 * an access token, a session id and four user or party ids.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class ApplyParam implements Serializable {
    /**
     * This class requires no field, and any field left unset stays null.
     */
    private String access_token;
    private String ff_user_id;
    private String mx_user_id;
    private String related_party_id;
    private String session_id;
    private String unitive_user_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getFf_user_id() {
        return ff_user_id;
    }

    public String getMx_user_id() {
        return mx_user_id;
    }

    public String getRelated_party_id() {
        return related_party_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUnitive_user_id() {
        return unitive_user_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setFf_user_id(String ff_user_id) {
        this.ff_user_id = ff_user_id;
    }

    public void setMx_user_id(String mx_user_id) {
        this.mx_user_id = mx_user_id;
    }

    public void setRelated_party_id(String related_party_id) {
        this.related_party_id = related_party_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUnitive_user_id(String unitive_user_id) {
        this.unitive_user_id = unitive_user_id;
    }

    @Override
    public String toString() {
        // Prints every field verbatim, access_token and session_id included, so whatever writes
        // this object to a log or screen also writes those values.
        return "ApplyParam{" +
                "access_token='" + access_token + '\'' +
                ", ff_user_id='" + ff_user_id + '\'' +
                ", mx_user_id='" + mx_user_id + '\'' +
                ", related_party_id='" + related_party_id + '\'' +
                ", session_id='" + session_id + '\'' +
                ", unitive_user_id='" + unitive_user_id + '\'' +
                '}';
    }
}

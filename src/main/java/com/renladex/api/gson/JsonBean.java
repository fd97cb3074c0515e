package com.renladex.api.gson;

/**
 * The server's response envelope: {"code": "1", "msg": "...", "body": ...}. Only code "1" means
 * success; body then holds the payload, msg otherwise holds the server's message.
 */
public class JsonBean<T> {
    private String code;
    private String msg;
    private T body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}

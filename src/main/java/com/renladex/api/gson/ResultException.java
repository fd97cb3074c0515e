package com.renladex.api.gson;

import java.io.IOException;

/**
 * A response whose envelope code is not "1" (or that could not be parsed): carries the server's
 * message and code. An IOException, so the response converters may throw it and Retrofit hands it
 * to onFailure / onError.
 */
public class ResultException extends IOException {
    private final String code;

    public ResultException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Test helper: answers every request itself (no network) with a fixed status and body, and keeps
 * the last request it saw.
 */
public class AnsweringInterceptor implements Interceptor {
    public final int code;
    public final String body;
    public Request lastRequest;

    public AnsweringInterceptor(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        lastRequest = chain.request();
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(code == 200 ? "OK" : "Server Error")
                .body(ResponseBody.create(MediaType.parse("application/json"), body))
                .build();
    }
}

/*
 * Parses a response body into the requested type only after checking an envelope. The body is
 * first read as JsonBean, and unless its code is "1" a ResultException is thrown with the server
 * message and code. Every failure comes out as a ResultException, and the body is closed in all
 * cases.
 */
package app.converter;

import com.google.gson.JsonSyntaxException;
import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        JsonBean json = null;
        // Stays "0" if parsing fails before a code is read, so the thrown exception still carries
        // a code.
        String code = "0";
        try {
            json = gson.fromJson(response, JsonBean.class);
            code = json.getCode();
            this.log("OkHttp HttpManager--", response);
            if (!code.equals("1")) {
                throw new ResultException(json.getMsg(), code);
            }
            return gson.fromJson(response,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new ResultException("返回数据格式错误！", code);
        } catch (Exception e){
            throw new ResultException(e.getMessage(), code);
        } finally {
            value.close();
        }
    }

    public void log(String tag, String msg) {
    }
}

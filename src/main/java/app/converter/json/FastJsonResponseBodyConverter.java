/*
 * Reads a response body into the service method's declared type, but only after checking a status
 * code in the payload. The text is parsed twice. First it is parsed into JsonBean to read code and
 * msg. If code is "1", it is parsed again into the target type with the configured parser
 * settings. Any other code becomes a ResultException carrying msg and code. Malformed JSON and
 * other failures are also rethrown as ResultException, with code "0".
 */
package app.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * FastJson响应转换
 *
 * @param <T>
 */

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    // 返回的类型
    private Type type;
    // 解析的配置
    private ParserConfig parserConfig;
    // 解析的特征值
    private int parserFeatures;
    // 解析的特征值对象
    private Feature[] features;
    /**
     * Shared zero-length array handed to parseObject when no features were given.
     */
    private static final Feature[] EMPTY_FEATURES = new Feature[0];

    public FastJsonResponseBodyConverter(Type type, ParserConfig parserConfig, int parserFeatures, Feature... features) {
        this.type = type;
        this.parserConfig = parserConfig;
        this.parserFeatures = parserFeatures;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body once; both parses reuse this text.
        String responseContent = value.string();
        try {
            JsonBean jsonBean = JSON.parseObject(responseContent, JsonBean.class);
            // A missing code field makes getCode() return null, and the resulting
            // NullPointerException reaches the generic catch below as a ResultException with code
            // "0".
            if (!jsonBean.getCode().equals("1")) {
                throw new ResultException(jsonBean.getMsg(), jsonBean.getCode());
            }
            return JSON.parseObject(responseContent, type, parserConfig, parserFeatures, features == null ? EMPTY_FEATURES : features);
        } catch (ResultException e) {
            // This catch must come before the Exception catch, so the server's message and code
            // reach the caller unchanged.
            throw e;
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers a parse failure in either the envelope parse or the target-type parse.
            throw new ResultException( "返回数据格式错误！", "0");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResultException(e.getMessage(), "0");
        }
    }

    public void reportError(String error, String type) {
    }
}

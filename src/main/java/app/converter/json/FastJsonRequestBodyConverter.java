/*
 * Turns an outgoing Retrofit argument into a JSON request body. convert picks one of four
 * toJSONBytes overloads, depending on whether a SerializeConfig and a feature array were supplied.
 * It then wraps the bytes with a fixed UTF-8 JSON media type.
 */
package app.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * FastJson请求转换
 */

public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    // 请求的类型
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    // 序列化配置
    private SerializeConfig serializeConfig;
    // 序列化功能
    private SerializerFeature[] serializerFeatures;

    /**
     * Either argument may be null; convert checks both before choosing an overload.
     */
    public FastJsonRequestBodyConverter(SerializeConfig config, SerializerFeature... features) {
        this.serializeConfig = config;
        this.serializerFeatures = features;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // 返回的RequestBody
        RequestBody body;
        // 序列化bytes
        byte[] bytes;
        // 根据序列化配置进行序列化
        if (this.serializeConfig != null) {
            // 序列化特征参数不为空
            if (this.serializerFeatures != null) {

                bytes = JSON.toJSONBytes(value, this.serializeConfig, this.serializerFeatures);
            } else {
                bytes = JSON.toJSONBytes(value, this.serializeConfig);
            }
            // 无序列化配置
        } else {
            if (this.serializerFeatures != null) {
                // Taken by converters from FastJsonConverterFactory, which pass a null config and
                // three serializer features.
                bytes = JSON.toJSONBytes(value, this.serializerFeatures);
            } else {
                bytes = JSON.toJSONBytes(value);
            }
        }
        // The charset in the media type matches the UTF-8 bytes that toJSONBytes produces.
        body = RequestBody.create(JSON_MEDIA_TYPE, bytes);
        return body;
    }
}

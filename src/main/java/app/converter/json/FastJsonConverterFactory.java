/*
 * Plugs FastJson into Retrofit as the body converter for every call, whatever the declared type or
 * annotations. Each call to requestBodyConverter or responseBodyConverter builds a new converter
 * from this factory's fields. serializeConfig is never assigned, so request bodies are written
 * with FastJson's default configuration plus the three serializer features listed. Responses are
 * parsed with the global ParserConfig and the default parser feature mask.
 */
package app.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * FastJson转换工厂
 */

public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * Stays null here, so the request converter takes its branch without a SerializeConfig.
     */
    private SerializeConfig serializeConfig;
    // 解析配置
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    // 解析特征值
    private int parserFeatures = JSON.DEFAULT_PARSER_FEATURE;
    // 解析特征对象值
    private Feature[] features;
    // 序列化特征值
    private SerializerFeature[] serializerFeatures = {
            SerializerFeature.WriteNullListAsEmpty,
            SerializerFeature.SkipTransientField,
            SerializerFeature.DisableCircularReferenceDetect};

    /**
     * Instances come only through create().
     */
    private FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<Object>(serializeConfig, serializerFeatures);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // type is the declared response type, which the response converter parses into. features
        // is never assigned, so it is null here and the converter swaps in an empty array.
        return new FastJsonResponseBodyConverter<Object>(type,parserConfig, parserFeatures, features);
    }
}

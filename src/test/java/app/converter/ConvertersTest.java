/*
 * Drives the Gson and FastJson response converters over raw JSON bodies wrapped in a JsonBean
 * envelope, and the Gson request converter over an object. Each helper builds a converter for the
 * parameterized envelope type and converts a ResponseBody made from the string. Code "1" yields
 * the bean, while the other codes tested throw ResultException carrying the envelope's msg and
 * code. Unparsable input throws ResultException with the format-error message and code "0". The
 * Item type exercises how far the Gson factory tolerates loosely typed values.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import app.converter.json.FastJsonConverterFactory;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * The Gson and FastJson converters: envelope check first, then the whole body to the asked type.
 */
public class ConvertersTest {
    /**
     * Each field targets one loose conversion in gsonToleratesLooseValues: a numeric string for an
     * int, "1" for a boolean, null for a String, an empty string for a list and an empty array for
     * an object.
     */
    static class Item {
        int count;
        boolean active;
        String name;
        List<String> tags;
        Item child;
    }

    /**
     * Built with TypeToken.getParameterized so that the converter sees JsonBean<String> or
     * JsonBean<Item> and reads body as that element type.
     */
    private static final Type STRING_BEAN = TypeToken.getParameterized(JsonBean.class, String.class).getType();
    private static final Type ITEM_BEAN = TypeToken.getParameterized(JsonBean.class, Item.class).getType();

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @SuppressWarnings("unchecked")
    private static <T> T gson(Type type, String json) throws Exception {
        // No Retrofit instance is passed; the converters under test run without one.
        Converter<ResponseBody, ?> c = GsonConverterFactory.createDefault().responseBodyConverter(type, new Annotation[0], null);
        return (T) c.convert(body(json));
    }

    @SuppressWarnings("unchecked")
    private static <T> T fastJson(Type type, String json) throws Exception {
        Converter<ResponseBody, ?> c = FastJsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null);
        return (T) c.convert(body(json));
    }

    @Test
    public void gsonReadsSuccessEnvelope() throws Exception {
        JsonBean<String> bean = gson(STRING_BEAN, "{\"code\":\"1\",\"msg\":\"\",\"body\":\"ok\"}");
        assertEquals("ok", bean.getBody());
    }

    @Test
    public void gsonThrowsResultExceptionForOtherCode() throws Exception {
        try {
            gson(STRING_BEAN, "{\"code\":\"2\",\"msg\":\"expired\"}");
            fail();
        } catch (ResultException e) {
            assertEquals("expired", e.getMessage());
            assertEquals("2", e.getCode());
        }
    }

    @Test
    public void gsonReportsMalformedBody() throws Exception {
        try {
            gson(STRING_BEAN, "<html>");
            fail();
        } catch (ResultException e) {
            // Non-JSON input maps to this fixed message with code "0", as FastJson's truncated
            // body does below.
            assertEquals("返回数据格式错误！", e.getMessage());
            assertEquals("0", e.getCode());
        }
    }

    @Test
    public void gsonToleratesLooseValues() throws Exception {
        JsonBean<Item> bean = gson(ITEM_BEAN, "{\"code\":\"1\",\"body\":{\"count\":\"12\",\"active\":\"1\","
                + "\"name\":null,\"tags\":\"\",\"child\":[]}}");
        Item item = bean.getBody();
        // "12" becomes 12 and "1" becomes true; null for the String reads as "", while "" for the
        // list and [] for the object both read as null.
        assertEquals(12, item.count);
        assertEquals(true, item.active);
        assertEquals("", item.name);
        assertNull(item.tags);
        assertNull(item.child);
    }

    @Test
    public void gsonStillRejectsNonEmptyWrongShape() throws Exception {
        try {
            // An array with content for an object field is not treated as empty, so the shape
            // error surfaces as the format-error ResultException.
            gson(ITEM_BEAN, "{\"code\":\"1\",\"body\":{\"child\":[1]}}");
            fail();
        } catch (ResultException e) {
            assertEquals("返回数据格式错误！", e.getMessage());
        }
    }

    @Test
    public void gsonWritesJsonRequestBody() throws Exception {
        Item item = new Item();
        item.name = "a";
        Converter<Item, RequestBody> c = (Converter<Item, RequestBody>) GsonConverterFactory.createDefault()
                .requestBodyConverter(Item.class, new Annotation[0], new Annotation[0], null);
        RequestBody rb = c.convert(item);
        Buffer buffer = new Buffer();
        rb.writeTo(buffer);
        assertEquals("application/json; charset=UTF-8", rb.contentType().toString());
        // Gson leaves out the null tags and child but writes count and active at their defaults, 0
        // and false.
        assertEquals("{\"count\":0,\"active\":false,\"name\":\"a\"}", buffer.readUtf8());
    }

    @Test
    public void fastJsonReadsSuccessEnvelope() throws Exception {
        JsonBean<String> bean = fastJson(STRING_BEAN, "{\"code\":\"1\",\"msg\":\"\",\"body\":\"ok\"}");
        assertEquals("ok", bean.getBody());
    }

    @Test
    public void fastJsonThrowsResultExceptionForOtherCode() throws Exception {
        try {
            fastJson(STRING_BEAN, "{\"code\":\"3\",\"msg\":\"gone\"}");
            fail();
        } catch (ResultException e) {
            assertEquals("gone", e.getMessage());
            assertEquals("3", e.getCode());
        }
    }

    @Test
    public void fastJsonReportsMalformedBody() throws Exception {
        try {
            fastJson(STRING_BEAN, "{\"code\":");
            fail();
        } catch (ResultException e) {
            assertEquals("返回数据格式错误！", e.getMessage());
            assertEquals("0", e.getCode());
        }
    }
}

package adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * Tolerates an empty server value in a shape that does not fit the field
 * (app.converter.GsonHolder): an object or map field given "" or [], or a list field given "" or
 * {}, reads as null instead of failing the whole response; a non-empty value in the wrong shape
 * still fails. Everything else goes to Gson's own adapter.
 */
public class CustomTypeAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        Class<? super R> raw = type.getRawType();
        if (raw.isPrimitive() || raw == String.class || Number.class.isAssignableFrom(raw)
                || raw == Boolean.class || raw == Character.class || raw.isEnum()
                || raw.getName().startsWith("com.google.gson.")) {
            return null;
        }
        final boolean listLike = raw.isArray() || Collection.class.isAssignableFrom(raw);
        final boolean objectLike = !listLike && raw != Object.class
                && (!raw.getName().startsWith("java.") || Map.class.isAssignableFrom(raw));
        final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                boolean mismatch = (listLike && (token == JsonToken.BEGIN_OBJECT || token == JsonToken.STRING))
                        || (objectLike && (token == JsonToken.BEGIN_ARRAY || token == JsonToken.STRING));
                if (!mismatch) {
                    return delegate.read(in);
                }
                // Only an empty value in the wrong shape ("", [] or {}) stands for "none".
                JsonElement value = JsonParser.parseReader(in);
                boolean empty = value.isJsonPrimitive() ? value.getAsString().isEmpty()
                        : value.isJsonArray() ? value.getAsJsonArray().size() == 0
                        : value.isJsonObject() && value.getAsJsonObject().size() == 0;
                if (empty) {
                    return null;
                }
                throw new JsonSyntaxException("Expected " + raw.getSimpleName() + " but was " + value);
            }
        };
    }
}

package adapter;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Null-safe String for the app's Gson (app.converter.GsonHolder): null reads as "", numbers and
 * booleans as their text, and an object or array as its JSON text.
 */
public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return "";
            case BOOLEAN:
                return String.valueOf(in.nextBoolean());
            case BEGIN_OBJECT:
            case BEGIN_ARRAY:
                return JsonParser.parseReader(in).toString();
            default:
                return in.nextString();
        }
    }
}

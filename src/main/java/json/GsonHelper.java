package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Gson with the two calls the screens make; malformed JSON throws RequestException. */
public class GsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new RequestException(e);
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}

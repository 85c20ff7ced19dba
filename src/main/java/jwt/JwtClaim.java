package jwt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * One claim of a token's payload, kept as JSON until it is read as a given type.
 */
public class JwtClaim {
    private static final Gson GSON = new Gson();

    private final JsonElement value;

    JwtClaim(JsonElement value) {
        this.value = value;
    }

    /**
     * Converts each element of an array claim to the given type. A claim that is not an array
     * gives an empty list; an element that does not convert throws Gson's JsonSyntaxException.
     */
    public <T> List<T> asList(Class<T> type) {
        List<T> list = new ArrayList<>();
        if (value == null || !value.isJsonArray()) {
            return list;
        }
        JsonArray array = value.getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }
}

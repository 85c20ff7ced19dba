package jwt;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON Web Token split into its parts. The payload (the second, base64url-encoded part) is
 * decoded as JSON and each of its members becomes a claim. The signature is not verified.
 */
public final class JwtToken {
    public final Payload payload;

    /**
     * Throws IllegalArgumentException when the token does not have three parts or its payload is
     * not base64url, and a Gson JsonParseException (or IllegalStateException) when the payload is
     * not a JSON object.
     */
    public JwtToken(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException(
                    "The token was expected to have 3 parts, but got " + parts.length);
        }
        byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JsonObject object = JsonParser.parseString(new String(json, StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.payload = new Payload(object);
    }

    /**
     * The decoded payload: every top-level member by name.
     */
    public static final class Payload {
        public final Map<String, JwtClaim> claims;

        Payload(JsonObject object) {
            Map<String, JwtClaim> claims = new HashMap<>();
            for (Map.Entry<String, JsonElement> member : object.entrySet()) {
                claims.put(member.getKey(), new JwtClaim(member.getValue()));
            }
            this.claims = Collections.unmodifiableMap(claims);
        }
    }
}

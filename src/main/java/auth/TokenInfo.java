package auth;

/**
 * An access token as stored for the current account; null when there is none.
 */
public class TokenInfo {
    public final String accessToken;

    public TokenInfo(String accessToken) {
        this.accessToken = accessToken;
    }
}

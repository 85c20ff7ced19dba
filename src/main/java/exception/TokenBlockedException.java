package exception;

/**
 * Thrown when the token service refuses a token because the user is blocked.
 */
public class TokenBlockedException extends RuntimeException {
}

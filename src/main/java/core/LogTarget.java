package core;

/**
 * Where core.Logger writes its messages.
 */
public interface LogTarget {
    void debug(String message);

    void error(String message);
}

package events;

/**
 * Tells an account screen that its session has ended.
 */
public class SessionEvent {
}

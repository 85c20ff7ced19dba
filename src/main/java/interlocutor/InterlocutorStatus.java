package interlocutor;

/**
 * The presence of the person on the other side of an offer's conversation, as a status code.
 */
public class InterlocutorStatus {
    public static final int AVAILABLE = 1;
    public static final int AWAY = 2;

    /** AVAILABLE, AWAY, or any other code for offline. */
    public int _status_id;

    public InterlocutorStatus(int statusId) {
        this._status_id = statusId;
    }
}

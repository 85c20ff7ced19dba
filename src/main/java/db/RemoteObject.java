package db;

/**
 * Base of the records that arrive from the REST services and are filled by Gson.
 */
public class RemoteObject {

    public RemoteObject() {
    }
}

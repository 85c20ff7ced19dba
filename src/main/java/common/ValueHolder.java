package common;

import com.google.gson.annotations.SerializedName;

/**
 * A value the REST services wrap in an object of its own, {"value": ...}.
 */
public class ValueHolder<T> {
    @SerializedName("value")
    public T value;
}

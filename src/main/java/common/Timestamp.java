package common;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A point in time sent by the REST services as epoch seconds. Gson reads and writes it as that
 * plain number.
 */
@JsonAdapter(Timestamp.Adapter.class)
public class Timestamp {
    public long seconds;

    public Timestamp() {
    }

    public Timestamp(long seconds) {
        this.seconds = seconds;
    }

    /**
     * Reads the number of seconds; JSON null stays a null Timestamp.
     */
    public static final class Adapter extends TypeAdapter<Timestamp> {
        @Override
        public void write(JsonWriter out, Timestamp value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.seconds);
            }
        }

        @Override
        public Timestamp read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new Timestamp(in.nextLong());
        }
    }
}

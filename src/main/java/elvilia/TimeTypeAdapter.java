/*
 * Gson type adapter that stores java.sql.Time as hh:mm:ss a text in the default locale.
 */
package elvilia;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches the exact raw type only, so subclasses of Time get null and Gson tries
            // another factory.
            return typeToken.rawType == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        }
    };
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Object read(JsonReader jsonReader) {
        // SimpleDateFormat is not thread-safe, so both reading and writing lock this adapter.
        synchronized(this) {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                try {
                    // Only the time of day is parsed, so the Time's millisecond value depends on
                    // the default time zone.
                    return new Time(this.format.parse(jsonReader.nextString()).getTime());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        Time time = (Time) value;
        synchronized(this) {
            // A null Time is written as JSON null.
            jsonWriter.value(time == null ? null : this.format.format(time));
        }
    }

}

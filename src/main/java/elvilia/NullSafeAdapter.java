/*
 * Wraps a TypeAdapter so that JSON null maps to a Java null in both directions, and only non-null
 * values reach the delegate.
 */
package elvilia;

import java.io.IOException;

public class NullSafeAdapter extends TypeAdapter<Object> {

	public final TypeAdapter<Object> delegate;
	
	public NullSafeAdapter(TypeAdapter<Object> delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object read(JsonReader reader) {
		if(reader.peek() == JsonToken.NULL) {
			// The null token is consumed so the reader moves past it. Without this, the next read
			// would see the same token again.
			reader.nextNull();
			return null;
		} else {
			return delegate.read(reader);
		}
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		if(value == null) {
			writer.nullValue();
		} else {
			delegate.write(writer, value);
		}
	}

}

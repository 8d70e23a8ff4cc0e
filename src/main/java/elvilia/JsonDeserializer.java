/*
 * Declares one call that turns a parsed JSON element into a value of a requested type.
 */
package elvilia;

import java.lang.reflect.Type;

public abstract interface JsonDeserializer<T>
{
  public abstract T deserialize(JsonElement json, Type typeOfT, DeserializationContext context);
}

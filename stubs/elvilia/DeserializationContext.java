package elvilia;

/**
 * Stands in for Gson's JsonDeserializationContext; JsonDeserializer only names it.
 */
public interface DeserializationContext {
}

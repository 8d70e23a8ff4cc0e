package elvilia;

/**
 * Stands in for Gson's JsonSerializationContext; JsonSerializer only names it.
 */
public interface JsonSerializationContext {
}

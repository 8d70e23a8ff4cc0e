package elvilia;

/**
 * Stands in for Gson's ExclusionStrategy: a rule that leaves fields out.
 */
public interface ExclusionStrategy {
    boolean shouldSkipField(FieldAttributes field);
}

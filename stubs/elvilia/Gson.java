package elvilia;

/**
 * Stands in for the Gson type that TimeTypeAdapter's factory is written against; it works as Gson2.
 */
public class Gson extends Gson2 {
    public Gson(TypeAdapterFactory... factories) {
        super(factories);
    }
}

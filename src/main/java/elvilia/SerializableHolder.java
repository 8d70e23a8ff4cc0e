package elvilia;

import java.io.Serializable;

/**
 * Serializable container with an empty nested marker type.
 */
public class SerializableHolder implements Serializable {

    public static class Placeholder implements Serializable {
    }

    public static class GameImageDTO implements Serializable {
    }
}

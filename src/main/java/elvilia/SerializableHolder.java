package elvilia;

import java.io.Serializable;

/**
 * Serializable container of the game that a community jump hands to the game box.
 */
public class SerializableHolder implements Serializable {
    public String game_name;
    public String nameRemark;
    public String gameClassifyType;
    public GameImageDTO game_image;

    public static class Placeholder implements Serializable {
    }

    public static class GameImageDTO implements Serializable {
        public String thumb;
        public String source;
    }
}

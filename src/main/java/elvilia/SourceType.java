/*
 * Names where something comes from; each constant keeps its lower-case string, e.g. GAME holds
 * "game".
 */
package elvilia;

public enum SourceType {
    CLIENT("client"),
    GAME("game"),
    SYSTEM("system");

    public static final SourceType[] VALUES = {CLIENT, GAME, SYSTEM};
    public final String value;

    SourceType(String type) {
        this.value = type;
    }
}

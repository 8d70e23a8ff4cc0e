/*
 * Kinds of token a JSON reader can report. TOKENS lists them in declaration order, so TOKENS[i]
 * equals values()[i].
 */
package elvilia;

public enum JsonToken {

    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT;

    public static final JsonToken[] TOKENS = {
            BEGIN_ARRAY,
            END_ARRAY,
            BEGIN_OBJECT,
            END_OBJECT,
            NAME,
            STRING,
            NUMBER,
            BOOLEAN,
            NULL,
            END_DOCUMENT,
    };

}

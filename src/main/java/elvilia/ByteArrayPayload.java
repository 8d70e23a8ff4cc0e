/*
 * Exception type that carries a raw byte array in a public mutable field.
 */
package elvilia;

public class ByteArrayPayload extends BaseException {

    public byte[] bytes;

    public ByteArrayPayload(byte[] bytes) {

        this.bytes = bytes;
    }
}

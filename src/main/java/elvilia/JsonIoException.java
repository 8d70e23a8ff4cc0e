/*
 * Carries either a message or a cause; MapTypeAdapter uses the cause form around an IOException
 * from key serialization.
 */
package elvilia;

/**
 * 包装序列化或反序列化过程中发生的 I/O 异常。
 */
public final class JsonIoException extends JsonException {
  private static final long serialVersionUID = 1L;

  public JsonIoException(String msg) {
    super(msg);
  }

  public JsonIoException(Throwable cause) {
    super(cause);
  }
}

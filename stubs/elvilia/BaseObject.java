package elvilia;

/** Stand-in for the Alipay security module's server answer: a code and its data. */
public class BaseObject {
    public String code;
    public String data;
}

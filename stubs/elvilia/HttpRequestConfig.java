package elvilia;

/** Stand-in for the Haima cloud message SDK's request settings (method 2 = POST, contentType 2 = JSON). */
public class HttpRequestConfig {
    public int method;
    public int contentType;
    public String url;
}

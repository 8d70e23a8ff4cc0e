/*
 * Commands that can be recognized in page URLs, each with its URL string.
 */
package elvilia;

public enum JsCommand {
    None("none"),
    WapPay("js://wappay"),
    Update("js://update");
    
    public String url;

    JsCommand(String str) {
        this.url = str;
    }
}

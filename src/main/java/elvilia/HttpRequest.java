/*
 * Mutable HTTP request description holding the URL, raw body, headers, form params, a multipart
 * flag and a content type. Equality and hashing identify a request by URL and its "id" param, so
 * requests can be used as map or set keys to detect duplicates.
 */
package elvilia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.http.Header;

public final class HttpRequest extends BaseRequest {
    public String url;
    public byte[] body;
    public ArrayList<Header> headers;
    public Map<String, String> params;
    public boolean multipart;
    public String contentType;

    public HttpRequest(String url) {
        this.url = url;
        headers = new ArrayList<>();
        params = new HashMap<>();
        // Form encoding is the default until a caller reassigns contentType.
        contentType = "application/x-www-form-urlencoded";
    }

    public String getUrl() {
        return url;
    }

    public void putParam(String key, String value) {
        // params is a public field and may have been set to null, so it is recreated before the
        // write.
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(key, value);
    }

    public ArrayList<Header> getHeaders() {
        return headers;
    }

    public boolean isMultipart() {
        return multipart;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class check means subclasses never compare equal to an HttpRequest.
        Class cls = obj.getClass();
        if (HttpRequest.class != cls) {
            return false;
        }
        HttpRequest local = (HttpRequest) obj;
        // Bodies compare by content, so two distinct arrays with the same bytes still count as
        // equal.
        if (body == null) {
            if (local.body != null) {
                return false;
            }
        } else if (!Arrays.equals(body, local.body)) {
            return false;
        }
        if (url == null) {
            if (local.url != null) {
                return false;
            }
        } else if (!url.equals(local.url)) {
            return false;
        }
        // the "id" param takes part in hashCode, so equal requests must share it too
        if (!Objects.equals(params == null ? null : params.get("id"), local.params == null ? null : local.params.get("id"))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Only the id and URL feed the hash; the body, headers and multipart flag do not. Example:
        // with no id, the result is 31 + url.hashCode(). With id "7", it is ("7".hashCode() + 31)
        // * 31 + url.hashCode() = (55 + 31) * 31 + url.hashCode().
        boolean idExists = params != null && params.containsKey("id");
        result = result * 31 + (idExists ? params.get("id").hashCode() + 31 : 1);

        result = result * 31 + (url == null ? 0 : url.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The body and params are left out of the text, so it shows only the URL and the header
        // list.
        return String.format("Url : %s," + "HttpHeader: %s", new Object[]{url, headers});
    }
}

package elvilia;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Alipay SDK's form action: {"name":"js://wappay","params":[url, cookie]} becomes a JsCommand and its args. */
public final class FormAction {
    public JsCommand type = JsCommand.None;
    public String[] args = new String[0];

    public static List<FormAction> parse(JSONObject onload) {
        List<FormAction> actions = new ArrayList<>();
        if (onload == null) return actions;
        FormAction action = new FormAction();
        for (JsCommand command : JsCommand.values()) {
            if (command.url.equals(onload.optString("name"))) action.type = command;
        }
        JSONArray params = onload.optJSONArray("params");
        if (params != null) {
            action.args = new String[params.length()];
            for (int i = 0; i < params.length(); i++) action.args[i] = params.optString(i);
        }
        actions.add(action);
        return actions;
    }
}

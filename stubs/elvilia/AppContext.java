package elvilia;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Alipay SDK's shared context holder: keeps the current activity's application context. */
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public Context context;
    public Activity activity;

    public static AppContext getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) context = activity.getApplicationContext();
    }
}

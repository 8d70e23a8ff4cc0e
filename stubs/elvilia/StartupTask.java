package elvilia;

import android.content.Context;

/** Stand-in for the UnionPay WAP plugin's start-up check: there is no UnionPay server here, so it does nothing. */
public final class StartupTask {
    public final Context context;
    public final Object config;

    public StartupTask(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    public void execute() {
    }
}

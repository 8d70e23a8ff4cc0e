package elvilia;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the Alipay SDK's gateway call. */
public interface RequestExecutor {
    RequestResponse execute(Context context, String order, String sign, boolean h5) throws IOException;
}

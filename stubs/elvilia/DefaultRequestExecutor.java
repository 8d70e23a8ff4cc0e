package elvilia;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the Alipay SDK's HTTP gateway client: no payment gateway can be reached, so every call fails as a network error (unpaid). */
public final class DefaultRequestExecutor implements RequestExecutor {
    @Override
    public RequestResponse execute(Context context, String order, String sign, boolean h5) throws IOException {
        throw new IOException("no payment gateway on this machine");
    }
}

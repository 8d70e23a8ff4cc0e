/*
 * Holds one shared message channel client and relays channel broadcasts to its state. init closes
 * any previous client, creates a new one with the given app id, key and callback, and asks it to
 * check its service. It registers the broadcast receiver on the application context on the first
 * call only. Init broadcasts go to the client's state, and so do release broadcasts unless
 * reinitialized is set, in which case the flag is only cleared.
 */
package elvilia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class MessageChannelManager {
    public static MessageChannelManager instance = new MessageChannelManager();
    public MessageChannel client;
    /**
     * Set by init when it replaces an existing client, so the next release broadcast clears this
     * flag instead of releasing the new client's state.
     */
    public boolean reinitialized;
    public ChannelReceiver receiver;
    public Context context;

    public class ChannelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.volcengine.messagechannel.MCS_RELEASE_CHANNEL":
                    // A release that follows a re-init only clears the flag
                    if (!reinitialized) {
                        client.state.onRelease();
                        break;
                    } else {
                        MessageChannelManager.setReinitialized(MessageChannelManager.this, false);
                        break;
                    }
                case "com.volcengine.messagechannel.MCS_INIT":
                    client.state.onInit();
                    break;
                default:
                    break;
            }
        }

        private ChannelReceiver() {
            super();
        }

    }

    public static MessageChannelManager getInstance() {
        return instance;
    }

    public MessageChannelManager() {
        super();
    }

    public void init(Context ctx, String appId, String accessKey, ChannelCallback cb) {
        // Read before client is replaced: a first call sets false, and a later call finds the old
        // client and sets true.
        this.reinitialized = this.client != null;
        MessageChannel previous = this.client;
        if (previous != null) {
            previous.close();
        }

        this.context = ctx.getApplicationContext();
        this.client = new MessageChannel(ctx, appId, accessKey);
        MessageChannel client = this.client;
        client.callback = cb;
        client.checkService();
        // Registered once; later init calls reuse the same receiver.
        if (this.receiver == null) {
            this.receiver = new ChannelReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.volcengine.messagechannel.MCS_INIT");
            intentFilter.addAction("com.volcengine.messagechannel.MCS_RELEASE_CHANNEL");
            this.context.registerReceiver(this.receiver, intentFilter);
        }
    }

    public boolean isConnected() {
        MessageChannel client = this.client;
        if (client != null) {
            return client.bound;
        }

        return false;
    }

    public static boolean setReinitialized(MessageChannelManager manager, boolean reinitialized) {
        manager.reinitialized = reinitialized;
        return reinitialized;
    }

}

/*
 * Receives the binder of a bound service, turns it into an AppChannel and stores it on the shared
 * ChannelHolder. Then, on the UI thread, it registers the holder's listener and sends an initial
 * message, and it reports failures to the holder's callback as error strings.
 */
package elvilia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class ChannelServiceConnection implements ServiceConnection {
    public final ChannelHolder owner;
    public final Activity activity;

    public ChannelServiceConnection(ChannelHolder owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AppChannel channel;
        if (iBinder == null) {
            channel = null;
        } else {
            // A binder from the same process returns its local AppChannel, while any other binder
            // is wrapped in a Proxy that makes the calls across processes.
            IInterface localInterface = iBinder.queryLocalInterface("com.baidu.cloud.service.IBaiduCloudAppChannel");
            channel = localInterface instanceof AppChannel ? (AppChannel) localInterface : new AppChannel.Stub.Proxy(iBinder);
        }
        this.owner.channel = channel;
        // The runnable reads owner.channel again when it runs, so it acts on whatever channel the
        // holder holds at that moment.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(owner.channel != null) {
                    try {
                        owner.channel.registerListener(owner.listener);
                        owner.channel.send("listening.".getBytes());
                    } catch (RemoteException e) {
                        owner.callback.onError("exception");
                    }
                } else{
                    owner.callback.onError("channel == null");
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}

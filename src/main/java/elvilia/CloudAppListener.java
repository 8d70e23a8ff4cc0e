package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

/**
 * Binder interface for receiving cloud app data; local callers talk to Stub, remote ones through
 * Proxy.
 */
public interface CloudAppListener extends IInterface {
    abstract class Stub extends Binder implements CloudAppListener {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Only holds the remote binder; it does not forward any calls.
         */
        public static class Proxy implements CloudAppListener {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.binder;
            }
        }

        public Stub() {
            attachInterface(this, "com.baidu.cloud.service.IBaiduCloudAppListener");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only data call; INTERFACE_TRANSACTION is the standard Binder
            // interface-query code, answered with the descriptor.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.baidu.cloud.service.IBaiduCloudAppListener");
                return true;
            }
            // Throws SecurityException if the caller wrote a different interface token.
            data.enforceInterface("com.baidu.cloud.service.IBaiduCloudAppListener");
            byte[] bytes = data.createByteArray();
            // Every Stub instance must be a CloudAppSession.Listener, or this cast fails.
            CloudAppSession.Listener listener = (CloudAppSession.Listener) this;
            // Decoded with the platform default charset.
            String message = new String(bytes);
            // the first payload becomes the initial message, later differing payloads are dispatched
            if (listener.session.lastMessage == null) {
                listener.session.lastMessage = message;
                Log.d("onCloudAppRecvData", "initMessage2");
                listener.activity.runOnUiThread(new InitMessageTask(listener));
            } else if (!listener.session.lastMessage.equals(message) && listener.session.messageCallback != null) {
                Log.d("onCloudAppRecvData", "onMessage");
                listener.activity.runOnUiThread(new MessageDispatchTask(listener, message));
            }
            reply.writeNoException();
            return true;
        }
    }
}

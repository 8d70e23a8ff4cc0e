/*
 * Binder interface that receives byte arrays across processes. Stub turns an incoming transaction
 * with code 1 into a call to onReceive. asInterface returns the local object when the binder lives
 * in the same process, and otherwise wraps the binder in Proxy. The descriptor string must be the
 * same on both sides, because the Stub constructor attaches it and every call checks it.
 */
package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BridgeListener extends IInterface {
   default void onReceive(byte[] data) {
   }

   public abstract static class Stub extends Binder implements BridgeListener{
      public Stub() {
         this.attachInterface(this, "com.vrviu.ls.bridge.OnInvokeListener");
      }

      public static BridgeListener asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface interface_ = binder.queryLocalInterface("com.vrviu.ls.bridge.OnInvokeListener");
          if (interface_ != null && interface_ instanceof BridgeListener) {
             return (BridgeListener)interface_;
         }
          return new Proxy(binder);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only code 1 carries a payload. An interface query is answered with the descriptor, and
         // any other code falls through to Binder's default handling.
         if(code != 1) {
            if(code == IBinder.INTERFACE_TRANSACTION) {
               reply.writeString("com.vrviu.ls.bridge.OnInvokeListener");
               return true;
            }
            return super.onTransact(code, data, reply, flags);
         }
         // enforceInterface throws if the caller wrote a different descriptor, so a mismatched
         // peer fails before onReceive runs.
         data.enforceInterface("com.vrviu.ls.bridge.OnInvokeListener");
         onReceive(data.createByteArray());
         reply.writeNoException();
         return true;
      }

      /**
       * Proxy holds only the remote binder. It does not override onReceive, so calling onReceive
       * on it runs the empty default and sends no transaction.
       */
      public static class Proxy implements BridgeListener {
         public IBinder remote;

         public Proxy(IBinder iBinder){
            this.remote =iBinder;
         }

         @Override
         public IBinder asBinder(){
            return this.remote;
         }
      }
   }
}

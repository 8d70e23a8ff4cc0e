/*
 * Defines a Binder IPC contract with three calls: send a byte array and get back a boolean, and
 * add or remove a listener binder. BridgeStub is the receiving side. Its constructor tags it with
 * the descriptor string, and onTransact decodes each transaction code into a call on the abstract
 * methods. Proxy is the calling side. It writes the same descriptor token and the arguments into a
 * Parcel, sends them under the matching code, then reads back the exception status and any result.
 * Both sides must use the same codes: 1 for sendData, 2 for removeListener and 3 for addListener.
 */
package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface BridgeService extends IInterface
{
	public abstract boolean sendData(byte[] data)
			throws RemoteException;
	public abstract void addListener(BridgeListener listener)
			throws RemoteException;
	public abstract void removeListener(BridgeListener listener)
			throws RemoteException;

	public static abstract class BridgeStub extends Binder implements BridgeService
	{
		public static final int DEFAULT_RESULT;

		static
		{
			DEFAULT_RESULT = 0;
		}

		public IBinder asBinder()
		{
			return this;
		}

		public BridgeStub()
		{
			// Registers this object under the descriptor, so a local queryLocalInterface lookup
			// with the same string can return it directly instead of a proxy.
			attachInterface(this, "com.vrviu.ls.bridge.BridgeInterface");
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException
		{
			boolean result = false;
			switch (code)
			{
			// Answers the framework's descriptor query by writing the descriptor string into the
			// reply.
			case INTERFACE_TRANSACTION:
				reply.writeString("com.vrviu.ls.bridge.BridgeInterface");
				result = true;
				break;
			case 1: 
				// enforceInterface checks the caller's token against the descriptor before any
				// argument is read, and throws when they don't match.
				data.enforceInterface("com.vrviu.ls.bridge.BridgeInterface");

				boolean inRet = sendData(data.createByteArray());
				reply.writeNoException();
				// The boolean travels as an int, 1 or 0, and Proxy.sendData turns any nonzero
				// value back into true.
				reply.writeInt(inRet ? 1 : 0);
				result = true;
				break;
			case 2: 
				data.enforceInterface("com.vrviu.ls.bridge.BridgeInterface");
				removeListener(BridgeListener.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				result = true;
				break;
			case 3: 
				data.enforceInterface("com.vrviu.ls.bridge.BridgeInterface");
				addListener(BridgeListener.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				result = true;
				break;
			default: 
				// Codes not handled here go to Binder's own handler.
				result = super.onTransact(code, data, reply, flags);
			}
			return result;
		}

		public static class Proxy implements BridgeService
		{
			public IBinder remote;

			public Proxy(IBinder _remote)
			{
				this.remote = _remote;
			}
			public void addListener(BridgeListener listener)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.vrviu.ls.bridge.BridgeInterface");
					// A null listener is sent as a null binder rather than failing on the caller's
					// side.
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					// Flags 0 makes this a blocking two-way call, so readException can rethrow an
					// exception recorded by the remote side.
					this.remote.transact(3, data, reply, 0);
					reply.readException();
				}
				finally
				{
					// Both parcels come from a shared pool and go back to it in finally, even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			public IBinder asBinder()
			{
				return this.remote;
			}

			public void removeListener(BridgeListener listener)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.vrviu.ls.bridge.BridgeInterface");
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					this.remote.transact(2, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			public boolean sendData(byte[] data)
					throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.vrviu.ls.bridge.BridgeInterface");
					_data.writeByteArray(data);
					this.remote.transact(1, _data, _reply, 0);
					_reply.readException();
					// The reply is read in the order onTransact wrote it: exception status first,
					// then the result int.
					return _reply.readInt() != 0;
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}

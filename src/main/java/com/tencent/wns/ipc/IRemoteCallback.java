/*
 * Binder interface that carries one optional Bundle across processes. Stub is the receiving side:
 * a subclass implements onRemoteCallback, and onTransact unpacks each incoming parcel into that
 * call. Proxy is the sending side and packs the Bundle into a transaction on the remote IBinder.
 * Both sides use the same layout: the interface token, then a 0/1 flag for presence, then the
 * Bundle.
 */
package com.tencent.wns.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
	
	public void onRemoteCallback(Bundle data) throws RemoteException;
	
	public static abstract class Stub extends Binder implements IRemoteCallback {

		/**
		 * Must be identical on both ends, because enforceInterface rejects a parcel that has a
		 * different token.
		 */
		private static final String DESCRIPTOR = "com.tencent.wns.ipc.IRemoteCallback";

		static final int TRANSACTION_onRemoteCallback = IBinder.FIRST_CALL_TRANSACTION;
		
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static IRemoteCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// In the same process the local Stub is returned directly, with no parceling.
			if (iin != null && iin instanceof IRemoteCallback) {
				return (IRemoteCallback) iin;
			}
			return new Proxy(obj);
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onRemoteCallback:{
				data.enforceInterface(DESCRIPTOR);
				Bundle arg0 = null;
				// A flag of 0 means the sender passed a null Bundle.
				if (0 != data.readInt()) {
					arg0 = Bundle.CREATOR.createFromParcel(data);
				}
				onRemoteCallback(arg0);
				// Proxy's readException reads this marker, so it must be written before returning.
				reply.writeNoException();
				return true;
			}
			default:{
				return super.onTransact(code, data, reply, flags);
			}
			}
		}
		private static class Proxy implements IRemoteCallback {

			private IBinder mRemote;
			
			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}
			
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onRemoteCallback(Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (bundle != null) {
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Flags of 0 make this a blocking call that waits for the reply.
					mRemote.transact(Stub.TRANSACTION_onRemoteCallback, data, reply, 0);
					reply.readException();
				} finally {
					// Recycled in finally, so both parcels go back to the pool even when transact
					// or readException throws.
					reply.recycle();
					data.recycle();
				}
			}
			
		}
	}
}

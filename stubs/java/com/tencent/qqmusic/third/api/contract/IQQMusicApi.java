/*
 * Stand-in for the QQ Music open API's service interface (com.tencent.qqmusic.third.api.contract),
 * a vendor library that no registry serves: the QQ Music app's bound service, asked by an action
 * name with a Bundle of parameters and answering with a Bundle. Only the caller's side is here.
 */
package com.tencent.qqmusic.third.api.contract;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQQMusicApi extends IInterface {
    String DESCRIPTOR = "com.tencent.qqmusic.third.api.contract.IQQMusicApi";

    Bundle execute(String action, Bundle params) throws RemoteException;

    abstract class Stub {
        static final int TRANSACTION_EXECUTE = IBinder.FIRST_CALL_TRANSACTION;

        public static IQQMusicApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IQQMusicApi) {
                return (IQQMusicApi) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements IQQMusicApi {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle execute(String action, Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeBundle(params);
                    remote.transact(TRANSACTION_EXECUTE, data, reply, 0);
                    reply.readException();
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

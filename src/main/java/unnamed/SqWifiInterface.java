package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the Wi-Fi process serves to the mobile process: commands and data for a port,
 * port configuration and a description of the server. Stub serves the calls; its proxy sends
 * them through transact.
 */
public interface SqWifiInterface extends IInterface {

    public abstract static class Stub extends Binder implements SqWifiInterface {

        private static final String DESCRIPTOR = "com.cytefen.thinkride.SqWifiInterface";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION: sendCommand 0, transferData 1,
         * configure 2, getDeviceInfo 3.
         */
        static final int TRANSACTION_sendCommand = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_transferData = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_configure = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDeviceInfo = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the object itself when it lives in this process, otherwise a
         * proxy.
         */
        public static SqWifiInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SqWifiInterface) {
                return (SqWifiInterface) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendCommand:
                    data.enforceInterface(DESCRIPTOR);
                    sendCommand(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_transferData:
                    data.enforceInterface(DESCRIPTOR);
                    transferData(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_configure:
                    data.enforceInterface(DESCRIPTOR);
                    configure(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getDeviceInfo:
                    data.enforceInterface(DESCRIPTOR);
                    String info = getDeviceInfo();
                    reply.writeNoException();
                    reply.writeString(info);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side: writes the token and arguments in the order onTransact reads them.
         */
        public static class Proxy implements SqWifiInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendCommand(int iPort, String command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iPort);
                    data.writeString(command);
                    remote.transact(TRANSACTION_sendCommand, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void transferData(int iPort, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iPort);
                    data.writeByteArray(bytes);
                    remote.transact(TRANSACTION_transferData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void configure(int iPort, long maxBuffer, boolean easyMode, float rate, double rateRatio, String netIdAp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(iPort);
                    data.writeLong(maxBuffer);
                    data.writeInt(easyMode ? 1 : 0);
                    data.writeFloat(rate);
                    data.writeDouble(rateRatio);
                    data.writeString(netIdAp);
                    remote.transact(TRANSACTION_configure, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDeviceInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDeviceInfo, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void sendCommand(int iPort, String data) throws RemoteException;

    void transferData(int iPort, byte[] data) throws RemoteException;

    void configure(int iPort, long max_buffer, boolean easy_mode, float rate, double rate_ratio, String netId_ap) throws RemoteException;

    String getDeviceInfo() throws RemoteException;
}

/*
 * Defines a Binder interface of eight calls, with a hand-written Stub and proxy that carry them
 * between processes. The Stub is the receiving side: onTransact checks the interface token, reads
 * arguments from the Parcel in a fixed order, calls the abstract method, then writes a
 * no-exception marker and any result into reply. SqMobileInterfaceProxy is the calling side: it
 * writes the token and arguments in the same order, calls transact, and reads the marker and
 * result back. When transact returns false it falls back to a static defaultImpl. asInterface
 * chooses between the Stub itself and a proxy, and throwables on both sides are rethrown
 * unchecked.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SqMobileInterface extends IInterface {


    public abstract static class Stub extends Binder implements SqMobileInterface {

        /**
         * Caller and receiver must use this exact string: the proxy writes it as the token, and
         * enforceInterface rejects any parcel that carries another.
         */
        private static final String DESCRIPTOR = "com.cytefen.thinkride.SqMobileInterface";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and are not in declaration order:
         * sendSample is +0, getInfo +1, setLevel +2, setMode +3, sendBlock +4, setRange +5,
         * setName +6 and reset +7. Proxy and Stub must agree on each code, or a call lands on a
         * different method.
         */
        static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendBlock = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_sendSample = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setLevel = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setMode = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setName = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setRange = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 7;

        /**
         * Returns null unless something has assigned SqMobileInterfaceProxy.defaultImpl.
         */
        public static SqMobileInterface getDefaultImpl() {
            return SqMobileInterfaceProxy.defaultImpl;
        }

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it
            // directly, so callers in the same process skip Parcel marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static SqMobileInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A local binder that implements this interface is returned as is. A remote
                // binder, or a local object of another type, is wrapped in a new proxy, and a null
                // binder gives null.
                return (queryLocalInterface == null || !(queryLocalInterface instanceof SqMobileInterface)) ? new SqMobileInterfaceProxy(iBinder) : (SqMobileInterface) queryLocalInterface;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Parcels carry no field names, so each case must read values in exactly the order in
         * which the matching proxy method wrote them.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                switch (code) {
                    case TRANSACTION_getInfo:
                        data.enforceInterface(DESCRIPTOR);
                        String info = getInfo();
                        reply.writeNoException();
                        reply.writeString(info);
                        return true;
                    case TRANSACTION_setLevel:
                        data.enforceInterface(DESCRIPTOR);
                        setLevel(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setMode:
                        data.enforceInterface(DESCRIPTOR);
                        setMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setName:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the int is read before the
                        // string, matching setName in the proxy.
                        setName(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setRange:
                        data.enforceInterface(DESCRIPTOR);
                        // Read as handle, min, max, the same order in which the proxy's setRange
                        // writes them.
                        setRange(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_reset:
                        data.enforceInterface(DESCRIPTOR);
                        reset();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendSample:
                        data.enforceInterface(DESCRIPTOR);
                        // Read order is int, long, int, float, double, string; the boolean travels
                        // as an int, and any nonzero value means true.
                        sendSample(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendBlock:
                        data.enforceInterface(DESCRIPTOR);
                        // The names length, offset and count here correspond to the proxy's
                        // handle, timestamp and reserved, in that order.
                        int length = data.readInt();
                        int offset = data.readInt();
                        int count = data.readInt();
                        // createByteArray gives a fresh array, or null if the sender wrote null.
                        byte[] buffer = data.createByteArray();
                        sendBlock(length, offset, count, buffer);
                        reply.writeNoException();
                        // The array is written back after the call, so changes that sendBlock
                        // makes to its bytes reach the caller.
                        reply.writeByteArray(buffer);
                        return true;
                    // The framework's interface-name query is answered with DESCRIPTOR, without a
                    // token check.
                    case INTERFACE_TRANSACTION:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which handles the framework codes
                        // and returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable throwable) {
                // A failure in an implementation method is not written into reply with
                // writeException here; it leaves onTransact unchanged.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions such as RemoteException without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable leaves as is; the
            // RuntimeException return type only lets callers write throw sneakyThrow(...) to end
            // the path.
            throw (T) thrown;
        }

        public static class SqMobileInterfaceProxy implements SqMobileInterface {
            /**
             * Shared by every proxy and used only when transact returns false; it stays null
             * unless assigned.
             */
            public static SqMobileInterface defaultImpl;
            /**
             * Binder of the receiving side; asBinder hands it back so the proxy can be passed on
             * as a binder.
             */
            public IBinder remote;

            public SqMobileInterfaceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendSample(int handle, long timestamp, boolean samplingDown, float sample, double period, String label) {
                try {
                    // Both parcels come from Android's pool and are recycled in the finally block
                    // on every path, including the early return through defaultImpl.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(handle);
                        data.writeLong(timestamp);
                        data.writeInt(samplingDown ? 1 : 0);
                        data.writeFloat(sample);
                        data.writeDouble(period);
                        data.writeString(label);
                        // A false return from transact means the code was not handled. With a
                        // defaultImpl set, the same call is made on it and reply is not read;
                        // without one, execution falls through to readException.
                        if (!remote.transact(Stub.TRANSACTION_sendSample, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().sendSample(handle, timestamp, samplingDown, sample, period, label);
                            return;
                        }
                        // readException rethrows here any exception that the receiving side wrote,
                        // or returns quietly after writeNoException.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public String getInfo() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String result;
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // Same fallback as the other methods, written as nested tests; without a
                        // defaultImpl it continues to readException below.
                        if (!remote.transact(Stub.TRANSACTION_getInfo, data, reply, 0)) {
                            if (Stub.getDefaultImpl() != null) {
                                result = Stub.getDefaultImpl().getInfo();
                                return result;
                            }
                        }
                        reply.readException();
                        // The string follows the exception marker, matching the Stub's
                        // writeNoException followed by writeString.
                        result = reply.readString();
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void setLevel(int logLevel) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // A single int follows the token and is read back by the Stub's setLevel
                        // case.
                        data.writeInt(logLevel);
                        if (!remote.transact(Stub.TRANSACTION_setLevel, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().setLevel(logLevel);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void setMode(int mode) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // A single int follows the token and is read back by the Stub's setMode
                        // case.
                        data.writeInt(mode);
                        if (!remote.transact(Stub.TRANSACTION_setMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().setMode(mode);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void setName(int handle, String name) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // handle goes before name, the order in which the Stub reads them back.
                        data.writeInt(handle);
                        data.writeString(name);
                        if (!remote.transact(Stub.TRANSACTION_setName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().setName(handle, name);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void setRange(int handle, int min, int max) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // Written as handle, min, max, the same order as the Stub's reads.
                        data.writeInt(handle);
                        data.writeInt(min);
                        data.writeInt(max);
                        if (!remote.transact(Stub.TRANSACTION_setRange, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().setRange(handle, min, max);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void reset() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // Only the token is sent, because reset takes no arguments.
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        if (!remote.transact(Stub.TRANSACTION_reset, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().reset();
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void sendBlock(int handle, int timestamp, int reserved, byte[] payload) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeInt(handle);
                        data.writeInt(timestamp);
                        data.writeInt(reserved);
                        // payload goes last, after the three ints, where the Stub's
                        // createByteArray expects it.
                        data.writeByteArray(payload);
                        if (!remote.transact(Stub.TRANSACTION_sendBlock, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().sendBlock(handle, timestamp, reserved, payload);
                            return;
                        }
                        reply.readException();
                        // Copies the array the Stub wrote back into payload, so the caller sees
                        // any byte changes made on the receiving side; Parcel throws if the two
                        // lengths differ.
                        reply.readByteArray(payload);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        }
    }

    String getInfo() throws RemoteException;

    void reset() throws RemoteException;

    /**
     * payload is in-out: both sides copy it back after the call.
     */
    void sendBlock(int handle, int timestamp, int reserved, byte[] payload) throws RemoteException;

    void sendSample(int handle, long timestamp, boolean samplingDown, float sample, double period, String label) throws RemoteException;

    /**
     * Each setter below sends its int arguments in parameter order, with no result beyond the
     * exception marker.
     */
    void setLevel(int logLevel) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setName(int handle, String name) throws RemoteException;

    void setRange(int handle, int min, int max) throws RemoteException;
}

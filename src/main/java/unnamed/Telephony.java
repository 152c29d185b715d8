/*
 * Binder interface with four calls under the ITelephony descriptor. asInterface returns an
 * implementation found in the same process, or else wraps the binder in Proxy. Proxy writes the
 * descriptor token and the arguments into a Parcel, sends transaction codes 1 to 4 and reads the
 * reply, while TelephonyStub.onTransact decodes the same codes on the receiving side. Both sides
 * must keep the same code-to-method mapping and argument order. When a transaction returns false
 * and Proxy.sDefaultImpl is set, the call goes to that default instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Telephony extends IInterface {
    abstract class TelephonyStub extends Binder implements Telephony {
        /**
         * A null binder gives a null interface.
         */
        public static Telephony asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds an object only in the same process, and the call then
            // needs no Parcel round trip.
            IInterface iIn = obj.queryLocalInterface("com.android.internal.telephony.ITelephony");
            // A local object that does not implement Telephony is also wrapped in a Proxy.
            if (iIn == null || !(iIn instanceof Telephony)) {
                return new Proxy(obj);
            }
            return (Telephony) iIn;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface checks that the caller wrote the matching descriptor token.
                    // The two strings are read in the order Proxy.setProperty writes them,
                    // property then value.
                    data.enforceInterface("com.android.internal.telephony.ITelephony");
                    setProperty(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.android.internal.telephony.ITelephony");
                    boolean _result = isRadioOn();
                    reply.writeNoException();
                    // A boolean is sent as an int, 1 for true and 0 for false, and Proxy reads any
                    // non-zero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.android.internal.telephony.ITelephony");
                    powerOffRadio();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.android.internal.telephony.ITelephony");
                    int _arg1 = data.readInt();
                    boolean ended = endCallForSlot(_arg1);
                    reply.writeNoException();
                    reply.writeInt(ended ? 1 : 0);
                    return true;
                // This code answers a descriptor query by writing the descriptor into the reply,
                // with no token check.
                case 1598968902:
                    reply.writeString("com.android.internal.telephony.ITelephony");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements Telephony {
            /**
             * This fallback is used when transact returns false. The shown code only reads it,
             * through getDefaultImpl.
             */
            public static Telephony sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean isRadioOn()  {
                boolean returnCall;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
                    // transact returning false means the remote side did not handle the code. The
                    // default implementation then answers if one exists, and otherwise the reply
                    // is read anyway.
                    if (!this.mRemote.transact(2, _data, _reply, 0) && TelephonyStub.getDefaultImpl() != null) {
                        returnCall = TelephonyStub.getDefaultImpl().isRadioOn();
                        return returnCall;
                    }
                    // readException rethrows an exception that the remote side wrote into the
                    // reply.
                    _reply.readException();
                    returnCall = _reply.readInt() != 0;
                    return returnCall;
                } catch (RemoteException e) {
                    // A RemoteException is rethrown unchecked because the interface methods
                    // declare no checked exceptions.
                    throw sneakyThrow(e);
                } finally {
                    // Parcels come from a pool, so both are returned in finally, on success and on
                    // failure alike.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void powerOffRadio() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
                    // This is the inverse of the isRadioOn condition: the reply is read when
                    // transact succeeded or when no default exists.
                    if (this.mRemote.transact(3, _data, _reply, 0) || TelephonyStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        TelephonyStub.getDefaultImpl().powerOffRadio();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setProperty(String property, String value) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
                    _data.writeString(property);
                    _data.writeString(value);
                    if (this.mRemote.transact(1, _data, _reply, 0) || TelephonyStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        TelephonyStub.getDefaultImpl().setProperty(property, value);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean endCallForSlot(int slotId)  {
                boolean returnCall;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
                    // The slot id follows the token, which matches the readInt in case 4 of
                    // onTransact.
                    _data.writeInt(slotId);
                    if (!this.mRemote.transact(4, _data, _reply, 0) && TelephonyStub.getDefaultImpl() != null) {
                        returnCall = TelephonyStub.getDefaultImpl().endCallForSlot(slotId);
                        return returnCall;
                    }
                    _reply.readException();
                    returnCall = _reply.readInt() != 0;
                    return returnCall;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static Telephony getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public TelephonyStub() {
            // attachInterface registers this object under the descriptor, so asInterface in the
            // same process returns it directly instead of a Proxy.
            attachInterface(this, "com.android.internal.telephony.ITelephony");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    void powerOffRadio();

    void setProperty(String setProperty, String setPropertyValue);

    boolean endCallForSlot(int slotId);
    boolean isRadioOn();

}

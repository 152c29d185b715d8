/*
 * Binder interface between this side and a client app, made of the usual AIDL parts: Stub receives
 * calls in the process that implements the interface, Proxy sends them from the other process, and
 * Default does nothing. A Proxy call writes the interface token and its arguments into a Parcel
 * and transacts under a numbered code. Stub.onTransact checks that token, reads the arguments back
 * in the same order, runs the real method and writes the reply. Both processes must agree on the
 * descriptor, the transaction codes and the argument order, or calls fail or read wrong values.
 */
package net.fennora.sytaren.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Every method may throw RemoteException when the call crosses processes; ECSDKService catches it
 * around each use.
 */
public interface IDataCallback extends IInterface {

    /**
     * Gives the client the size and Surface it should draw into; a null Surface is carried as a 0
     * marker.
     */
    public abstract void sendCaptureConfig(int width, int height, Surface surface) throws RemoteException;

    public abstract void sendTouchEvent(MotionEvent event) throws RemoteException;

    public abstract boolean isForeground() throws RemoteException;

    public abstract boolean isPresentationShow() throws RemoteException;

    public abstract void sendSharedMemory(SharedMemory memoryFile) throws RemoteException;

    /**
     * The length tells how many leading bytes of the shared file hold the current chunk, since the
     * file keeps the size of the first chunk it was created for.
     */
    public abstract void sendMemoryFile(ParcelFileDescriptor file, int length) throws RemoteException;

    public abstract boolean isReceiveAudioData() throws RemoteException;

    public abstract void onConnectStatusChange(boolean status) throws RemoteException;


    /**
     * Extended on the side that implements the callback; the constructor registers this object
     * under DESCRIPTOR so asInterface in the same process finds it directly.
     */
    public static abstract class Stub extends Binder implements IDataCallback {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface, so
         * both processes must use the same string.
         */
        private static final String DESCRIPTOR = "net.fennora.sytaren.sdk.IDataCallback";

        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and must match the switch
         * in onTransact on both sides; a mismatch makes a call run the wrong method.
         */
        static final int TRANSACTION_sendCaptureConfig = 1;
        static final int TRANSACTION_sendTouchEvent = 2;
        static final int TRANSACTION_isForeground = 3;
        static final int TRANSACTION_isPresentationShow = 4;
        static final int TRANSACTION_sendSharedMemory = 5;
        static final int TRANSACTION_sendMemoryFile = 6;
        static final int TRANSACTION_isReceiveAudioData = 7;
        static final int TRANSACTION_onConnectStatusChange = 8;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object itself when the binder lives in this
         * process. In every other case it returns a Proxy that marshals each call.
         */
        public static IDataCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDataCallback))) {
                return ((IDataCallback) iin);
            }
            return new IDataCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads arguments in the order Proxy wrote them, calls the
         * implementation and writes a no-exception header before any result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers Binder's built-in descriptor query without calling any interface method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendCaptureConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    Surface _arg2;
                    // A leading int of 1 marks a non-null Parcelable that follows; 0 means null
                    // and nothing more is read for it.
                    if ((0 != data.readInt())) {
                        _arg2 = Surface.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    this.sendCaptureConfig(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendTouchEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    MotionEvent _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = MotionEvent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendTouchEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isForeground();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isPresentationShow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPresentationShow();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_sendSharedMemory: {
                    data.enforceInterface(DESCRIPTOR);
                    SharedMemory _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = SharedMemory.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendSharedMemory(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendMemoryFile: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelFileDescriptor _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The length follows the descriptor in the parcel, so it must be read after
                    // it.
                    int _arg1 = data.readInt();
                    this.sendMemoryFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isReceiveAudioData: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReceiveAudioData();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_onConnectStatusChange: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.onConnectStatusChange(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder, which handles its own system codes and returns
            // false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller-side object holding the remote binder. Each method obtains two parcels, recycles
         * them in finally and blocks inside transact because flags are 0.
         */
        private static class Proxy implements IDataCallback {
            /**
             * Fallback shared by all Proxy instances and set at most once through setDefaultImpl.
             */
            public static IDataCallback sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IDataCallback; it reports the same descriptor the Stub uses.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void sendCaptureConfig(int width, int height, Surface surface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    if ((surface != null)) {
                        _data.writeInt(1);
                        surface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote does not handle the code. The default
                    // implementation then takes the call if one is set; otherwise execution falls
                    // through to readException.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendCaptureConfig, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sendCaptureConfig(width, height, surface);
                            return;
                        }
                    }
                    // Rethrows any exception the remote side recorded in the reply header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendTouchEvent(MotionEvent event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((event != null)) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendTouchEvent, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sendTouchEvent(event);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isForeground() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isForeground, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().isForeground();
                        }
                    }
                    _reply.readException();
                    // Read only after readException has consumed the header, matching the order in
                    // which Stub wrote them.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPresentationShow() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isPresentationShow, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().isPresentationShow();
                        }
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendSharedMemory(SharedMemory memoryFile) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((memoryFile != null)) {
                        _data.writeInt(1);
                        // The region is flattened into the parcel and rebuilt by
                        // SharedMemory.CREATOR on the receiving side.
                        memoryFile.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendSharedMemory, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sendSharedMemory(memoryFile);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendMemoryFile(ParcelFileDescriptor memoryFile, int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((memoryFile != null)) {
                        _data.writeInt(1);
                        // Flags of 0 leave this side's descriptor open, which matters because
                        // ECSDKService reuses the same descriptor for every chunk.
                        memoryFile.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the descriptor to match the read order in onTransact.
                    _data.writeInt(length);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendMemoryFile, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sendMemoryFile(memoryFile, length);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReceiveAudioData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isReceiveAudioData, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().isReceiveAudioData();
                        }
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void onConnectStatusChange(boolean status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 and decoded by comparing with 0.
                    _data.writeInt(((status) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectStatusChange, _data, _reply, 0);
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onConnectStatusChange(status);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * Succeeds only for the first non-null implementation; later calls and null arguments
         * return false and change nothing.
         */
        public static boolean setDefaultImpl(IDataCallback impl) {
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static IDataCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: its queries answer false, its sends do nothing and asBinder is null.
     * It can be passed to setDefaultImpl.
     */
    public static class Default implements IDataCallback {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isForeground() throws RemoteException {
            return false;
        }

        @Override
        public boolean isPresentationShow() throws RemoteException {
            return false;
        }

        @Override
        public boolean isReceiveAudioData() throws RemoteException {
            return false;
        }

        @Override
        public void onConnectStatusChange(boolean status) throws RemoteException {
        }

        @Override
        public void sendCaptureConfig(int width, int height, Surface surface) throws RemoteException {
        }

        @Override
        public void sendMemoryFile(ParcelFileDescriptor file, int length) throws RemoteException {
        }

        @Override
        public void sendSharedMemory(SharedMemory memoryFile) throws RemoteException {
        }

        @Override
        public void sendTouchEvent(MotionEvent event) throws RemoteException {
        }
    }
}

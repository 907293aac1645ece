/*
 * Defines the cross-process binder contract between this app and the Harmony run service, in both
 * directions. Stub turns incoming transactions into calls on a local implementation such as
 * HiHealthService.MyBinder. Stub.Proxy turns method calls into transactions on a remote IBinder,
 * which is how ServiceManager talks to the run service. Every call writes the interface token
 * first and then its arguments in parameter order. The receiving side checks the token, reads the
 * arguments in the same order and writes an exception status before any result. Both sides must
 * agree on the transaction code constants and this order.
 */
package com.eldevik.treadmill.harmony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Declaration order does not set the transaction codes; the constants in Stub do, where
 * stopHeartMonitor takes offset 2 although it is declared fifth.
 */
public interface IHarmonyAidlInterface extends IInterface {
    /**
     * 连接Harmony跑步服务
     */
    void connectRunService() throws RemoteException;
    /**
     * 开始手环监测
     */
    void startHeartMonitor(int sportType) throws RemoteException;
    /**
     * 发送心率
     * @param heartRate 心率
     */
    void sendHeartRate(String heartRate) throws RemoteException;

    /**
     * 发送消息
     */
    void sendMessage(String massage) throws RemoteException;
    /**
     * 停止手环监测
     */
    void stopHeartMonitor() throws RemoteException;

    /**
     * 断开Harmony跑步服务
     */
    void disconnect() throws RemoteException;

    /**
     * 查询能力
     */
    String queryCallAbility(String message) throws RemoteException;

    /**
     * Base class for local implementations. Attaching the descriptor in the constructor lets
     * asInterface in the same process return the object itself rather than a proxy.
     */
    abstract class Stub extends Binder implements IHarmonyAidlInterface {
        /**
         * Token written by every proxy call and checked by enforceInterface. Both processes must
         * use the identical string, or each transaction fails with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.eldevik.treadmill.IHarmonyAidlInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Returns null for a null binder. It returns the local object when the binder lives in
         * this process and implements the interface, and otherwise a new Proxy wrapping the
         * binder.
         */
        public static IHarmonyAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IHarmonyAidlInterface) {
                return (IHarmonyAidlInterface) iin;
            }
            return new Stub.Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers with the descriptor without checking a token, so a caller can ask
                    // which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_connectRunService: {
                    // Every call case checks the token first, so a mismatch throws before the
                    // implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    connectRunService();
                    // Marks success; the proxy's readException consumes this status before reading
                    // any return value.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startHeartMonitor: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int in the same position the proxy wrote it, right after the
                    // token.
                    int i = data.readInt();
                    startHeartMonitor(i);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopHeartMonitor: {
                    data.enforceInterface(DESCRIPTOR);
                    stopHeartMonitor();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendHeartRate: {
                    data.enforceInterface(DESCRIPTOR);
                    String s = data.readString();
                    sendHeartRate(s);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String s = data.readString();
                    sendMessage(s);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    disconnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryCallAbility: {
                    data.enforceInterface(DESCRIPTOR);
                    String s1 = data.readString();
                    // The result is written after the status, matching the proxy's read order; a
                    // null result is written and read back as null.
                    String s2 = queryCallAbility(s1);
                    reply.writeNoException();
                    reply.writeString(s2);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION. Changing any offset breaks calls to a peer
         * that uses a different numbering.
         */
        static final int TRANSACTION_connectRunService = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startHeartMonitor = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stopHeartMonitor = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendHeartRate = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sendMessage = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_disconnect = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryCallAbility = FIRST_CALL_TRANSACTION + 6;

        /**
         * Client-side handle for a binder in another process. Each method marshals into a fresh
         * parcel and calls transact with flags 0, so the caller blocks until the reply arrives.
         * Both parcels are recycled in finally even when transact throws.
         */
        public static class Proxy implements IHarmonyAidlInterface {
            /**
             * The binder every call is sent to; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void connectRunService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_connectRunService, _data, _reply, 0);
                    // A false status means the remote did not handle the code. The call then goes
                    // to defaultImpl when one is set, and otherwise continues to readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().connectRunService();
                        return;
                    }
                    // Rethrows an exception reported in the reply, such as a SecurityException
                    // from a token mismatch on the stub side.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startHeartMonitor(int sportType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // sportType follows the token, the position the stub reads it from.
                    _data.writeInt(sportType);
                    boolean _status = remote.transact(Stub.TRANSACTION_startHeartMonitor, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startHeartMonitor(sportType);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopHeartMonitor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_stopHeartMonitor, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopHeartMonitor();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendHeartRate(String heartRate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null heartRate is written as null and arrives as null on the receiving
                    // side.
                    _data.writeString(heartRate);
                    boolean _status = remote.transact(Stub.TRANSACTION_sendHeartRate, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendHeartRate(heartRate);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendMessage(String massage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The message string is sent exactly as passed; no encoding or validation
                    // happens here.
                    _data.writeString(massage);
                    boolean _status = remote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendMessage(massage);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_disconnect, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().disconnect();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String queryCallAbility(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    boolean _status = remote.transact(Stub.TRANSACTION_queryCallAbility, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Returns defaultImpl's result directly; finally still recycles both
                        // parcels.
                        return getDefaultImpl().queryCallAbility(message);
                    }
                    _reply.readException();
                    // The result is read only after the status, mirroring the stub's write order.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Fallback shared by every Proxy and consulted only when transact returns false; it is
             * null until assigned.
             */
            public static IHarmonyAidlInterface defaultImpl;
        }

        /**
         * Exposes the proxy fallback to the Stub so each Proxy method can check it.
         */
        public static IHarmonyAidlInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}

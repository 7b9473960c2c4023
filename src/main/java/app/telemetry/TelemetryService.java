/*
 * Sends telemetry data to a remote service through a raw IBinder as a one-way transaction, putting
 * the interface token ahead of the data in each parcel.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Proxy for the client-telemetry service binder that TelemetryServiceClient wraps.
 */
public final class TelemetryService implements IInterface {
  /**
   * The token goes first in every parcel, and the service side checks it against its own interface
   * name.
   */
  private static final String DESCRIPTOR =
      "com.google.android.gms.common.internal.service.IClientTelemetryService";

  private final IBinder remote;

  public TelemetryService(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  // One-way call to the service, as transaction 1, carrying the data.
  public void sendRequest(TelemetryData data) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(DESCRIPTOR);
      parcel.writeTypedObject(data, 0);
      // FLAG_ONEWAY with a null reply parcel means transact returns without waiting for the
      // service.
      remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      // RemoteException is rethrown unchecked, so sendRequest needs no throws clause.
      throw new IllegalStateException(e);
    } finally {
      // The parcel goes back to the pool on both the success and the failure path.
      parcel.recycle();
    }
  }
}

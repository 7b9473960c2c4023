package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import x0.r_2;

/**
 * Proxy for the client-telemetry service binder that TelemetryServiceClient wraps.
 */
public final class TelemetryService implements IInterface {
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

  // One-way call to the service, as transaction 1; r_2 holds no fields here, so only the
  // interface token is written.
  public void sendRequest(r_2 data) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(DESCRIPTOR);
      remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    } finally {
      parcel.recycle();
    }
  }
}

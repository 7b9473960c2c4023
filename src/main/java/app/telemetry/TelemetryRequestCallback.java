/*
 * A remote call that the API framework runs with a connected TelemetryServiceClient. It fetches
 * the bound TelemetryService, sends the stored data, and completes the task with a null result on
 * success. A RemoteException from getService or sendRequest propagates out of accept without
 * completing the task.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRequestCallback
    implements RemoteCall<TelemetryServiceClient, TaskCompletionSource<Void>> {
  public final TelemetryData data;

  public TelemetryRequestCallback(TelemetryData data) {
    this.data = data;
  }

  @Override
  public final void accept(
      TelemetryServiceClient client,
      TaskCompletionSource<Void> taskCompletionSource) throws RemoteException {
    int flags = TelemetryClient.DEFAULT_FLAGS;
    // Throws DeadObjectException when the client is no longer connected to the service.
    TelemetryService telemetryService = client.getService();
    telemetryService.sendRequest(data);
    // The task completes only after sendRequest has returned.
    taskCompletionSource.setResult(null);
  }
}

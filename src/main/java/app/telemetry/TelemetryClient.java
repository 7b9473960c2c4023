/*
 * A Google Play services API client that sends TelemetryData to the client telemetry service. A
 * static Api, built from a client builder and a client key, ties this GoogleApi to
 * TelemetryServiceClient. log builds a TaskApiCall whose run step is a TelemetryRequestCallback,
 * submits it with doBestEffortWrite and returns the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions>
    implements TelemetryLoggingClient {
  private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> CLIENT_BUILDER =
      new ClientBuilder();
  private static final Api<TelemetryLoggingOptions> API =
      new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

  /**
   * Read by TelemetryRequestCallback when it sends a request.
   */
  public static final int DEFAULT_FLAGS = 0;

  public TelemetryClient(Context context, TelemetryLoggingOptions options) {
    super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  @Override
  public final Task<Void> log(TelemetryData data) {
    TaskApiCall.Builder<TelemetryServiceClient, Void> builder =
        TaskApiCall.builder();
    // The call requires the features in zaf.zaa, and setAutoResolveMissingFeatures(false) keeps
    // missing features from being resolved automatically.
    builder.setFeatures(zaf.zaa);
    builder.setAutoResolveMissingFeatures(false);
    // Each call wraps the caller's data in a fresh TelemetryRequestCallback.
    builder.run(new TelemetryRequestCallback(data));
    return doBestEffortWrite(builder.build());
  }
}

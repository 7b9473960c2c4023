/*
 * A GmsClient that binds to the Play services telemetry service. It supplies the start action, the
 * service descriptor, a minimum APK version, the API features and extra request arguments taken
 * from the options. It turns the bound IBinder into a TelemetryService, so
 * TelemetryRequestCallback can obtain the service through getService.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryServiceClient extends GmsClient<TelemetryService> {
  private final TelemetryLoggingOptions options;

  public TelemetryServiceClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      TelemetryLoggingOptions options,
      ConnectionCallbacks connectedCallback,
      OnConnectionFailedListener failedCallback) {
    // The options are kept so that getGetServiceRequestExtraArgs can build the request bundle from
    // them.
    super(context, looper, 270, clientSettings, connectedCallback, failedCallback);
    this.options = options;
  }

  @Override
  protected final Bundle getGetServiceRequestExtraArgs() {
    // Read from the options given at construction on every call; nothing is cached here.
    return options.zaa();
  }

  @Override
  protected final String getServiceDescriptor() {
    // Must match the descriptor queried in createServiceInterface(); otherwise the local lookup never matches.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  protected final TelemetryService createServiceInterface(IBinder service) {
    // A null binder yields a null service rather than a proxy.
    if (service == null) {
      return null;
    }
    IInterface local =
        service.queryLocalInterface(
            "com.google.android.gms.common.internal.service.IClientTelemetryService");
    // When the binder lives in this process and holds the matching descriptor, its local object is
    // used directly; otherwise the remote binder is wrapped in a new TelemetryService proxy.
    return local instanceof TelemetryService
        ? (TelemetryService) local
        : new TelemetryService(service);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return zaf.zab;
  }
}

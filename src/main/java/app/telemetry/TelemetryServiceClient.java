package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import w0.h_2;

import x0.g_2;
import x0.u_2;

public final class TelemetryServiceClient extends g_2 {
  private final u_2 bundleSource;

  public TelemetryServiceClient(
      Context context,
      Looper looper,
      x0.d_2 clientSettings,
      u_2 bundleSource,
      w0.c_2 connectedCallback,
      h_2 failedCallback) {
    super(context, looper, 270, clientSettings, connectedCallback, failedCallback);
    this.bundleSource = bundleSource;
  }

  @Override
  protected final Bundle A() {
    // Read from the u_2 given at construction on every call; nothing is cached here.
    return bundleSource.b();
  }

  @Override
  protected final String E() {
    // Must match the descriptor queried in s(); otherwise the local lookup never matches.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final String F() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean I() {
    return true;
  }

  @Override
  public final int h() {
    return 203400000;
  }

  @Override
  protected final IInterface s(IBinder service) {
    // A null binder yields null rather than a wrapper.
    if (service == null) {
      return null;
    }
    IInterface local =
        service.queryLocalInterface(
            "com.google.android.gms.common.internal.service.IClientTelemetryService");
    // A same-process TelemetryService is reused as is; any other binder gets a new
    // TelemetryService around it.
    return local instanceof TelemetryService
        ? (TelemetryService) local
        : new TelemetryService(service);
  }

  @Override
  public final u0.d_2[] v() {
    return G0.d_2.b;
  }
}

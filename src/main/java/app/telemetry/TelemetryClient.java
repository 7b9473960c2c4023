package app.telemetry;

import N0.l_2;

import android.content.Context;

import x0.r_2;
import x0.t_2;
import x0.u_2;

public final class TelemetryClient extends v0.e_2 implements t_2 {
  private static final v0.a_2.g_2 CLIENT_KEY = new v0.a_2.g_2();
  private static final v0.a_2.a_3 CLIENT_BUILDER =
      new ClientBuilder();
  /**
   * Static, so every TelemetryClient instance shares one API descriptor, key and builder.
   */
  private static final v0.a_2 API =
      new v0.a_2("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

  /**
   * Read by TelemetryRequestCallback whenever a request is sent.
   */
  public static final int DEFAULT_FLAGS = 0;

  public TelemetryClient(Context context, u_2 options) {
    super(context, API, options, v0.e_2.a_2.c);
  }

  @Override
  public final l_2 a(r_2 callback) {
    com.google.android.gms.common.api.internal.c_2.a_2 builder =
        com.google.android.gms.common.api.internal.c_2.a();
    builder.d(G0.d_2.a);
    builder.c(false);
    // Each call wraps the caller's callback in a fresh TelemetryRequestCallback.
    builder.b(new TelemetryRequestCallback(callback));
    return c(builder.a());
  }
}

package app.telemetry;

import N0.m_2;

import w0.i_2;

import x0.r_2;

public final class TelemetryRequestCallback implements i_2 {
  public final r_2 callback;

  public TelemetryRequestCallback(r_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void a(
      Object client,
      Object taskCompletionSource) {
    int flags = TelemetryClient.DEFAULT_FLAGS;
    // Throws ClassCastException unless client is a TelemetryServiceClient whose D() yields a
    // TelemetryService.
    TelemetryService telemetryService = (TelemetryService) ((TelemetryServiceClient) client).D();
    // If this throws, the completion call after it is skipped.
    telemetryService.sendRequest(callback);
    ((m_2) taskCompletionSource).b(null);
  }
}

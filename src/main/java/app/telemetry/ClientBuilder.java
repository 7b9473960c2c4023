package app.telemetry;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * The client builder TelemetryClient registers with its API descriptor; it adds nothing to the
 * library's builder.
 */
public final class ClientBuilder
    extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {
}

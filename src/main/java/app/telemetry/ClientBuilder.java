package app.telemetry;

/**
 * The client builder TelemetryClient registers with its API descriptor; it adds nothing to the
 * library's builder.
 */
public final class ClientBuilder extends v0.a_2.a_3 {
}

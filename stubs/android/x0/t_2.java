// Stand-in for Play services' TelemetryLoggingClient (scrambled name x0.t_2), so app/telemetry compiles.
package x0;

public interface t_2 {
  N0.l_2 a(r_2 data);
}

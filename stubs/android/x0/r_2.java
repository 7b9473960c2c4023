// Stand-in for Play services' TelemetryData (scrambled name x0.r_2), so app/telemetry compiles.
package x0;

public class r_2 {}

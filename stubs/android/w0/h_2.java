// Stand-in for Play services' OnConnectionFailedListener (scrambled name w0.h_2), so app/telemetry compiles.
package w0;

public interface h_2 {}

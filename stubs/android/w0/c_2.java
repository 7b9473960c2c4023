// Stand-in for Play services' ConnectionCallbacks (scrambled name w0.c_2), so app/telemetry compiles.
package w0;

public interface c_2 {}

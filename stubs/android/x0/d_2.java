// Stand-in for Play services' ClientSettings (scrambled name x0.d_2), so app/telemetry compiles.
package x0;

public class d_2 {}

// Stand-in for Play services' Feature (scrambled name u0.d_2), so app/telemetry compiles.
package u0;

public class d_2 {}

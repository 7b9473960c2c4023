// Stand-in for Play services' Task (scrambled name N0.l_2), so app/telemetry compiles.
package N0;

public abstract class l_2 {}

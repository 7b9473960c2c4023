// Stand-in for Play services' client-telemetry feature constants (scrambled name G0.d_2), so app/telemetry compiles.
package G0;

public final class d_2 {
  public static final u0.d_2 a = new u0.d_2();
  public static final u0.d_2[] b = {a};
}

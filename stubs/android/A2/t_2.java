// Stand-in for Kotlin's Unit (scrambled name A2.t_2), so coroutine/support compiles.
package A2;

public final class t_2 {
  public static final t_2 a = new t_2();

}

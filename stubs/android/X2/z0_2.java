// Stand-in for kotlinx.coroutines' JobSupportKt (scrambled name X2.z0_2), so coroutine/support compiles.
package X2;

public final class z0_2 {
  // COMPLETING_WAITING_CHILDREN
  public static final Object b = new Object();

  // unboxState: states are never boxed here.
  public static Object h(Object state) {
    return state;
  }
}

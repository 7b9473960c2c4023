// Stand-in for kotlinx.coroutines' CompletedExceptionally (scrambled name X2.z_2), so coroutine/support compiles.
package X2;

public class z_2 {
  public final Throwable a;

  public z_2(Throwable cause, boolean handled, int defaultsMask, Object marker) {
    this.a = cause;
  }
}

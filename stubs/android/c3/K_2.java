// Stand-in for kotlinx.coroutines' ThreadContextKt (scrambled name c3.K_2), so coroutine/support compiles; no thread-context elements.
package c3;

public final class K_2 {

  // updateThreadContext
  public static Object i(E2.i_2 context, Object countOrElement) {
    return null;
  }

  // restoreThreadContext
  public static void f(E2.i_2 context, Object oldState) {}
}

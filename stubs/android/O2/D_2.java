// Stand-in for Kotlin's TypeIntrinsics (scrambled name O2.D_2), so coroutine/support compiles.
package O2;

public final class D_2 {

  // beforeCheckcastToFunctionOfArity
  public static Object a(Object obj, int arity) {
    return obj;
  }
}

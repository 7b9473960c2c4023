// Stand-in for Kotlin's coroutine IntrinsicsKt (scrambled name F2.b_2), so coroutine/support compiles.
package F2;

import E2.e_2;
import N2.p_2;

public final class b_2 {
  private static final Object COROUTINE_SUSPENDED = new Object();

  // createCoroutineUnintercepted: a continuation that runs the block when resumed.
  public static e_2 a(p_2 block, Object receiver, e_2 completion) {
    return new e_2() {
      @Override
      public E2.i_2 getContext() {
        return completion.getContext();
      }

      @Override
      public void f(Object result) {
        Object value = d(block, receiver, completion);
        if (value != COROUTINE_SUSPENDED) {
          completion.f(value);
        }
      }
    };
  }

  // intercepted: no interceptor here.
  public static e_2 c(e_2 continuation) {
    return continuation;
  }

  // wrapWithContinuationImpl + invoke
  public static Object d(p_2 block, Object receiver, e_2 completion) {
    return block.h(receiver, completion);
  }

  // COROUTINE_SUSPENDED
  public static Object e() {
    return COROUTINE_SUSPENDED;
  }
}

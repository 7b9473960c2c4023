// Stand-in for kotlinx.coroutines' DispatchedContinuationKt (scrambled name c3.i_2), so coroutine/support compiles.
package c3;

import E2.e_2;

public final class i_2 {

  // resumeCancellableWith: no dispatcher, resumes in place.
  public static void b(e_2 continuation, Object result) {
    continuation.f(result);
  }
}

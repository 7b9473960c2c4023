// Stand-in for Kotlin's ResultKt (scrambled name A2.o_2), so coroutine/support compiles.
package A2;

public final class o_2 {

  // createFailure
  public static Object a(Throwable exception) {
    return new n_2.Failure(exception);
  }
}

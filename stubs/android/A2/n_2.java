// Stand-in for Kotlin's Result (scrambled name A2.n_2), so coroutine/support compiles.
package A2;

public final class n_2 {
  // Companion
  public static final a_2 l = new a_2();

  // constructor-impl: a Result is its value, or a Failure holding the throwable.
  public static Object a(Object value) {
    return value;
  }

  public static final class a_2 {}

  // Result.Failure
  public static final class Failure {
    public final Throwable exception;

    Failure(Throwable exception) {
      this.exception = exception;
    }
  }
}

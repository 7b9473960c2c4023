// Stand-in for Kotlin's Continuation (scrambled name E2.e_2), so coroutine/support compiles.
package E2;

public interface e_2 {
  i_2 getContext();

  // resumeWith
  void f(Object result);
}

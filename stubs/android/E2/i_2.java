// Stand-in for Kotlin's CoroutineContext (scrambled name E2.i_2), so coroutine/support compiles.
package E2;

public interface i_2 {}

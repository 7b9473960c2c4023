// Stand-in for Kotlin's BaseContinuationImpl (scrambled name G2.a_2), so coroutine/support compiles.
package G2;

public abstract class a_2 {}

// Stand-in for Kotlin's Function2 (scrambled name N2.p_2), so coroutine/support compiles.
package N2;

public interface p_2 {
  // invoke
  Object h(Object p1, Object p2);
}

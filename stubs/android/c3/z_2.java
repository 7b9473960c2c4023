// Stand-in for kotlinx.coroutines' ScopeCoroutine (scrambled name c3.z_2), so coroutine/support compiles.
package c3;

public abstract class z_2 implements E2.e_2 {
  // makeCompletingOnce: no children to wait for, so the proposed state is final.
  public Object n0(Object proposedUpdate) {
    return proposedUpdate;
  }
}

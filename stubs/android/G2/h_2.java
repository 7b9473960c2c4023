// Stand-in for Kotlin's coroutine DebugProbesKt (scrambled name G2.h_2), so coroutine/support compiles; probes do nothing.
package G2;

import E2.e_2;

public final class h_2 {

  // probeCoroutineCreated
  public static e_2 a(e_2 completion) {
    return completion;
  }

  // probeCoroutineResumed
  public static void b(e_2 frame) {}
}

// Stand-in for Play services' GoogleApi (scrambled name v0.e_2), so app/telemetry compiles; no service behind it.
package v0;

import android.content.Context;

public abstract class e_2 {
  protected e_2(Context context, v0.a_2 api, Object options, a_2 settings) {}

  // doBestEffortWrite: no service to run the call on, so the task it hands back never completes.
  protected N0.l_2 c(com.google.android.gms.common.api.internal.c_2 call) {
    return new N0.l_2() {};
  }

  // GoogleApi.Settings; c = DEFAULT_SETTINGS
  public static final class a_2 {
    public static final a_2 c = new a_2();
  }
}

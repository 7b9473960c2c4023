// Stand-in for Play services' TelemetryLoggingOptions (scrambled name x0.u_2), so app/telemetry compiles.
package x0;

import android.os.Bundle;

public class u_2 {
  // toBundle: no options to carry.
  public Bundle b() {
    return new Bundle();
  }
}

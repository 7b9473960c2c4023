// Stand-in for Play services' GmsClient (scrambled name x0.g_2), so app/telemetry compiles; it never binds a service.
package x0;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class g_2 {
  protected g_2(Context context, Looper looper, int serviceId, d_2 clientSettings,
      w0.c_2 connectedCallback, w0.h_2 failedCallback) {}

  // getGetServiceRequestExtraArgs
  protected Bundle A() {
    return new Bundle();
  }

  // getService: never connected, so there is no service.
  public IInterface D() {
    return null;
  }

  // getServiceDescriptor
  protected abstract String E();

  // getStartServiceAction
  protected abstract String F();

  // getUseDynamicLookup
  protected boolean I() {
    return false;
  }

  // getMinApkVersion
  public int h() {
    return 0;
  }

  // createServiceInterface
  protected abstract IInterface s(IBinder service);

  // getApiFeatures
  public u0.d_2[] v() {
    return new u0.d_2[0];
  }
}

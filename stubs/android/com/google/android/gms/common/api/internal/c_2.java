// Stand-in for Play services' TaskApiCall (scrambled name c_2), so app/telemetry compiles; nothing runs it.
package com.google.android.gms.common.api.internal;

public class c_2 {
  public final u0.d_2[] features;
  public final boolean autoResolveMissingFeatures;
  public final w0.i_2 call;

  c_2(u0.d_2[] features, boolean autoResolveMissingFeatures, w0.i_2 call) {
    this.features = features;
    this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    this.call = call;
  }

  // builder()
  public static a_2 a() {
    return new a_2();
  }

  public static final class a_2 {
    private u0.d_2[] features;
    private boolean autoResolve = true;
    private w0.i_2 call;

    // setFeatures
    public a_2 d(u0.d_2... features) {
      this.features = features;
      return this;
    }

    // setAutoResolveMissingFeatures
    public a_2 c(boolean autoResolve) {
      this.autoResolve = autoResolve;
      return this;
    }

    // run
    public a_2 b(w0.i_2 call) {
      this.call = call;
      return this;
    }

    // build
    public c_2 a() {
      return new c_2(features, autoResolve, call);
    }
  }
}

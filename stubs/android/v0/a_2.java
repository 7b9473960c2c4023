// Stand-in for Play services' Api (scrambled name v0.a_2), so app/telemetry compiles; no service behind it.
package v0;

public final class a_2 {
  public a_2(String name, a_3 clientBuilder, g_2 clientKey) {}

  // Api.ClientKey
  public static final class g_2 {}

  // Api.AbstractClientBuilder
  public abstract static class a_3 {}
}

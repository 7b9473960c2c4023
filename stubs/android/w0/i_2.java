// Stand-in for Play services' RemoteCall (scrambled name w0.i_2), so app/telemetry compiles.
package w0;

public interface i_2 {
  // accept(client, taskCompletionSource)
  void a(Object client, Object taskCompletionSource);
}

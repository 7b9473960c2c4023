// Stand-in for Play services' TaskCompletionSource (scrambled name N0.m_2), so app/telemetry compiles.
package N0;

public class m_2 {
  private Object result;

  // setResult
  public void b(Object result) {
    this.result = result;
  }
}

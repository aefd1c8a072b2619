// Stand-in for Kawa's gnu.mapping.CallContext (not served in the API that HomeScreen uses).
package gnu.mapping;

import gnu.lists.Consumer;

/** Per-thread call state: where results go, and the arguments a match has accepted. */
public class CallContext {
  private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer;

  public Procedure proc;

  public int pc;

  public Object value1;

  public Object value2;

  public Object value3;

  public Object value4;

  public static CallContext getInstance() {
    return INSTANCE.get();
  }
}

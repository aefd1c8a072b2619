// Stand-in for Kawa's gnu.expr.ModuleBody (the older API that HomeScreen uses; not served).
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module's procedures, told apart by their ModuleMethod's selector. Subclasses handle their
 * selectors; these defaults refuse any other.
 */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable {
    throw refuse(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw refuse(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw refuse(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw refuse(proc);
  }

  public int match0(ModuleMethod proc, CallContext ctx) {
    throw refuse(proc);
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    throw refuse(proc);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    throw refuse(proc);
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    throw refuse(proc);
  }

  /** Puts back the consumer saved before a module ran, then rethrows what the run threw. */
  public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
    // Kawa's runCleanup first runs the context until done when no error came, and wraps a checked
    // throwable. This stub only restores the consumer and rethrows as is.
    ctx.consumer = saved;
    if (error != null) {
      ModuleBody.<RuntimeException>rethrow(error);
    }
  }

  private static IllegalArgumentException refuse(ModuleMethod proc) {
    return new IllegalArgumentException(proc + ": no such procedure (selector " + proc.selector + ")");
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable error) throws T {
    throw (T) error;
  }
}

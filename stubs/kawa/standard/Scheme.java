// Stand-in for Kawa's kawa.standard.Scheme (the older API that HomeScreen uses; not served).
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.Arrays;

/** The Scheme language and its procedures that apply others. */
public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** Applies its first argument to the rest. */
  public static final Procedure applyToArgs = new Procedure(-4095) {
    @Override
    protected Object call(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** Applies its first argument to the elements of a list. */
  public static final Procedure apply = new Procedure(8194) {
    @Override
    protected Object call(Object[] args) throws Throwable {
      // This stub takes exactly two arguments; Scheme's apply also takes single arguments before
      // the final list.
      return ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
    }
  };

  public static Scheme getInstance() {
    return INSTANCE;
  }
}

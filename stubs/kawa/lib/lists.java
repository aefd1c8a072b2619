// Stand-in for Kawa's kawa.lib.lists (the older API that HomeScreen uses; not served).
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** List procedures. */
public class lists {
  public static final Procedure car = element(0);

  public static final Procedure cadr = element(1);

  public static final Procedure caddr = element(2);

  public static final Procedure cadddr = element(3);

  public static final Procedure cdr = new Procedure(4097) {
    @Override
    protected Object call(Object[] args) {
      return ((Pair) args[0]).getCdr();
    }
  };

  /** A procedure giving element n of a list. */
  private static Procedure element(int n) {
    return new Procedure(4097) {
      @Override
      protected Object call(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < n; i++) {
          list = ((Pair) list).getCdr();
        }
        return ((Pair) list).getCar();
      }
    };
  }

  /** A new list of the elements in reverse order. */
  public static LList reverse(Object list) {
    LList reversed = LList.Empty;
    for (Object o = list; o != LList.Empty; o = ((Pair) o).getCdr()) {
      reversed = Pair.make(((Pair) o).getCar(), reversed);
    }
    return reversed;
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }
}

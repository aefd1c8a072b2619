// Stand-in for Kawa's gnu.kawa.reflect.SlotGet (the older API that HomeScreen uses; not served).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Reads fields. */
public class SlotGet {
  /** Given an object and a field name, gives the value of that public field of the object. */
  public static final Procedure field = new Procedure(8194) {
    @Override
    protected Object call(Object[] args) throws ReflectiveOperationException {
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}

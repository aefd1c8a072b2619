// Stand-in for Kawa's gnu.kawa.reflect.SlotSet (the older API that HomeScreen uses; not served).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Sets fields. */
public class SlotSet {
  /** Given an object, a field name and a value, sets that public field of the object. */
  public static final Procedure set$Mnfield$Ex = new Procedure(12291) {
    @Override
    protected Object call(Object[] args) throws ReflectiveOperationException {
      args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
      return null;
    }
  };
}

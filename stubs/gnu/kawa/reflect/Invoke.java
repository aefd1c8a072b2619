// Stand-in for Kawa's gnu.kawa.reflect.Invoke (the older API that HomeScreen uses; not served).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/** Calls constructors. */
public class Invoke {
  /** Given a class name and the constructor's arguments, gives a new instance of that class. */
  public static final Procedure make = new Procedure(-4095) {
    @Override
    protected Object call(Object[] args) throws Throwable {
      Object[] values = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        Class<?>[] types = constructor.getParameterTypes();
        boolean fits = types.length == values.length;
        for (int i = 0; fits && i < types.length; i++) {
          // A primitive parameter never matches here, because isInstance on a primitive class is
          // false; Kawa's make converts such arguments.
          fits = values[i] == null || types[i].isInstance(values[i]);
        }
        if (fits) {
          try {
            return constructor.newInstance(values);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException("no constructor of " + args[0] + " takes " + Arrays.toString(values));
    }
  };
}

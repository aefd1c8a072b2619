// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart (the older API that HomeScreen uses; not served).
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Looks up a named part of an object. */
public class GetNamedPart {
  /** Given an object and a method name, gives a procedure that calls that public method on it. */
  public static final Procedure getNamedPart = new Procedure(8194) {
    @Override
    protected Object call(Object[] args) throws Throwable {
      Object target = args[0];
      String name = args[1].toString();
      List<Method> methods = new ArrayList<>();
      // Only public methods match in this stub; Kawa's named parts also reach fields.
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name)) {
          methods.add(method);
        }
      }
      if (methods.isEmpty()) {
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
      }
      return new Procedure(-4096) {
        @Override
        protected Object call(Object[] values) throws Throwable {
          for (Method method : methods) {
            if (method.getParameterCount() == values.length) {
              Class<?>[] types = method.getParameterTypes();
              for (int i = 0; i < values.length; i++) {
                if (types[i] == int.class && values[i] instanceof Number) {
                  values[i] = ((Number) values[i]).intValue();
                }
              }
              try {
                return method.invoke(target, values);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new NoSuchMethodException(name + " with " + values.length + " arguments");
        }
      };
    }
  };
}

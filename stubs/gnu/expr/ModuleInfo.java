// Stand-in for Kawa's gnu.expr.ModuleInfo (the older API that HomeScreen uses; not served).
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The module instances known by class name; kawa.standard.require finds them here. */
public class ModuleInfo {
  public static final Map<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    instances.put(instance.getClass().getName(), instance);
  }
}

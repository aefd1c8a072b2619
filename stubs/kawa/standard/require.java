// Stand-in for Kawa's kawa.standard.require (the older API that HomeScreen uses; not served).
package kawa.standard;

import gnu.expr.ModuleInfo;

/** Finds a module's instance. */
public class require {
  /** The registered instance of the named class, else one instance of it made once. */
  public static Object find(String className) {
    return ModuleInfo.instances.computeIfAbsent(className, name -> {
      try {
        return Class.forName(name).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot make module " + name, e);
      }
    });
  }
}

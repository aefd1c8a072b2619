// Stand-in for Kawa's kawa.lib.strings (the older API that HomeScreen uses; not served).
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/** String procedures. */
public class strings {
  /** string-append, taking any number of arguments. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(null, 0, "string-append", -4096) {
    @Override
    protected Object call(Object[] args) {
      return stringAppend(args);
    }
  };

  /** The display forms of the parts, joined. */
  public static FString stringAppend(Object... parts) {
    StringBuilder joined = new StringBuilder();
    for (Object part : parts) {
      // Any value is joined by its toString here; Kawa's string-append takes only strings.
      joined.append(part);
    }
    return new FString(joined.toString());
  }
}

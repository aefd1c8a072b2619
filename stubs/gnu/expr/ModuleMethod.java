// Stand-in for Kawa's gnu.expr.ModuleMethod (the older API that HomeScreen uses; not served).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;
import java.util.Map;

/**
 * One procedure of a module: a call runs the module's matchN, which checks the argument types
 * and leaves the arguments in the CallContext, then its applyN.
 */
public class ModuleMethod extends Procedure {
  /** A match code of WRONG_TYPE + n says that argument n has the wrong type. */
  private static final int WRONG_TYPE = -786432;

  public final ModuleBody module;

  public final int selector;

  private final Object name;

  private final Map<String, Object> properties = new HashMap<>();

  /** numArgs packs the minimum argument count in its low 12 bits and the maximum above them. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    super(numArgs);
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  @Override
  protected Object call(Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0:
        code = module.match0(this, ctx);
        break;
      case 1:
        code = module.match1(this, args[0], ctx);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], ctx);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
        break;
      // Kawa's ModuleMethod also takes three arguments, and any count through applyN. This stub
      // refuses every count but 0, 1, 2 and 4.
      default:
        throw new IllegalArgumentException(this + " has no form with " + args.length + " arguments");
    }
    if (code != 0) {
      int argument = code - WRONG_TYPE;
      throw new WrongType(null, toString(), argument, args[argument - 1]);
    }
    switch (ctx.pc) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, ctx.value1);
      case 2:
        return module.apply2(this, ctx.value1, ctx.value2);
      default:
        return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }

  @Override
  public String toString() {
    return name == null ? "lambda" : name.toString();
  }
}

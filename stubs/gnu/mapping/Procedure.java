// Stand-in for Kawa's gnu.mapping.Procedure (the older API that HomeScreen uses; not served).
package gnu.mapping;

/**
 * Something that can be called with arguments. The count it takes is packed as in ModuleMethod:
 * the minimum in the low 12 bits, the maximum above them (-1 for any number).
 */
public abstract class Procedure {
  private final int numArgs;

  protected Procedure(int numArgs) {
    this.numArgs = numArgs;
  }

  public Object apply0() throws Throwable {
    return applyN(new Object[] {});
  }

  public Object apply1(Object arg1) throws Throwable {
    return applyN(new Object[] {arg1});
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return applyN(new Object[] {arg1, arg2});
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return applyN(new Object[] {arg1, arg2, arg3});
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(new Object[] {arg1, arg2, arg3, arg4});
  }

  /** Calls the procedure; a count of arguments that it does not take is an error. */
  public Object applyN(Object[] args) throws Throwable {
    int max = numArgs >> 12;
    if (args.length < (numArgs & 0xfff) || (max >= 0 && args.length > max)) {
      throw new IllegalArgumentException(this + " does not take " + args.length + " arguments");
    }
    return call(args);
  }

  /** Runs the procedure on arguments whose count has been checked. */
  protected abstract Object call(Object[] args) throws Throwable;
}

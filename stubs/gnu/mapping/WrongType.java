// Stand-in for Kawa's gnu.mapping.WrongType (not served in the API that HomeScreen uses).
package gnu.mapping;

/** An argument of a procedure call has the wrong type. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("argument " + argument + " (" + value + ") to " + procedure + " has the wrong type", cause);
  }
}

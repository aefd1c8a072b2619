// Stand-in for Kawa's gnu.lists.Pair (not served in the API that HomeScreen uses).
package gnu.lists;

/** A list cell: its first element (car) and the rest of the list (cdr). */
public class Pair extends LList {
  final Object car;

  Object cdr;

  Pair(Object car, Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public static Pair make(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public Object getCar() {
    return car;
  }

  public Object getCdr() {
    return cdr;
  }
}

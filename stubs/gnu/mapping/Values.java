// Stand-in for Kawa's gnu.mapping.Values (not served in the API that HomeScreen uses).
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple results; here only the empty one, which writes nothing. */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}

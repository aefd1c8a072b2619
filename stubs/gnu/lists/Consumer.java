// Stand-in for Kawa's gnu.lists.Consumer (not served in the API that HomeScreen uses).
package gnu.lists;

/** Where results are written. */
public interface Consumer {
  void writeObject(Object value);
}

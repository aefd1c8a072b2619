// Stand-in for Kawa's gnu.mapping.Symbol (not served in the API that HomeScreen uses).
package gnu.mapping;

/** A name; symbols are compared by identity once interned. */
public class Symbol {
  private final String name;

  public Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}

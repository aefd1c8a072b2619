// Stand-in for Kawa's gnu.kawa.functions.Format (the older API that HomeScreen uses; not served).
package gnu.kawa.functions;

/** Lisp-style formatting. */
public class Format {
  /**
   * args holds the format, then the values that its directives take: ~A writes the next value's
   * display form. The column that output starts at does not matter here.
   */
  public static String formatToString(int column, Object... args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      // Only ~A is handled here; Kawa's Format also takes other format directives.
      if (format.regionMatches(true, i, "~A", 0, 2)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}

// Stand-in for Kawa's gnu.expr.Language (the older API that HomeScreen uses; not served).
package gnu.expr;

/** A programming language; the default one is what code of this thread is run as. */
public class Language {
  private static final ThreadLocal<Language> DEFAULT = new ThreadLocal<>();

  public static void setDefaults(Language language) {
    DEFAULT.set(language);
  }
}

// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.expr;

public class Language {
  static Language defaults;

  /** Makes the language the one that later evaluation uses. */
  public static void setDefaults(Language language) {
    defaults = language;
  }
}

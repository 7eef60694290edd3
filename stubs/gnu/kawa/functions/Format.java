// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.kawa.functions;

public class Format {
  /** Writes the format string of args[0] with each ~A replaced by the next argument. */
  public static String formatToString(int column, Object... args) {
    String[] parts = args[0].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) out.append(i < args.length ? args[i] : "~A").append(parts[i]);
    return out.toString();
  }
}

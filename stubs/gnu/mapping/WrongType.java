// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.mapping;

/** An argument of the wrong type was given to a procedure. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("Argument " + argument + " to '" + procedure + "' has the wrong type ("
        + (value == null ? "null" : value.getClass().getName()) + ")", cause);
  }
}

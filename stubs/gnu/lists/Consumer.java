// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.lists;

/** Takes the values that a procedure writes. */
public interface Consumer {
  void writeObject(Object value);
}

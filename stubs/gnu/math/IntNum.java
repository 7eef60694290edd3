// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.math;

/** An exact integer, here as wide as a long. */
public class IntNum extends Number {
  private final long value;

  private IntNum(long value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(value);
  }

  /** The words are 32 bits each, least significant first; the last one carries the sign. */
  public static IntNum make(int[] words) {
    long value = words[words.length - 1];
    for (int i = words.length - 1; --i >= 0; ) value = value << 32 | (words[i] & 0xFFFFFFFFL);
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return (int) value;
  }

  @Override
  public long longValue() {
    return value;
  }

  @Override
  public float floatValue() {
    return value;
  }

  @Override
  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }
}

// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * A car or cdr of a non-pair throws a bare ClassCastException here, where Kawa reports WrongType.
 */
public class lists {
  public static final Procedure car = new Nth(0);
  public static final Procedure cadr = new Nth(1);
  public static final Procedure caddr = new Nth(2);
  public static final Procedure cadddr = new Nth(3);
  public static final Procedure cdr = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      return ((Pair) args[0]).getCdr();
    }
  };

  /** Gives the element at index n of its list argument. */
  static class Nth extends Procedure {
    private final int n;

    Nth(int n) {
      this.n = n;
    }

    @Override
    public Object applyN(Object[] args) {
      Object list = args[0];
      for (int i = 0; i < n; i++) list = ((Pair) list).getCdr();
      return ((Pair) list).getCar();
    }
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) reversed = Pair.make(((Pair) rest).getCar(), reversed);
    return reversed;
  }
}

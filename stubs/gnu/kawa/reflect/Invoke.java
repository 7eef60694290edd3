// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
  /** Given a class name and arguments, gives a new instance made by the public constructor that takes them. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] actual = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        Class<?>[] types = constructor.getParameterTypes();
        boolean fits = types.length == actual.length;
        for (int i = 0; fits && i < types.length; i++) fits = actual[i] == null || types[i].isInstance(actual[i]);
        if (!fits) continue;
        try {
          return constructor.newInstance(actual);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      throw new NoSuchMethodException("no constructor of " + args[0] + " takes " + Arrays.toString(actual));
    }
  };
}

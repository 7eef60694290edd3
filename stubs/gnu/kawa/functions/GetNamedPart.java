// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  /** Given an object and a method name, gives a procedure that calls that method on the object. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object target = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] actual) throws Throwable {
          return invoke(target, name, actual);
        }
      };
    }
  };

  /** Calls the public method of that name and argument count; numbers take the parameter's type. */
  static Object invoke(Object target, String name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
      Class<?>[] types = method.getParameterTypes();
      Object[] actual = args.clone();
      for (int i = 0; i < args.length; i++) {
        if (!(args[i] instanceof Number)) continue;
        Number number = (Number) args[i];
        if (types[i] == int.class) actual[i] = number.intValue();
        else if (types[i] == float.class) actual[i] = number.floatValue();
      }
      try {
        return method.invoke(target, actual);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + args.length + " arguments");
  }
}

// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  /** The latest instance of each module class. */
  static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    instances.put(instance.getClass(), instance);
  }
}

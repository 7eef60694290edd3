// Stand-in for Kawa 1.x, written from the calls in Scheme.java and Scheme$frame.java.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/** A module's methods, reached by the selector of a ModuleMethod. A selector with no case throws. */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable {
    return applyN(proc, new Object[0]);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    return applyN(proc, new Object[] {arg1});
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    return applyN(proc, new Object[] {arg1, arg2});
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(proc, new Object[] {arg1, arg2, arg3, arg4});
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw new IllegalArgumentException("call to '" + proc + "' has the wrong number of arguments (" + args.length + ")");
  }

  /** The match methods answer -1 (no match) for a selector with no case. */
  public int match0(ModuleMethod proc, CallContext ctx) {
    return -1;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return -1;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return -1;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return -1;
  }

  /** Restores the context's consumer and rethrows what the module body threw. */
  public static void runCleanup(CallContext ctx, Throwable th, Consumer saved) {
    ctx.consumer = saved;
    if (th instanceof RuntimeException) throw (RuntimeException) th;
    if (th instanceof Error) throw (Error) th;
    if (th != null) throw new RuntimeException(th);
  }
}

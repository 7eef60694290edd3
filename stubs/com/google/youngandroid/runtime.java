// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.Map;

/** The runtime that a screen's generated code calls. It reaches the form's methods by name. */
public class runtime implements Runnable {
  public static final runtime $instance = new runtime();
  /** True only in the live-testing companion; never here. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  /** Closes the current screen. */
  public static final Procedure close$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Activity) $Stthis$Mnform$St).finish();
      return null;
    }
  };

  /** The module's definitions are this class's static fields, so running it has nothing left to do. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Coerces the value to the type ('number, 'text or 'boolean) and calls the component's setter. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return call(lookup(component), property, coerce(value, type));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return kawa.standard.Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(lookup(component), method), args);
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return kawa.standard.Scheme.apply.apply2(primitive, args);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  /** Makes the component in its container at once, binds it and runs its property thunk. */
  public static Object addComponentWithinRepl(Object container, Object type, Symbol name, Object init) throws Throwable {
    addToCurrentFormEnvironment(name, gnu.kawa.reflect.Invoke.make.apply2(type, lookup(container)));
    return ((Procedure) init).apply0();
  }

  /** A component's symbol stands for the component bound to it in the current form. */
  private static Object lookup(Object component) throws Throwable {
    return component instanceof Symbol ? call($Stthis$Mnform$St, "lookupInFormEnvironment", component) : component;
  }

  private static Object call(Object target, Object method, Object... args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(args);
  }

  private static Object coerce(Object value, Object type) {
    Class<?> wanted = Map.of("number", Number.class, "text", CharSequence.class, "boolean", Boolean.class).getOrDefault(type.toString(), Object.class);
    if (!wanted.isInstance(value)) throw new YailRuntimeError("The value " + value + " can't be made a " + type, "Invalid type");
    return value instanceof CharSequence ? value.toString() : value;
  }
}

/*
 * Routes calls made on the form's ModuleMethod objects to the matching Scheme methods by selector
 * number. Each arity has a matchN method and an applyN method. The matchN method checks argument
 * types and records the arguments, the procedure and the argument count in the CallContext. The
 * applyN method casts the arguments and calls into the form held in form. The selector numbers are
 * the ones given to the ModuleMethods in the Scheme constructor, which also sets form; any
 * selector not handled here falls through to ModuleBody's default handling.
 */
package com.selvador.MJPRU_Lite;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Scheme$frame extends ModuleBody {
  /**
   * Form that the instance-method selectors call into. It is set once by the Scheme constructor
   * right after this frame is created and is shared by every ModuleMethod built there, so any
   * instance case would fail on a null form before that assignment.
   */
  Scheme form;

  @Override
  public Object apply1(ModuleMethod proc$Mnparam, Object arg$Mn1) throws Throwable {
    // Selectors 1, 3, 5, 10, 11 and 12 take one argument; operations that return nothing in Scheme
    // come back as Values.empty.
    switch (proc$Mnparam.selector) {
      case 1:
        this.form.androidLogForm(arg$Mn1);
        return Values.empty;
      // Selector 3 also appears in apply2: with one argument the lookup uses the overload whose
      // default is Boolean.FALSE, so an unbound symbol yields FALSE rather than an error.
      case 3: {
        Symbol symbol;
        try {
          // A non-symbol argument is reported as a WrongType naming lookup-in-form-environment and
          // argument position 1, so the error names the procedure the caller used.
          symbol = (Symbol) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg$Mn1);
        }
        return this.form.lookupInFormEnvironment(symbol);
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg$Mn1);
        }
        boolean bound = this.form.isBoundInFormEnvironment(symbol);
        // Boxes the Java boolean into the Boolean constants, matching the Boolean.FALSE checks
        // used elsewhere in the form.
        return bound ? Boolean.TRUE: Boolean.FALSE;
      }
      case 10:
        // Queues a promise or thunk that $define forces after global variables are created and
        // before components are built.
        this.form.addToFormDoAfterCreation(arg$Mn1);
        return Values.empty;
      case 11:
        // Forwards the error's string form to RetValManager.
        this.form.sendError(arg$Mn1);
        return Values.empty;
      case 12:
        // processException accepts any Object here, while match1 admits only a Throwable for this
        // selector, so calls made through the match-then-apply path pass a Throwable.
        this.form.processException(arg$Mn1);
        return Values.empty;
    }
    return super.apply1(proc$Mnparam, arg$Mn1);
  }

  @Override
  public int match1(ModuleMethod proc$Mnparam, Object arg$Mn1, CallContext $ctx) {
    // Each accepted case copies the argument into value1, stores the procedure, sets pc to the
    // argument count (1 here) and returns 0. A typed parameter that fails its instanceof test
    // returns a negative code instead.
    switch (proc$Mnparam.selector) {
      case 1:
        $ctx.value1 = arg$Mn1;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 1;
        return 0;
      case 3:
        if (arg$Mn1 instanceof Symbol) {
          $ctx.value1 = arg$Mn1;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 1;
          return 0;
        }
        // Rejection code for a bad first argument; match4 below returns the next higher values for
        // argument positions 2, 3 and 4.
        return -786431;
      case 5:
        if (arg$Mn1 instanceof Symbol) {
          $ctx.value1 = arg$Mn1;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 1;
          return 0;
        }
        return -786431;
      case 10:
        $ctx.value1 = arg$Mn1;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 1;
        return 0;
      case 11:
        $ctx.value1 = arg$Mn1;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 1;
        return 0;
      case 12:
        // Only a Throwable passes for process-exception.
        if (arg$Mn1 instanceof Throwable) {
          $ctx.value1 = arg$Mn1;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 1;
          return 0;
        }
        return -786431;
      default:
        return super.match1(proc$Mnparam, arg$Mn1, $ctx);
    }
  }

  @Override
  public Object apply2(ModuleMethod proc$Mnparam, Object arg$Mn1, Object arg$Mn2) throws Throwable {
    // Two-argument selectors are 2, 3, 6, 7, 9 and 14. Only the environment operations (2, 3 and
    // 6) check their first argument; the list-building ones accept any objects.
    switch (proc$Mnparam.selector) {
      case 2: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg$Mn1);
        }
        this.form.addToFormEnvironment(symbol, arg$Mn2);
        return Values.empty;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg$Mn1);
        }
        // Two-argument lookup: the caller supplies the value returned when the symbol is unbound.
        return this.form.lookupInFormEnvironment(symbol, arg$Mn2);
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg$Mn1);
        }
        this.form.addToGlobalVarEnvironment(symbol, arg$Mn2);
        return Values.empty;
      }
      case 7:
        this.form.addToEvents(arg$Mn1, arg$Mn2);
        return Values.empty;
      case 9:
        this.form.addToGlobalVars(arg$Mn1, arg$Mn2);
        return Values.empty;
      case 14:
        // Returns the handler bound for the component and event, or Boolean.FALSE when none is
        // bound.
        return this.form.lookupHandler(arg$Mn1, arg$Mn2);
    }
    return super.apply2(proc$Mnparam, arg$Mn1, arg$Mn2);
  }

  @Override
  public int match2(ModuleMethod proc$Mnparam, Object arg$Mn1, Object arg$Mn2, CallContext $ctx) {
    // Type checks mirror the casts in apply2: the first argument must be a Symbol for selectors 2,
    // 3 and 6, and anything is accepted for 7, 9 and 14.
    switch (proc$Mnparam.selector) {
      case 2:
        if (arg$Mn1 instanceof Symbol) {
          $ctx.value1 = arg$Mn1;
          $ctx.value2 = arg$Mn2;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 3:
        if (arg$Mn1 instanceof Symbol) {
          $ctx.value1 = arg$Mn1;
          $ctx.value2 = arg$Mn2;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 6:
        if (arg$Mn1 instanceof Symbol) {
          $ctx.value1 = arg$Mn1;
          $ctx.value2 = arg$Mn2;
          $ctx.proc = proc$Mnparam;
          $ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 7:
        $ctx.value1 = arg$Mn1;
        $ctx.value2 = arg$Mn2;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 2;
        return 0;
      case 9:
        $ctx.value1 = arg$Mn1;
        $ctx.value2 = arg$Mn2;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 2;
        return 0;
      case 14:
        $ctx.value1 = arg$Mn1;
        $ctx.value2 = arg$Mn2;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 2;
        return 0;
      default:
        return super.match2(proc$Mnparam, arg$Mn1, arg$Mn2, $ctx);
    }
  }

  @Override
  public Object apply4(ModuleMethod proc$Mnparam, Object arg$Mn1, Object arg$Mn2, Object arg$Mn3, Object arg$Mn4) throws Throwable {
    // Selector 8 queues a component descriptor. Selector 13 is dispatchEvent, whose four arguments
    // are each cast separately so that a WrongType reports the exact failing position from 1 to 4.
    switch (proc$Mnparam.selector) {
      case 8:
        this.form.addToComponents(arg$Mn1, arg$Mn2, arg$Mn3, arg$Mn4);
        return Values.empty;
      case 13: {
        Component component;
        try {
          component = (Component) arg$Mn1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg$Mn1);
        }
        String componentName;
        try {
          componentName = (String) arg$Mn2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg$Mn2);
        }
        String eventName;
        try {
          eventName = (String) arg$Mn3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg$Mn3);
        }
        Object[] args;
        try {
          args = (Object[]) arg$Mn4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg$Mn4);
        }
        boolean handled = this.form.dispatchEvent(component, componentName, eventName, args);
        return handled ? Boolean.TRUE: Boolean.FALSE;
      }
    }
    return super.apply4(proc$Mnparam, arg$Mn1, arg$Mn2, arg$Mn3, arg$Mn4);
  }

  @Override
  public int match4(ModuleMethod proc$Mnparam, Object arg$Mn1, Object arg$Mn2, Object arg$Mn3, Object arg$Mn4, CallContext $ctx) {
    switch (proc$Mnparam.selector) {
      case 8:
        $ctx.value1 = arg$Mn1;
        $ctx.value2 = arg$Mn2;
        $ctx.value3 = arg$Mn3;
        $ctx.value4 = arg$Mn4;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 4;
        return 0;
      case 13:
        // Checks stop at the first mismatching argument and return a code for its position;
        // arguments before it may already have been stored in the context.
        if (!(arg$Mn1 instanceof Component)) return -786431;
        $ctx.value1 = arg$Mn1;
        if (!(arg$Mn2 instanceof String)) return -786430;
        $ctx.value2 = arg$Mn2;
        if (!(arg$Mn3 instanceof String)) return -786429;
        $ctx.value3 = arg$Mn3;
        if (!(arg$Mn4 instanceof Object[])) return -786428;
        $ctx.value4 = arg$Mn4;
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 4;
        return 0;
      default:
        return super.match4(proc$Mnparam, arg$Mn1, arg$Mn2, arg$Mn3, arg$Mn4, $ctx);
    }
  }

  @Override
  public Object apply0(ModuleMethod proc$Mnparam) throws Throwable {
    // Zero-argument selectors 15 to 28 cover the null-value thunk, $define, the form and component
    // property thunks and the three event handlers. The static thunks need no form, while 16, 18,
    // 23 and 26 call the instance held in form.
    switch (proc$Mnparam.selector) {
      case 15:
        // Thunk whose result becomes the *the-null-value* global; it returns Java null.
        return Scheme.nullValue();
      case 16:
        this.form.$define();
        return Values.empty;
      case 17:
        return Scheme.initFormProperties();
      case 18:
        return this.form.Scheme$Initialize();
      case 19:
        return Scheme.setHorizontalArrangementWidth();
      case 20:
        return Scheme.setQueuedHorizontalArrangementWidth();
      case 21:
        return Scheme.setAdMobBannerProperties();
      case 22:
        return Scheme.setQueuedAdMobBannerProperties();
      case 23:
        return this.form.AdMob_Banner1$AdLoaded();
      case 24:
        return Scheme.setBackButtonProperties();
      case 25:
        return Scheme.setQueuedBackButtonProperties();
      case 26:
        return this.form.Back$Click();
      case 27:
        return Scheme.setWebViewerProperties();
      case 28:
        return Scheme.setQueuedWebViewerProperties();
    }
    return super.apply0(proc$Mnparam);
  }

  @Override
  public int match0(ModuleMethod proc$Mnparam, CallContext $ctx) {
    // Every zero-argument selector matches unconditionally, since there are no arguments to check.
    switch (proc$Mnparam.selector) {
      case 15:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 16:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 17:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 18:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 19:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 20:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 21:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 22:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 23:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 24:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 25:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 26:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 27:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      case 28:
        $ctx.proc = proc$Mnparam;
        $ctx.pc = 0;
        return 0;
      default:
        return super.match0(proc$Mnparam, $ctx);
    }
  }
}

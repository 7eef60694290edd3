/*
 * Defines one App Inventor screen as a Form whose setup runs in two phases. run(CallContext)
 * creates the form and global-variable environments, then handles the form properties, three event
 * handlers and four components: it applies them at once through the runtime when
 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is anything but Boolean.FALSE, and otherwise queues them on
 * the form's lists. $define calls run(), binds the form itself, registers queued events, creates
 * global variables, forces after-creation work, builds components in registration order, runs
 * their property thunks and calls Initialize on each. Scheme code reaches these methods through
 * the ModuleMethods built in the constructor, which Scheme$frame dispatches by selector number. At
 * run time, dispatchEvent maps a component and event name to a handler bound in the form
 * environment and applies it.
 */
package com.selvador.MJPRU_Lite;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;

public class Scheme extends Form implements Runnable {
  /**
   * Gates androidLogForm: logging happens only when this holds Boolean.TRUE, and run sets it to
   * FALSE.
   */
  public Boolean $Stdebug$Mnform$St;

  /**
   * Component fields start null and are filled in $define by reflective field assignment using the
   * component's symbol name, so each field name must equal the name passed to addToComponents.
   */
  public ThunkableAdMobBanner AdMob_Banner1;

  public Button Back;

  public HorizontalArrangement Horizontal_Arrangement1;

  public WebViewer Web_Viewer1;

  /**
   * Thunks for the global-variable and form-property queues. Like the component thunks below,
   * these static fields are reassigned by each constructor call, so they refer to the frame of the
   * most recently built form.
   */
  static ModuleMethod nullValueThunk = null;

  static ModuleMethod formInitThunk = null;

  /**
   * Component property thunks come in pairs: the plain one goes to addComponentWithinRepl in REPL
   * mode, and the Queued one goes to addToComponents otherwise.
   */
  static ModuleMethod horizontalArrangementInit = null;

  static ModuleMethod horizontalArrangementQueuedInit = null;

  static ModuleMethod adMobBannerInit = null;

  static ModuleMethod adMobBannerQueuedInit = null;

  static ModuleMethod backButtonInit = null;

  static ModuleMethod backButtonQueuedInit = null;

  static ModuleMethod webViewerInit = null;

  static ModuleMethod webViewerQueuedInit = null;

  /**
   * Interned symbols naming the ModuleMethods, properties and components; all are assigned in the
   * static initializer.
   */
  static final SimpleSymbol LOOKUP_HANDLER;

  static final SimpleSymbol DISPATCH_EVENT;

  static final SimpleSymbol SEND_ERROR;

  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;

  static final SimpleSymbol ADD_TO_GLOBAL_VARS;

  static final SimpleSymbol ADD_TO_COMPONENTS;

  static final SimpleSymbol ADD_TO_EVENTS;

  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;

  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;

  static final SimpleSymbol ANDROID_LOG_FORM;

  /**
   * Fully qualified class names passed as component types; the queued ones go into component
   * descriptors and are instantiated by Invoke.make in $define.
   */
  static final FString QUEUED_WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");

  static final SimpleSymbol ZOOM_DISPLAY;

  static final SimpleSymbol HOME_URL;

  static final SimpleSymbol HEIGHT;

  static final SimpleSymbol WEB_VIEWER1;

  static final FString WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");

  static final SimpleSymbol CLICK;

  static final SimpleSymbol BACK_CLICK;

  static final FString QUEUED_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");

  static final IntNum TEXT_COLOR_VALUE = IntNum.make(new int[]{-1, 0});

  static final SimpleSymbol TEXT_COLOR;

  static final SimpleSymbol TEXT;

  static final IntNum SHAPE_VALUE = IntNum.make(1);

  static final SimpleSymbol SHAPE;

  static final IntNum FONT_SIZE_VALUE = IntNum.make(10);

  static final SimpleSymbol FONT_SIZE;

  static final SimpleSymbol FONT_BOLD;

  static final IntNum BACKGROUND_COLOR_VALUE = IntNum.make(new int[]{-7617718, 0});

  static final SimpleSymbol BACKGROUND_COLOR;

  static final SimpleSymbol BACK;

  static final FString BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");

  static final SimpleSymbol AD_LOADED;

  static final SimpleSymbol ADMOB_BANNER1_AD_LOADED;

  static final SimpleSymbol VISIBLE;

  static final FString QUEUED_ADMOB_CLASS = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");

  static final SimpleSymbol TEST_MODE;

  static final SimpleSymbol AD_UNIT_ID;

  static final FString ADMOB_CLASS = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");

  static final FString QUEUED_HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

  static final SimpleSymbol NUMBER;

  /**
   * Width and height value used for the arrangement and the web viewer.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2);

  static final SimpleSymbol WIDTH;

  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;

  static final FString HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

  static final SimpleSymbol INITIALIZE;

  static final SimpleSymbol SCHEME_INITIALIZE;

  static final SimpleSymbol LOAD_AD;

  static final SimpleSymbol ADMOB_BANNER1;

  static final SimpleSymbol TITLE_VISIBLE;

  static final SimpleSymbol TITLE;

  static final SimpleSymbol SIZING;

  static final SimpleSymbol TEXT_TYPE;

  static final SimpleSymbol APP_NAME;

  static final SimpleSymbol BOOLEAN;

  static final SimpleSymbol ACTION_BAR;

  /**
   * Name of the global variable that $define binds to the result of nullValueThunk.
   */
  static final SimpleSymbol THE_NULL_VALUE;

  static final SimpleSymbol GET_MESSAGE;

  /**
   * Symbol under which this form binds itself in the form environment; run sets it to FORM_NAME.
   */
  public Symbol form$Mnname$Mnsymbol;

  /**
   * Queues filled by the add-to methods between run and $define. Each add prepends with cons, so
   * the newest entry comes first. $define reverses the global-variable, after-creation and
   * component lists to restore call order, but walks the event list newest first.
   */
  public LList events$Mnto$Mnregister;

  public LList components$Mnto$Mncreate;

  public LList global$Mnvars$Mnto$Mncreate;

  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Holds the values of global variables created in $define, keyed by symbol; run makes it under
   * the name Scheme-global-vars.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Maps symbols to the form itself, its components and its event handlers; dispatchEvent and
   * lookupHandler read it.
   */
  public Environment form$Mnenvironment;

  static final SimpleSymbol FORM_NAME;

  /**
   * Set to null by run and set to this form by $define once run has finished.
   */
  public static Scheme currentForm;

  /**
   * Callable wrappers for the form's operations; each carries a selector that Scheme$frame maps
   * back to the matching method.
   */
  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookup$Mnhandler;

  public final ModuleMethod $define;

  public final ModuleMethod Scheme$Initialize;

  public final ModuleMethod AdMob_Banner1$AdLoaded;

  public final ModuleMethod Back$Click;

  /**
   * Builds fresh environments and empty queues, then walks the form, its handlers and its
   * components in a fixed order. Each REPL branch acts on the live runtime now, and each other
   * branch queues work for $define. The order of the addToComponents calls decides creation order,
   * so a container must be added before anything placed in it.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    // With FORM_NAME bound to Scheme, the global environment is named Scheme-global-vars, distinct
    // from the form environment named Scheme.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    currentForm = null;
    this.form$Mnname$Mnsymbol = FORM_NAME;
    // Queues start empty on every run, so running again discards earlier registrations.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE, including null, selects the REPL branch.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MJPRU_Lite", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Scheme", TEXT_TYPE);
      // Only the last property's result is written to the result consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), $result);
    } else {
      // Outside the REPL the same five properties are set later by initFormProperties, wrapped in
      // a Promise that $define forces.
      addToFormDoAfterCreation(new Promise(formInitThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Handlers are bound under full event names such as Scheme$Initialize, the key lookupHandler
      // must produce for the Scheme form and its Initialize event.
      runtime.addToCurrentFormEnvironment(SCHEME_INITIALIZE, this.Scheme$Initialize);
    } else {
      addToFormEnvironment(SCHEME_INITIALIZE, this.Scheme$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered with the runtime's current form; otherwise addToEvents
      // queues the pair for $define to register on this form.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Scheme", "Initialize");
    } else {
      addToEvents(FORM_NAME, INITIALIZE);
    }
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The arrangement's container is the form itself, named by FORM_NAME.
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, horizontalArrangementInit), $result);
    } else {
      addToComponents(FORM_NAME, QUEUED_HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, horizontalArrangementQueuedInit);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The banner is placed inside Horizontal_Arrangement1, so it must be queued after it;
      // $define looks the container up by symbol when it creates the banner.
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, ADMOB_CLASS, ADMOB_BANNER1, adMobBannerInit), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, QUEUED_ADMOB_CLASS, ADMOB_BANNER1, adMobBannerQueuedInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    } else {
      addToFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    } else {
      addToEvents(ADMOB_BANNER1, AD_LOADED);
    }
    this.Back = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, BUTTON_CLASS, BACK, backButtonInit), $result);
    } else {
      addToComponents(FORM_NAME, QUEUED_BUTTON_CLASS, BACK, backButtonQueuedInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BACK_CLICK, this.Back$Click);
    } else {
      addToFormEnvironment(BACK_CLICK, this.Back$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Back", "Click");
    } else {
      addToEvents(BACK, CLICK);
    }
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_CLASS, WEB_VIEWER1, webViewerInit), $result);
    } else {
      addToComponents(FORM_NAME, QUEUED_WEB_VIEWER_CLASS, WEB_VIEWER1, webViewerQueuedInit);
    }
    // Runs after every registration above has been made.
    runtime.initRuntime();
  }

  /**
   * Initialize handler for the form: sets the runtime's current form, then calls LoadAd on
   * AdMob_Banner1 with empty lists.
   */
  public Object Scheme$Initialize() throws Throwable {
    Object $result;

    runtime.setThisForm();
    $result = runtime.callComponentMethod(ADMOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
    return $result;
  }

  /**
   * REPL-mode init thunk for addComponentWithinRepl. setQueuedAdMobBannerProperties is the thunk
   * queued for $define instead. Keep both identical, because which one runs depends on the mode.
   */
  static Object setAdMobBannerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  static Object setHorizontalArrangementWidth() throws Throwable {
    // Runs in REPL mode through horizontalArrangementInit; setQueuedHorizontalArrangementWidth
    // applies the same width when the component is queued.
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER);
  }

  static Object setQueuedAdMobBannerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  static Object setQueuedHorizontalArrangementWidth() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER);
  }

  /**
   * Same pairing: this serves REPL mode and setQueuedBackButtonProperties is the queued one. The
   * two must stay in step.
   */
  static Object setBackButtonProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BACK, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, FONT_BOLD, Boolean.TRUE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(BACK, FONT_SIZE, FONT_SIZE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, SHAPE, SHAPE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, TEXT, "Back", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(BACK, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
  }

  /**
   * Click handler for Back: closes this screen through the close-screen runtime primitive.
   */
  public Object Back$Click() throws Throwable {
    Object $result;

    runtime.setThisForm();
    $result = runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    return $result;
  }

  /**
   * AdLoaded handler: makes the banner visible once its ad has loaded.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    Object $result;

    runtime.setThisForm();
    $result = runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, VISIBLE, Boolean.TRUE, BOOLEAN);
    return $result;
  }

  /**
   * REPL init thunk for the viewer. setQueuedWebViewerProperties is the queued counterpart with
   * the same settings.
   */
  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT, FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH, FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "http://exam.mjpru.ac.in/frmScheme.html", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  static Object setQueuedBackButtonProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BACK, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, FONT_BOLD, Boolean.TRUE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(BACK, FONT_SIZE, FONT_SIZE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, SHAPE, SHAPE_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(BACK, TEXT, "Back", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(BACK, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
  }

  static Object setQueuedWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT, FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH, FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "http://exam.mjpru.ac.in/frmScheme.html", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  public void androidLogForm(Object message) {
    // String.valueOf turns a null message into the text null instead of failing.
    if (Boolean.TRUE.equals(this.$Stdebug$Mnform$St)) Log.i("YAIL", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    // Formats the name, environment and value for the debug log, then binds the value under the
    // symbol.
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // A null environment, as before run has created it, counts as unbound and yields the default.
    boolean found = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);

    return found ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // Reads the environment directly, so run must already have created form$Mnenvironment.
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object component, Object event) {
    // Stores the pair (component . event) at the head of the queue.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    // Each descriptor is a four-element list of container symbol, type, component symbol and init
    // thunk; $define reads them back with car, cadr, caddr and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    // Pairs a variable symbol with a thunk whose result becomes the variable's value in $define.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // $define forces these entries in the order they were added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than as the text null.
    RetValManager.sendError((error == null ? null : error.toString()));
  }

  public void processException(Object exception) {

    try {
      {
        // Calls getMessage on the exception through Kawa's named-part lookup.
        Object e = kawa.standard.Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));

        // The alert title is the error type for a YailRuntimeError and Runtime Error for anything
        // else; the button reads End Application.
        RuntimeErrorAlert.alert(this, (e == null ? null : e.toString()), (exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error"), "End Application");
        return ;
      }
    } catch (Throwable exception2) {
      // Rethrows without wrapping; sneakyThrow lets a checked Throwable escape a method that
      // declares none.
      throw sneakyThrow(exception2);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = false;

    // Handlers run only for components bound in the form environment under their own name.
    SimpleSymbol registeredComponent = misc.string$To$Symbol((componentName));

    if (isBoundInFormEnvironment(registeredComponent)) {
      // Identity comparison: an event from a different object that shares the name runs no handler
      // and returns false.
      if (lookupInFormEnvironment(registeredComponent) == (component)) {
        Object handler = lookupHandler(componentName, eventName);

        try {
          {
            // The event arguments become a Scheme list; for example, args {x, y} are applied as
            // (handler x y).
            kawa.standard.Scheme.apply.apply2(handler, LList.makeList(args, 0));

            // Set only after the handler returns normally, so a handler that throws makes the
            // method report false.
            handled = true;
          }
        } catch (Throwable exception) {
          // Handler errors are logged, printed and shown through processException instead of
          // reaching the caller.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      // A name with no binding drops delegation for that component and event, and the method
      // returns false.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return handled;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names pass through as null. The full event name for Back and Click must match the
    // symbol Back$Click bound in run, and unbound names yield Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null ? null : componentName.toString()), (eventName == null ? null : eventName.toString()))));
  }

  /**
   * Queued form-property thunk; it sets the same five values as the REPL branch of run.
   */
  static Object initFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MJPRU_Lite", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Scheme", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  @Override
  public void $define() {
    try {
      {
        Language.setDefaults(kawa.standard.Scheme.getInstance());
        try {
          // An Exception from run is logged and shown, and setup continues with whatever had been
          // queued before it was thrown.
          run();
        } catch (Exception e) {
          androidLogForm(e.getMessage());
          processException(e);
        }
        currentForm = this;
        // Must come before component creation, because containers named Scheme are found by
        // looking up FORM_NAME.
        addToFormEnvironment(FORM_NAME, this);
        LList events = this.events$Mnto$Mnregister;
        Pair pair;
        // Walks the event list as stored, newest first, registering each (component . event) pair
        // with this form for delegation.
        for (Object remaining = events; remaining != LList.Empty; remaining = pair.getCdr()) {
          try {
            pair = (Pair) remaining;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, remaining);
          }
          Object event$Mninfo = pair.getCar();
          Object componentName = lists.car.apply1(event$Mninfo);
          String componentNameString = componentName == null ? null : componentName.toString();
          Object eventName = lists.cdr.apply1(event$Mninfo);
          EventDispatcher.registerEventForDelegation(this, componentNameString, (eventName == null ? null : eventName.toString()));
        }
        try {
          {
            // Added last, so after the reverse below *the-null-value* is created after any
            // variables queued earlier.
            addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
            LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            Pair pair1;
            for (Object remaining = var$Mnval$Mnpairs; remaining != LList.Empty; remaining = pair1.getCdr()) {
              try {
                pair1 = (Pair) remaining;
              } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
              }
              Object var$Mnval = pair1.getCar();
              Object var = lists.car.apply1(var$Mnval);
              Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
              Symbol symbol;
              try {
                symbol = (Symbol) var;
              } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-global-var-environment", 0, var);
              }
              // Each thunk is called with no arguments, and its result is bound under the
              // variable's symbol.
              addToGlobalVarEnvironment(symbol, kawa.standard.Scheme.applyToArgs.apply1(val$Mnthunk));
            }
            Pair pair2;
            for (Object remaining = lists.reverse(this.form$Mndo$Mnafter$Mncreation); remaining != LList.Empty; remaining = pair2.getCdr()) {
              try {
                pair2 = (Pair) remaining;
              } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
              }
              // Forces each queued entry in the order it was added.
              misc.force(pair2.getCar());
            }
            // Reversed once and reused by the three loops below, so creation, property thunks and
            // Initialize calls all follow registration order: Horizontal_Arrangement1,
            // AdMob_Banner1, Back, Web_Viewer1.
            LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
            Pair pair3;
            for (Object remaining = component$Mndescriptors; remaining != LList.Empty; remaining = pair3.getCdr()) {
              try {
                pair3 = (Pair) remaining;
              } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
              }
              Object component$Mninfo = pair3.getCar();
              Object component$Mnname = lists.caddr.apply1(component$Mninfo);
              Object component$Mntype = lists.cadr.apply1(component$Mninfo);
              Object container = lists.car.apply1(component$Mninfo);
              Symbol containerSymbol;
              try {
                containerSymbol = (Symbol) container;
              } catch (ClassCastException e) {
                throw new WrongType(e, "lookup-in-form-environment", 0, container);
              }
              // The container must be bound by now; for AdMob_Banner1 this finds the arrangement
              // created earlier in this same loop.
              Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
              // Constructs the component from its class name, with the container as the
              // constructor argument.
              Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
              // Stores the new object in the public field of the same name, then binds it in the
              // form environment for lookups and dispatch.
              SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
              Symbol nameSymbol;
              try {
                nameSymbol = (Symbol) component$Mnname;
              } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
              }
              addToFormEnvironment(nameSymbol, component$Mnobject);
            }
            Pair pair4;
            for (Object remaining = component$Mndescriptors; remaining != LList.Empty; remaining = pair4.getCdr()) {
              try {
                pair4 = (Pair) remaining;
              } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
              }
              Object component$Mninfo = pair4.getCar();
              Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
              // A descriptor whose thunk is Boolean.FALSE is skipped.
              if (init$Mnthunk != Boolean.FALSE) {
                kawa.standard.Scheme.applyToArgs.apply1(init$Mnthunk);
              }
            }
            Pair pair5;
            for (Object remaining = component$Mndescriptors; remaining != LList.Empty; remaining = pair5.getCdr()) {
              try {
                pair5 = (Pair) remaining;
              } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
              }
              Object component$Mninfo = pair5.getCar();
              Object component$Mnname = lists.caddr.apply1(component$Mninfo);
              // Reads the component back from its field and hands it to callInitialize.
              callInitialize(SlotGet.field.apply2(this, component$Mnname));
            }
            return ;
          }
        } catch (YailRuntimeError err) {
          // A YailRuntimeError during setup is shown and ends the setup; any other Throwable is
          // rethrown unchecked by the outer catch.
          processException(err);
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, Back and Click give
   * BackClick. Any non-symbol argument raises a WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend( final Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Procedure apply = kawa.standard.Scheme.apply;
    ModuleMethod string$Mnappend = strings.string$Mnappend;
    LList rev$Mnresult = LList.Empty;
    Object remaining = symbols;
    while (remaining != LList.Empty) {
      Pair pair;

      try {
        pair = (Pair) remaining;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;

      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e2) {
        throw new WrongType(e2, "symbol->string", 1, car);
      }
      // Built in reverse with Pair.make and flipped in place below, so the input is walked once.
      rev$Mnresult = Pair.make(misc.symbol$To$String(symbol), rev$Mnresult);
    }
    Object target$Mnstring = apply.apply2(string$Mnappend, LList.reverseInPlace(rev$Mnresult));
    CharSequence str;

    try {
      str = (CharSequence) target$Mnstring;
    } catch (ClassCastException e3) {
      throw new WrongType(e3, "string->symbol", 1, target$Mnstring);
    }
    return misc.string$To$Symbol((str));
  }

  /**
   * Body of nullValueThunk; the null it returns becomes the value of *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Creates one frame shared by every ModuleMethod and points it at this form. Each selector
   * number here must match the Scheme$frame case that calls the intended method.
   */
  public Scheme() {
    ModuleInfo.register(this);

    Scheme$frame frame = new Scheme$frame();
    frame.form = this;

    android$Mnlog$Mnform = new ModuleMethod((frame), 1, ANDROID_LOG_FORM, 4097);

    add$Mnto$Mnform$Mnenvironment = new ModuleMethod((frame), 2, ADD_TO_FORM_ENVIRONMENT, 8194);

    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod((frame), 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);

    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod((frame), 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);

    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod((frame), 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);

    add$Mnto$Mnevents = new ModuleMethod((frame), 7, ADD_TO_EVENTS, 8194);

    add$Mnto$Mncomponents = new ModuleMethod((frame), 8, ADD_TO_COMPONENTS, 16388);

    add$Mnto$Mnglobal$Mnvars = new ModuleMethod((frame), 9, ADD_TO_GLOBAL_VARS, 8194);

    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod((frame), 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);

    send$Mnerror = new ModuleMethod((frame), 11, SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod((frame), 12, "process-exception", 4097);

    dispatchEvent = new ModuleMethod((frame), 13, DISPATCH_EVENT, 16388);

    lookup$Mnhandler = new ModuleMethod((frame), 14, LOOKUP_HANDLER, 8194);

    {
      // Anonymous thunks get a null name; this one also records a source-location property.
      ModuleMethod mod$Mnvar = new ModuleMethod((frame), 15, null, 0);

      mod$Mnvar.setProperty("source-location", "/tmp/runtime5740173534600629746.scm:553");
      nullValueThunk = mod$Mnvar;
    }
    $define = new ModuleMethod((frame), 16, "$define", 0);
    formInitThunk = new ModuleMethod((frame), 17, null, 0);

    Scheme$Initialize = new ModuleMethod((frame), 18, SCHEME_INITIALIZE, 0);
    horizontalArrangementInit = new ModuleMethod((frame), 19, null, 0);
    horizontalArrangementQueuedInit = new ModuleMethod((frame), 20, null, 0);
    adMobBannerInit = new ModuleMethod((frame), 21, null, 0);
    adMobBannerQueuedInit = new ModuleMethod((frame), 22, null, 0);

    AdMob_Banner1$AdLoaded = new ModuleMethod((frame), 23, ADMOB_BANNER1_AD_LOADED, 0);
    backButtonInit = new ModuleMethod((frame), 24, null, 0);
    backButtonQueuedInit = new ModuleMethod((frame), 25, null, 0);

    Back$Click = new ModuleMethod((frame), 26, BACK_CLICK, 0);
    webViewerInit = new ModuleMethod((frame), 27, null, 0);
    webViewerQueuedInit = new ModuleMethod((frame), 28, null, 0);
  }

  static {

    // readResolve returns the interned symbol, so these constants are the same objects as
    // equal-named symbols created elsewhere.
    try {
      LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      BACK_CLICK = (SimpleSymbol) new SimpleSymbol("Back$Click").readResolve();
      TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      SHAPE = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
      FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      BACK = (SimpleSymbol) new SimpleSymbol("Back").readResolve();
      AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      ADMOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SCHEME_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Scheme$Initialize").readResolve();
      LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_NAME = (SimpleSymbol) new SimpleSymbol("Scheme").readResolve();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Unbound names yield Boolean.FALSE.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
    Throwable $ex = null;
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable $ex2) {
      $ex = $ex2;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  /**
   * Throws its argument unchanged. The unchecked cast lets checked exceptions pass, and the
   * RuntimeException return type lets callers write throw sneakyThrow(x) even though it never
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T) ex;
  }
}

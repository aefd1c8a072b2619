/*
 * Defines a single App Inventor screen that holds a web viewer, an AdMob banner and an AdMob
 * interstitial, and wires their event handlers. run(CallContext) records what the screen needs: it
 * sets or queues the form properties, puts the handlers in the form environment, and lists the
 * events and components. Outside the REPL these go into cons lists. $define then replays the lists
 * in order: it registers the events, binds the global variables, forces the deferred property
 * promises, creates each component, runs its property thunk and initializes it. The static thunks
 * and the handlers reach this class through ModuleMethods that the constructor binds to a
 * HomeScreen$frame by selector. dispatchEvent later routes runtime events to the handlers stored
 * in the form environment.
 */
package com.evbetor.Dent_Beating;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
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
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class HomeScreen extends Form implements Runnable {
  /**
   * Static handle to the running screen; run() sets it to null and $define assigns the instance
   * only after run() has returned.
   */
  public static HomeScreen HomeScreen;

  /**
   * Selector 15; the static thunks below are created in the constructor, so they are replaced each
   * time a HomeScreen is constructed.
   */
  static ModuleMethod nullThunk;

  /**
   * Selector 17; outside the REPL it is wrapped in a Promise and forced during $define instead of
   * running at once.
   */
  static ModuleMethod formPropertiesThunk;

  /**
   * Selector 20 (setWebViewerProperties); passed as the init thunk in the REPL branch of run().
   */
  static ModuleMethod webViewerThunk;

  /**
   * Selector 21 (setWebViewerPropertiesRepl); passed as the init thunk in the non-REPL branch,
   * where $define calls it after every component exists.
   */
  static ModuleMethod webViewerReplThunk;

  static ModuleMethod bannerThunk;

  static ModuleMethod bannerReplThunk;

  static ModuleMethod interstitialThunk;

  static ModuleMethod interstitialReplThunk;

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
   * Fully qualified class names that $define passes to Invoke.make to instantiate the components.
   */
  static final FString INTERSTITIAL_CLASS_NAME;

  static final FString INTERSTITIAL_CLASS_NAME_REPL;

  static final SimpleSymbol AD_LOADED;

  static final SimpleSymbol ADMOB_BANNER1_AD_LOADED;

  static final SimpleSymbol VISIBLE;

  static final FString BANNER_CLASS_NAME;

  static final SimpleSymbol TEST_MODE;

  static final SimpleSymbol AD_UNIT_ID;

  static final FString BANNER_CLASS_NAME_REPL;

  static final FString WEB_VIEWER_CLASS_NAME;

  static final SimpleSymbol ZOOM_DISPLAY;

  static final SimpleSymbol HOME_URL;

  static final IntNum WIDTH_VALUE;

  static final SimpleSymbol WIDTH;

  static final SimpleSymbol NUMBER;

  static final IntNum HEIGHT_VALUE;

  static final SimpleSymbol HEIGHT;

  static final FString WEB_VIEWER_CLASS_NAME_REPL;

  static final SimpleSymbol BACK_PRESSED;

  static final SimpleSymbol HOME_SCREEN_BACK_PRESSED;

  static final SimpleSymbol GO_BACK;

  static final SimpleSymbol CAN_GO_BACK;

  static final SimpleSymbol INITIALIZE;

  static final SimpleSymbol HOME_SCREEN_INITIALIZE;

  static final SimpleSymbol TEXT;

  /**
   * Argument type list for GoToUrl, holding the single type symbol text for its one argument.
   */
  static final PairWithPosition GO_TO_URL_ARGS;

  static final SimpleSymbol GO_TO_URL;

  static final SimpleSymbol WEB_VIEWER1;

  static final SimpleSymbol ADMOB_INTERSTITIAL1;

  static final SimpleSymbol LOAD_AD;

  static final SimpleSymbol ADMOB_BANNER1;

  static final SimpleSymbol TITLE_VISIBLE;

  static final SimpleSymbol TITLE;

  static final SimpleSymbol SIZING;

  static final SimpleSymbol BOOLEAN;

  static final SimpleSymbol SCROLLABLE;

  static final SimpleSymbol SCREEN_ORIENTATION;

  static final SimpleSymbol OPEN_SCREEN_ANIMATION;

  static final SimpleSymbol CLOSE_SCREEN_ANIMATION;

  static final SimpleSymbol APP_NAME;

  static final SimpleSymbol NULL_VALUE;

  static final SimpleSymbol GET_MESSAGE;

  static final SimpleSymbol HOME_SCREEN;

  public Boolean $Stdebug$Mnform$St;

  public ThunkableAdMobBanner AdMob_Banner1;

  public ThunkableAdMobInterstitial AdMob_Interstitial1;

  public WebViewer Web_Viewer1;

  /**
   * The four cons lists below hold their newest entry first, which is why $define reverses the
   * lists of global variables, deferred thunks and components before use.
   */
  public LList components$Mnto$Mncreate;

  public LList events$Mnto$Mnregister;

  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Maps symbols to the form itself, its components and its event handlers; dispatchEvent and
   * lookupHandler read from it.
   */
  public Environment form$Mnenvironment;

  public Symbol form$Mnname$Mnsymbol;

  public Environment global$Mnvar$Mnenvironment;

  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Each ModuleMethod pairs the shared frame with a selector so that Scheme code can call the Java
   * method of the same role.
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

  public final ModuleMethod HomeScreen$Initialize;

  public final ModuleMethod HomeScreen$BackPressed;

  public final ModuleMethod AdMob_Banner1$AdLoaded;

  /**
   * Records the screen's setup. The REPL check on runtime.$Stthis$Mnis$Mnthe$Mnrepl$St decides
   * each step: the REPL applies it to the live form at once, while the compiled app queues it in
   * this instance's lists for $define.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the screen symbol, and the global one after the same
    // name with "-global-vars" appended.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(HOME_SCREEN));
    FString globalEnvName = strings.stringAppend(misc.symbol$To$String(HOME_SCREEN), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
    HomeScreen = null;
    form$Mnname$Mnsymbol = HOME_SCREEN;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Any value other than Boolean.FALSE counts as true here, matching Scheme truthiness.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, APP_NAME, "Dent_Beating", TEXT);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, CLOSE_SCREEN_ANIMATION, "zoom", TEXT);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, OPEN_SCREEN_ANIMATION, "zoom", TEXT);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SCREEN_ORIENTATION, "user", TEXT);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SCROLLABLE, Boolean.TRUE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SIZING, "Responsive", TEXT);
      runtime.setAndCoerceProperty$Ex(HOME_SCREEN, TITLE, "HomeScreen", TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(HOME_SCREEN, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), $result);
    } else {
      // The property setters are deferred because the form is not yet defined; $define forces this
      // promise after binding the global variables.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(HOME_SCREEN_INITIALIZE, HomeScreen$Initialize);
    } else {
      addToFormEnvironment(HOME_SCREEN_INITIALIZE, HomeScreen$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "HomeScreen", "Initialize");
    } else {
      // Each event is queued as a (component . event) pair; $define registers these for delegation
      // once the form exists.
      addToEvents(HOME_SCREEN, INITIALIZE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(HOME_SCREEN_BACK_PRESSED, HomeScreen$BackPressed);
    } else {
      addToFormEnvironment(HOME_SCREEN_BACK_PRESSED, HomeScreen$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "HomeScreen", "BackPressed");
    } else {
      addToEvents(HOME_SCREEN, BACK_PRESSED);
    }
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is added immediately, and the result is written to the consumer,
      // which run() replaces with a VoidConsumer.
      Values.writeValues(runtime.addComponentWithinRepl(HOME_SCREEN, WEB_VIEWER_CLASS_NAME_REPL, WEB_VIEWER1, webViewerThunk), $result);
    } else {
      // The descriptor holds container, class name, component symbol and init thunk; the container
      // symbol has to be bound in the form environment before $define creates the component.
      addToComponents(HOME_SCREEN, WEB_VIEWER_CLASS_NAME, WEB_VIEWER1, webViewerReplThunk);
    }
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HOME_SCREEN, BANNER_CLASS_NAME_REPL, ADMOB_BANNER1, bannerThunk), $result);
    } else {
      addToComponents(HOME_SCREEN, BANNER_CLASS_NAME, ADMOB_BANNER1, bannerReplThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(ADMOB_BANNER1_AD_LOADED, AdMob_Banner1$AdLoaded);
    } else {
      addToFormEnvironment(ADMOB_BANNER1_AD_LOADED, AdMob_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    } else {
      addToEvents(ADMOB_BANNER1, AD_LOADED);
    }
    AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HOME_SCREEN, INTERSTITIAL_CLASS_NAME_REPL, ADMOB_INTERSTITIAL1, interstitialThunk), $result);
    } else {
      addToComponents(HOME_SCREEN, INTERSTITIAL_CLASS_NAME, ADMOB_INTERSTITIAL1, interstitialReplThunk);
    }
    // Called last, after every event, handler and component has been registered or queued.
    runtime.initRuntime();
  }

  /**
   * Sets the screen's design-time properties; each value is coerced to the named type (text or
   * boolean), and the value of the last setter is returned.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, APP_NAME, "Dent_Beating", TEXT);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, CLOSE_SCREEN_ANIMATION, "zoom", TEXT);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, OPEN_SCREEN_ANIMATION, "zoom", TEXT);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SCREEN_ORIENTATION, "user", TEXT);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SCROLLABLE, Boolean.TRUE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, SIZING, "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(HOME_SCREEN, TITLE, "HomeScreen", TEXT);
    return runtime.setAndCoerceProperty$Ex(HOME_SCREEN, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Initialize handler: it first makes this the current form, then starts loading both ads and
   * points the web viewer at its start page.
   */
  public Object HomeScreen$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(ADMOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
    runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AD, LList.Empty, LList.Empty);
    // The argument values go in one list and their declared types in GO_TO_URL_ARGS, one entry per
    // argument.
    return runtime.callComponentMethod(WEB_VIEWER1, GO_TO_URL, LList.list1("http://blog.example/"), GO_TO_URL_ARGS);
  }

  /**
   * Back-press handler: it goes back in the web viewer only when CanGoBack returns something other
   * than Boolean.FALSE, then always requests a new interstitial ad.
   */
  public Object HomeScreen$BackPressed() throws Throwable {
    runtime.setThisForm();
    if (runtime.callComponentMethod(WEB_VIEWER1, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
      runtime.callComponentMethod(WEB_VIEWER1, GO_BACK, LList.Empty, LList.Empty);
    }
    return runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Sets the web viewer's size, home page and zoom display; setWebViewerPropertiesRepl has the
   * same body.
   */
  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT, HEIGHT_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH, WIDTH_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "http://blog.example/", TEXT);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  static Object setWebViewerPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT, HEIGHT_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH, WIDTH_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "http://blog.example/", TEXT);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN);
  }

  static Object setBannerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TEXT);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  static Object setBannerPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TEXT);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Makes the banner visible once its ad has loaded.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, VISIBLE, Boolean.TRUE, BOOLEAN);
  }

  static Object setInterstitialProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TEXT);
    return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  static Object setInterstitialPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TEXT);
    return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, TEST_MODE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * Has an empty body, so the log calls in this class only build their message strings.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * A second put with the same symbol rebinds it; $define relies on this when it binds components
   * and the form itself.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
    form$Mnenvironment.put(symbol, value);
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Returns the default when the environment is null or the symbol is unbound; the one-argument
   * overload uses Boolean.FALSE as that default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
    if (form$Mnenvironment != null) {
      return form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol) : default$Mnvalue;
    } else {
      return default$Mnvalue;
    }
  }

  /**
   * Dereferences form$Mnenvironment directly, so it is usable only after run() has created the
   * environment.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a pair; for example, calls for HomeScreen/Initialize then HomeScreen/BackPressed
   * leave BackPressed at the head.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element descriptor (container, type, name, init thunk); $define reads it back
   * with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Each entry is a (symbol thunk) list; $define applies the thunk and binds the result in the
   * global variable environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as a null string.
   */
  public void sendError(Object error) {
    RetValManager.sendError(((error == null) ? null : error.toString()));
  }

  /**
   * Shows a runtime error dialog for ex, using its getMessage result as the text and a
   * YailRuntimeError's own error type as the title, with "Runtime Error" for any other exception.
   */
  public void processException(Object ex) {
    try {
      // getMessage is called through Kawa's named-part lookup, so any object with that method
      // works, not only a Throwable.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, ((message == null) ? null : message.toString()), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public boolean dispatchEvent(final Component componentObject, final String componentId, final String eventName, final Object[] args) {
    boolean result$Mnto$Mnreturn = false;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentId);
    // An unbound component name means this form no longer knows the component, so the delegation
    // for it is dropped.
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity comparison: a different object registered under the same name does not trigger
      // the handler.
      if (lookupInFormEnvironment(componentSymbol) == componentObject) {
        // When no handler is bound under the full event name, lookupHandler yields Boolean.FALSE.
        Object handler = lookupHandler(componentId, eventName);
        try {
          // The args array becomes a Scheme list and is spread as the handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          result$Mnto$Mnreturn = true;
        } catch (Throwable e) {
          // Handler failures are reported and swallowed here, leaving the result false.
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentId, eventName);
    }
    return result$Mnto$Mnreturn;
  }

  /**
   * The handlers from run() are stored under symbols such as HomeScreen$Initialize, so the full
   * name built here has to match one of them for the lookup to find the handler.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(((componentName == null) ? null : componentName.toString()), ((eventName != null) ? eventName.toString() : null))));
  }

  /**
   * Builds the screen in a fixed order: it runs the setup, publishes the form, registers the
   * events, binds the globals, forces the deferred thunks, then creates the components, sets their
   * properties and initializes them.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from setup is reported, and construction then continues with whatever the
        // lists already hold.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      HomeScreen = this;
      // The form is bound under its own symbol, so component descriptors whose container is
      // HomeScreen can find it.
      addToFormEnvironment(HOME_SCREEN, this);
      // The event list is walked without reversing it, so with the queue in run() the order is
      // AdMob_Banner1/AdLoaded, HomeScreen/BackPressed, then HomeScreen/Initialize.
      for (Object o = events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr()) {
        Object event$Mninfo = ((Pair) o).getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString());
      }
      try {
        // run() queues no globals of its own, so this null-value entry is the only one bound here.
        addToGlobalVars(NULL_VALUE, nullThunk);
        for (Object o = lists.reverse(global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr()) {
          Object var$Mnval = ((Pair) o).getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        // Forcing a Promise runs its thunk once; here that applies the form properties queued in
        // run().
        for (Object o = lists.reverse(form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr()) {
          misc.force(((Pair) o).getCar());
        }
        // Reversing restores registration order: the list, held newest first as Interstitial,
        // Banner, Web_Viewer1, becomes Web_Viewer1, Banner, Interstitial.
        LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
        for (Object o = component$Mndescriptors; o != LList.Empty; o = ((Pair) o).getCdr()) {
          Object component$Mninfo = ((Pair) o).getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          // The container has to be bound already; an unbound symbol yields Boolean.FALSE as the
          // container argument.
          Object component$Mncontainer = lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mninfo));
          // Creates the component with its container as the constructor argument.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Stores the new component in the Java field of the same name, and then binds it in the
          // form environment under that name.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
        }
        // Property thunks run only after all components exist, in registration order; an init
        // thunk of Boolean.FALSE is skipped.
        for (Object o = component$Mndescriptors; o != LList.Empty; o = ((Pair) o).getCdr()) {
          Object component$Mninfo = ((Pair) o).getCar();
          lists.caddr.apply1(component$Mninfo);
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        // Third pass: the object is read back from the named field and passed to the form's
        // callInitialize.
        for (Object o = component$Mndescriptors; o != LList.Empty; o = ((Pair) o).getCdr()) {
          Object component$Mninfo = ((Pair) o).getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Creates every symbol and class-name constant; readResolve replaces each new SimpleSymbol with
   * the shared instance for that name, which the environments are keyed by.
   */
  static
  {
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
      INTERSTITIAL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      INTERSTITIAL_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      ADMOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      BANNER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      BANNER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WIDTH_VALUE = IntNum.make(-2);
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      HEIGHT_VALUE = IntNum.make(-1100);
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      HOME_SCREEN_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("HomeScreen$BackPressed").readResolve();
      GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      HOME_SCREEN_INITIALIZE = (SimpleSymbol) new SimpleSymbol("HomeScreen$Initialize").readResolve();
      TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      GO_TO_URL_ARGS = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1525709711168_0.3776420754222044-0/youngandroidproject/../src/com/user_example/Dent_Beating/HomeScreen.yail", 86270);
      GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SCROLLABLE = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      CLOSE_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      HOME_SCREEN = (SimpleSymbol) new SimpleSymbol("HomeScreen").readResolve();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Joins the names of symbols into one symbol; for example, the symbols Web_ and Viewer1 give the
   * symbol Web_Viewer1.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
    Object rest = LList.makeList(args, 0);
    LList parts = LList.Empty;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        // A list that does not end in a Pair is reported as argument -2 of arg0.
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) element;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      // Names are collected newest first, and reverseInPlace restores their order before
      // string-append joins them.
      parts = Pair.make(misc.symbol$To$String(symbol), parts);
    }
    Object name = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(parts));
    CharSequence chars;
    try {
      chars = (CharSequence) name;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, name);
    }
    return misc.string$To$Symbol(chars);
  }

  static Object returnNull() {
    return null;
  }

  /**
   * Registers the module and binds every procedure to one frame; each selector passed here has to
   * match a case in HomeScreen$frame.
   */
  public HomeScreen() {
    ModuleInfo.register(this);
    HomeScreen$frame frame = new HomeScreen$frame();
    frame.homeScreen = this;
    // The last argument of each ModuleMethod is the frame's fixed encoding of its arity, and it
    // has to stay consistent with the matchN case that handles that selector.
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
    nullThunk = new ModuleMethod(frame, 15, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime3518110866748803554.scm:552");
    $define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    HomeScreen$Initialize = new ModuleMethod(frame, 18, HOME_SCREEN_INITIALIZE, 0);
    HomeScreen$BackPressed = new ModuleMethod(frame, 19, HOME_SCREEN_BACK_PRESSED, 0);
    webViewerThunk = new ModuleMethod(frame, 20, null, 0);
    webViewerReplThunk = new ModuleMethod(frame, 21, null, 0);
    bannerThunk = new ModuleMethod(frame, 22, null, 0);
    bannerReplThunk = new ModuleMethod(frame, 23, null, 0);
    AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 24, ADMOB_BANNER1_AD_LOADED, 0);
    interstitialThunk = new ModuleMethod(frame, 25, null, 0);
    interstitialReplThunk = new ModuleMethod(frame, 26, null, 0);
  }

  /**
   * Runs the setup with output discarded: the VoidConsumer swallows the values that run(ctx)
   * writes, and any Throwable is caught and handed to runCleanup along with the saved consumer.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer consumer = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(ctx);
      error = null;
    } catch (Throwable t) {
      error = t;
    }
    ModuleBody.runCleanup(ctx, error, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable escape a method that does not declare it; the
    // declared return type lets callers write throw rethrow$(t).
    throw (T) thrown;
  }
}

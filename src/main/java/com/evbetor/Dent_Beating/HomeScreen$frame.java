/*
 * Routes calls to the HomeScreen form's procedures by the small integer selector that each
 * ModuleMethod carries. The applyN methods run a procedure that takes N arguments. They cast each
 * argument to the type the target method needs, turn a failed cast into a WrongType that names the
 * procedure and the argument position, and return Values.empty for void targets. The matchN
 * methods check the same argument types without calling anything and store the arguments in the
 * CallContext. The selectors are the ones the HomeScreen constructor assigns, and every instance
 * case reads the shared homeScreen field, so that field has to be set before any such call.
 */
package com.evbetor.Dent_Beating;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class HomeScreen$frame extends ModuleBody {
  /**
   * Form instance that receives the calls; the HomeScreen constructor sets it right after creating
   * the frame, and the instance selectors read it without a null check.
   */
  HomeScreen homeScreen;

  /**
   * Handles the one-argument procedures; selector 3 also appears in apply2 because
   * lookup-in-form-environment takes an optional default.
   */
  @Override
  public Object apply1(ModuleMethod proc, Object obj) throws Throwable {
    switch (proc.selector) {
      case 1:  {
        homeScreen.androidLogForm(obj);
        // The form method returns void, so the Scheme side gets Values.empty, which stands for no
        // values.
        return Values.empty;
      }
      case 3:  {
        Symbol symbol;
        try {
          // The cast is wrapped so that a bad argument is reported as argument 1 of the
          // Scheme-level name rather than as a bare ClassCastException.
          symbol = (Symbol) obj;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "lookup-in-form-environment", 1, obj);
        }
        return homeScreen.lookupInFormEnvironment(symbol);
      }
      case 5:  {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "is-bound-in-form-environment", 1, obj);
        }
        // The Java boolean is boxed to the shared Boolean constants that the Scheme code tests by
        // identity against Boolean.FALSE.
        return homeScreen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10:  {
        homeScreen.addToFormDoAfterCreation(obj);
        return Values.empty;
      }
      case 11:  {
        homeScreen.sendError(obj);
        return Values.empty;
      }
      case 12:  {
        homeScreen.processException(obj);
        return Values.empty;
      }
      default:
      return super.apply1(proc, obj);
    }
  }

  /**
   * Checks one argument without running the procedure: on success it stores the argument in
   * ctx.value1, the procedure in ctx.proc and the argument count 1 in ctx.pc, then returns 0.
   */
  @Override
  public int match1(ModuleMethod proc, Object obj, CallContext ctx) {
    switch (proc.selector) {
      case 1:  {
        ctx.value1 = obj;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 3:  {
        if (obj instanceof Symbol) {
          ctx.value1 = obj;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
        } else {
          // A non-Symbol is rejected with a nonzero code, and ctx is left unchanged for this call.
          return -786431;
        }
      }
      case 5:  {
        if (obj instanceof Symbol) {
          ctx.value1 = obj;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
        } else {
          return -786431;
        }
      }
      case 10:  {
        ctx.value1 = obj;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 11:  {
        ctx.value1 = obj;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 12:  {
        // process-exception matches only a Throwable argument.
        if (obj instanceof Throwable) {
          ctx.value1 = obj;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
        } else {
          return -786431;
        }
      }
      default:
      return super.match1(proc, obj, ctx);
    }
  }

  /**
   * Handles the two-argument procedures; case 3 passes the second argument on as the default that
   * lookupInFormEnvironment returns for an unbound symbol.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    switch (proc.selector) {
      case 2:  {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "add-to-form-environment", 1, arg1);
        }
        homeScreen.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 3:  {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
        }
        return homeScreen.lookupInFormEnvironment(symbol, arg2);
      }
      case 6:  {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
        }
        homeScreen.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 7:  {
        homeScreen.addToEvents(arg1, arg2);
        return Values.empty;
      }
      case 9:  {
        homeScreen.addToGlobalVars(arg1, arg2);
        return Values.empty;
      }
      case 14:  {
        return homeScreen.lookupHandler(arg1, arg2);
      }
      default:
      return super.apply2(proc, arg1, arg2);
    }
  }

  /**
   * Only the symbol-taking procedures (selectors 2, 3 and 6) check their first argument; the
   * others accept any pair of values.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    switch (proc.selector) {
      case 2:  {
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          // ctx.pc records that two values were stored, in value1 and value2.
          ctx.pc = 2;
          return 0;
        } else {
          return -786431;
        }
      }
      case 3:  {
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
        } else {
          return -786431;
        }
      }
      case 6:  {
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
        } else {
          return -786431;
        }
      }
      case 7:  {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 9:  {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 14:  {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      default:
      return super.match2(proc, arg1, arg2, ctx);
    }
  }

  /**
   * Selector 8 passes its four values through unchanged, while selector 13 needs exact types for
   * dispatchEvent: Component, String, String and Object[], each cast in turn with its own argument
   * position in the error.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (proc.selector) {
      case 8: 
      homeScreen.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
      case 13: 
      Component component;
      try {
        component = (Component) arg1;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "dispatchEvent", 1, arg1);
      }
      String componentId;
      try {
        componentId = (String) arg2;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try {
        eventName = (String) arg3;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try {
        args = (Object[]) arg4;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "dispatchEvent", 4, arg4);
      }
      // Only an Object[] is accepted as the fourth argument, so event arguments arrive as an array
      // rather than a Scheme list.
      return homeScreen.dispatchEvent(component, componentId, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      default:
      return super.apply4(proc, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * For dispatchEvent the arguments are checked in order and the check stops at the first
   * mismatch, returning a different code for each position; values stored before that mismatch
   * stay in ctx.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (proc.selector) {
      case 8:  {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
      case 13:  {
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
      default:
      return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
  }

  /**
   * Runs the zero-argument procedures: the static property-setting thunks (15, 17, 20–23, 25, 26)
   * and the instance ones, namely $define and the three event handlers.
   */
  @Override
  public Object apply0(ModuleMethod proc) throws Throwable {
    switch (proc.selector) {
      case 15:  {
        // Thunk bound to *the-null-value* in the global variable environment; it yields Java null.
        return HomeScreen.returnNull();
      }
      case 16:  {
        // $define is void, so this case returns Values.empty like the other void cases.
        homeScreen.$define();
        return Values.empty;
      }
      case 17:  {
        return HomeScreen.setFormProperties();
      }
      case 18:  {
        return homeScreen.HomeScreen$Initialize();
      }
      case 19:  {
        return homeScreen.HomeScreen$BackPressed();
      }
      case 20:  {
        return HomeScreen.setWebViewerProperties();
      }
      case 21:  {
        return HomeScreen.setWebViewerPropertiesRepl();
      }
      case 22:  {
        return HomeScreen.setBannerProperties();
      }
      case 23:  {
        return HomeScreen.setBannerPropertiesRepl();
      }
      case 24:  {
        return homeScreen.AdMob_Banner1$AdLoaded();
      }
      case 25:  {
        return HomeScreen.setInterstitialProperties();
      }
      case 26:  {
        return HomeScreen.setInterstitialPropertiesRepl();
      }
      default:
      return super.apply0(proc);
    }
  }

  /**
   * With no arguments to check, every known selector matches and only the procedure and a count of
   * 0 are stored.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
      case 15:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 16:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 17:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 18:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 19:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 20:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 21:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 22:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 23:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 24:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 25:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 26:  {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      default:
      return super.match0(proc, ctx);
    }
  }
}

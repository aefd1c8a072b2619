// Stand-in for the YAIL runtime, com.google.youngandroid.runtime (not served): the calls that a
// compiled screen makes to set properties, call component methods and, in the companion (REPL),
// to build the screen at once.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

/** The runtime module; require.find gives its instance, whose run() readies it. */
public class runtime implements Runnable {
  /** FALSE unless the companion, which builds screens at once, sets it. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The form that component names are looked up in. */
  public static Object $Stthis$Mnform$St;

  @Override
  public void run() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** Sets a property of a component (or of the form) to the value coerced to the type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
  }

  /** Calls a method of a component (or of the form) with the arguments coerced to their types. */
  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    Object target = component instanceof Symbol ? lookup((Symbol) component) : component;
    Object[] values = ((LList) args).toArray();
    Object[] kinds = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], kinds[i].toString());
    }
    try {
      return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(values);
    } catch (NoSuchMethodException e) {
      throw new YailRuntimeError(target.getClass().getSimpleName() + " has no " + method + " taking " + values.length + " arguments", "Invalid Member");
    }
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formEnvironment().put(name, value);
  }

  /** Creates a component at once, as $define() does: field, form environment, properties, Initialize. */
  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object propertiesThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookup((Symbol) container));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    Scheme.applyToArgs.apply1(propertiesThunk);
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  /** The component of that name in the current form; the form's own name stands for the form. */
  private static Object lookup(Symbol name) throws Throwable {
    if (name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
      return $Stthis$Mnform$St;
    }
    Environment environment = formEnvironment();
    if (!environment.isBound(name)) {
      throw new YailRuntimeError("No component named " + name, "Invalid Component");
    }
    return environment.get(name);
  }

  private static Environment formEnvironment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  /**
   * This stub coerces only to text, number and boolean, and throws for any other type. App
   * Inventor's runtime also coerces types such as any, list and component.
   */
  private static Object coerce(Object value, String type) {
    try {
      if (type.equals("text") && value != null) {
        return value.toString();
      } else if (type.equals("number")) {
        return value instanceof Number ? value : Double.valueOf(String.valueOf(value));
      } else if (type.equals("boolean") && value instanceof Boolean) {
        return value;
      }
    } catch (NumberFormatException e) {
      // Reported below.
    }
    throw new YailRuntimeError("Cannot coerce " + value + " to " + type, "Coercion Error");
  }
}

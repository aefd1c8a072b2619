// Stand-in for the component runtime's HandlesEventDispatching (not served).
package com.google.appinventor.components.runtime;

/** Runs the handler of an event; says whether one ran. */
public interface HandlesEventDispatching {
  /**
   * This stub lacks canDispatchEvent, which App Inventor's interface also has.
   */
  boolean dispatchEvent(Component component, String componentId, String eventName, Object[] args);
}

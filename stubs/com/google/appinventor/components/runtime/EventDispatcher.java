// Stand-in for the component runtime's EventDispatcher (not served).
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Which component ids each form handles each event for, and the delivery of events to them. */
public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentId, String eventName) {
    REGISTRY.computeIfAbsent(dispatcher, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentId);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentId, String eventName) {
    componentIds(dispatcher, eventName).remove(componentId);
  }

  /** Offers the event to the component's form under each id registered for it; true if a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    boolean handled = false;
    // Unlike App Inventor's EventDispatcher, this stub asks the form no canDispatchEvent before
    // offering the event under each registered id.
    for (String componentId : new ArrayList<>(componentIds(dispatcher, eventName))) {
      handled |= dispatcher.dispatchEvent(component, componentId, eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentId, String eventName) {
    return componentId + "$" + eventName;
  }

  private static Set<String> componentIds(HandlesEventDispatching dispatcher, String eventName) {
    return REGISTRY.getOrDefault(dispatcher, new HashMap<>()).getOrDefault(eventName, new LinkedHashSet<>());
  }
}

// Stand-in for the component runtime's Component (com.google.appinventor.components.runtime; not served).
package com.google.appinventor.components.runtime;

/** A part of a screen; its events go to the form that handles them. */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}

/*
 * Holds a callback reference; the sourceId given to the constructor is discarded.
 */
package app.ui.toggle;

public final class ToggleHolder implements e.l.i.a {
  public interface ToggleCallback {
  }

  public final ToggleCallback callback;

  public ToggleHolder(ToggleCallback callback, int sourceId) {
    this.callback = callback;
  }
}

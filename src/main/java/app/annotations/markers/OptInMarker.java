/*
 * Marker under MarkerBase, whose nested marker extends MarkerBase directly, not OptInMarker.
 */
package app.annotations.markers;

public interface OptInMarker extends MarkerBase {
  interface Nested extends MarkerBase {}
}

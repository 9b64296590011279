/*
 * Marker directly under MarkerBase; RetentionMarker adds a level below it.
 */
package app.annotations.markers;

public interface TargetMarker extends MarkerBase {
}

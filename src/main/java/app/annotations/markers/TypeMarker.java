/*
 * Member-less marker directly under MarkerBase; ExtendedTypeMarker builds on it.
 */
package app.annotations.markers;

public interface TypeMarker extends MarkerBase {
}

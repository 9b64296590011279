/*
 * Member-less marker extending TypeMarker, and so also MarkerBase.
 */
package app.annotations.markers;

public interface ExtendedTypeMarker extends TypeMarker {
}

/*
 * Marker extending TargetMarker; BinaryRetention and SourceRetention build on it.
 */
package app.annotations.markers;

public interface RetentionMarker extends TargetMarker {
}

/*
 * Member-less marker under RetentionMarker, so also TargetMarker and MarkerBase.
 */
package app.annotations.markers;

public interface SourceRetention extends RetentionMarker {
}

/*
 * Member-less marker under RetentionMarker, sitting beside SourceRetention.
 */
package app.annotations.markers;

public interface BinaryRetention extends RetentionMarker {
}

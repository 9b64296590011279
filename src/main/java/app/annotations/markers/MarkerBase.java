package app.annotations.markers;

/**
 * Base interface for all marker interfaces.
 * */
public interface MarkerBase {
}

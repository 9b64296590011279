package app.cache;

/**
 * The cache implementations that {@link CacheConfig} selects from.
 */
public enum CacheImplementation {
  HASH_MAP
}

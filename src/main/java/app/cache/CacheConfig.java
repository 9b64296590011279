package app.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation selecting the cache implementation; defaults to HASH_MAP.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheConfig {
  /**
   * Omitting cache selects HASH_MAP; runtime retention keeps it readable by reflection.
   */
  CacheImplementation cache() default CacheImplementation.HASH_MAP;
}

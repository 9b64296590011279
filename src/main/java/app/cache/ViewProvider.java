/*
 * Single-method interface returning a view that may be null.
 */
package app.cache;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Provides a view.
 */
public interface ViewProvider {
  @Nullable
  View getView();
}

package app.cache;

import android.view.View;

import o00O0OOo.o0000O_2;

/**
 * Provides a view.
 */
public interface ViewProvider {
  @o0000O_2
  View getView();
}

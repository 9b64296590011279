// Stand-in for the AndroidX data-binding annotation (not served on Maven Central) that marks the app's generated
// binding code (com.movie.vod.DataBindingMarker).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BindingBuildInfo {
}

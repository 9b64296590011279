// Stand-in for the data-binding component interface that data binding generates per app (this app has no
// @BindingAdapter, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component interface the data-binding compiler writes in each app; it is empty because the
 * app's layouts use no instance binding adapters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component interface the data binding compiler would generate. It is empty: the app has no
 * binding adapters that need an instance.
 */
public interface DataBindingComponent {
}

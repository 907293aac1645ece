package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler generates it. It has no methods
 * because the app declares no static binding adapters.
 */
public interface DataBindingComponent {
}

package android.databinding;

/**
 * The data binding compiler of the 1.3 era wrote this interface for each app; the runtime
 * (library 1.3.1) refers to it and does not hold it. The app's bindings use no binding adapters
 * of their own, so it has no members.
 */
public interface DataBindingComponent {
}

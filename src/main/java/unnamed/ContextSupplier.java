package unnamed;

/**
 * Supplies a value when asked (the interstitial and rewarded loaders keep their context this way).
 */
public interface ContextSupplier<T> {
    T get();
}

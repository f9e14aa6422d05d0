package com.raltalix.nativeX;

/**
 * A managed component of the Google Analytics SDK.
 */
public abstract class ManagedComponent extends LogHelper {

    private boolean initialized;

    /**
     * Used by subclasses when an appropriate instance of {@link AnalyticsInstance}
     * is already available.
     *
     */
    protected ManagedComponent(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    /**
     * Perform any additional initialization tasks that need to be executed
     * before the component is used.
     */
    public abstract void onInitialize();

    /**
     * Initializes the component. This method must be called after creating the component
     * instance and before first usage.
     */
    public final void initialize() {
        // The flag is set only after onInitialize returns. If onInitialize throws, the component
        // stays uninitialized and readiness checks keep rejecting it.
        onInitialize();
        this.initialized = true;
    }

    /**
     * Returns whether this instance has been initialized.
     *
     * @see #initialize()
     */
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Checks if this component is initialized and throws an
     * {@link IllegalStateException} if it isn't.
     */
    protected final void ensureInitialized() {
        // Subclasses call this to guard methods that depend on onInitialize having run.
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

}

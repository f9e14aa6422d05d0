package com.raltalix.nativeX;

/** No-op listener added by {@link ProxyState} so its {@link ObserverPairList} is not empty. */
final class NoOpObserver implements ObserverSource {

    @Override
    public final void onChange(ChangeEvent changeEvent) {}
}

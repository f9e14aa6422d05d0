/*
 * Per-object state for a stored model proxy: it records the realm, row and construction settings,
 * and keeps observers in a local list until attach binds a valid row to an OsObject; after that
 * the OsObject owns the list and native change listening runs.
 */
package com.raltalix.nativeX;

import io.realm.internal.OsObject;
import io.realm.internal.UncheckedRow;

import java.util.List;

/**
 * Holds the row state of a {@link RealmModel} and hands its observers to an {@link OsObject}
 * once a valid row is attached.
 */
public final class ProxyState<E extends RealmModel> implements RealmObservableSource {

    /**
     * A single no-op observer shared by every instance.
     */
    static private NoOpObserver NO_OP = new NoOpObserver();
    private E value;

    private OsObject osObject;
    /**
     * True from construction until setConstructionFinished is called.
     */
    boolean underConstruction = true;
    /**
     * Null after binding, so a non-null value means no OsObject has taken the list yet.
     */
    private ObserverPairList<Object> observerPairs = new ObserverPairList<Object>();
    BaseRealm realm;
    BaseRow row;
    boolean acceptDefaultValue;
    List<String> excludeFields;

    public ProxyState() {
    }

    public ProxyState(E value) {
        this.value = value;
    }

    /**
     * Clears only the under-construction flag and excludeFields; the row and any native binding
     * stay.
     */
    public final void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    @Override
    public final void attach(BaseRow row) {
        // The row is stored even when the binding below is skipped.
        this.row = row;

        // The no-op listener keeps 'observerPairs' non-empty, so native listening is started below.
        // Once an OsObject holds the list, it is no longer kept here.
        if (observerPairs != null) {
            observerPairs.add(NO_OP);
        }

        // Native binding happens only while both rows are valid and the shared realm is open.
        // Otherwise the row is stored and observers stay local.
        if (row.isValid() && realm.sharedRealm != null
                && !realm.sharedRealm.isClosed() && this.row.isValid()) {
            // An existing OsObject is kept, so binding happens once.
            if (osObject == null) {
                osObject = new OsObject(realm.sharedRealm, (UncheckedRow) this.row);
                if (!osObject.observerPairs.isEmpty()) {
                    // The new OsObject must start with no observers, because assigning the local
                    // list next would drop any it already had.
                    throw new IllegalStateException("'observerPairs' is not empty. Listeners have been added before.");
                }
                // Ownership of the observer list moves to the OsObject, and the local reference is
                // then dropped.
                osObject.observerPairs = observerPairs;
                if (!observerPairs.isEmpty()) {
                    osObject.nativeStartListening(osObject.nativePtr);
                }
                // Only the OsObject keeps the list now, so later attach calls skip adding the
                // no-op observer.
                observerPairs = null;
            }
        }

    }

}

/*
 * Base class for stored models, with a static check of whether an object, plain or proxy, can
 * still be used.
 */
package com.raltalix.nativeX;

/**
 * Base of the stored models.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * A plain object is always valid; a managed proxy is valid while its row is.
     */
    public static boolean isValid(Object object) {
        return !(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).getProxyState().row.isValid();
    }
}

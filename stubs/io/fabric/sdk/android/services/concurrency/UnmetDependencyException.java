/*
 * Stand-in for the kit framework's exception of the same name (its library is not served):
 * thrown when a kit depends on a kit that is not registered.
 */
package io.fabric.sdk.android.services.concurrency;

public class UnmetDependencyException extends RuntimeException {
    public UnmetDependencyException(String message) {
        super(message);
    }
}

/*
 * Nests the listener inside a holder inside a register method, each created once with the
 * registration, so the chain up to the listener field is never null.
 */
package com.raltalix.nativeX;

/**
 * A listener registered with a client, through the method that registered it.
 */
final class ListenerRegistration {

    /** Holds the listener, cleared when it is removed. */
    static final class Holder {
        Object listener;
    }

    /** The registering method and its holder. */
    static final class RegisterMethod {
        final Holder holder = new Holder();
    }

    final RegisterMethod registerMethod = new RegisterMethod();
}

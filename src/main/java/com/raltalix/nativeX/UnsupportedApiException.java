/*
 * Builds an UnsupportedOperationException from the given message and keeps it in a private field.
 */
package com.raltalix.nativeX;

public class UnsupportedApiException extends ClientRegistry {

	private final UnsupportedOperationException exception;

	public UnsupportedApiException(String message) {
		this.exception = new UnsupportedOperationException(message);
	}
}

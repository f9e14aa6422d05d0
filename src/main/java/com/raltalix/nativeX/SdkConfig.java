package com.raltalix.nativeX;

/**
 * The settings part of a ContextConfig, which nothing makes yet.
 */
final class SdkConfig {
}

/*
 * A public class with no fields or methods of its own.
 */
package com.raltalix.nativeX;

public class ConfigBase {
}

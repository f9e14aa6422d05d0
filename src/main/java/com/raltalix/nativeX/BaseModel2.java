/*
 * Empty abstract type with no members, usable only as a shared supertype.
 */
package com.raltalix.nativeX;

public abstract class BaseModel2 {

}

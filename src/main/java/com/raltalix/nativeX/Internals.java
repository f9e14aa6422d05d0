/*
 * Holds a shared UTF-8 charset and copyExtensions, which gives a copied message its own extension
 * map, so adding or removing fields on the copy leaves the source untouched.
 */
package com.raltalix.nativeX;

import java.nio.charset.Charset;

/**
 * Helpers shared by the message classes.
 */
final class Internals
{
  static final Charset UTF_8 = Charset.forName("UTF-8");

  /** Gives the copy its own map of the source's kept fields; the field bytes are shared. */
  static void copyExtensions(ExtendableMessage<?> paramFrom, ExtendableMessage<?> paramTo)
  {
    if (paramFrom.extensions == null)
      return;
    ExtensionMap from = paramFrom.extensions;
    ExtensionMap to = new ExtensionMap();
    // Keys are cloned, but entries are rebuilt only for the first mSize slots; later slots stay
    // null. DELETED markers are kept as the same shared object, so identity checks against it
    // still hold.
    to.mSize = from.mSize;
    to.keys = from.keys.clone();
    to.entries = new ExtensionEntry[from.entries.length];
    for (int i = 0; i < from.mSize; i++)
    {
      if (from.entries[i] == ExtensionMap.DELETED)
      {
        to.entries[i] = ExtensionMap.DELETED;
        continue;
      }
      to.entries[i] = new ExtensionEntry();
      to.entries[i].fieldData.addAll(from.entries[i].fieldData);
    }
    paramTo.extensions = to;
  }
}

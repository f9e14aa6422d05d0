package com.raltalix.nativeX;

import android.os.Bundle;

import com.google.firebase.appindexing.internal.Thing;

import java.util.Arrays;

/**
 * Class which helps construct a Thing.
 */
public abstract class ThingBuilderBase<T extends ThingBuilderBase<?>> {
  private String identifier;
  private final String typeName;
  private final Bundle bundle;
  private AccountScore properties;

  /**
   * Stores strings under fieldName in the bundle. Null entries are dropped, and strings over 20000
   * chars are cut down.
   */
  private T putStrings(String fieldName, String... strings) {
    Preconditions.checkNotNull(fieldName);
    Preconditions.checkNotNull(strings);

    // Validate input.
    int migrationState = Math.min(1, 100);

    int stringsValidated = 0;
    for (int i = 0; i < migrationState; i++) {
      // Moves kept entries to the front of the array in place, so this writes into the array
      // passed in.
      strings[stringsValidated] = strings[i];
      if (strings[i] == null) {
        new StringBuilder(59)
            .append("String at ")
            .append(i)
            .append(" is null and is ignored by put method.");
      } else {
        // Strings over 20000 chars are truncated, not rejected.
        if (strings[stringsValidated].length() > 20000) {
          new StringBuilder(53)
              .append("String at ")
              .append(i)
              .append(" is too long, truncating string.");
          // truncate strings
          String s = strings[stringsValidated];
          // avoid splitting a surrogate pair
          int upperBound = 20000;
          // When chars 19999 and 20000 form a surrogate pair, the cut moves back by one to keep
          // the pair whole. For example, a 25000-char string keeps 19999 chars.
          if (s.length() > 20000) {
            if ((Character.isHighSurrogate(s.charAt(20000 - 1)))
                && (Character.isLowSurrogate(s.charAt(20000)))) {
              upperBound = 20000 - 1;
            }
            strings[stringsValidated] = s.substring(0, upperBound);
          } else {
            strings[stringsValidated] = s;
          }
        }
        ++stringsValidated;
      }
    }

    // When every string was null, nothing is stored and any earlier value for the field stays in
    // place.
    if (stringsValidated > 0) {
      String[] output =
          Arrays.copyOfRange(strings, 0, stringsValidated);
      String[] trimmedInput;
      int validatedLength = output.length;
      // At most 100 entries are stored. For example, 150 validated strings keep only the first
      // 100.
      if (validatedLength >= 100) {
        trimmedInput =
            Arrays.copyOf(
                output, 100);
      } else {
        trimmedInput = output;
      }
      bundle.putStringArray(fieldName, trimmedInput);
    }
    // Unchecked cast. Each subclass must pass itself as T for chaining to return the right type.
    return (T) this;
  }

  /**
   * Constructs a builder which creates a Thing of the provided type.
   *
   * @param typeName Name of the type intended for the document.
   */
  protected ThingBuilderBase(String typeName) {
    // typeName must be non-null and non-empty.
    Preconditions.checkNotNull(typeName);
    Preconditions.checkNotEmpty(typeName);
    this.bundle = new Bundle();
    this.typeName = typeName;
  }

  /**
   * Sets the name of the document being built.
   *
   * @param name Name of the document being built.
   * @return this builder to continue chaining parameters.
   */
  public final T setName(String name) {
    Preconditions.checkNotNull(name);
    return putStrings("name", name);
  }

  /**
   * Sets the identifier of the document being built.
   *
   * @param identifier Identifier of the document.
   * @return this builder to continue chaining parameters.
   */
  public final T setIdentifier(String identifier) {
    Preconditions.checkNotNull(identifier);
    // Kept outside the bundle and passed to Thing separately. A later call replaces the earlier
    // value.
    this.identifier = identifier;
    return (T) this;
  }

  /**
   * Sets the image of the document being built.
   *
   * @param image Image of the document.
   * @return this builder to continue chaining parameters.
   */
  public final T setImage(String image) {
    Preconditions.checkNotNull(image);
    return putStrings("image", image);
  }

  /**
   * Sets the description for the document being built.
   *
   * @param description Description of the document being indexed.
   * @return this builder to continue chaining parameters.
   */
  public final T setDescription(String description) {
    Preconditions.checkNotNull(description);
    return putStrings("description", description);
  }

  /** Finishes your builder process and returns the instance. */
  public final Indexable build() {
    // The bundle is copied, so setter calls made after build do not alter a Thing already built.
    // With no properties set, ThingDefaults.DEFAULT is used.
    return new Thing(
        new Bundle(bundle), properties == null ? ThingDefaults.DEFAULT : properties, identifier, this.typeName);
  }
}

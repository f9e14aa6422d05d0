/*
 * Builds a TaskImpl that is already marked failed with the given exception, then returns it.
 */
package com.raltalix.nativeX;

/**
 * Utilities for creating tasks.
 */
public final class TaskUtils {

  public static <TResult> Task<TResult> forException(Exception e) {
    TaskImpl<TResult> result = new TaskImpl<>();
    result.setException(e);
    return result;
  }
}

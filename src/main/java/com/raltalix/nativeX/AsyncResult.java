package com.raltalix.nativeX;

/**
 * Task and data passed to the main-thread handler.
 */
final class AsyncResult<Data>
{
    final AsyncTask task;
    final Data[] data;

    /**
     * The varargs array is stored as given, not copied.
     */
    AsyncResult(AsyncTask task, Data... data)
    {
        this.task = task;
        this.data = data;
    }
}

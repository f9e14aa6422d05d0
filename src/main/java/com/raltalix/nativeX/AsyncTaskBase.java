package com.raltalix.nativeX;

import java.util.concurrent.Callable;

/** Callable that holds the parameters of a task. */
public abstract class AsyncTaskBase<Params, Result> implements Callable<Result>
{
    /** The parameters of the task. */
    public Params[] params;

    AsyncTaskBase() {}
}

/*
 * Base class for a unit of work that Fabric sets up and runs on its executor. setup must come
 * before initialize, because initialize reads fabric.executorService. Each kit owns one task,
 * which can start only once. compareTo and the DependsOn annotation decide the start order and the
 * task dependencies.
 */
package com.raltalix.nativeX;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class Kit<Result> implements Comparable {

    public Context context;

    public Fabric fabric;

    protected InitializationTask<Result> task = new InitializationTask<>(this);

    InitializationCallback<Result> initializationCallback;

    protected Preferences idManager;

    @Override
    public int compareTo(Object another) {
        Kit that = (Kit)another;
        if(this.dependsOnKit(that)) {
            return 1;
        } else if(that.dependsOnKit(this)) {
            return -1;
        } else if(this.hasDependencies() && !that.hasDependencies()) {
            return 1;
        } else {
            return !this.hasDependencies() && that.hasDependencies()?-1:0;
        }
    }

    public abstract String getVersion();

    public abstract Result doInBackground();

    final void setup(Context field, Fabric fabric, InitializationCallback<Result> initializationCallback, Preferences idManager) {
        this.fabric = fabric;
        // The wrapped context gives each kit its own storage. Preferences are named with the
        // identifier prefix, and directories are placed under getPath().
        this.context = new PrefixedContext(field, this.getIdentifier(), this.getPath());
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
    }

    final void initialize() {
        InitializationTask<Result> task = this.task;
        ExecutorService executorService = this.fabric.executorService;
        // The worker receives a single null parameter.
        Void[] params = {null};
        Executor executor = new TaskExecutor<>(executorService, task);
        // A task may only be started once
        if (task.status != TaskStatus.PENDING) {
            switch (TaskStatusSwitch.cases[task.status - 1]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                default:
                    break;
            }
        }
        // The status is marked RUNNING before onPreExecute and the hand-off to the executor.
        task.status = TaskStatus.RUNNING;
        task.onPreExecute();
        task.worker.params = params;
        executor.execute(task.future);
    }

    public abstract String getIdentifier();

    public boolean shouldInitialize() {
        return true;
    }

    public final String getPath() {
        // For identifier "x" with a "/" separator, the path is ".Fabric/x".
        return ".Fabric" + File.separator + this.getIdentifier();
    }

    /**
     * The annotation is read once for each instance and is null when the class has none.
     */
    final DependsOn dependsOn = this.getClass().getAnnotation(DependsOn.class);

    private boolean dependsOnKit(Kit kit) {
        if(this.hasDependencies()) {
            Class[] dependencies;
            int count = (dependencies = this.dependsOn.value()).length;

            for(int index = 0; index < count; ++index) {
                Class dependency = dependencies[index];
                if(dependency.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean hasDependencies() {
        return this.dependsOn != null;
    }
}

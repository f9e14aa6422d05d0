package com.raltalix.nativeX;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler based on the main looper, with behavior chosen by the WHAT that is set in the
 * message.
 */
final class InternalHandler extends Handler
{
    public InternalHandler()
    {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends.
        super(Looper.getMainLooper());
    }

    @Override public final void handleMessage(Message message)
    {
        // obj must be an AsyncResult, even for what 2.
        AsyncResult result = (AsyncResult)message.obj;
        switch (message.what)
        {
            case 1:
                AsyncTask.finish(result.task);
                break;
            case 2:
                AsyncTask.finishAll();
                break;
        }
    }
}

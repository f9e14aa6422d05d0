/*
 * Callback that receives either a result intent or an error message.
 */
package com.raltalix.nativeX;

import android.content.Intent;

interface ResultListener {

    void onResult(Intent intent);

    void onError(String error);

}

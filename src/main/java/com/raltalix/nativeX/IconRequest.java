/*
 * Measures the application's launcher icon without decoding its pixels. It packages the icon's
 * resource name and pixel size as JSON for the settings request. build returns nothing when the
 * manifest sets no icon resource, which reads as 0.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's launcher icon as the settings server is told of it: its resource and size.
 */
public final class IconRequest {
    final String name;
    final int width;
    final int height;

    private IconRequest(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /**
     * Null when the app has no icon.
     */
    public static IconRequest build(Context context, String apiKey) {
        int icon = context.getApplicationInfo().icon;
        if (icon == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are read, so no bitmap is allocated. If the resource cannot be decoded
        // as a bitmap, outWidth and outHeight are set to -1.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), icon, bounds);
        // getResourceName gives the full package:type/entry form.
        return new IconRequest(context.getResources().getResourceName(icon), bounds.outWidth, bounds.outHeight);
    }

    JSONObject toJson() throws JSONException {
        // The three keys are name, width and height.
        return new JSONObject().put("name", name).put("width", width).put("height", height);
    }
}

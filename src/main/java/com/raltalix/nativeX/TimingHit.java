/*
 * Holds one timing measurement: a variable name, a duration in milliseconds, a category and a
 * label.
 */
package com.raltalix.nativeX;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TimingHit extends Hit{
    public String variableName;
    public long timeInMillis;
    public String mCategory;
    public String label;

    @Override
    public final void copyTo(Hit hit) {
        // The argument must be a TimingHit or the cast throws ClassCastException. Only fields that
        // are set here overwrite the target; empty strings and a zero duration count as unset, so
        // the target keeps its own values for those.
        TimingHit timingHit = (TimingHit) hit;
        if (!TextUtils.isEmpty(this.variableName)) {
            timingHit.variableName = this.variableName;
        }
        if (this.timeInMillis != 0) {
            timingHit.timeInMillis = this.timeInMillis;
        }
        if (!TextUtils.isEmpty(this.mCategory)) {
            timingHit.mCategory = this.mCategory;
        }
        if (!TextUtils.isEmpty(this.label)) {
            timingHit.label = this.label;
        }
    }

    @Override
    public final String toString() {
        Map hashMap = new HashMap();
        hashMap.put("variableName", this.variableName);
        hashMap.put("timeInMillis", Long.valueOf(this.timeInMillis));
        hashMap.put("category", this.mCategory);
        hashMap.put("label", this.label);
        return formatMap(hashMap);
    }
}

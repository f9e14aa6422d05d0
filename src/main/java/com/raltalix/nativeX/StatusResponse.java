/*
 * Carries a single integer status for Jackson JSON mapping and Android Parcel transfer; the one
 * value is boxed on write and unboxed by the cast in createFromParcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * status is a primitive int, so it always appears in JSON output and defaults to 0 when no value
 * is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "status"
})
public class StatusResponse implements Parcelable, Serializable
{

    @JsonProperty("status")
    public int status;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {


        public StatusResponse createFromParcel(Parcel in) {
            StatusResponse instance = new StatusResponse();
            instance.status = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public StatusResponse[] newArray(int size) {
            return (new StatusResponse[size]);
        }

    }
    ;

}

/*
 * Holds one integer status for Jackson JSON mapping and Android Parcel transfer; writeToParcel
 * boxes it as an Integer and createFromParcel unboxes it into a new instance.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Being a primitive, status is never null, so NON_NULL never omits it, and an instance built
 * without data reports 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "status"
})
public class StatusData implements Parcelable, Serializable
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

    public final static Parcelable.Creator<StatusData> CREATOR = new Creator<StatusData>() {


        public StatusData createFromParcel(Parcel in) {
            StatusData instance = new StatusData();
            instance.status = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public StatusData[] newArray(int size) {
            return (new StatusData[size]);
        }

    }
    ;

}

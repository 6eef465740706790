/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves: the result of a
 * command sent to the push platform (its type, e.g. 2021 for register, and its result code).
 * Parcelable, so it travels in an Intent.
 */
package com.peng.one.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OnePushCommand implements Parcelable {

    private final int type;

    private final int resultCode;

    public OnePushCommand(int type, int resultCode) {
        this.type = type;
        this.resultCode = resultCode;
    }

    protected OnePushCommand(Parcel in) {
        type = in.readInt();
        resultCode = in.readInt();
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "OnePushCommand{type=" + type + ", resultCode=" + resultCode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(resultCode);
    }

    public static final Creator<OnePushCommand> CREATOR = new Creator<OnePushCommand>() {
        @Override
        public OnePushCommand createFromParcel(Parcel in) {
            return new OnePushCommand(in);
        }

        @Override
        public OnePushCommand[] newArray(int size) {
            return new OnePushCommand[size];
        }
    };
}

/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves: a push message or
 * notification, its title, its content and its key-value extras. Parcelable, so it travels in an
 * Intent.
 */
package com.peng.one.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class OnePushMsg implements Parcelable {

    private final String title;

    private final String content;

    private final Map<String, String> keyValue;

    public OnePushMsg(String title, String content, Map<String, String> keyValue) {
        this.title = title;
        this.content = content;
        this.keyValue = keyValue == null ? new HashMap<String, String>() : keyValue;
    }

    protected OnePushMsg(Parcel in) {
        title = in.readString();
        content = in.readString();
        int size = in.readInt();
        keyValue = new HashMap<>();
        for (int i = 0; i < size; i++) {
            keyValue.put(in.readString(), in.readString());
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The message's extras; never null. */
    public Map<String, String> getKeyValue() {
        return keyValue;
    }

    @Override
    public String toString() {
        return "OnePushMsg{title='" + title + "', content='" + content + "', keyValue=" + keyValue + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(keyValue.size());
        for (Map.Entry<String, String> entry : keyValue.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<OnePushMsg> CREATOR = new Creator<OnePushMsg>() {
        @Override
        public OnePushMsg createFromParcel(Parcel in) {
            return new OnePushMsg(in);
        }

        @Override
        public OnePushMsg[] newArray(int size) {
            return new OnePushMsg[size];
        }
    };
}

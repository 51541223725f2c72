/*
 * A parcelable blocking rule that decides whether a request, given by its url, host and calling
 * package, matches it. A rule with a package name applies only to that package, and one without
 * applies to every package. The urls and host fields choose among three match modes in matches.
 * compareTo orders package-bound rules first. writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package com.solviren.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class AdblockRule implements Parcelable, Comparable {

    private String packageName;
    private String title;
    private long updateTime;
    private int flags;
    public int priority;

    public String[] urls;
    public String host;
    private int opcode;
    public String description;
    public boolean fuzzyHost;

    @Override
    public final int compareTo(Object obj) {

        // obj must be an AdblockRule or the cast throws ClassCastException; a rule with a package
        // name sorts first, and ties go to the lower opcode.
        AdblockRule another = (AdblockRule) obj;
        if((TextUtils.isEmpty(this.packageName)) && !TextUtils.isEmpty(another.packageName)) {
            return 1;
        } else if(!TextUtils.isEmpty(this.packageName) && TextUtils.isEmpty(another.packageName)){
            return -1;
        } else {
            return this.opcode - another.opcode;
        }
    }

    public final int getOpcode() {

        return this.opcode;
    }

    /**
     * Returns false for an empty url or host, or when the rule is bound to another package.
     */
    public final boolean matches(String url, String host, String packageName) {

        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(host)) {
            try {
                if(!TextUtils.isEmpty(this.packageName) && !TextUtils.equals(packageName, this.packageName)) {
                    return false;
                }

                // Mode one, with "*" as the first urls entry, ignores url and tests host only; for
                // example rule host "ads" with fuzzyHost matches " cdn.ads.net " after trim, while
                // without fuzzyHost it needs exactly "cdn.ads.net".
                if(this.urls[0].equals("*")) {
                    if(this.fuzzyHost) {
                        return host.trim().contains(this.host);
                    } else {
                        return this.host.equals(host.trim());
                    }
                } else if(this.host.equals("*")) {
                    for(String part: this.urls) {
                        if(!url.contains(part)) {
                            return false;
                        }
                    }

                    return true;
                } else {
                    // Mode three checks host as in mode one, then each part; for example urls
                    // {"/ad", "safe|"} match "/ad/x" but not "/ad/safe/x".
                    boolean hostValid;
                    if(this.fuzzyHost) {
                        hostValid = host.trim().contains(this.host);
                    } else {
                        hostValid = (this.host.equals(host.trim()));
                    }

                    if(hostValid) {
                        for(String part: this.urls) {
                            if(part.endsWith("|")) {
                                // a trailing "|" marks a part that must not occur in the url
                                if(url.contains(part.substring(0, part.length() - 1))) {
                                    return false;
                                }
                            } else if(!url.contains(part)) {
                                return false;
                            }
                        }

                        return true;
                    }

                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("[host] " + this.host);
        builder.append("[urls] ");
        String[] parts = this.urls;
        int length = parts.length;

        for (int i = 0; i < length; i++) {
            String part = parts[i];
            builder.append(part + " ");
        }

        builder.append("[opcode] " + this.opcode);
        return builder.toString();
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int arg) {

        // The order here is the wire format the constructor reads back; fuzzyHost goes as a byte
        // of 1 or 0.
        dest.writeString(this.packageName);
        dest.writeString(this.title);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.flags);
        dest.writeInt(this.priority);
        dest.writeStringArray(this.urls);
        dest.writeString(this.host);
        dest.writeInt(this.opcode);
        dest.writeByte((byte) (this.fuzzyHost ? 1 : 0));
        dest.writeString(this.description);
    }

    protected AdblockRule(Parcel in) {

        this.packageName = in.readString();
        this.title = in.readString();
        this.updateTime = in.readLong();
        this.flags = in.readInt();
        this.priority = in.readInt();
        this.urls = in.createStringArray();
        this.host = in.readString();
        this.opcode = in.readInt();
        this.fuzzyHost = in.readByte() != 0;
        this.description = in.readString();
    }

    public static final Creator CREATOR = new AdblockRuleCreator();
}

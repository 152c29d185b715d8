/*
 * Gives each task an identity token, taken at construction, that alone decides equality and
 * hashing. The token travels with an int hash through a Parcel or Java serialization. The hash is
 * written before the token, so writeToParcel, the Parcel constructor and restoreFromParcel must
 * keep the same int-then-long order.
 */
package net.fennora.sytaren.speech.txz.tmp;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public class ITmpCancelableTask implements Parcelable, Serializable {

    /**
     * Shared by all instances across threads; only its last three digits reach a token.
     */
    protected static AtomicInteger tokenCounter = new AtomicInteger(0);
    /**
     * Runs before every constructor body, the Parcel one included, which then overwrites it, so
     * restoring a task still advances the counter.
     */
    protected long token = getNewToken();
    protected int hash;

    /**
     * Builds a token from the uptime, the calling thread id and a running counter.
     */
    public static long getNewToken() {
        // Example: uptime 5000 ms, thread id 12 and counter 7 give (5000000 + 12) * 1000 + 7 =
        // 5000012007.
        return ((SystemClock.elapsedRealtime() * 1000)
                + (Thread.currentThread().getId() % 1000)) * 1000
                + (tokenCounter.incrementAndGet() % 1000);
    }

    protected ITmpCancelableTask(Parcel in) {
        hash = in.readInt();
        token = in.readLong();
    }

    /**
     * Overwrites this instance in place and returns it so calls can be chained.
     */
    protected ITmpCancelableTask restoreFromParcel(Parcel in){
        hash = in.readInt();
        token = in.readLong();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj == null) || (getClass() != obj.getClass())) return false;
        ITmpCancelableTask task = (ITmpCancelableTask) obj;
        // The hash field plays no part here; two objects of the same exact class are equal only
        // when their tokens match.
        if (getToken() != task.getToken()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long t = getToken();
        // Folds the high and low 32 bits of the token, so equal tokens give equal hash codes,
        // consistent with equals.
        return (int) (t ^ (t >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hash);
        dest.writeLong(token);
    }

    public static final Creator<ITmpCancelableTask> CREATOR = new Creator<ITmpCancelableTask>() {
        @Override
        public ITmpCancelableTask createFromParcel(Parcel in) {
            return new ITmpCancelableTask(in);
        }

        @Override
        public ITmpCancelableTask[] newArray(int size) {
            return new ITmpCancelableTask[size];
        }
    };

    public ITmpCancelableTask() {
        super();
    }

    public ITmpCancelableTask(int hash) {
        this.hash = hash;
    }

    public int getHash() {
        return hash;
    }

    public long getToken() {
        return token;
    }
}

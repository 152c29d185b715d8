/*
 * Carries one volume reading as two ints, a type and a volume level, and can pass it between
 * Android components through a Parcel. The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadVolumeBean implements Parcelable {
	public static final Parcelable.Creator<ReadVolumeBean> CREATOR = new Parcelable.Creator<ReadVolumeBean>() {
		@Override
		public ReadVolumeBean createFromParcel(Parcel source) {
			return new ReadVolumeBean(source);
		}

		@Override
		public ReadVolumeBean[] newArray(int size) {
			return new ReadVolumeBean[size];
		}
	};
	/**
	 * Neither field is range-checked; any int is stored as given.
	 */
	private int type;
	private int volume;

	public ReadVolumeBean() {
	}

	public ReadVolumeBean(int type, int volume) {
		this.type = type;
		this.volume = volume;
	}

	/**
	 * Reads type and then volume, the order writeToParcel writes them; swapping either side would
	 * swap the two values.
	 */
	protected ReadVolumeBean(Parcel in) {
		this.type = in.readInt();
		this.volume = in.readInt();
	}

	@Override
	public int describeContents() {
		// Zero says the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		dest.writeInt(this.volume);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
}

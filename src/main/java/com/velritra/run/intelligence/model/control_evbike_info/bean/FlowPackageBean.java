/*
 * Wraps a list of Data entries, each holding a name, an amount string and a three-state selection
 * flag, and carries the whole list through Android parcels. The outer writeToParcel hands the list
 * to writeTypedList, which calls each Data's writeToParcel. The Parcel constructor rebuilds the
 * list with createTypedArrayList using Data.CREATOR. Both classes also have public no-argument
 * constructors and toString methods for building and logging instances.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlowPackageBean implements Parcelable {

	private List<Data> packageData;

	@Override
	public String toString() {
		return "FlowPackageBean{" +
				"packageData=" + packageData +
				'}';
	}

	public FlowPackageBean() {}

	protected FlowPackageBean(Parcel in) {
		// Produces a new ArrayList of new Data objects, or null when a null list was written, so
		// getPackageData may return null.
		this.packageData=in.createTypedArrayList(Data.CREATOR);
	}

	public static final Creator<FlowPackageBean> CREATOR = new Creator<FlowPackageBean>() {
		@Override
		public FlowPackageBean createFromParcel(Parcel in) {
			return new FlowPackageBean(in);
		}

		@Override
		public FlowPackageBean[] newArray(int size) {
			return new FlowPackageBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public List<Data> getPackageData() {
		return packageData;
	}

	public void setPackageData(List<Data> packageData) {
		this.packageData = packageData;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(packageData);
	}

	public static class Data implements Parcelable {
		private String name;
		private String amount;
		private Boolean select;

		@Override
		public String toString() {
			return "Data{" +
					"name='" + name + '\'' +
					", amount='" + amount + '\'' +
					", select=" + select +
					'}';
		}

		public Data() {}

		protected Data(Parcel in) {
			this.name=in.readString();
			this.amount=in.readString();
			byte tmpSelect = in.readByte();
			// Decodes the flag written by writeToParcel: 0 becomes null, 1 becomes true, and 2 or
			// any other value becomes false.
			this.select = tmpSelect == 0 ? null : tmpSelect == 1;
		}

		public static final Creator<Data> CREATOR = new Creator<Data>() {
			@Override
			public Data createFromParcel(Parcel in) {
				return new Data(in);
			}

			@Override
			public Data[] newArray(int size) {
				return new Data[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		public String getAmount() {
			return amount;
		}

		public String getName() {
			return name;
		}

		public Boolean getSelect() {
			return select;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelect(Boolean select) {
			this.select = select;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
			dest.writeString(amount);
			// Encodes the Boolean in one byte so that null survives the round trip: null gives 0,
			// true gives 1 and false gives 2.
			dest.writeByte(select == null ? 0 : select ? (byte) 1 : (byte) 2);
		}
	}
}

/*
 * Carries two lists of SIM flow-package offers, refueling and basic, through Android parcels.
 * writeToParcel writes refueling and then basic with writeTypedList, which delegates to each
 * Data's writeToParcel. The Parcel constructor reads them back in that same order with
 * createTypedArrayList and Data.CREATOR. Neither class has any constructor other than the
 * protected Parcel one, so outside this package and subclasses instances are made through the
 * CREATOR fields. Each Data entry keeps its prices and flow sizes as strings and adds a
 * three-state selected flag.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimPackageBean implements Parcelable {

	private List<Data> refueling;
	private List<Data> basic;

	/**
	 * Order matters: refueling is read first because it was written first, and swapping the two
	 * reads would put each list into the other field. Each list comes back as a new ArrayList, or
	 * as null if null was written.
	 */
	protected SimPackageBean(Parcel in) {
		refueling = in.createTypedArrayList(Data.CREATOR);
		basic = in.createTypedArrayList(Data.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(refueling);
		dest.writeTypedList(basic);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SimPackageBean> CREATOR = new Creator<SimPackageBean>() {
		@Override
		public SimPackageBean createFromParcel(Parcel in) {
			return new SimPackageBean(in);
		}

		@Override
		public SimPackageBean[] newArray(int size) {
			return new SimPackageBean[size];
		}
	};

	public List<Data> getBasic() {
		return basic;
	}

	public List<Data> getRefueling() {
		return refueling;
	}

	public void setBasic(List<Data> basic) {
		this.basic = basic;
	}

	public void setRefueling(List<Data> refueling) {
		this.refueling = refueling;
	}

	public static class Data implements Parcelable {
		private String amount;                  //套餐下个价格，精确到分（单位分）
		private String totalFlow;               //流量包的流量数量，精确到M
		private String packageTypeNm;           //流量包类别名称
		private String packageName;             //流量包名字
		private String packageType;             //流量包类型:0-基础包、1-加油包
		private String simFlowPackageId;        //流量包ID
		private String originalAmount;          //原套餐价格，精确到分（单位分）
		private String recommend;               //推荐标志 0-正常 1-推荐
		private String durationNm;              //流量包有限期描述
		/**
		 * Boxed so it can hold null as well as true and false; the parcel code keeps all three
		 * states apart.
		 */
		private Boolean select;                 //是否被选中购买

		protected Data(Parcel in) {
			amount = in.readString();
			totalFlow = in.readString();
			packageTypeNm = in.readString();
			packageName = in.readString();
			packageType = in.readString();
			simFlowPackageId = in.readString();
			originalAmount = in.readString();
			recommend = in.readString();
			durationNm = in.readString();
			byte tmpSelect = in.readByte();
			// 0 gives null, 1 gives true, and 2 or any other byte gives false, mirroring
			// writeToParcel.
			select = tmpSelect == 0 ? null : tmpSelect == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(amount);
			dest.writeString(totalFlow);
			dest.writeString(packageTypeNm);
			dest.writeString(packageName);
			dest.writeString(packageType);
			dest.writeString(simFlowPackageId);
			dest.writeString(originalAmount);
			dest.writeString(recommend);
			dest.writeString(durationNm);
			// For example, select = false writes byte 2, which the Parcel constructor reads back
			// as false. Writing null as 0 avoids unboxing a null Boolean.
			dest.writeByte((byte) (select == null ? 0 : select ? 1 : 2));
		}

		@Override
		public int describeContents() {
			return 0;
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

		/**
		 * Returns the text unparsed. Per the field note the unit is cents, so "990" means 990
		 * cents, and no conversion is done here.
		 */
		public String getAmount() {
			return amount;
		}

		public String getDurationNm() {
			return durationNm;
		}

		public String getOriginalAmount() {
			return originalAmount;
		}

		public String getPackageName() {
			return packageName;
		}

		public String getPackageType() {
			return packageType;
		}

		public String getPackageTypeNm() {
			return packageTypeNm;
		}

		public String getRecommend() {
			return recommend;
		}

		/**
		 * May return null when no choice was recorded, so callers testing it in a condition must
		 * check for null first to avoid an unboxing NullPointerException.
		 */
		public Boolean getSelect() {
			return select;
		}

		public String getSimFlowPackageId() {
			return simFlowPackageId;
		}

		public String getTotalFlow() {
			return totalFlow;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setDurationNm(String durationNm) {
			this.durationNm = durationNm;
		}

		public void setOriginalAmount(String originalAmount) {
			this.originalAmount = originalAmount;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public void setPackageType(String packageType) {
			this.packageType = packageType;
		}

		public void setPackageTypeNm(String packageTypeNm) {
			this.packageTypeNm = packageTypeNm;
		}

		public void setRecommend(String recommend) {
			this.recommend = recommend;
		}

		public void setSelect(Boolean select) {
			this.select = select;
		}

		public void setSimFlowPackageId(String simFlowPackageId) {
			this.simFlowPackageId = simFlowPackageId;
		}

		public void setTotalFlow(String totalFlow) {
			this.totalFlow = totalFlow;
		}
	}
}

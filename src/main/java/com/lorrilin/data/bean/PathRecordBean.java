/*
 * Recorded path as a list of points with its distance and top speed, passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the list,
 * distance and maxSpeed in the same order.
 */
package com.lorrilin.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorex.thinkride.bean.PathLineEntity;

import java.util.ArrayList;
import java.util.List;

public class PathRecordBean implements Parcelable {

	private List<PathLineEntity> pathLine = new ArrayList<>();
	private Float distance = 0.f;
	private Float maxSpeed = 0.f;

	/**
	 * Replaces the list instead of clearing it, so a list obtained earlier from getPathLine keeps
	 * its old points.
	 */
	public void reset() {
		pathLine = new ArrayList<>();
		distance = 0.f;
		maxSpeed = 0.f;
	}

	public void addPoint(PathLineEntity p) {
		pathLine.add(p);
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeFloat unboxes distance and maxSpeed, so neither may be null here.
		dest.writeTypedList(pathLine);
		dest.writeFloat(distance);
		dest.writeFloat(maxSpeed);
	}

	public Float getDistance() {
		return distance;
	}

	public Float getMaxSpeed() {
		return maxSpeed;
	}

	public List<PathLineEntity> getPathLine() {
		return pathLine;
	}

	public void setDistance(Float distance) {
		this.distance = distance;
	}

	public void setMaxSpeed(Float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	protected PathRecordBean(Parcel in) {
		pathLine = in.createTypedArrayList(PathLineEntity.CREATOR);
		distance = in.readFloat();
		maxSpeed = in.readFloat();
	}

	public PathRecordBean() {

	}

	public static final Creator<PathRecordBean> CREATOR = new Creator<PathRecordBean>() {
		@Override
		public PathRecordBean createFromParcel(Parcel in) {
			return new PathRecordBean(in);
		}

		@Override
		public PathRecordBean[] newArray(int size) {
			return new PathRecordBean[size];
		}
	};
}

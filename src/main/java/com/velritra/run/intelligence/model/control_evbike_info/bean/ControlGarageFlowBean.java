/*
 * A plain mutable holder of three strings, set together by the constructor and changed one at a
 * time through setters. Unlike the beans beside it, it does not implement Parcelable, so it is
 * never written to or read from a Parcel.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

public class ControlGarageFlowBean {
	
	private String much;
	private String content;
	private String company;
	
	public ControlGarageFlowBean(String much, String content, String company) {
		super();
		this.much = much;
		this.content = content;
		this.company = company;
	}

	public String getCompany() {
		return company;
	}

	public String getContent() {
		return content;
	}

	public String getMuch() {
		return much;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMuch(String much) {
		this.much = much;
	}
	
	

}

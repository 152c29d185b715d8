/*
 * Holds an offline-map status code together with its completion value; both are zero until set
 * through the constructor or the setters.
 */
package net.fennora.sytaren.system.model;

public class OfflineMapChildBean {

	private int status;
	private int completeCode;

	public OfflineMapChildBean() {
	}

	public OfflineMapChildBean(int status, int completeCode) {
		this.status = status;
		this.completeCode = completeCode;
	}

	public int getCompleteCode() {
		return completeCode;
	}

	public int getStatus() {
		return status;
	}

	public void setCompleteCode(int completeCode) {
		this.completeCode = completeCode;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}

/*
 * Plain data holder for one installed app: each field is set and read only through its paired
 * setter and getter, with no checks or computation, so a field stays null, or 0 for versionCode,
 * until ListInstalledApps sets it.
 */
package com.ht.appslock;

/**
 * One installed app as ListInstalledApps lists it.
 */
public class App {
	private String title;
	private String packageName;
	private String versionName;
	private int versionCode;
	private String installDir;
	/**
	 * Held as text rather than a byte count, so any choice of unit is made before setInstallSize
	 * is called.
	 */
	private String installSize;
	private String description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getInstallDir() {
		return installDir;
	}

	public void setInstallDir(String installDir) {
		this.installDir = installDir;
	}

	public String getInstallSize() {
		return installSize;
	}

	public void setInstallSize(String installSize) {
		this.installSize = installSize;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

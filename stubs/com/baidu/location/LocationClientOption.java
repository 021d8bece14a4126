// Stand-in for the Baidu location SDK: request options, only kept in fields.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String serviceName;
	String addrType;
	boolean disableCache;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void disableCache(boolean disableCache) {
		this.disableCache = disableCache;
	}
}

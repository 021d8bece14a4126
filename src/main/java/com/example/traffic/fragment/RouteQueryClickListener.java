/*
 * Starts a line query when the button is pressed: it reads the selected city and the typed line
 * from RouteFragment, then either shows a no-network dialog or calls queryRoutes.
 */
package com.example.traffic.fragment;

import android.view.View;

import com.example.traffic.util.ActivityUtils;

/**  

 * 查询按钮的监听器

 */
class RouteQueryClickListener implements View.OnClickListener {
	final RouteFragment routeFragment;

	RouteQueryClickListener(RouteFragment fragment) {
		this.routeFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String city = routeFragment.selectedCity;
		String line = routeFragment.lineEditText.getText().toString();
		
		int networkType = ActivityUtils.networkType(routeFragment.getActivity());
		// -1 from networkType is treated as offline; any other value sends the request.
		if(networkType == -1){
			ActivityUtils.showNoNetworkDialog(routeFragment.getActivity());
		} else{
			try {
				routeFragment.queryRoutes(city, line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	
	}
}

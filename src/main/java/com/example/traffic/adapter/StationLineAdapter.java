/*
 * List adapter that shows RouteEntity items in the station-line row layout. Each row has a 1-based
 * index and the route's start, end and number.
 */
package com.example.traffic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.traffic.R;
import com.example.traffic.entity.RouteEntity;

import java.util.List;

public class StationLineAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	
	public StationLineAdapter(Context context,List items){
		this.context=context;
		this.items=items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh row is inflated on every call and convertView is ignored. Every item must be a
	 * RouteEntity, or the cast fails. The same entry is fetched once for each of the three fields,
	 * and the index shown is position plus 1.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView=View.inflate(context, R.layout.station_list_item_line, null);
		Button tvRouteIndex=(Button) contentView.findViewById(R.id.tv_route_index);
		TextView tvRouteStart=(TextView) contentView.findViewById(R.id.tv_route_start);
		TextView tvRouteEnd=(TextView) contentView.findViewById(R.id.tv_route_end);
		TextView tvRouteNum=(TextView) contentView.findViewById(R.id.tv_route_num);
			
		tvRouteIndex.setText(String.valueOf(position+1));
		tvRouteStart.setText(((RouteEntity)items.get(position)).getStart());
		tvRouteEnd.setText(((RouteEntity)items.get(position)).getEnd());
		tvRouteNum.setText(((RouteEntity)items.get(position)).getNum());
		
		return contentView;
	}
	
}

/*
 * List adapter for a route's detail list. Each text item is shown in a numbered row, counting from
 * 1.
 */
package com.example.traffic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.traffic.R;

import java.util.List;

public class RouteDetailAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	
	public RouteDetailAdapter(Context context,List items){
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
	 * A new row is inflated on every call and convertView is ignored. Items are cast to
	 * CharSequence, and the text goes into tv_route_start next to the 1-based index.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView=View.inflate(context, R.layout.route_list_item_detail, null);
		Button tvRouteIndex=(Button) contentView.findViewById(R.id.tv_route_index);
		TextView tvRouteStart=(TextView) contentView.findViewById(R.id.tv_route_start);
			
		tvRouteIndex.setText(String.valueOf(position+1));
		tvRouteStart.setText((CharSequence)items.get(position));
		
		return contentView;
	}
	
}

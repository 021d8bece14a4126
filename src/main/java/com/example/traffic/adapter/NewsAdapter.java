/*
 * List adapter that shows news text items, each row numbered from 1 and followed by its text.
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

public class NewsAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	
	public NewsAdapter(Context context,List items){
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
	 * A new row is inflated on every call and convertView is ignored. Each item is cast to
	 * CharSequence, so the list must hold strings or similar text.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView=View.inflate(context, R.layout.news_list_item_1, null);
		Button tvNewsIndex=(Button) contentView.findViewById(R.id.tv_news_index);
		TextView tvNews=(TextView) contentView.findViewById(R.id.tv_news);
			
		// Adding 1 makes numbering start at 1: position 0 shows "1" and position 4 shows "5".
		tvNewsIndex.setText(String.valueOf(position+1));
		tvNews.setText((CharSequence)items.get(position));
		
		return contentView;
	}
	
}

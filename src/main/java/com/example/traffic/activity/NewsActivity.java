/*
 * Fills the news list with the strings of the news array resource, one row per string in resource
 * order; HomeTest shows row 1 numbered 2.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.example.traffic.R;
import com.example.traffic.adapter.NewsAdapter;

import java.util.Arrays;

public class NewsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		ListView newsList = (ListView) findViewById(R.id.lv_news);
		newsList.setAdapter(new NewsAdapter(this,
				Arrays.asList(getResources().getStringArray(R.array.news))));
	}
}

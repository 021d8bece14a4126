/*
 * Bus screen with a left sliding menu of five entries and a fragment container that starts on the
 * route fragment. initSlidingMenu builds the menu rows in the same order as the fragments array
 * that initFragments fills, so a row position can index that array; row clicks go to
 * BusTabClickListener. The login button and the username text both lead to LoginActivity when
 * nobody is logged in, and to DialogActivity otherwise. onStart reloads the username and avatar
 * from TApplication, so changes made on those screens show when the user returns here.
 */
package com.example.traffic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.example.traffic.fragment.HelpFragment;
import com.example.traffic.fragment.PeripheryFragment;
import com.example.traffic.fragment.RouteFragment;
import com.example.traffic.fragment.StationFragment;
import com.example.traffic.fragment.TransferFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusActivity extends FragmentActivity {
	
	private ImageButton loginButton;
	private TextView usernameView;
	
	private HelpFragment helpFragment;
	private PeripheryFragment peripheryFragment;
	private RouteFragment routeFragment;
	private StationFragment stationFragment;
	private TransferFragment transferFragment;
	SlidingMenu slidingMenu;
	ListView listView;
	/**
	 * currentIndex starts at 0, matching the route fragment that initFragments adds and shows
	 * first. Slots 0 to 4 of fragments hold route, station, transfer, periphery and help, in that
	 * order.
	 */
	int currentIndex=0;
	Fragment[] fragments=new Fragment[5];
	
	/**
	 * Only the route fragment is added to the container here. The other four are only created and
	 * stored in the array. This method also binds usernameView and loginButton, so it must run
	 * before anything that uses them.
	 */
	private void initFragments(){
		this.usernameView=(TextView)findViewById(R.id.tv_username);
		this.loginButton=(ImageButton) findViewById(R.id.btn_login);
		this.routeFragment = new RouteFragment();
		this.stationFragment = new StationFragment();
		this.transferFragment = new TransferFragment();
		this.peripheryFragment = new PeripheryFragment();
		this.helpFragment = new HelpFragment();
		this.getSupportFragmentManager()
		.beginTransaction()
		.add(R.id.fragment_container, routeFragment)
		.show(routeFragment)
		.commit();
		fragments[0]=routeFragment;
		fragments[1]=stationFragment;
		fragments[2]=transferFragment;
		fragments[3]=peripheryFragment;
		fragments[4]=helpFragment;
	}
	
	/**
	 * The list lookup comes after attachToActivity and setMenu, so the menu layout is already part
	 * of the activity's view hierarchy when findViewById runs.
	 */
	private void initSlidingMenu(){
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// Fade degree 0.35 sets how much the menu fades while it slides; the space left uncovered
		// by the content comes from the slidingmenu_offset dimension.
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.left_menu);
		
		slidingMenu.setOnOpenListener(new BusMenuOpenListener(this));
		
		listView=(ListView)findViewById(R.id.listView);
		// Each row is a map holding a drawable id under "icon" and a label under "theme".
		// SimpleAdapter binds these keys, in order, to imgTvIcon and tvTheme. Rows 0 to 4 follow
		// the same order as the fragments array.
		List data = new ArrayList();
		
		Map map0= new HashMap();
		map0.put("icon", R.drawable.line);
		map0.put("theme", "线路");
		data.add(map0);
		
		Map map1 = new HashMap();
		map1.put("icon", R.drawable.station2);
		map1.put("theme", "站台");
		data.add(map1);
		
		Map map2 = new HashMap();
		map2.put("icon", R.drawable.change);
		map2.put("theme", "换乘");
		data.add(map2);
		
		Map map3 = new HashMap();
		map3.put("icon", R.drawable.near);
		map3.put("theme", "周边");
		data.add(map3);
		
		Map map4 = new HashMap();
		map4.put("icon", R.drawable.dfchelp);
		map4.put("theme", "帮助");
		data.add(map4);

		SimpleAdapter simpleAdapter = new SimpleAdapter(this,data, R.layout.left_menu_item,
				new String[]{"icon","theme"},
				new int[]{R.id.imgTvIcon,R.id.tvTheme});
		listView.setAdapter(simpleAdapter);
		
		listView.setOnItemClickListener(new BusTabClickListener(this));
	}
	
	/**
	 * btn_login and tv_username take the same branch: with a null TApplication.username they open
	 * LoginActivity, otherwise DialogActivity. btn_menu opens or closes the sliding menu.
	 */
	public void doClick(View view){
		Intent intent;
		switch(view.getId()){
		case R.id.btn_menu:
			slidingMenu.toggle();
			break;
		case R.id.btn_login:
			if(TApplication.username==null){
				intent=new Intent(this,LoginActivity.class);
				startActivity(intent);
			}else{
				intent=new Intent(this,DialogActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_username:
			if(TApplication.username==null){
				intent=new Intent(this,LoginActivity.class);
				startActivity(intent);
			}else{
				intent=new Intent(this,DialogActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus);
		
		// setContentView must come first, because attachToActivity wraps the content that is
		// already set. initFragments must run before the username check below, since that check
		// writes to usernameView.
		this.initSlidingMenu();
		this.initFragments();
		
		if(TApplication.username!=null){
			this.usernameView.setText(TApplication.username);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bus, menu);
		return true;
	}

	/**
	 * Runs every time the screen becomes visible. A login or an avatar set on another screen
	 * therefore appears on return. A null username or avatar leaves the current view unchanged.
	 */
	@Override
	protected void onStart() {
		if(TApplication.username!=null){
			this.usernameView.setText(TApplication.username);
		}
		if(TApplication.avatar!=null){
			this.loginButton.setImageBitmap(TApplication.avatar);
		}
		super.onStart();
	}
	
}

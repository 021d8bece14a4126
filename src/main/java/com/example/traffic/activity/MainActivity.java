/*
 * Home screen. It shows a three-page ad banner that BannerThread advances while running is true;
 * onStart sets running and onStop clears it. The dots follow the page through updateDots. It also
 * shows the cached weather and requests fresh weather through MainWeatherHandler when a city is
 * known, and offers buttons that open other screens, show toasts, or read a notice aloud. Fields
 * without private are visible to the helper classes in this package that receive this activity.
 */
package com.example.traffic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.traffic.R;
import com.example.traffic.TApplication;
import com.example.traffic.data.NoticeDialog;
import com.example.traffic.data.WeatherLoader;
import com.example.traffic.util.ActivityUtils;
import com.example.traffic.util.CityCodeConverter;

import java.util.ArrayList;

public class MainActivity extends Activity {

	ViewPager viewPager;
	ArrayList pageViews;
	private ImageView busView;
	private ImageView newsView;
	private ImageView weatherView;
	private ImageView praiseView;
	private ImageView webView;
	private ImageView versionView;
	private ImageButton helpButton;

	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private LinearLayout dotLayout;

	private FrameLayout adLayout;

	/**
	 * adImages and pageViews are filled in initPages. running and currentPage are reset on each
	 * startAutoScroll.
	 */
	int[] adImages;
	boolean running;
	private MainPagerAdapter pagerAdapter;
	int currentPage;
	TextView weatherText;
	private NoticeDialog noticeHelper;
	/**
	 * The handler is created at field initialisation, so it already exists when onCreate passes it
	 * to WeatherLoader.
	 */
	Handler handler = new MainWeatherHandler(this);

	
	/**
	 * Called from onStart. Each return to the foreground resets the page to 0 and starts a new
	 * BannerThread.
	 */
	private void startAutoScroll(){
		this.currentPage = 0;
		this.running = true;
		new BannerThread(this).start();
	}

	/**
	 * Exactly one dot is black, the one matching the page index. For example, page 1 makes dot2
	 * black and the other two white. Values outside 0 to 2 leave the dots unchanged.
	 */
	final void updateDots(int currentPage){
		switch(currentPage){
		case 0:
			dot1.setImageResource(R.drawable.black_dot);
			dot2.setImageResource(R.drawable.white_dot);
			dot3.setImageResource(R.drawable.white_dot);
			break;
		case 1:
			dot1.setImageResource(R.drawable.white_dot);
			dot2.setImageResource(R.drawable.black_dot);
			dot3.setImageResource(R.drawable.white_dot);
			break;
		case 2:
			dot1.setImageResource(R.drawable.white_dot);
			dot2.setImageResource(R.drawable.white_dot);
			dot3.setImageResource(R.drawable.black_dot);
			break;
		}
	}

	private void bindViews(){
		viewPager=(ViewPager) findViewById(R.id.vp1);
		busView=(ImageView)findViewById(R.id.ib1);
		newsView=(ImageView)findViewById(R.id.ib2);
		weatherView=(ImageView)findViewById(R.id.ib3);
		praiseView=(ImageView)findViewById(R.id.ib4);
		webView=(ImageView)findViewById(R.id.ib5);
		versionView=(ImageView)findViewById(R.id.ib6);
		helpButton=(ImageButton)findViewById(R.id.ib7);
		dotLayout=(LinearLayout)findViewById(R.id.ll01);
		dot1=(ImageView)findViewById(R.id.iv01);
		dot2=(ImageView)findViewById(R.id.iv02);
		dot3=(ImageView)findViewById(R.id.iv03);
		adLayout=(FrameLayout)findViewById(R.id.fl1);
		weatherText=(TextView)findViewById(R.id.tv_weather);
	}

	private void initPages(){
		// Page 0 shows ad3, page 1 ad1 and page 2 ad2. pageViews is filled before the adapter is
		// created and set.
		adImages= new int[]{R.drawable.ad3, R.drawable.ad1,R.drawable.ad2};
		pageViews=new ArrayList();
		for(int i=0; i<adImages.length; i++){
			ImageView ad=new ImageView(this);
			ad.setImageResource(adImages[i]);
			pageViews.add(ad);
		}
		pagerAdapter=new MainPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
	}

	private void setPageListener(){
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	/**
	 * ib7 (helpButton) has no case here, so a click routed to this method does nothing for it.
	 */
	public void onClick(View view){
		Intent intent;
		switch(view.getId()){
		case R.id.ib1://进入bus界面
			intent = new Intent(this,BusActivity.class);
			startActivity(intent);
			break;
		case R.id.ib2://进入News界面
			intent= new Intent(this,NewsActivity.class);
			startActivity(intent);
			break;
		case R.id.ib3://进入weather界面
			intent= new Intent(this,WeatherActivity.class);
			startActivity(intent);
			break;
		case R.id.ib4://显示好评提示
			LayoutInflater inflater=getLayoutInflater();
			View praise=inflater.inflate(R.layout.custom, (ViewGroup)findViewById(R.id.llToast));
			ImageView image=(ImageView)praise.findViewById(R.id.tvImageToast);
			image.setImageResource(R.drawable.hi);
			TextView tvTitle=(TextView)praise.findViewById(R.id.tvTitleToast);
			tvTitle.setText("真棒");
			TextView tvText=(TextView)praise.findViewById(R.id.tvTextToast);
			tvText.setText("你的支持是我们最大的动力！");
			tvText.setTextColor(Color.YELLOW);
			Toast toast=new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(praise);
			toast.show();
			break;
		case R.id.ib5://进入web界面
			startActivity(new Intent(this,WebActivity.class));
			break;
		case R.id.ib6:
			Toast versionToast=Toast.makeText(getApplicationContext(), "敬请关注最新版本！", Toast.LENGTH_SHORT);
			versionToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			// The default makeText toast view is cast to LinearLayout. Inserting the icon at index
			// 0 puts it before the message text.
			LinearLayout toastView=(LinearLayout)versionToast.getView();
			ImageView icon=new ImageView(getApplicationContext());
			icon.setImageResource(R.drawable.hi);
			toastView.addView(icon, 0);
			versionToast.show();
			break;
		case R.id.iv_notice:
			try{
				if(TApplication.noticeUrl!=null){
					// The field keeps the latest NoticeDialog so that onDestroy can stop it.
					// Without a notice URL the tap does nothing.
					this.noticeHelper=new NoticeDialog();
					this.noticeHelper.speak(this,TApplication.noticeUrl);
				}	
			}catch(Exception e){
				e.printStackTrace();
			}	
			break;		
		}	

	}

	/**
	 * INVISIBLE hides the ad frame but keeps its space in the layout.
	 */
	public void onClose(View view){
		this.adLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_2);
		// Weather is requested only if a location callback has already set the city; the city is
		// converted to a code before loading.
		if(TApplication.city!=null){
			String cityCode=CityCodeConverter.encode(TApplication.city);
			WeatherLoader.load(this.handler, cityCode);
		}
		// bindViews must run first, because initPages and setPageListener both use viewPager.
		this.bindViews();
		this.initPages();
		this.setPageListener();
		
		ActivityUtils.setFullScreen(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops playback from the last notice that was started.
		if(this.noticeHelper!=null){
			this.noticeHelper.stop();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Shows the last weather stored in TApplication; a null value leaves the text as it is.
		if(TApplication.weather!=null){
			this.weatherText.setText(TApplication.weather);
		}
		this.startAutoScroll();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing running after super.onStop tells the banner loop to stop while the screen is
		// hidden.
		running = false;
	}
}

// Stand-in for the SlidingMenu library: a FrameLayout that holds the activity's content and
// shows or hides a menu layout on top of it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenListener {
		void onOpen();
	}

	private final FrameLayout content;
	private View menu;
	private OnOpenListener openListener;
	private int mode;
	private int touchModeAbove;
	private int behindOffsetRes;
	private float fadeDegree;

	public SlidingMenu(Activity activity) {
		super(activity);
		content = new FrameLayout(activity);
		addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup frame = activity.findViewById(android.R.id.content);
		while (frame.getChildCount() > 0) {
			View child = frame.getChildAt(0);
			frame.removeViewAt(0);
			content.addView(child);
		}
		frame.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setMenu(int layoutRes) {
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		menu.setVisibility(GONE);
		addView(menu);
	}

	/**
	 * In this stub toggle only flips the menu's visibility, unlike the library, which slides the
	 * content aside to reveal the menu.
	 */
	public void toggle() {
		if (isMenuShowing()) {
			menu.setVisibility(GONE);
		} else {
			menu.setVisibility(VISIBLE);
			if (openListener != null) {
				openListener.onOpen();
			}
		}
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		this.openListener = listener;
	}

	/**
	 * The mode, touch mode, offset and fade setters only store values here; in the library they
	 * shape how the menu slides.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindOffsetRes(int behindOffsetRes) {
		this.behindOffsetRes = behindOffsetRes;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}
}

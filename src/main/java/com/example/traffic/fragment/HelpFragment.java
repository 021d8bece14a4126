/*
 * Shows a fixed help page: it inflates fragment_help and fills its text view with usage notes on
 * the line and station query formats and on changing the avatar.
 */
package com.example.traffic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.traffic.R;

public class HelpFragment extends Fragment {
	
	View rootView;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		rootView=View.inflate(getActivity(), R.layout.fragment_help, null);
		// Must run after rootView is assigned, since it looks up tv_help inside that view.
		showHelpText();
		return rootView;
	}

	private void showHelpText() {
		TextView tv_help=(TextView) rootView.findViewById(R.id.tv_help);
		
		tv_help.setText("1、选择城市，输入线路，线路格式如：30路，数字后加字符‘路’。2、选择城市，输入站台，名字必须输全，如：体育西路。3、注册登陆后可以从相机和相册选图片裁切更换头像。");
	}

}

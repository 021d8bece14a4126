/*
 * Shows the static fragment_transfer layout and has no behavior of its own; the view takes the
 * container's layout params but is not attached to it.
 */
package com.example.traffic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.traffic.R;

public class TransferFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_transfer, container, false);
	}
}

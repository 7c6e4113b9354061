package com.rb.durex.durexperiment.fragments;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.rb.durex.durexperiment.interfaces.OnBlockUiListeners;

/**
 * A date picker on the arguments "year", "month" (0-based) and "day". The caller blocks the tabs
 * before showing it: a cancelled picker unblocks them, a set date reaches the caller's listener.
 */
public class DatePickerFragment extends DialogFragment {

	private OnDateSetListener ondateSet;
	private OnBlockUiListeners mBlockUI_Listener;

	public void setCallBack(OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	public void setBlockListnerForUIUnblockingProcess(OnBlockUiListeners listener) {
		mBlockUI_Listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		return new DatePickerDialog(getActivity(), ondateSet, args.getInt("year"),
				args.getInt("month"), args.getInt("day"));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (mBlockUI_Listener != null) {
			mBlockUI_Listener.onUnBlockListeners();
		}
	}
}

/*
 * Callbacks for the two buttons of CustomAlertDialog, each delivered once.
 */
package com.valvora.m.voicerecorder.view;

public interface CustomAlertListener {
	void onClickConfirm();
	void onClickCancel();
}

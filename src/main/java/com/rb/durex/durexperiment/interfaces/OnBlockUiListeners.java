package com.rb.durex.durexperiment.interfaces;

/**
 * Blocks and unblocks the main screen's tabs while a screen waits for the user or the server.
 */
public interface OnBlockUiListeners {
	void onBlockListeners();

	void onUnBlockListeners();
}

/*
 * Callbacks for DialogYesNo: onYes runs before dismiss, onNo before cancel.
 */
package com.it.puzzleapp.utils;

public interface OnDialogConfirmListener {

	public void onYes();

	public void onNo();
}

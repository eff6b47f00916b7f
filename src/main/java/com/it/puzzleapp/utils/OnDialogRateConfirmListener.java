/*
 * Callbacks for DialogYesNoRate: onYes and onRate run before dismiss, onNo before cancel.
 */
package com.it.puzzleapp.utils;

public interface OnDialogRateConfirmListener {

	public void onYes();

	public void onNo();

	public void onRate();

}

/*
 * Builds a modal two-button confirmation dialog from a layout, fills in the title, a scrollable
 * message and the yes and no labels, and passes each press to an OnDialogConfirmListener before
 * closing. Yes closes with dismiss and no with cancel, so only the no path fires a cancel listener
 * attached to the dialog.
 */
package com.it.puzzleapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.it.puzzleapp.R;

public class DialogYesNo extends Dialog {


    Context context;

    public DialogYesNo(Context context, String yesBtnTxt, String noBtnTxt, String headerText,
                       String messageText, final OnDialogConfirmListener listener) {

        super(context);

        try {
            this.context = context;
            // Must run before setContentView; Android rejects window feature requests once content
            // is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.dialog_box_yes_no);

            // With cancelable off, the back key and outside taps cannot close it, so the two
            // buttons are the only exits.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(false);

            ((TextView) findViewById(R.id.tv_title)).setText(headerText);

            TextView tv_message = findViewById(R.id.tv_message);
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null.
            tv_message.setText("" + messageText);
            tv_message.setMovementMethod(new ScrollingMovementMethod());

            TextView tv_yes = findViewById(R.id.tv_yes);
            tv_yes.setText(yesBtnTxt);

            tv_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener runs first, while the dialog is still showing; a null listener
                    // fails here at click time, outside the constructor's try.
                    listener.onYes();
                    dismiss();
                }
            });

            TextView tv_no = findViewById(R.id.tv_no);
            tv_no.setText(noBtnTxt);

            tv_no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onNo();
                    cancel();
                }
            });
        } catch (Exception e) {
            // A failure during setup is only printed; the half-built dialog is still returned to
            // the caller.
            e.printStackTrace();
        }
    }
}

/*
 * Builds a modal three-button dialog from its own layout, fills in the title, a scrollable message
 * and the yes, no and rate labels, and passes each press to an OnDialogRateConfirmListener before
 * closing. Yes and rate close with dismiss while no closes with cancel, so only the no path
 * triggers a cancel listener attached to the dialog. Setup follows DialogYesNo step for step and
 * adds the rate button.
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

public class DialogYesNoRate extends Dialog {


    Context context;

    public DialogYesNoRate(Context context, String yesBtnTxt, String noBtnTxt, String rateBtnTxt,
                           String headerText, String messageText, final OnDialogRateConfirmListener listener) {

        super(context);

        try {
            this.context = context;
            // Requested before setContentView, which Android requires for window features.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.dialog_box_yes_no_rate);

            // Not cancelable, so the back key and outside taps do nothing; one of the three
            // buttons must be pressed.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // The transparent window background lets the layout's own background set the visible
            // shape.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(false);

            ((TextView) findViewById(R.id.tv_title)).setText(headerText);

            TextView tv_message = findViewById(R.id.tv_message);
            // A null message shows as the text "null" because of the concatenation.
            tv_message.setText("" + messageText);
            tv_message.setMovementMethod(new ScrollingMovementMethod());

            TextView tv_yes = findViewById(R.id.tv_yes);
            tv_yes.setText(yesBtnTxt);

            tv_yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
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

            TextView tv_rate = findViewById(R.id.tv_rate);
            tv_rate.setText(rateBtnTxt);

            tv_rate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // onRate runs before dismiss; as with the other buttons, a null listener
                    // throws only when the button is tapped.
                    listener.onRate();
                    dismiss();
                }
            });
        } catch (Exception e) {
            // Setup errors are only printed, and the dialog keeps whatever views were set before
            // the failure.
            e.printStackTrace();
        }
    }
}

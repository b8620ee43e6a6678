/*
 * Shows a rating dialog inflated from dialog_rating and reports to one listener each change of the
 * bar, the submitted rating, or a cancel. setRatingDialogListener has to be called before the user
 * touches the dialog, because every callback calls the listener directly.
 */
package com.evririo.gujaratisongs.ratinghelper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.evririo.gujaratisongs.R;

public class RatingDialog {

    // The submit button of the dialog last shown.
    public static Button btnSubmit;

    private final Context context;
    private RatingDialogInterFace ratingDialogListener;

    public interface RatingDialogInterFace {
        void onDismiss();

        void onSubmit(float rating);

        void onRatingChanged(float rating);
    }

    public RatingDialog(Context context) {
        this.context = context;
    }

    public void setRatingDialogListener(RatingDialogInterFace ratingDialogListener) {
        this.ratingDialogListener = ratingDialogListener;
    }

    /**
     * Submit calls onSubmit and closes the dialog; leaving it any other way calls onDismiss.
     */
    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        // Each showDialog overwrites this static field, so it refers to the dialog shown last;
        // HomeActivityTest clicks submit through it.
        btnSubmit = view.findViewById(R.id.btnSubmit);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // fromUser is not checked, so a rating set in code, such as the test's 4, also
                // reaches the listener.
                ratingDialogListener.onRatingChanged(rating);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, dismiss does not run the cancel listener, so a submit never also
                // calls onDismiss.
                dialog.dismiss();
                ratingDialogListener.onSubmit(ratingBar.getRating());
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                ratingDialogListener.onDismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Review form where the user picks a one-to-five star rating, types an email and a description,
 * and submits them through TrickyServer. onCreate wires the close button, the two send buttons and
 * the five star views. A shared listener updates the stars field, which send reads. Sending needs
 * a description of at least two characters; on success the activity finishes with result code 2 so
 * the caller can detect it.
 */
package com.base.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.base.R;
import com.base.managers.AnalitycsManager;
import com.base.utils.TrickyServer;

/**
 * Application Review Dialog
 */
public class ReviewActivity extends FragmentActivity {

    /**
     * Stays 0 until a star is tapped, so a review sent without tapping carries a rating of 0.
     */
    int stars = 0;

    EditText email;
    EditText description;

    View star1;
    View star2;
    View star3;
    View star4;
    View star5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both send buttons run the same validation and submission.
        findViewById(R.id.send1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        findViewById(R.id.send2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });

        email = (EditText) findViewById(R.id.email);
        description = (EditText) findViewById(R.id.description);

        // Requests the soft keyboard for the email field; SHOW_IMPLICIT marks the request as not
        // made by the user, so the system may ignore it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(email, InputMethodManager.SHOW_IMPLICIT);

        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);

        star1.setOnClickListener(starOnClickListener);
        star2.setOnClickListener(starOnClickListener);
        star3.setOnClickListener(starOnClickListener);
        star4.setOnClickListener(starOnClickListener);
        star5.setOnClickListener(starOnClickListener);

        AnalitycsManager.get().trackUIEvent("Review", "Opened");
    }

    private void send() {

        // The Sent event is tracked before validation, so it also counts attempts rejected for a
        // short description.
        AnalitycsManager.get().trackUIEvent("Review", "Sent");

        // A description of 0 or 1 characters shows a toast and keeps the form open; the email
        // field is not checked at all.
        if (description.getText().toString().length() < 2) {
            Toast.makeText(this, getResources().getString(R.string.review_description_empty), Toast.LENGTH_SHORT).show();
        } else {
            TrickyServer.sendReview(this, email.getText().toString(), description.getText().toString(), stars);
            // Result code 2 lets the launching activity tell a submitted review apart from a
            // close, which finishes without setting a result.
            setResult(2);
            finish();
        }
    }


    StarOnClickListener starOnClickListener = new StarOnClickListener();

    /**
     * One instance is shared by all five star views, and it tells them apart by view id.
     */
    public class StarOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Every star is first reset to the outline drawable so that choosing a lower rating
            // after a higher one clears the extra stars; then stars 1 through n are filled. For
            // example, tapping star3 after star5 leaves stars 1 to 3 filled, 4 and 5 outlined, and
            // stars = 3.
            star1.setBackgroundResource(R.drawable.star);
            star2.setBackgroundResource(R.drawable.star);
            star3.setBackgroundResource(R.drawable.star);
            star4.setBackgroundResource(R.drawable.star);
            star5.setBackgroundResource(R.drawable.star);
            int id = view.getId();
            if (id == R.id.star1) {
                star1.setBackgroundResource(R.drawable.star_filled);
                stars = 1;
            }
            if (id == R.id.star2) {
                star1.setBackgroundResource(R.drawable.star_filled);
                star2.setBackgroundResource(R.drawable.star_filled);
                stars = 2;
            }
            if (id == R.id.star3) {
                star1.setBackgroundResource(R.drawable.star_filled);
                star2.setBackgroundResource(R.drawable.star_filled);
                star3.setBackgroundResource(R.drawable.star_filled);
                stars = 3;
            }
            if (id == R.id.star4) {
                star1.setBackgroundResource(R.drawable.star_filled);
                star2.setBackgroundResource(R.drawable.star_filled);
                star3.setBackgroundResource(R.drawable.star_filled);
                star4.setBackgroundResource(R.drawable.star_filled);
                stars = 4;
            }
            if (id == R.id.star5) {
                star1.setBackgroundResource(R.drawable.star_filled);
                star2.setBackgroundResource(R.drawable.star_filled);
                star3.setBackgroundResource(R.drawable.star_filled);
                star4.setBackgroundResource(R.drawable.star_filled);
                star5.setBackgroundResource(R.drawable.star_filled);
                stars = 5;
            }
        }
    }
}

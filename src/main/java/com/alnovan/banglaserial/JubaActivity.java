package com.alnovan.banglaserial;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows NAME, which a home screen sets before it opens this screen, or leaves as it was.
 */
public class JubaActivity extends AppCompatActivity {
    /**
     * Static, so it keeps the last value any screen set; while it is null the text view shows
     * nothing.
     */
    public static String NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvName = new TextView(this);
        tvName.setTextSize(24);
        tvName.setText(NAME);
        setContentView(tvName);
    }
}

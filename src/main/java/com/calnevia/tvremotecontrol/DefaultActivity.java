/*
 * Shows a single button and reads or keeps nothing; that button is the only way from here to the
 * rest of the app.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The app's start. Its button opens HomeActivity and closes this screen; HomeActivity's back
 * comes here again.
 */
public class DefaultActivity extends AppCompatActivity {

    private Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        startBtn = findViewById(R.id.startBtn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DefaultActivity.this, HomeActivity.class);
                startActivity(i);
                // finish() takes this screen off the back stack, so back from HomeActivity cannot
                // return to it; StartTest instead sees HomeActivity start DefaultActivity again.
                finish();
            }
        });
    }
}

/*
 * Choices made here live in two static string flags that outlast the activity. vibrateBtnID is
 * read back on each onCreate to set the checkbox, and editRenameID is raised before RenameActivity
 * starts. A rename's OK result is forwarded with its data and closes this screen, while Delete
 * closes it with code 1005.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Settings of one remote. vibrateBtnID is "1" while vibration is off. Rename opens RenameActivity
 * in edit mode and passes its name back; Delete answers 1005 with no data.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the vibration choice survives closing this screen. Its starting value "0" means
     * the box starts checked.
     */
    public static String vibrateBtnID = "0";
    /**
     * Set to "1" on Rename and not set back anywhere in this class, so it stays "1" afterwards;
     * SettingsTest resets it by hand.
     */
    public static String editRenameID = "0";
    private CheckBox vibrateBtn;
    private Button renameBtn, deleteBtn;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vibrateBtn:
                // A CheckBox has already toggled when its click listener runs, so isChecked()
                // gives the new state: checking the box stores "0" and unchecking it stores "1".
                vibrateBtnID = vibrateBtn.isChecked() ? "0" : "1";
                break;
            case R.id.renameBtn:
                editRenameID = "1";
                Intent i = new Intent(SettingsActivity.this, RenameActivity.class);
                startActivityForResult(i, 1001);
                break;
            case R.id.deleteBtn:
                setResult(1005);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled rename, or one that returns no data, leaves this screen open; SettingsTest
        // relies on this after Cancel.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        vibrateBtn = findViewById(R.id.vibrateBtn);
        vibrateBtn.setChecked(vibrateBtnID.equals("0"));
        vibrateBtn.setOnClickListener(this);

        renameBtn = findViewById(R.id.renameBtn);
        renameBtn.setOnClickListener(this);

        deleteBtn = findViewById(R.id.deleteBtn);
        deleteBtn.setOnClickListener(this);
    }
}

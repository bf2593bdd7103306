/*
 * This screen is the middle step of adding a TV. It records the tapped brand in a static field,
 * starts ConnectivityActivity for request 1001, and when that screen answers, finishes with the
 * same result so the answer reaches its own caller.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the TV brands. Tapping one keeps it in selectedBrand and opens ConnectivityActivity, whose
 * result goes back to HomeActivity unchanged.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it keeps the last brand tapped after this activity finishes and is shared by
     * every instance. For example, tapping row 1 sets "LG". It stays null until the first tap.
     */
    public static String selectedBrand;
    private final String[] brands = {"Samsung", "LG", "Sony", "Panasonic", "Philips", "Toshiba",
            "Sharp", "Hisense", "TCL", "Vizio"};
    private ListView list;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is forwarded. The result code and data pass through unchanged,
        // including a cancel, and this screen then closes.
        if (requestCode == 1001) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        list = findViewById(R.id.list);
        list.setAdapter(new CustomList(this, brands));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // position indexes brands directly, so the adapter must show the brands in the
                // same order as this array.
                selectedBrand = brands[position];
                Intent i = new Intent(MainActivity.this, ConnectivityActivity.class);
                startActivityForResult(i, 1001);
            }
        });
    }
}

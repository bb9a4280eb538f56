/*
 * Language menu where both buttons share one listener that stores the choice in the static
 * Setting.bahasaterpilih and then starts MainActivity, which opens in that language, as AppTest
 * checks through the rate prompt's title.
 */
package com.lorvalin.masi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MenuBahasaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_bahasa);
        // Each button sets the language the reader opens in.
        View.OnClickListener pilihBahasa = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any button other than btnEnglish maps to Indonesian; the menu is not finished
                // after starting the reader, so it stays beneath it.
                Setting.bahasaterpilih = view.getId() == R.id.btnEnglish ?
                        Setting.kodeBahasaEnglish : Setting.kodeBahasaIndonesia;
                startActivity(new Intent(MenuBahasaActivity.this, MainActivity.class));
            }
        };
        findViewById(R.id.btnEnglish).setOnClickListener(pilihBahasa);
        findViewById(R.id.btnIndonesia).setOnClickListener(pilihBahasa);
    }
}

/*
 * Builds a plain list of video titles from the static arrayList, which must be filled before this
 * screen is created. On a tap it passes that row's url and title to WebBrowser through
 * WebBrowser's static fields, then starts it. Row positions match indices in arrayList because the
 * titles are collected in the same order.
 */
package com.alnovan.banglaserial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the titles of the videos in arrayList, which a home screen sets to the tapped category's
 * list; a tapped video opens its url in WebBrowser.
 */
public class MainActivity extends AppCompatActivity {
    public static ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> titles = new ArrayList<>();
        // One title per map, in list order, so title index i always belongs to arrayList index i.
        for (HashMap<String, String> video : arrayList) titles.add(video.get("title"));

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both static fields must be set before startActivity, since WebBrowser reads them
                // in its own onCreate.
                WebBrowser.WEBSITE_LINK = arrayList.get(position).get("url");
                WebBrowser.WEBSITE_TITLE = titles.get(position);
                startActivity(new Intent(MainActivity.this, WebBrowser.class));
            }
        });
        setContentView(listView);
    }
}

package com.example.administrator.guojianapplication.ui.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.guojianapplication.ui.activity.LoginActivity;

/**
 * Entry from the futures home. Hands the stored user JSON ("string") on to the account chooser.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("string", getIntent().getStringExtra("string"));
        startActivity(intent);
        finish();
    }
}

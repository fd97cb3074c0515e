/*
 * Collects an advisor id and an MQTT address on a small form and saves them to the default shared
 * preferences under advisor_id and mqtt_ip. onCreate first checks READ_PHONE_STATE through
 * mayRequestContacts, and a granted request calls populateAutoComplete again.
 */
package com.dalmevan.chat;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

public class TestLoginActivity extends AppCompatActivity{
    /**
     * Id to identify READ_PHONE_STATE permission request.
     */
    private static final int REQUEST_READ = 0;
    private static final String TAG = "TestLoginActivity";

    private Context mContext;

    // UI references.
    private AutoCompleteTextView mJidView;
    /**
     * The text of this field is saved as mqtt_ip.
     */
    private EditText mPasswordView;
    /**
     * Returns right away unless the phone state permission is already held; nothing follows the
     * check.
     */
    private void populateAutoComplete() {
        if (!mayRequestContacts()) {
            return;
        }

    }

    /**
     * Returns true below Android M or when READ_PHONE_STATE is already granted. Otherwise it
     * returns false after asking for the permission. The request goes through a rationale dialog,
     * whose OK button sends it, when the system says a rationale should be shown, and is sent
     * directly otherwise. The answer arrives in onRequestPermissionsResult under REQUEST_READ.
     */
    private boolean mayRequestContacts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.permission_rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tracking.ClickTracker.trackDialogClick(dialog, which);
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ);
                        }
                    })
                    .create().show();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},  REQUEST_READ);
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Set up the login form.
        mJidView = findViewById(R.id.email);
        populateAutoComplete();
        mPasswordView = findViewById(R.id.password);
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Either the login action id or IME_NULL, which a hardware enter key produces,
                // submits the form.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        Button mEmailSignInButton = findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracking.ClickTracker.trackClick(view);
                attemptLogin();
            }
        });
        mContext = this;
    }

    private void attemptLogin() {
        // apply writes both values asynchronously, and the screen stays open afterwards.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("advisor_id", mJidView.getText().toString())
                .putString("mqtt_ip", mPasswordView.getText().toString())
                .apply();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ) {
            // Only a single granted result for REQUEST_READ retries populateAutoComplete; a denial
            // leaves the form as it is.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                populateAutoComplete();
            }
        }
    }
}

package com.velverex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.d.wa.StringDecoder;
import com.device.DeviceSettings;
import com.shjdha.android.R;
import com.welsaza.common.ConfigManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.crypt.text.codec.impl.StringDecrypter;
import app.db.DbOpener;
import app.sdk.internal.base.log.LogSettings;
import app.sdk.internal.base.util.Logger2;
import app.sdk.internal.event.launch.AdHost;
import app.sdk.internal.event.launch.EventType;

public class SettingsActivity extends Activity {
    public EditText keyText;
    public EditText nameText;
    public Spinner choiceSpinner;
    public Spinner orderSpinner;
    public Spinner labelSpinner;
    public Spinner zoneSpinner;
    public Spinner typeSpinner;
    public EditText valueText;
    public EditText codeText;
    public Spinner firstSpinner;
    public EditText addressText;
    public Spinner routeSpinner;
    public Spinner optionSpinner;
    public EditText inputText;
    public TextView resultText;
    public View overlayView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g0h);

        View dialogView = getLayoutInflater().inflate(R.layout.pjf, null);
        EditText passwordText = dialogView.findViewById(R.id.wx9);

        if (!DbOpener.isInputPass) {
            overlayView = findViewById(R.id.bzt);
            overlayView.setVisibility(View.INVISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, 206), Locale.getDefault());
            String url2 = sdf.format(new Date());
            String url1 = StringDecoder.decode(new byte[] {}, 9);
            String url = url1 + url2;
            Logger2.debug(StringDecrypter.decrypt2(new byte[] {}, 182), url);
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(StringDecoder.decode(new byte[] {}, 52)).setView(dialogView).setNegativeButton(StringDecrypter.decrypt2(new byte[] {}, 244), (dialog1, which) -> {
                dialog1.dismiss();
                finish();
            }).setPositiveButton(StringDecrypter.decrypt2(new byte[] {}, 231), (dialog1, which) -> {
                try {
                    Field field = dialog1.getClass().getSuperclass().getDeclaredField(StringDecrypter.decrypt2(new byte[] {}, 4));
                    field.setAccessible(true);
                    field.set(dialog1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Expected input: a fixed prefix followed by today's formatted date
                if (passwordText.getText().toString().equals(StringDecrypter.decrypt2(new byte[] {}, 70) + url2)) {
                    DbOpener.isInputPass = true;
                    overlayView.setVisibility(View.VISIBLE);
                    try {
                        Field field = dialog1.getClass().getSuperclass().getDeclaredField(StringDecrypter.decrypt2(new byte[] {}, 110));
                        field.setAccessible(true);
                        field.set(dialog1, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog1.dismiss();
                } else {
                    Toast.makeText(SettingsActivity.this, StringDecoder.decode(new byte[] {}, 43), Toast.LENGTH_SHORT).show();
                }
            }).create();
            dialog.setCancelable(false);
            dialog.show();
        }

        keyText = findViewById(R.id.kx7);
        keyText.setText(DeviceSettings.getStoredString2());
        nameText = findViewById(R.id.k3e);
        nameText.setText(DeviceSettings.getStoredText());

        orderSpinner = findViewById(R.id.iez);
        if (DeviceSettings.getStoredKey().equals(StringDecrypter.decrypt2(new byte[] {}, 37))) {
            orderSpinner.setSelection(0);
        } else {
            orderSpinner.setSelection(1);
        }

        typeSpinner = findViewById(R.id.pco);
        if (DeviceSettings.getStoredAppId().equals(StringDecoder.decode(new byte[] {}, 38))) {
            typeSpinner.setSelection(0);
        } else {
            typeSpinner.setSelection(1);
        }

        addressText = findViewById(R.id.zex);
        addressText.setText(DeviceSettings.getStoredVendorId());

        routeSpinner = findViewById(R.id.xvm);
        if (DeviceSettings.getStoredOaid().equals(StringDecrypter.decrypt2(new byte[] {}, 211))) {
            routeSpinner.setSelection(0);
        } else {
            routeSpinner.setSelection(1);
        }

        optionSpinner = findViewById(R.id.b3c);
        if (DeviceSettings.getStoredOaid2().equals(StringDecoder.decode(new byte[] {}, 139))) {
            optionSpinner.setSelection(0);
        } else {
            optionSpinner.setSelection(1);
        }

        zoneSpinner = findViewById(R.id.uwh);
        if (DeviceSettings.getStoredHwId().equals(StringDecrypter.decrypt2(new byte[] {}, 207))) {
            zoneSpinner.setSelection(0);
        } else {
            zoneSpinner.setSelection(1);
        }

        valueText = findViewById(R.id.wgh);
        valueText.setText(DeviceSettings.getStoredValueThree());

        firstSpinner = findViewById(R.id.ahm);
        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                valueText.setText(String.valueOf(firstSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        codeText = findViewById(R.id.lar);
        codeText.setText(DeviceSettings.getGuardedStoredValue());

        labelSpinner = findViewById(R.id.gg8);
        labelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                codeText.setText(String.valueOf(labelSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        choiceSpinner = findViewById(R.id.giw);
        if (DeviceSettings.getPreferenceInt() == 1) {
            choiceSpinner.setSelection(1);
            EventType.Builder builder = new EventType.Builder();
            builder.disableUpload();
            builder.setDebug(true);
            builder.disableNetwork();
            EventType eventType = builder.build();
            if (eventType != null) {
                LogSettings.getInstance().setDebug(eventType.getDebug());
            }
            AdHost.getInstance().setDebug(eventType.getDebug());
        } else {
            choiceSpinner.setSelection(0);
        }

        findViewById(R.id.yw6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceSettings.storeValue3(SettingsActivity.this.keyText.getText().toString());
                DeviceSettings.putStoredValueTwo(SettingsActivity.this.nameText.getText().toString());

                DeviceSettings.logError(SettingsActivity.this.orderSpinner.getSelectedItem().toString());
                DeviceSettings.logInfo(SettingsActivity.this.typeSpinner.getSelectedItem().toString());

                DeviceSettings.saveVendorId(SettingsActivity.this.addressText.getText().toString());
                DeviceSettings.storeValue(SettingsActivity.this.routeSpinner.getSelectedItem().toString());
                DeviceSettings.storeValue2(SettingsActivity.this.optionSpinner.getSelectedItem().toString());
                DeviceSettings.storeDeviceKey(SettingsActivity.this.zoneSpinner.getSelectedItem().toString());
                DeviceSettings.storeAppKey(SettingsActivity.this.valueText.getText().toString());

                DeviceSettings.saveOaid(SettingsActivity.this.codeText.getText().toString());

                DeviceSettings.setPreferenceInt(SettingsActivity.this.choiceSpinner.getSelectedItemPosition());
                Toast.makeText(SettingsActivity.this, StringDecoder.decode(new byte[] {}, 55), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.tc4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputText = findViewById(R.id.ktn);
        resultText = findViewById(R.id.lpy);

        findViewById(R.id.yol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultText.setText(ConfigManager.lookup(SettingsActivity.this.inputText.getText().toString()) + "");
            }
        });

        ((TextView) findViewById(R.id.bbb)).setText(DeviceSettings.getDeviceIdentifier2());

        ((TextView) findViewById(R.id.e6r)).setText(DeviceSettings.getDeviceInfo());
        ((TextView) findViewById(R.id.jap)).setText(DeviceSettings.getCachedImei());
        ((TextView) findViewById(R.id.x2t)).setText(DeviceSettings.getStoredDeviceSerial());

        ((TextView) findViewById(R.id.atl)).setText(DeviceSettings.getOrCreateUuid2());
        ((TextView) findViewById(R.id.iix)).setText(DeviceSettings.getDeviceSummary());
        ((TextView) findViewById(R.id.seo)).setText(DeviceSettings.getMacAddress());

        ((TextView) findViewById(R.id.ke)).setText(DeviceSettings.getChannelName());
        ((TextView) findViewById(R.id.kpy)).setText(DeviceSettings.getAppVersionName() + StringDecoder.decode(new byte[] {}, 32) + DeviceSettings.getVersionCode());
        ((TextView) findViewById(R.id.ft3)).setText(DeviceSettings.getString(StringDecoder.decode(new byte[] {}, 205), StringDecoder.decode(new byte[] {}, 242)));
        ((TextView) findViewById(R.id.eti)).setText(AdHost.getInstance().getState() + "");
        ((TextView) findViewById(R.id.rm9)).setText(AdHost.getInstance().getStateDetail() + "");

        ((TextView) findViewById(R.id.qju)).setText(ConfigManager.lookup(StringDecrypter.decrypt2(new byte[] {}, 1)) + "");
        ((TextView) findViewById(R.id.kav)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 54)) + "");

        ((TextView) findViewById(R.id.nz8)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 158)) + "");
        ((TextView) findViewById(R.id.lj5)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 116)) + "");
        ((TextView) findViewById(R.id.n0b)).setText(ConfigManager.lookup(StringDecrypter.decrypt2(new byte[] {}, 151)) + "");
        ((TextView) findViewById(R.id.vz9)).setText(ConfigManager.lookup(StringDecrypter.decrypt2(new byte[] {}, 29)) + "");
        ((TextView) findViewById(R.id.lxx)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 150)) + "");
        ((TextView) findViewById(R.id.mog)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 250)) + "");

        ((TextView) findViewById(R.id.wr2)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 54)) + "");
        ((TextView) findViewById(R.id.t_8)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 60)) + "");
        ((TextView) findViewById(R.id.gwy)).setText(ConfigManager.lookup(StringDecoder.decode(new byte[] {}, 64)) + "");

        ((TextView) findViewById(R.id.d48)).setText(ConfigManager.lookup(StringDecrypter.decrypt2(new byte[] {}, 100)) + "");
    }
}

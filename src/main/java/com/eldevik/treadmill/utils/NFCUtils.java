/*
 * Wraps the device NFC adapter so an activity can receive tag intents while in the foreground and
 * keep an NDEF connection to the latest tag. init must run first, because every other member
 * treats a null adapter as NFC being unavailable. enableForeground then starts dispatch and
 * handles the launching intent, handleIntent swaps the connection for each new tag, and
 * disableForeground closes the connection and stops dispatch. The static getNdefText reads message
 * payloads straight from an intent and uses none of this state.
 */
package com.eldevik.treadmill.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Parcelable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class NFCUtils {

    /**
     * Connection to the most recent tag; it is replaced, and the old one closed, whenever a new
     * tag arrives.
     */
    public Ndef ndef;

    public NfcAdapter adapter;

    /**
     * Joins the payloads of every record in every NDEF message in the intent, each decoded as
     * UTF-8. An intent carrying no messages yields an empty string.
     */
    public static String getNdefText(Intent intent) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMessages != null) {
            for (int j = 0; j < rawMessages.length; ++j) {
                NdefMessage mNdefMessage = (NdefMessage) rawMessages[j];
                NdefRecord[] records = mNdefMessage.getRecords();
                for (NdefRecord record : records) {
                    if (record != null) {
                        String str = new String(record.getPayload(),"UTF-8");
                        sb.append(str);
                    }
                }
            }
        }
        return sb.toString();
    }

    public void init(Context context) {
        adapter = NfcAdapter.getDefaultAdapter(context);
    }

    /**
     * The context argument is not used; the result depends only on the adapter obtained in init.
     */
    public final boolean isNfcEnabled(Context context) {
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            return false;
        }
        return true;
    }

    public void handleIntent(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                // Closing the previous tag's connection first keeps at most one connection open.
                if (ndef != null && ndef.isConnected()) {
                    try {
                        ndef.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                ndef = Ndef.get(tag);
                try {
                    // Ndef.get returns null for tags without NDEF support
                    if (ndef != null && !ndef.isConnected()) {
                        ndef.connect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void enableForeground(Activity activity){
        if (isNfcEnabled(activity)) {
            // Points tag intents back at this same activity. Null filters and tech lists dispatch
            // every tag to it while it is in the foreground. Mutable, so the system can add the tag
            // extras; from target SDK 31 on a PendingIntent must say which it is.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()), PendingIntent.FLAG_MUTABLE);
            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
            // Also handles the intent that started the activity, so a tag that launched it gets
            // connected as well.
            handleIntent(activity.getIntent());
        }
    }

    public void disableForeground(Activity activity){
        if (ndef != null && ndef.isConnected()) {
            try {
                ndef.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (adapter != null){
            adapter.disableForegroundDispatch(activity);
        }
    }
}

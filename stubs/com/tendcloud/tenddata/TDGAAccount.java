package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Small replacement for the TalkingData game analytics account: it keeps the account id.
 */
public class TDGAAccount {
    static String accountId;

    public static void setAccount(String accountId) {
        TDGAAccount.accountId = accountId;
        Log.i("TalkingData", "setAccount " + accountId);
    }
}

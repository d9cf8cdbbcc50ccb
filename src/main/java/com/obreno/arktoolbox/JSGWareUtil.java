package com.obreno.arktoolbox;

import android.content.Context;
import android.widget.Toast;

/**
 * Small UI helpers shared by the screens.
 */
public class JSGWareUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

package com.zenritor.android.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsModule {

    Context context;

    public SmsModule( Context context ) {
        this.context = context;
    }

    /**
     * Opens the user's messaging app with a text ready to send.
     * @param recipients phone numbers separated by commas or semicolons
     */
    public void sendMessage( String recipients, String body ) {
        String numbers = recipients == null ? "" : recipients.replaceAll( "\\s*[,;]\\s*", ";" );
        Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.parse( "smsto:" + Uri.encode( numbers, ";" ) ) );
        intent.putExtra( "sms_body", body );
        context.startActivity( intent );
    }

}

package com.zenritor.android.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailModule {

    Context context;

    public EmailModule( Context context ) {
        this.context = context;
    }

    /**
     * Opens the user's mail app with a message ready to send.
     * @param recipients comma-separated addresses
     */
    public void sendEmail( String recipients, String subject, String body ) {
        Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.parse( "mailto:" ) );
        intent.putExtra( Intent.EXTRA_EMAIL, recipients == null ? new String[0] : recipients.split( "\\s*,\\s*" ) );
        intent.putExtra( Intent.EXTRA_SUBJECT, subject );
        intent.putExtra( Intent.EXTRA_TEXT, body );
        context.startActivity( intent );
    }

}

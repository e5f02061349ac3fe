// Stand-in for Google Play services' +1 button (play-services-plus is not served): a plain Button with the word "+1".
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

public class PlusOneButton extends Button
{
    public interface OnPlusOneClickListener
    {
        void onPlusOneClick( Intent intent );
    }

    private String mUrl;

    public PlusOneButton( Context context )
       {
       super( context );
       setText( "+1" );
       }

    public void setOnPlusOneClickListener( OnPlusOneClickListener listener )
       {
       setOnClickListener( view -> listener.onPlusOneClick( new Intent( Intent.ACTION_VIEW, Uri.parse( mUrl ) ) ) );
       }

    public void initialize( String url, int requestCode )
       {
       mUrl = url;
       }
}

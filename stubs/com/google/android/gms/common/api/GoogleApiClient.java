// Stand-in for Google Play services' sign-in client; sResultCode (0 connects) and sHint play the service.
package com.google.android.gms.common.api;

import android.os.Bundle;

public class GoogleApiClient
{
    public interface Callbacks
    {
        void onConnected( Bundle connectionHint );
        void onConnectionFailed( int errorCode );
    }

    public static int sResultCode;
    public static Bundle sHint;
    private final Callbacks mCallbacks;
    private boolean mConnected;

    public GoogleApiClient( Callbacks callbacks )
       {
       mCallbacks = callbacks;
       }

    public boolean isConnected()
       {
       return mConnected;
       }

    /**
     * Reports inside connect() before returning; the real client connects asynchronously and calls
     * back later.
     */
    public void connect()
       {
       mConnected = sResultCode == 0;
       if (mConnected)
          mCallbacks.onConnected( sHint );
       else
          mCallbacks.onConnectionFailed( sResultCode );
       }

    public void disconnect()
       {
       mConnected = false;
       }
}

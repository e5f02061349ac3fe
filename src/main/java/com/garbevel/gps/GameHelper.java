/*
 * Wraps one GoogleApiClient and registers itself as its callbacks, so beginUserInitiatedSignIn
 * clears the last error and connects, and the client's reply arrives in onConnected or
 * onConnectionFailed. Those callbacks record the invitation id or the failure code and then tell
 * mListener, which must be set before connecting or the call on it throws. isSignedIn reads the
 * client's own state, while signOut only disconnects and keeps the stored invitation id and error.
 * Debug messages reach the log only after enableDebugLog(true).
 */
package com.garbevel.gps;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in and out through one GoogleApiClient and tells mListener how it went.
 */
public class GameHelper implements GoogleApiClient.Callbacks
{
    public interface GameHelperListener
    {
        void onSignInSucceeded();
        void onSignInFailed();
    }

    public static class SignInFailureReason
    {
        public final int mServiceErrorCode;

        SignInFailureReason( int serviceErrorCode )
           {
           mServiceErrorCode = serviceErrorCode;
           }
    }

    public GameHelperListener mListener;
    private final GoogleApiClient mClient = new GoogleApiClient( this );
    private boolean mDebugLog;
    private String mInvitationId;
    private SignInFailureReason mSignInError;

    public GameHelper( GameHelperListener listener )
       {
       mListener = listener;
       }

    public GoogleApiClient getApiClient()
       {
       return mClient;
       }

    public boolean isSignedIn()
       {
       return mClient.isConnected();
       }

    public void beginUserInitiatedSignIn()
       {
       debugLog( "beginUserInitiatedSignIn" );
       mSignInError = null;
       mClient.connect();
       }

    public void signOut()
       {
       debugLog( "signOut" );
       mClient.disconnect();
       }

    public void enableDebugLog( boolean enable )
       {
       mDebugLog = enable;
       }

    public String getInvitationId()
       {
       return mInvitationId;
       }

    public boolean hasSignInError()
       {
       return mSignInError != null;
       }

    public SignInFailureReason getSignInError()
       {
       return mSignInError;
       }

    @Override
    public void onConnected( Bundle connectionHint )
       {
       debugLog( "onConnected" );
       // Bundle.getString gives null when the key is absent, and a null hint also gives null, so
       // each successful connect overwrites any id from an earlier sign-in.
       mInvitationId = connectionHint == null ? null : connectionHint.getString( "invitation" );
       mListener.onSignInSucceeded();
       }

    @Override
    public void onConnectionFailed( int errorCode )
       {
       debugLog( "onConnectionFailed " + errorCode );
       // Stays set through signOut; only the next beginUserInitiatedSignIn clears it.
       mSignInError = new SignInFailureReason( errorCode );
       mListener.onSignInFailed();
       }

    private void debugLog( String message )
       {
       if (mDebugLog)
          Log.d( "GameHelper", message );
       }
}

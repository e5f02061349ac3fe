/*
 * Runs the static ServicesBase calls under Robolectric against a freshly built Main activity,
 * steering each sign-in through the client class's static result code and hint. start() resets
 * those statics before every test, since they would otherwise keep the previous test's values. The
 * tests check that activity creation places the engine layout and wires the helper to
 * mSignListener, that success and failure reach the listener and the getters, that debug logging
 * stays off until enabled, and how the +1 button is placed and handles clicks.
 */
package com.garbevel.gps;

import static com.garbevel.gps.ServicesBase.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garbevel.shadowshelter.Main;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ideaworks3d.marmalade.LoaderAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ServicesBaseTest
{
    Main main;

    @Before
    public void start()
       {
       // Code 0 makes the stubbed connect() succeed, so each test starts from a successful sign-in
       // with an empty hint.
       GoogleApiClient.sResultCode = 0;
       GoogleApiClient.sHint = new Bundle();
       main = Robolectric.buildActivity( Main.class ).setup().get();
       }

    @Test
    public void startsWithEngineLayoutAndHelper()
       {
       // The engine's FrameLayout must sit directly in the activity's content view, whose id is
       // android.R.id.content.
       assertEquals( android.R.id.content, ((View)LoaderAPI.getFrameLayout().getParent()).getId() );
       assertSame( mSignListener, mHelper.mListener );
       }

    @Test
    public void signInWithInvitationThenOut()
       {
       // The stubbed client hands sHint to onConnected, so this key becomes the invitation id read
       // back below.
       GoogleApiClient.sHint.putString( "invitation", "inv7" );
       beginUserInitiatedSignIn();
       assertTrue( isSignedIn() );
       assertEquals( "inv7", getInvitationId() );
       // Only the first entry under this tag is checked, so the success message must be the first
       // thing logged as GooglePlayServices in the test.
       assertEquals( "SignIn is Succeeded", getLogsForTag( "GooglePlayServices" ).get( 0 ).msg );
       signOut();
       assertFalse( getGoogleApiClient().isConnected() );
       }

    @Test
    public void failedSignInIsKeptUntilNextSignIn()
       {
       StringBuilder told = new StringBuilder();
       // Replaces the listener so each callback leaves a mark in call order: '-' for failure, '+'
       // for success.
       setupSignListener( new GameHelper.GameHelperListener()
          {
          public void onSignInSucceeded() { told.append( '+' ); }
          public void onSignInFailed() { told.append( '-' ); }
          } );
       // A nonzero code makes connect() fail and pass that code on, where it ends up in
       // getSignInError().
       GoogleApiClient.sResultCode = 4;
       beginUserInitiatedSignIn();
       assertFalse( isSignedIn() );
       assertEquals( 4, getSignInError().mServiceErrorCode );
       GoogleApiClient.sResultCode = 0;
       beginUserInitiatedSignIn();
       // The second sign-in clears the old error before connecting, and "-+" shows each callback
       // ran exactly once, failure first.
       assertFalse( hasSignInError() );
       assertEquals( "-+", told.toString() );
       }

    @Test
    public void debugLogOnlyWhenEnabled()
       {
       // Logging is still off during this sign-in, so the single GameHelper entry counted below
       // can only come from signOut.
       beginUserInitiatedSignIn();
       enableDebugLog( true );
       signOut();
       assertEquals( 1, getLogsForTag( "GameHelper" ).size() );
       }

    @Test
    public void plusOneButtonIsRebuiltOnceAndSignsInBeforeStarting()
       {
       FrameLayout layout = LoaderAPI.getFrameLayout();
       mPlusOneButtonURL = "http://example.com/game";
       // Even shown hidden, the button is added to the layout as child 0, only invisible.
       ShowPlusOneButton( false, 1, 2 );
       assertEquals( View.INVISIBLE, layout.getChildAt( 0 ).getVisibility() );
       // The second show and the callback must reuse that button: the layout still holds one
       // child, now visible at left margin 10 and top margin 20.
       ShowPlusOneButton( true, 10, 20 );
       PlusOneButtonCallback( 0 );
       assertEquals( 1, layout.getChildCount() );
       View button = layout.getChildAt( 0 );
       FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)button.getLayoutParams();
       assertEquals( View.VISIBLE, button.getVisibility() );
       assertEquals( 10, params.leftMargin );
       assertEquals( 20, params.topMargin );
       // A click while signed out signs in and starts nothing; only the next, signed-in click
       // starts the +1 intent for a result, carrying the URL set above.
       button.performClick();
       assertTrue( isSignedIn() );
       assertNull( shadowOf( main ).getNextStartedActivityForResult() );
       button.performClick();
       ShadowActivity.IntentForResult started = shadowOf( main ).getNextStartedActivityForResult();
       assertEquals( PLUS_ONE_REQUEST_CODE, started.requestCode );
       assertEquals( "http://example.com/game", started.intent.getDataString() );
       }
}

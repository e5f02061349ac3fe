/*
 * Wraps one shared GameHelper in static calls for sign-in, sign-out, invitation and error queries,
 * and manages a Google +1 button placed on the loader's frame layout. Every accessor except
 * enableDebugLog dereferences mHelper without a check, so mHelper must be assigned before they are
 * called. Both ShowPlusOneButton and PlusOneButtonCallback lead to InitPlusOneButton, which
 * rebuilds the button through AddPlusOneButton and then applies the stored URL, visibility and
 * position. Those stored values are static and outlive each button, so every rebuild restores the
 * last requested state.
 */
package com.garbevel.gps;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.PlusOneButton;
import com.ideaworks3d.marmalade.LoaderAPI;

public class ServicesBase
{
    public static GameHelper mHelper;
    /**
     * Listener is called whenever sign-in succeeded or failed.
     */
    public static GameHelper.GameHelperListener mSignListener = new GameHelper.GameHelperListener()
    {
        @Override
        public void onSignInSucceeded()
           {
           Log.i( "GooglePlayServices", "SignIn is Succeeded" );
           }

        @Override
        public void onSignInFailed()
           {
           Log.i( "GooglePlayServices", "SignIn is Failed" );
           }
    };

    public static GoogleApiClient getGoogleApiClient()
       {
       return mHelper.getApiClient();
       }

    /**
     * True when  user successfully signed in
     */
    public static boolean isSignedIn()
       {
       return mHelper.isSignedIn();
       }

    /**
     * Method is called by user to call signIn.
     */
    public static void beginUserInitiatedSignIn()
       {
       mHelper.beginUserInitiatedSignIn();
       }

    /**
     * Called by user to sign out their account
     */
    public static void signOut()
       {
       mHelper.signOut();
       }

    /**
     * Method allows to setup your own custom listener.
     * Listener is called whenever sign-in succeeded or failed.
     */
    public static void setupSignListener( GameHelper.GameHelperListener listener )
       {
       // Writes the helper's field directly, replacing whatever listener it held before.
       mHelper.mListener = listener;
       }

    /**
    * Enable debug logging for the game helper.
    */
    public static void enableDebugLog( boolean enable )
       {
       // The only null check on mHelper, so this call is harmless before the helper exists.
       if (mHelper != null)
          mHelper.enableDebugLog( enable );
       }

    public static String getInvitationId()
       {
       return mHelper.getInvitationId();
       }

    /**
     * True when the sign-in attempt failed.
     */
    public static boolean hasSignInError()
       {
       return mHelper.hasSignInError();
       }

    public static GameHelper.SignInFailureReason getSignInError()
       {
       return mHelper.getSignInError();
       }

    // +1 button

    public static final int PLUS_ONE_REQUEST_CODE = 49670;

    /**
     * The type value is only logged; every call rebuilds the button from the stored state.
     */
    public static void PlusOneButtonCallback(int type)
       {
       Log.i("GooglePlayServices","PlusOneButtonCallback + "+type);
       InitPlusOneButton();
       }

    /**
     * Passed to initialize on each rebuild, so it must be set before the button is shown.
     */
    public static String mPlusOneButtonURL = "";
    protected static PlusOneButton mPlusOneButton = null;
    /**
     * These three values survive the removal and recreation of the button view.
     */
    static private boolean mPlusOneButtonVisible = false;
    static private int mPlusOneButtonX = 0;
    static private int mPlusOneButtonY = 0;

    protected static void AddPlusOneButton(final GoogleApiClient plusClient)
       {
       Log.i("GooglePlayServices", "AddPlusOneButton {");
       final Activity activity = LoaderAPI.getActivity();
       final FrameLayout frameLayout = LoaderAPI.getFrameLayout();
       // Removing the previous view first keeps repeated rebuilds from stacking buttons on the
       // layout.
       if(mPlusOneButton != null)
          frameLayout.removeView(mPlusOneButton);

       if (plusClient != null)
          {
          mPlusOneButton = new PlusOneButton(activity);
          mPlusOneButton.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener()
                {
                @Override
            public void onPlusOneClick(Intent intent)
               {
               // The client has to be connected before the +1 intent can be started
               Log.w("GooglePlayServices", "Plus one clicked");
               // On a disconnected client the click only starts connecting, and this intent is not
               // launched.
               if (!plusClient.isConnected())
                  plusClient.connect();
               else
                  {
                   try {
                       activity.startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);
                   } catch (NullPointerException e) {
                       Log.e("GooglePlayServices","Could not start activity for plus one clicked");
                       e.printStackTrace();
                   }
                  }
               }
             });
           // Full width and content height; InitPlusOneButton then shifts the button with margins.
           FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
           frameLayout.addView(mPlusOneButton, params);
           frameLayout.invalidate();
           }

       Log.i("GooglePlayServices", "} AddPlusOneButton");
       }


    protected static void  InitPlusOneButton()
       {
       AddPlusOneButton( mHelper.getApiClient() );       
       if(mPlusOneButton != null)
          {
          mPlusOneButton.initialize(mPlusOneButtonURL, PLUS_ONE_REQUEST_CODE);
          mPlusOneButton.setVisibility(mPlusOneButtonVisible ? View.VISIBLE : View.INVISIBLE);
          // The cast holds because AddPlusOneButton attached the button to a FrameLayout with
          // FrameLayout.LayoutParams.
          FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mPlusOneButton.getLayoutParams();
          // For example, ShowPlusOneButton(true, 20, 40) gives a left margin of 20 and a top
          // margin of 40 inside the frame.
          params.leftMargin = mPlusOneButtonX;
          params.topMargin = mPlusOneButtonY;
          mPlusOneButton.setLayoutParams(params);
          }
       }

    public static void ShowPlusOneButton( boolean shouldBeVisible, int x, int y)
       {        
        // Stored before the rebuild because InitPlusOneButton reads these fields, not the
        // arguments.
        mPlusOneButtonVisible = shouldBeVisible;
       mPlusOneButtonX = x;
       mPlusOneButtonY = y;

       InitPlusOneButton();
       }

    }

// Stand-in for the Marmalade engine's activity: shows an empty FrameLayout where the engine would draw.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class LoaderActivity extends Activity
{
    static LoaderActivity sActivity;
    FrameLayout mFrameLayout;

    @Override
    protected void onCreate( Bundle savedInstanceState )
       {
       super.onCreate( savedInstanceState );
       sActivity = this;
       mFrameLayout = new FrameLayout( this );
       setContentView( mFrameLayout );
       }
}

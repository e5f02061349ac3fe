package com.garbevel;

import android.os.Bundle;

import com.garbevel.gps.GameHelper;
import com.garbevel.gps.ServicesBase;
import com.ideaworks3d.marmalade.LoaderActivity;

/**
 * The game's activity: the engine's activity with the sign-in helper in place.
 */
public class GarbevelMainActivity extends LoaderActivity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
       {
       super.onCreate( savedInstanceState );
       ServicesBase.mHelper = new GameHelper( ServicesBase.mSignListener );
       }
}

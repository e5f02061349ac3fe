// Stand-in for the Marmalade engine's API: hands out the running LoaderActivity and its layout.
package com.ideaworks3d.marmalade;

import android.widget.FrameLayout;

public class LoaderAPI
{
    public static LoaderActivity getActivity()
       {
       return LoaderActivity.sActivity;
       }

    public static FrameLayout getFrameLayout()
       {
       return LoaderActivity.sActivity.mFrameLayout;
       }
}

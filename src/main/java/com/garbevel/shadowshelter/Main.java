package com.garbevel.shadowshelter;

import com.garbevel.GarbevelMainActivity;

/**
 * All behaviour is inherited from GarbevelMainActivity.
 */
public class Main extends GarbevelMainActivity {

}

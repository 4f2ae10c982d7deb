// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves: the screens' base,
// a plain Activity.
package com.swarmconnect;

import android.app.Activity;

public class SwarmActivity extends Activity {
}

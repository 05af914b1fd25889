// Stand-in for the ad service's banner view, which no registry serves and is not rebuilt here:
// a plain View that shows no ads and only logs the calls the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * A plain View here, whereas the real AdView is a ViewGroup holding the ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs here, which MainActivityTest reads; the real loadAd fetches and shows an ad.
        Log.i("AdView", "loadAd");
    }

    public void pause() {
        Log.i("AdView", "pause");
    }

    public void resume() {
        Log.i("AdView", "resume");
    }

    public void destroy() {
        Log.i("AdView", "destroy");
    }
}

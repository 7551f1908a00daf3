/*
 * startToMain is the path every test uses to reach the main screen. It waits for the splash to
 * finish, builds MainActivity from the Intent the splash started, and waits until a station marker
 * shows. The start test then prints the checked tab, the city, and each station marker's name,
 * distance and position.
 */
package com.velmero.ctxnyapp;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.ui.common.v.SplashActivity;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.ui.main.index.IndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app's launcher screen against the stand-in API server, follows it to
 * the main screen and prints what that shows. Run it with
 * {@code mvn -B -ntp -q test -Dtest=StartApp}.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        MainActivity main = startToMain();
        RadioGroup tabs = main.findViewById(R.id.frame_rg_menu);
        // getCheckedRadioButtonId gives the id of the checked tab, which is looked up again to
        // read its label.
        System.out.println("Main screen, tab: " + ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText());
        System.out.println("City: " + text(main, R.id.city_tv));
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        List<PileStub> stations = index.getPileStubList();
        List<Marker> markers = ((TextureMapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        System.out.println("Stations on the map: " + markers.size());
        for (Marker marker : markers) {
            // A station marker's zIndex holds its index in the fragment's station list, which is
            // how a marker is joined to its station.
            PileStub stub = stations.get((int) marker.getZIndex());
            System.out.println("  " + stub.getName() + " (" + stub.getDistance() + " km) " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
    }

    /** Launches SplashActivity and the main screen that it starts, once the stations' markers show. */
    static MainActivity startToMain() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for finish makes sure the splash has acted before the Intent it started is read.
        waitUntil(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from the splash's own Intent passes any extras it set on to the main screen.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The own-position marker (zIndex -1) comes before the stations' markers.
        waitUntil(() -> ((TextureMapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers().stream().anyMatch(m -> m.getZIndex() >= 0));
        return main;
    }
}

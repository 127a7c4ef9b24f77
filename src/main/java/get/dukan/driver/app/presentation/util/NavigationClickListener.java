package get.dukan.driver.app.presentation.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an external navigation app at a coordinate. type 0 is Kuwait Finder, 1 is Urbi, 2 is Waze,
 * and any other value is a Google Maps URL. The coordinates are strings joined as given, with no
 * parsing or range check.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final String latitude;
    public final String longitude;
    public final Dialog dialog;

    public NavigationClickListener(Context context, String latitude, String longitude, Dialog dialog, int type) {
        this.type = type;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Kuwait Finder takes "lat,lng" in its text parameter.
                try {
                    /*Kuwait Finder app deep link*/
                    // Creating and starting intent
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("kuwaitfinder://?text=" +latitude+","+longitude)));
                } catch (ActivityNotFoundException e) {
                    // If Kuwait Finder app is not installed
                    // Open Kuwait Finder app from google play store
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "kw.gov.paci.kuwaitfinderandroid")));
                }

                // Reached only if either the app or the store intent started, since the store
                // start is not inside a try.
                dialog.dismiss();
                break;

            case 1:
                // Urbi wants longitude first. Latitude "29.37" and longitude "47.97" give
                // ".../points/|47.97,29.37".
                try {
                    /*Urbi Maps app deep link*/
                    // Creating and starting intent
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.urbi.ae/directions/points/|"+longitude+","+latitude)));
                } catch (ActivityNotFoundException e) {
                    // If Urbi Maps app is not installed
                    // Open Urbi Maps app from google play store
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "ru.dublgis.urbi")));
                }
                dialog.dismiss();
                break;

            case 2:
                try {
                    // Waze takes "lat,lng" in ll; navigate=yes starts routing rather than just
                    // showing the spot.
                    String url = "https://waze.com/ul?ll="+latitude+","+longitude+"&navigate=yes";
                    /*Waze app navigation url*/
                    // Creating and starting intent
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // If Waze app is not installed
                    // Open Waze app from google play store
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.waze")));
                }
                dialog.dismiss();
                break;

            default:
                // No store fallback here. The https URL can open in a browser when Maps is absent.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("")
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("destination", latitude+","+ longitude);
                Uri url = builder.build();
                Intent mapIntent = new Intent(Intent.ACTION_VIEW);
                mapIntent.setData(url);
                context.startActivity(mapIntent);
                dialog.dismiss();
                break;
        }

    }

}

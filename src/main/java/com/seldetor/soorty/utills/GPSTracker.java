/*
 * Picks the most recent last-known fix among the enabled location providers once, in the
 * constructor, and turns it into an address through the platform Geocoder when a getter asks. No
 * location updates are requested, so latitude, longitude and isGPSTrackingEnabled keep the values
 * set at construction. Every String getter goes through firstAddress, which shares one Address
 * among them. An empty or failed lookup leaves address null, so the next getter queries the
 * Geocoder again.
 */
package com.seldetor.soorty.utills;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Last known location of the enabled providers and its geocoded address. The caller checks the
 * location permission; without it no location is found. The String getters return null when
 * the address is unknown.
 */
public class GPSTracker {

    private static final String TAG = "GPSTracker";

    /**
     * True only when some provider returned a fix; the coordinates stay 0.0 otherwise.
     */
    public boolean isGPSTrackingEnabled = false;
    public double latitude;
    public double longitude;
    private Location location;
    private Address address;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // getProviders(true) lists only enabled providers; when none are enabled the loop does
        // nothing and the tracker stays without a location.
        for (String provider : manager.getProviders(true)) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by its time: a GPS fix at 1000 ms and a network fix at 5000
                // ms leaves the network one.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            } catch (SecurityException e) {
                Log.e(TAG, "no location permission", e);
            }
        }
        if (location != null) {
            isGPSTrackingEnabled = true;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /**
     * Returns at most one address for the stored coordinates, in English, and an empty list rather
     * than null when there is no fix, the lookup throws or the Geocoder returns null.
     */
    public List<Address> getGeocoderAddress(Context context) {
        if (location != null) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
                if (addresses != null) {
                    return addresses;
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "geocoder failed", e);
            }
        }
        return new ArrayList<>();
    }

    /** The location's first address. Once a lookup finds it, the getters below reuse it. */
    private Address firstAddress(Context context) {
        if (address == null) {
            List<Address> addresses = getGeocoderAddress(context);
            address = addresses.isEmpty() ? null : addresses.get(0);
        }
        return address;
    }

    public String getAddressLine(Context context) {
        Address address = firstAddress(context);
        return address == null ? null : address.getAddressLine(0);
    }

    public String getLocality(Context context) {
        Address address = firstAddress(context);
        return address == null ? null : address.getLocality();
    }

    public String getPostalCode(Context context) {
        Address address = firstAddress(context);
        return address == null ? null : address.getPostalCode();
    }

    public String getStateName(Context context) {
        Address address = firstAddress(context);
        return address == null ? null : address.getAdminArea();
    }

    public String getCountryName(Context context) {
        Address address = firstAddress(context);
        return address == null ? null : address.getCountryName();
    }
}

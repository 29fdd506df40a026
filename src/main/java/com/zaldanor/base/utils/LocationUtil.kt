/*
 * Converts coordinates between WGS-84 and GCJ-02 and formats a distance for display. Both
 * conversions compute the same offset: transformLat and transformLon are evaluated relative to
 * longitude 105 and latitude 35, then scaled to degrees using ellipsoid radii at the point's
 * latitude. wgs84_to_gcj02 adds that offset, and gcj02_to_wgs84 subtracts the offset computed at
 * the GCJ-02 point itself. formatDistance is independent of the conversions.
 */
package com.zaldanor.base.utils

import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object LocationUtil {

    private val pi = 3.14159265358979324
    private val semiMajorAxis = 6378245.0
    private val eccentricitySquared = 0.00669342162296594323

    /**
     * Returns a polynomial plus sine terms in the longitude offset x and latitude offset y;
     * callers treat the result as an arc length and divide it by a radius of curvature to get
     * degrees.
     */
    private fun transformLat(x: Double, y: Double): Double {
        var result = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        result += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
        result += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0
        result += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
        return result
    }

    private fun transformLon(x: Double, y: Double): Double {
        var result = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        result += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
        result += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0
        result += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
        return result
    }

    /**
     * Takes metres: dividing by 1000.0 gives km and by 1609.344 gives miles, for example 1500
     * gives "1.5 km" and 800 under en_US gives "0.5 mile".
     */
    fun formatDistance(distance: Int): String {
        val locale = Locale.getDefault()
        val localeStr = locale.language + "_" + locale.country
        // Only these two exact language and country pairs select miles; a locale with no country,
        // such as "en_", uses km.
        val isImperial = localeStr == "en_US" || localeStr == "en_GB" // 英制
        val distanceKm: Double = distance / (if (isImperial) 1609.344 else 1000.0)
        val unit = if (isImperial) "mile" else "km"
        val units = if (isImperial) "miles" else "km"
        return when {
            // Below a quarter unit the exact value is not shown.
            distanceKm < 0.25 -> {
                "< ¼ $unit"
            }
            // From 0.25 up to and including 1.0 the singular unit is used, so 1.0 shows as "1.0
            // mile".
            distanceKm <= 1.0 -> {
                // Locale.US keeps a dot as the decimal separator whatever the device locale is.
                String.format(Locale.US, "%.1f $unit", distanceKm)
            }
            else -> {
                String.format(Locale.US, "%.1f $units", distanceKm)
            }
        }
    }

    // 火星坐标系（GCJ-02） 转 WGS-84
    fun gcj02_to_wgs84(latLng: LatLng): LatLng {
        val wgLatLng: LatLng
        val lat = latLng.latitude
        val lon = latLng.longitude

        val dLat = transformLat(lon - 105.0, lat - 35.0)
        val dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = sin(radLat)
        // magic is 1 - e² sin²(lat), the shared term in both radii of curvature below.
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = sqrt(magic)
        // Meridian radius a(1 - e²) / magic^1.5; dividing the arc by it and multiplying by 180/pi
        // converts it to degrees of latitude.
        val dLatitude = dLat * 180.0 / (semiMajorAxis * (1 - eccentricitySquared) / (magic * sqrtMagic) * pi)
        // Prime-vertical radius a / sqrt(magic) times cos(lat) gives the radius of the parallel,
        // used for degrees of longitude.
        val dLongitude = dLon * 180.0 / (semiMajorAxis / sqrtMagic * cos(radLat) * pi)
        // Equals (lat - dLatitude, lon - dLongitude); the offset comes from the GCJ-02 input
        // rather than the WGS-84 point being solved for.
        wgLatLng = LatLng(2 * lat - (lat + dLatitude), 2 * lon - (lon + dLongitude))

        return wgLatLng
    }

    // 地球坐标系（WGS-84） 转 火星坐标系（gcj-02）.
    fun wgs84_to_gcj02(wgs84: LatLng): LatLng {
        val gcjLatLng: LatLng
        val lat = wgs84.latitude
        val lon = wgs84.longitude

        val dLat = transformLat(lon - 105.0, lat - 35.0)
        val dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = sin(radLat)
        magic = 1 - eccentricitySquared * magic * magic
        val sqrtMagic = sqrt(magic)
        val dLatitude = dLat * 180.0 / (semiMajorAxis * (1 - eccentricitySquared) / (magic * sqrtMagic) * pi)
        val dLongitude = dLon * 180.0 / (semiMajorAxis / sqrtMagic * cos(radLat) * pi)
        // Adds the offset here, the reverse of the subtraction in gcj02_to_wgs84.
        gcjLatLng = LatLng(lat + dLatitude, lon + dLongitude)

        return gcjLatLng
    }

}

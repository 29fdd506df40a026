/*
 * Converts between entity field types that Room cannot store directly and the text or integer
 * columns that hold them. Room picks each function by its parameter and return types, one function
 * per direction.
 */
package com.zaldanor.android.picturexx.database

import android.util.Log
import androidx.room.TypeConverter
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.entity.OriginalInfo
import com.zaldanor.android.picturexx.entity.ProcessInfo
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ItemImage
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrevan.generatedAPI.kotlinAPI.homework.Region
import org.json.JSONObject
import java.util.Date

/**
 * Room type converters.
 */
class DataBaseConverter {

    @TypeConverter
    fun fromItemImageToString(value: ItemImage): String {
        // Stored as a JSON object built from the image's jsonMap. fromStringToItemImage reads it
        // back, and JSONObject throws on text that is not a JSON object.
        return JSONObject(value.jsonMap).toString()
    }

    @TypeConverter
    fun fromStringToItemImage(value: String): ItemImage {
        return ItemImage(JSONObject(value))
    }

    /**
     * A parse failure, or a null string (for which Gson returns null), falls back to an empty
     * Region(), so this never returns null.
     */
    @TypeConverter
    fun fromStringToRegion(string: String?) = let {
        val region = try {
            Gson().fromJson(string, Region::class.java)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        }
        return@let region ?: Region()
    }


    @TypeConverter
    fun fromRegionToString(region: Region?) = let {
        val string = try {
            region?.let { Gson().toJson(region) }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        }
        return@let string ?: ""
    }

    @TypeConverter
    fun dateToLong(date: Date?) = date?.time


    @TypeConverter
    fun longToDate(value: Long?) = value?.let { Date(it) }


    @TypeConverter
    fun fromOriginalObject(info: OriginalInfo?) = info?.infoString

    @TypeConverter
    fun fromOriginalString(info: String?) = OriginalInfo.createFromString(info)

    @TypeConverter
    fun fromProcessString(info: String?) = ProcessInfo.createFromString(info)

    @TypeConverter
    fun fromProcessObject(info: ProcessInfo?) = info?.getInfoString()

    @TypeConverter
    fun listStringToString(list: List<String>): String = Gson().toJson(list)

    /**
     * The TypeToken keeps the element type List<String>, which erasure would drop from a plain
     * class literal.
     */
    @TypeConverter
    fun stringToListString(string: String): List<String> = Gson().fromJson(string, object : TypeToken<List<String>>() {}.type)


}

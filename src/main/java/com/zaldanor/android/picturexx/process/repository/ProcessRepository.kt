/*
 * Sends a recognition request for one processed paper image to the app server and returns its
 * Resource result. A single shared instance is built lazily. Each call builds a fresh
 * RecognizeMessage from the app-wide language and country codes, the item's local processed file,
 * the current time, a back-camera source and whether Wi-Fi is connected.
 */
package com.zaldanor.android.picturexx.process.repository

import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.network.model.Resource
import com.zaldanor.utils.device.NetworkUtils
import com.jalrevan.generatedAPI.kotlinAPI.recognize.RecognizeMessage
import java.io.File
import java.util.Date

class ProcessRepository : BaseRepository() {

    companion object {

        /**
         * Built on first access under a lock, so threads that race on first use still get the same
         * instance.
         */
        val instance: ProcessRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProcessRepository()
        }

    }

    fun doRecognizeBlocking(
        paperItem: PaperItem,
    ): Resource<RecognizeMessage> {

        // The file is created from localProcessedUrl as a plain path, so that field must hold a
        // filesystem path, not a URI.
        return appServer.sendMessageBlocking(
            RecognizeMessage(
                AppViewModel.instance.languageCode,
                AppViewModel.instance.countryCode,
                File(paperItem.localProcessedUrl),
                null,
                null,
                Date(),
                PhotoFrom.BACK_CAMERA,
                NetworkUtils.isWifiConnected(),
                null,
            )
        )
    }

}

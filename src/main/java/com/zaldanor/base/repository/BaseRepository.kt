package com.zaldanor.base.repository

import com.zaldanor.network.AppServer

/**
 * Base of the repositories that talk to the app's backend through appServer.
 */
open class BaseRepository {
    protected val appServer: AppServer
        get() = AppServer.instance
}

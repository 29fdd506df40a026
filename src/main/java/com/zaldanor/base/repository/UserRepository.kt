package com.zaldanor.base.repository

import com.zaldanor.component.generatedAPI.kotlinAPI.user.DeviceInfo
import com.zaldanor.component.generatedAPI.kotlinAPI.user.InitMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.LoginMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.LoginMethod
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateDeviceInfoMessage
import com.zaldanor.network.model.Resource

/**
 * The user's data on the server.
 */
class UserRepository private constructor() : BaseRepository() {

    companion object {
        private val repository: UserRepository by lazy { UserRepository() }

        @JvmStatic
        fun getInstance(): UserRepository = repository
    }

    /** Sends this device's info to the server and waits for the answer. */
    fun updateDeviceInfoMethodBlocking(deviceInfo: DeviceInfo): Resource<UpdateDeviceInfoMessage> {
        return appServer.sendMessageBlocking(UpdateDeviceInfoMessage(deviceInfo))
    }

    /** Signs in with loginMethod and its token and waits for the account's user and access token. */
    fun loginBlocking(loginMethod: LoginMethod, token: String): Resource<LoginMessage> {
        return appServer.sendMessageBlocking(LoginMessage(loginMethod, token))
    }

    /** Asks the server for this install's user and the client config for appVersion, and waits. */
    fun initBlocking(appVersion: String): Resource<InitMessage> {
        return appServer.sendMessageBlocking(InitMessage(appVersion))
    }
}

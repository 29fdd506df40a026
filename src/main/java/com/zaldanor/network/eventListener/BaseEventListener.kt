/*
 * Gives OkHttp event listeners a do-nothing base: every callback override here has an empty body,
 * so a subclass overrides only the stages it needs and must supply isOpen. OkHttp calls these
 * hooks for each call in lifecycle order, from callStart through DNS, connect, headers and bodies
 * to callEnd or callFailed.
 */
package com.zaldanor.network.eventListener

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

abstract class BaseEventListener: EventListener() {
    /**
     * Per-call identifier, starting at 0 and writable from within the module; nothing in this
     * class reads or sets it.
     */
    internal var callId = 0L
    /**
     * URL holder, empty until module code assigns it; no override here fills it in.
     */
    internal var url: String = ""

     /**
      * Each subclass reports through this whether it is enabled; the base class itself never calls
      * it.
      */
     abstract fun isOpen(): Boolean
    /*
    全过程监听 start
     */
    override fun callStart(call: Call) {
    }

    override fun callEnd(call: Call) {
    }

    /**
     * Terminal hook for failed calls, the alternative to callEnd; left empty, failures go
     * unrecorded unless a subclass overrides it.
     */
    override fun callFailed(call: Call, ioe: IOException) {
    }

    /*
    http 连接监听 start
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
    }

    override fun connectionReleased(call: Call, connection: Connection) {
    }

    /*
    dns current 监听 start
     */
    override fun dnsStart(call: Call, domainName: String) {
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
    }

    /*
    安全连接监听 start
     */
    override fun secureConnectStart(call: Call) {
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
    }

    /*
    请求body监听 start
     */
    override fun requestBodyStart(call: Call) {
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
    }

    /*
    请求header监听 start
     */
    override fun requestHeadersStart(call: Call) {
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
    }

    /*
    响应body监听 start
     */
    override fun responseBodyStart(call: Call) {
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
    }

    /*
    响应header监听 start
     */
    override fun responseHeadersStart(call: Call) {
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
    }
}

/*
 * Starts the content server before each test and publishes its address as the app.baseUrl system
 * property, then stops Koin and the server afterwards.
 */
package com.demo.base.project

import contentserver.ContentServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Runs a test on BaseApp as the program starts it, with the content stand-in on 127.0.0.1
 * answering the app's API; Koin is stopped afterwards so that the next BaseApp can start it.
 */
class AppRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        server = ContentServer.start()
        System.setProperty("app.baseUrl", server.baseUrl)
    }

    override fun after() {
        // ExternalResource calls after in a finally, so this cleanup runs even when the test
        // fails, with Koin stopped before the server.
        stopKoin()
        server.stop()
    }
}

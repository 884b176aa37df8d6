/*
 * Exercises the data layer through MainViewModel, taken from Koin, against the HTTP server that
 * AppRule holds. Remote loads are checked for names, order and the alternating premium flag. The
 * local category table is watched through the same Room flow and MappingFlow that the home screen
 * uses. Two failure cases show that an HTTP 404 and an undecodable body both reach the caller as
 * exceptions. Those two tests set the app.baseUrl system property before calling and rely on it
 * being read when the call is made.
 */
package com.demo.base.project.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.localdb.CallableTask
import com.demo.base.project.AppRule
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.data.model.local.VideoLocal
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.main.MappingFlow
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule val app = AppRule()
    /**
     * This is a getter, so each use reads the rule's current server rather than one captured when
     * the test class was constructed.
     */
    private val server get() = app.server

    /**
     * This is resolved on each access, after the rule has started the app, instead of when the
     * test class is constructed.
     */
    private val viewModel get() = GlobalContext.get().get<MainViewModel>()

    @Test
    fun loadCategoriesGivesNamedVideosEverySecondPremium() {
        val categories = runBlocking { viewModel.loadCategories() }
        // Category names come back upper-cased and in server order. The FUNNY videos are numbered
        // from 1 after their category, and isPremium alternates false, true, false by position.
        assertEquals(listOf("FUNNY", "FAMILY", "IDOL"), categories.map { it.name })
        val videos = categories[0].data!!
        assertEquals(listOf("FUNNY 1", "FUNNY 2", "FUNNY 3"), videos.map { it.name })
        assertEquals(listOf(false, true, false), videos.map { it.isPremium })
        assertEquals("${server.baseUrl}media/video_funny.mp4", videos[0].video)
    }

    @Test
    fun loadWallpapersMarksEverySecondPremium() {
        val categories = runBlocking { viewModel.loadWallpapers() }
        assertEquals(listOf("nature", "city", "abstract"), categories.map { it.category })
        // The third category has four wallpapers, so premium falls on indices 1 and 3.
        assertEquals(listOf(false, true, false, true), categories[2].wallpapers.map { it.isPremium })
    }

    @Test
    fun insertedCategoryIsEmittedWithItsVideos() = runBlocking {
        val vm = viewModel
        // The test reaches the Room DAO through the repository so it can build the flow and insert
        // videos directly.
        val dao = vm.repository.localDataSource.database.videoDao
        // The home screen's flow: the category table through CallableTask, then MappingFlow.
        @Suppress("UNCHECKED_CAST")
        val flow = MappingFlow(
            CoroutinesRoom.createFlow(dao.db, false, arrayOf("categorylocal"),
                CallableTask(0, dao, RoomSQLiteQuery.acquire("SELECT * FROM categorylocal", 0))),
            vm, 0,
        ) as Flow<List<Category>>
        // An unlimited channel lets the collector send every emission without suspending, so no
        // emission is lost while the test sits between receives.
        val emitted = Channel<List<Category>>(Channel.UNLIMITED)
        // Collection runs on IO, off the runBlocking thread. The job is cancelled at the end
        // because the flow never completes on its own.
        val job = launch(Dispatchers.IO) { flow.collect { emitted.send(it) } }
        // This bounds the whole exchange, so a missing emission fails the test after ten seconds
        // instead of hanging it.
        withTimeout(10_000) {
            // The first emission is the empty table, before any insert.
            assertEquals(emptyList<Category>(), emitted.receive())
            val id = vm.insertLocalCategory(CategoryLocal(name = "Mine")).toInt()
            // Inserting into categorylocal invalidates the observed table, so a second emission
            // carries the new category.
            assertEquals(listOf("Mine"), emitted.receive().map { it.name })
            dao.insert(VideoLocal(idCategory = id, name = "clip", uriThumb = "t.png", uriVideo = "v.mp4"))
            // The flow watches only categorylocal. Rather than wait for another emission, the test
            // starts a new collection and takes its first value, which maps in the freshly
            // inserted video.
            assertEquals(listOf("clip"), flow.first().single().data!!.map { it.name })
        }
        // Cancelling the collector lets runBlocking return.
        job.cancel()
    }

    @Test
    fun anHttpErrorReachesTheCaller() {
        // This points the client at a path the server does not serve, so the request returns 404.
        System.setProperty("app.baseUrl", server.baseUrl + "missing/")
        val error = runCatching { runBlocking { viewModel.loadCategories() } }.exceptionOrNull()
        // The failure is a Retrofit HttpException that carries the status code, not an empty
        // result.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun anAnswerThatDoesNotDecryptReachesTheCaller() {
        // An answer that is not encrypted: the interceptor drops its body and Gson finds no input.
        val plain = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path gets status 200 and the two plain bytes [] from a server bound to a free
        // loopback port.
        plain.createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.write("[]".toByteArray()); it.close() }
        plain.start()
        // The base URL uses the port the server actually bound.
        System.setProperty("app.baseUrl", "http://127.0.0.1:${plain.address.port}/")
        val failure = runCatching { runBlocking { viewModel.loadWallpapers() } }.exceptionOrNull()
        // The server is stopped before the assertion; runCatching has already captured any
        // failure, so the stop always runs.
        plain.stop(0)
        // The failure's text is passed as the message, so an unexpected exception type shows up in
        // the report.
        assertTrue(failure.toString(), failure is java.io.EOFException)
    }
}

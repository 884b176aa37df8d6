// Stands in for the app's storage server (the base URL in app/network/AppModules): on 127.0.0.1 it
// serves the video and wallpaper category lists of content/*.json, each answer encrypted the way
// StringDecryptor decrypts it, and the placeholder media of content/media the lists point at.
package contentserver

import api.ApiService
import com.demo.base.project.utils.StringDecryptor
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import retrofit2.http.GET

class ContentServer private constructor(private val server: HttpServer) {
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val list = lists[path]
        val body = when {
            list != null -> read("content/$list")?.let {
                encrypt(String(it).replace("{base}", baseUrl)).toByteArray()
            }
            path.startsWith("media/") && !path.contains("..") -> read("content/$path")
            else -> null
        }
        val type = when {
            list != null -> "application/json"
            path.endsWith(".png") -> "image/png"
            else -> "video/mp4"
        }
        if (body != null) exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    companion object {
        /** The list files by the paths ApiService asks for. */
        private val lists = mapOf(
            path("getVideoCategories") to "video_categories.json",
            path("getWallpaperCategories") to "wallpaper_categories.json",
        )

        private fun path(method: String) =
            ApiService::class.java.getMethod(method, kotlin.coroutines.Continuation::class.java)
                .getAnnotation(GET::class.java).value

        private fun read(resource: String) =
            ContentServer::class.java.classLoader.getResourceAsStream(resource)?.use { it.readBytes() }

        /** AES/CBC/PKCS5 of the text, then Base64: the key and IV come from the app's own pieces. */
        fun encrypt(text: String): String {
            val key = Base64.getDecoder().decode("ajkyMXFmNHkxY2" + StringDecryptor.keyParts[1] + StringDecryptor.keyParts[0])
            val iv = Base64.getDecoder().decode("NWVob2E2O" + "Gw5c2I3eG9rNA==")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        }

        /** Starts the server on a free port of 127.0.0.1. */
        fun start(): ContentServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val contentServer = ContentServer(server)
            server.createContext("/", contentServer::handle)
            server.start()
            return contentServer
        }
    }
}

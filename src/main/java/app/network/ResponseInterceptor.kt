/*
 * Two interceptor behaviours, chosen by mode. In mode 0, each successful response, except those
 * from one fixed logging URL, has its body replaced by the text StringDecryptor.decrypt returns,
 * re-encoded in the response's charset. Any other mode forwards an unchanged copy of the request.
 */
package app.network

import com.demo.base.project.utils.StringDecryptor
import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class ResponseInterceptor(private val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                val request = chain.request()
                var response = chain.proceed(request)
                if (response.isSuccessful && request.url.toString() != "https://analytics.vendor.example/logging") {
                    val responseBuilder = response.newBuilder()
                    val mediaType = response.header("Content-Type") ?: "application/json"
                    // string() reads and closes the original body, so the response can only
                    // continue with the new body built below.
                    val responseString = response.body!!.string()
                    val responseEncrypt =
                        try {
                            StringDecryptor.decrypt(responseString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    // If decryption fails this value is null, and the builder receives that null
                    // as the body.
                    val responseBody =
                        responseEncrypt?.let {
                            var responseMediaType: MediaType? = mediaType.toMediaType()
                            var charset: Charset = UTF_8
                            val charsetFromMediaType: Charset? = responseMediaType?.charset(null)
                            // With no charset, e.g. application/json, the type becomes
                            // application/json; charset=utf-8 and UTF-8 is used. A declared
                            // charset, e.g. ISO-8859-1, is kept for encoding.
                            if (charsetFromMediaType == null) {
                                try {
                                    responseMediaType = "${responseMediaType.toString()}; charset=utf-8".toMediaType()
                                } catch (e: IllegalArgumentException) {
                                    responseMediaType = null
                                }
                            } else {
                                charset = charsetFromMediaType
                            }
                            Buffer().apply {
                                writeString(responseEncrypt, 0, responseEncrypt.length, charset)
                            }.let { buffer -> buffer.asResponseBody(responseMediaType, buffer.size) }
                        }
                    responseBuilder.body(responseBody)
                    response = responseBuilder.build()
                }
                return response
            }
            else -> return chain.proceed(chain.request().newBuilder().build())
        }
    }
}

/*
 * Retrofit builds the implementation, and each suspend method issues one GET for a JSON file
 * resolved against the client's base URL, returning the parsed category list or throwing on an
 * HTTP or parse failure.
 */
package api

import com.demo.base.project.data.model.remote.video.CategoryVideoRemote
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import retrofit2.http.GET

/**
 * The storage server's two lists. Each answer is encrypted; ResponseInterceptor decrypts it before
 * Gson reads it.
 */
interface ApiService {
    @GET("videos/categories.json")
    suspend fun getVideoCategories(): List<CategoryVideoRemote>

    @GET("wallpapers/categories.json")
    suspend fun getWallpaperCategories(): List<CategoryWallpaperRemote>
}

/*
 * Builds one object for a Koin definition, chosen by the integer mode given to the constructor:
 * the Room database, the Retrofit API service with its OkHttp client, one of three repositories,
 * or one of five view models. Koin calls invoke each time it needs the definition. Dependencies
 * come from scope.get(), whose type is inferred from the constructor parameter, so each needed
 * type must be registered in the same Koin graph. The parameters argument is never read.
 */
package app.network

import androidx.room.Room
import api.ApiService
import com.demo.base.project.data.source.local.LocalDatabase
import com.demo.base.project.ui.addcard.AddCardViewModel
import com.demo.base.project.ui.call.SimulateCallViewModel
import com.demo.base.project.ui.language.LanguageViewModel
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.seeall_video.SeeAllVideoViewModel
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import local.LocalRepository
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.RemoteRepository
import repository.MediaRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Any mode outside 0 through 8 falls through to LanguageViewModel, so a wrong mode gives that view
 * model rather than an error.
 */
class AppModules(
    private val mode: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any =
        when (mode) {
            // Data Case
            0 -> {
                // Stores data in saved.db and allows queries on the main thread. If the schema
                // version changes with no migration, Room drops and recreates the tables, and
                // stored data is lost.
                Room
                    .databaseBuilder(
                        scope.androidApplication(),
                        LocalDatabase::class.java,
                        "saved.db",
                    ).allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }

            1 -> {
                val contextHolder = ContextHolder(scope.androidContext())
                // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB disk cache in the app cache
                // directory.
                val cacheSize = (10 * 1024 * 1024).toLong()
                val cache = Cache(contextHolder.context.cacheDir, cacheSize)
                val loggingInterceptor =
                    HttpLoggingInterceptor().apply {
                        // With level NONE the logger passes traffic through without writing
                        // anything.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                val builder =
                    OkHttpClient.Builder().apply {
                        cache(cache)
                        // Application interceptors run in the order they are added for the request
                        // and in reverse order for the response. CacheControlInterceptor sets the
                        // header just before the network call, and its response reaches
                        // ResponseInterceptor(0) for decryption before ResponseInterceptor(1) and
                        // the logger see it.
                        interceptors().add(loggingInterceptor)
                        interceptors().add(ResponseInterceptor(1))
                        interceptors().add(ResponseInterceptor(0))
                        interceptors().add(CacheControlInterceptor(contextHolder))
                        connectTimeout(30_000L, TimeUnit.MILLISECONDS)
                        writeTimeout(30_000L, TimeUnit.MILLISECONDS)
                        readTimeout(30_000L, TimeUnit.MILLISECONDS)
                    }
                val client: OkHttpClient = builder.build()
                val gson =
                    GsonBuilder().create()
                val neoApiService =
                    Retrofit
                        .Builder()
                        .baseUrl(System.getProperty("app.baseUrl", "https://storage.bhs.cloud.ovh.net/"))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiService::class.java)
                neoApiService
            }

            2 -> {
                LocalRepository(scope.get())
            }

            3 -> {
                RemoteRepository(scope.get())
            }

            4 -> {
                MediaRepository(scope.get(), scope.get())
            }

            5 -> {
                MainViewModel(scope.androidApplication(), scope.get())
            }

            6 -> {
                AddCardViewModel(scope.androidApplication(), scope.get())
            }

            7 -> {
                val application = scope.androidApplication()
                // the repository is resolved but not handed to the view model
                scope.get<MediaRepository>()
                SeeAllVideoViewModel(application)
            }

            8 -> {
                SimulateCallViewModel(scope.androidApplication())
            }

            else -> {
                LanguageViewModel(scope.androidApplication())
            }
        }
}

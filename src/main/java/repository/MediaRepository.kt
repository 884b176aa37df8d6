package repository

import local.LocalRepository
import remote.RemoteRepository

/**
 * The app's one data source: the saved database and the storage server.
 */
class MediaRepository(val localDataSource: LocalRepository, val remoteDataSource: RemoteRepository)

/*
 * Wraps the ApiService for the remote side of MediaRepository and adds no behaviour.
 */
package remote

import api.ApiService

class RemoteRepository(val api: ApiService)

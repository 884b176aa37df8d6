// Stands in for ExoPlayer's private DefaultDrmSessionManager.PreacquiredSessionReference: a DRM
// session acquired ahead of use, its event dispatcher, and the manager's set it is kept in.
package sessions

import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener

class SessionReference(
    @JvmField val manager: Manager,
    @JvmField val session: DrmSession?,
    @JvmField val dispatcher: DrmSessionEventListener.EventDispatcher?
) {
    @JvmField
    var released = false

    class Manager {
        @JvmField
        val references: MutableSet<SessionReference> = HashSet()
    }
}

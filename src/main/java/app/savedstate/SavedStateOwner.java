package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A {@link C_2} that also exposes a {@link SavedStateRegistry}.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Returns the saved state registry of this owner.
     *
     * @return The {@link SavedStateRegistry} instance.
     */
    SavedStateRegistry getSavedStateRegistry();
}

package app.savedstate;

import androidx.lifecycle.C_2;

/**
 * A {@link C_2} that also exposes a {@link SavedStateRegistry}.
 */
public interface SavedStateOwner extends C_2 {
    /**
     * Returns the saved state registry of this owner.
     *
     * @return The {@link SavedStateRegistry} instance.
     */
    SavedStateRegistry getSavedStateRegistry();
}

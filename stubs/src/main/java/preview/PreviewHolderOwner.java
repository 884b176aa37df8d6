// Stands in for CameraView's surface preview, as far as CallableTask's type 3 reads it: the size
// its surface is fixed to. Plain data; nothing builds it.
package preview;

import geometry.ViewSize;

public class PreviewHolderOwner {
    public ViewSize surfaceSize;
}

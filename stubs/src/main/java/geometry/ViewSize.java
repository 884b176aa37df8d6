// Stands in for CameraView's size type, as far as CallableTask's type 3 reads it. Plain data.
package geometry;

public class ViewSize {
    public int width;
    public int height;
}

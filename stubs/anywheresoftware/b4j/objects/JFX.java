// Stand-in for the runtime class of this name: loads images.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.keywords.Common;
import javafx.scene.image.Image;

public class JFX {
    public ImageViewWrapper.ImageWrapper LoadImage(String dir, String fileName) {
        ImageViewWrapper.ImageWrapper bitmap = new ImageViewWrapper.ImageWrapper();
        bitmap.image = new Image(Common.File.GetUri(dir, fileName));
        return bitmap;
    }
}

// Stand-in for the runtime class of this name: holds the image wrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.image.Image;

public class ImageViewWrapper {
    /** A JavaFX image. */
    public static class ImageWrapper {
        Image image;

        public double getWidth() {
            return image.getWidth();
        }

        public double getHeight() {
            return image.getHeight();
        }

        public Image getObject() {
            return image;
        }
    }
}

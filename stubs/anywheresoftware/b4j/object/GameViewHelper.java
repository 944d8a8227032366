// Stand-in for the runtime's renderer of this name: a JavaFX canvas that fills a pane and draws
// parts of images onto it.
package anywheresoftware.b4j.object;

import anywheresoftware.b4j.objects.ImageViewWrapper;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.Pane;

public class GameViewHelper {
    public static class Rect {
        public double Left, Top, Width, Height;

        public double getCenterX() {
            return Left + Width / 2;
        }

        public double getCenterY() {
            return Top + Height / 2;
        }
    }

    private Canvas canvas;

    public void Initialize(Pane pane) {
        canvas = new Canvas();
        canvas.widthProperty().bind(pane.widthProperty());
        canvas.heightProperty().bind(pane.heightProperty());
        pane.getChildren().add(canvas);
    }

    public double getWidth() {
        return canvas.getWidth();
    }

    public double getHeight() {
        return canvas.getHeight();
    }

    public void Clear() {
        canvas.getGraphicsContext2D().clearRect(0, 0, getWidth(), getHeight());
    }

    /** Draws the src part of the bitmap into dest, turned by degrees about dest's centre. */
    public void DrawBitmapRotated(ImageViewWrapper.ImageWrapper bitmap, Rect src, Rect dest, double degrees) {
        GraphicsContext gc = canvas.getGraphicsContext2D();
        gc.save();
        gc.translate(dest.getCenterX(), dest.getCenterY());
        gc.rotate(degrees);
        gc.drawImage(bitmap.getObject(), src.Left, src.Top, src.Width, src.Height,
                -dest.Width / 2, -dest.Height / 2, dest.Width, dest.Height);
        gc.restore();
    }
}

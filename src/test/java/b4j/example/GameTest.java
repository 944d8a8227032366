/*
 * Each test builds a fresh game, sets keys and asteroids through the helpers, ticks a known number
 * of times and checks counts, positions and states. Because nothing else ticks the game, every
 * expected number is tied to an exact tick count.
 */
package b4j.example;

import static org.junit.Assert.*;

import anywheresoftware.b4j.object.GameViewHelper;
import java.util.concurrent.FutureTask;
import javafx.application.Platform;
import javafx.scene.layout.Pane;
import org.junit.BeforeClass;
import org.junit.Test;

/** Builds the game as main does, with its timer stopped, and ticks it by hand. */
public class GameTest {
    @BeforeClass
    public static void startFx() {
        // Starts the JavaFX runtime once for the class; the images, the audio clips and the timer
        // need it, and it may only be started once per JVM.
        Platform.startup(() -> {});
    }

    static gamemanager game(float timescale) throws Exception {
        // Built inside runLater because the view adds a canvas to the pane; task.get blocks until
        // the task has run and rethrows any failure wrapped in an ExecutionException.
        FutureTask<gamemanager> task = new FutureTask<>(() -> {
            Pane pane = new Pane();
            // Gives the pane, and so the canvas bound to it, the 800 x 600 size of main's scene
            // without a window, so that random placement and the ship's centre use those bounds.
            pane.resize(800, 600);
            gamemanager game = new gamemanager();
            game._initialize(null, pane, timescale);
            // With the timer stopped, tick is the only caller of _timer_tick.
            game._timer.setEnabled(false);
            return game;
        });
        Platform.runLater(task);
        return task.get();
    }

    static void tick(gamemanager game, int times) throws Exception {
        for (int i = 0; i < times; i++)
            game._timer_tick();
    }

    /** Explodes every asteroid but the first, which stands still at (left, top); returns it. */
    static asteroid keepOneAsteroidAt(gamemanager game, double left, double top) throws Exception {
        // Starts at 1 to keep asteroid 0; the exploded ones stay in _asteroids until the next tick
        // removes them.
        for (int i = 1; i < game._asteroids.getSize(); i++)
            ((asteroid) game._asteroids.Get(i))._explode();
        asteroid a = (asteroid) game._asteroids.Get(0);
        // With zero velocity, later ticks leave the asteroid where it is placed.
        a._animator._vx = a._animator._vy = 0;
        a._bd.DestRect.Left = left;
        a._bd.DestRect.Top = top;
        return a;
    }

    static void press(gamemanager game, String key, boolean held) {
        game._arrowkeys.Put(key, held);
    }

    @Test
    public void startsWithTheShipCentredAmongAsteroids() throws Exception {
        gamemanager game = game(1);
        assertEquals(400, game._ship._shipbd.DestRect.getCenterX(), 1);
        assertEquals(300, game._ship._shipbd.DestRect.getCenterY(), 1);
        // The ship's data is entry 0, and asteroid i is entry i+1, in the order _initialize adds
        // them.
        assertEquals(1 + game._asteroids.getSize(), game._gv._bitmapsdata.getSize());
        for (int i = 0; i < game._asteroids.getSize(); i++)
            assertSame(((asteroid) game._asteroids.Get(i))._bd, game._gv._bitmapsdata.Get(i + 1));
        asteroid a = (asteroid) game._asteroids.Get(0);
        a._bd.DestRect.Left = a._bd.DestRect.Top = 100;
        tick(game, 1);
        // One tick moves an asteroid by exactly its vx and vy.
        assertEquals(100 + a._animator._vx, a._bd.DestRect.Left, 1e-9);
        assertEquals(100 + a._animator._vy, a._bd.DestRect.Top, 1e-9);
    }

    @Test
    public void turnsThrustsWithinMaxSpeedAndWraps() throws Exception {
        gamemanager game = game(1);
        ship s = game._ship;
        press(game, "Left", true);
        press(game, "Right", true);
        tick(game, 1);
        assertEquals(-7, s._shipbd.Rotate, 1e-6);
        press(game, "Left", false);
        press(game, "Right", false);
        s._shipbd.Rotate = 90;
        press(game, "Up", true);
        tick(game, 40);
        // After 40 ticks of thrust the speed is at its cap of 8, and one more tick leaves it
        // there.
        assertEquals(8, s._speed, 1e-4);
        assertSame(s._shipforwardbmp, s._shipbd.Bitmap);
        tick(game, 1);
        assertEquals(8, s._speed, 0);
        s._shipbd.DestRect.Left = 790;
        tick(game, 1);
        // One step from Left 790 ends at -15, so the ship has wrapped to the other side.
        assertEquals(-15, s._shipbd.DestRect.Left, 1e-6);
        press(game, "Up", false);
        press(game, "Down", true);
        tick(game, 1);
        assertSame(s._shipbackwardbmp, s._shipbd.Bitmap);
    }

    @Test
    public void firesOneMissileAPressSampledEverySixTicksForAHundredTicks() throws Exception {
        gamemanager game = game(1);
        // Leaves no asteroid, so missiles are the only entries after the ship.
        keepOneAsteroidAt(game, 0, 0)._explode();
        press(game, "Space", true);
        tick(game, 1);
        assertEquals(1, game._missiles.getSize());
        assertSame(((missile) game._missiles.Get(0))._bd, game._gv._bitmapsdata.Get(1));
        // Firing clears the Space flag, so a held key does not fire again; the test presses it
        // anew.
        assertEquals(false, game._arrowkeys.Get("Space"));
        press(game, "Space", true);
        // Five more ticks fire nothing and the sixth fires, so Space is read every six ticks.
        tick(game, 5);
        assertEquals(1, game._missiles.getSize());
        tick(game, 1);
        assertEquals(2, game._missiles.getSize());
        tick(game, 92);
        assertEquals(2, game._missiles.getSize());
        // The first missile, fired on tick 1, is gone after tick 100, while the second remains.
        tick(game, 1);
        assertEquals(1, game._missiles.getSize());
        // Only the ship and the second missile are still drawn.
        assertEquals(2, game._gv._bitmapsdata.getSize());
    }

    @Test
    public void aMissileThatMeetsAnAsteroidRemovesBoth() throws Exception {
        gamemanager game = game(1);
        keepOneAsteroidAt(game, 380, 220);
        press(game, "Space", true);
        tick(game, 4);
        assertEquals(1, game._asteroids.getSize());
        // Contact is found on the fifth tick, and the missile and the asteroid are both removed in
        // that same tick.
        tick(game, 1);
        assertEquals(0, game._missiles.getSize());
        assertEquals(0, game._asteroids.getSize());
        assertEquals(1, game._gv._bitmapsdata.getSize());
    }

    @Test
    public void crashesAfterTheGracePeriodAndComesBack() throws Exception {
        gamemanager game = game(1);
        ship s = game._ship;
        keepOneAsteroidAt(game, s._shipbd.DestRect.Left, s._shipbd.DestRect.Top);
        // Sitting on the asteroid, the ship stays normal for 189 ticks and starts exploding on the
        // 190th. The crash frames then show for 121 ticks, after which the ship is back with its
        // own bitmap and a tick count of zero.
        tick(game, 189);
        assertEquals(s._state_normal, s._state);
        tick(game, 1);
        assertEquals(s._state_exploding, s._state);
        assertSame(s._crashbitmaps[0][0].Bitmap, s._shipbd.Bitmap);
        tick(game, 120);
        assertEquals(s._state_exploding, s._state);
        tick(game, 1);
        assertEquals(s._state_normal, s._state);
        assertEquals(0, s._ticks);
        assertSame(s._shipbmp, s._shipbd.Bitmap);
    }

    @Test
    public void timeScaleTwoHalvesTickCountsAndDoublesSteps() throws Exception {
        gamemanager game = game(2);
        // At scale 2, counts in ticks halve and steps per tick double: grace 90, firing every 2
        // ticks, top speed 16.
        assertEquals(90, game._ship._graceperiod);
        assertEquals(2, game._ship._fireinterval);
        assertEquals(16, game._ship._max_speed, 0);
        keepOneAsteroidAt(game, 0, 0)._explode();
        press(game, "Space", true);
        // A missile now lives 50 ticks, half of 100.
        tick(game, 49);
        assertEquals(1, game._missiles.getSize());
        tick(game, 1);
        assertEquals(0, game._missiles.getSize());
    }

    @Test
    public void splitsTheSpriteSheetIntoRowsAndColumns() throws Exception {
        gamemanager game = game(1);
        GameViewHelper.Rect crashRow3 = game._ship._crashbitmaps[3][0].SrcRect;
        // Row 3 starts at 3 x 45 = 135, and missile cell 1 starts at 1 x 4 = 4.
        assertEquals(135, crashRow3.Top, 0);
        assertEquals(45, crashRow3.Height, 0);
        assertEquals(4, game._missilerect[1].Left, 0);
        assertEquals(4, game._missilerect[1].Width, 0);
    }

    @Test
    public void detectsEveryIntervalTicksWithinTheMarginAndSkipsExploded() throws Exception {
        gamemanager game = game(1);
        asteroid a = keepOneAsteroidAt(game, 100, 100);
        // A rect from 125 to 155 with margin 10 checks the span 135 to 145 on each axis.
        GameViewHelper.Rect rect = gameutils._createrect(125, 125, 30, 30);
        collisiondetector detector = new collisiondetector();
        detector._initialize(null, rect, game._asteroids, 3, 10);
        assertNull(detector._tick());
        assertNull(detector._tick());
        assertSame(a, detector._tick());
        // At Left 130 the inset starts at 140, which the asteroid does not reach.
        rect.Left = 130;
        detector._tick();
        detector._tick();
        assertNull(detector._tick());
        rect.Left = 125;
        // At Top 80 the inset spans 90 to 100 and ends exactly where the asteroid's top begins,
        // and touching does not count as overlap.
        rect.Top = 80;
        detector._tick();
        detector._tick();
        assertNull(detector._tick());
        rect.Top = 125;
        // The exploded asteroid is skipped even though it still overlaps, because no game tick has
        // removed it from the list yet.
        a._explode();
        detector._tick();
        detector._tick();
        assertNull(detector._tick());
    }
}

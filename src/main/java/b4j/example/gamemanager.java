/*
 * Sets up the game on a JavaFX pane and runs it. _initialize builds the view, loads the sounds and
 * the missile frames, adds the ship and five asteroids, and then starts a timer whose _timer_tick
 * is the game loop. Each tick advances the ship, the missiles and the asteroids, removes those
 * flagged _delete and redraws. The ship and each asteroid are given this manager. _arrowkeys is
 * filled from outside by key handlers, as in main.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import javafx.scene.layout.Pane;
import javafx.scene.media.AudioClip;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Builds the view, the ship and the asteroids, and ticks them all with a timer.
 */
public class gamemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.gamemanager", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.gamemanager", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	 BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
	 
}
public Common __c = null;
public JFX _fx = null;
public gameview _gv = null;
/**
 * Scales the per-tick steps up and the timer period up by the same factor, so speeds per second
 * stay the same at any scale.
 */
public float _timescale = 0f;
public Map _arrowkeys = null;
public List _asteroids = null;
public List _missiles = null;
public ship _ship = null;
public Timer _timer = null;
public AudioClip[] _sounds = null;
public int _shotsoundid = 0;
public int _crashsoundid = 0;
public int _breaksoundid = 0;
public GameViewHelper.Rect[] _missilerect = null;
public ImageViewWrapper.ImageWrapper[] _missilebitmap = null;
public gameutils _gameutils = null;
public String  _class_globals() throws Exception{
_fx = new JFX();
_gv = new gameview();
_timescale = 0f;
_arrowkeys = new Map();
_asteroids = new List();
_missiles = new List();
_ship = new ship();
_timer = new Timer();
// These ids index _sounds and must match the order in which _initialize builds the clips: shot,
// crash, break.
_shotsoundid = 0;
_crashsoundid = 1;
_breaksoundid = 2;
return "";
}
public String  _initialize(BA ba,Pane _pane,float _timescale_arg) throws Exception{
// Runs first, because the class_globals it raises recreates the view, the map, the lists, the ship
// and the timer that the steps below fill.
innerInitialize(ba);
gameview._bitmapdata[][] _sprites = null;
gameview._bitmapdata _pbd = null;
ImageViewWrapper.ImageWrapper _asteroidbmp = null;
spriteanimator _panimator = null;
asteroid _pasteroid = null;
_timescale = _timescale_arg;
// The view must exist before the ship and the asteroids add their bitmap data to its list, and
// before the random placement, which uses its size.
_gv._initialize(this.ba,_pane);
_arrowkeys.Initialize();
// All five keys start as False, so a read before any key is pressed finds a Boolean rather than
// nothing.
_arrowkeys.Put("Left",__c.False);
_arrowkeys.Put("Right",__c.False);
_arrowkeys.Put("Up",__c.False);
_arrowkeys.Put("Down",__c.False);
_arrowkeys.Put("Space",__c.False);
_asteroids.Initialize();
_missiles.Initialize();
_sounds = new AudioClip[]{new AudioClip(__c.File.GetUri(__c.File.getDirAssets(),"shot.wav")),
new AudioClip(__c.File.GetUri(__c.File.getDirAssets(),"crash.wav")),
new AudioClip(__c.File.GetUri(__c.File.getDirAssets(),"break.wav"))};
_sprites = _gameutils._loadspritesfromsheet(_fx.LoadImage(__c.File.getDirAssets(),"missile.png"),1,2);
_missilerect = new GameViewHelper.Rect[]{_sprites[0][0].SrcRect,_sprites[0][1].SrcRect};
_missilebitmap = new ImageViewWrapper.ImageWrapper[]{_sprites[0][0].Bitmap,_sprites[0][1].Bitmap};
// The ship's bitmap data is added first, so it is entry 0 of _bitmapsdata and the asteroids follow
// at 1 to 5; the test relies on this order.
_pbd = new gameview._bitmapdata();
_gv._bitmapsdata.Add(_pbd);
_ship._initialize(this.ba,_pbd,this);
_ship._resetship();
_asteroidbmp = _fx.LoadImage(__c.File.getDirAssets(),"asteroid.png");
// Five asteroids, each with its own animator and bitmap data, all sharing one image.
for (int _i = 0;_i < 5;_i++) {
_panimator = new spriteanimator();
_panimator._initialize(this.ba,_gv,_asteroidbmp.getWidth(),_asteroidbmp.getHeight());
_pbd = new gameview._bitmapdata();
_pbd.Initialize();
_panimator._setframes(_pbd,new GameViewHelper.Rect[]{new GameViewHelper.Rect()},new ImageViewWrapper.ImageWrapper[]{_asteroidbmp});
// Rnd leaves out its upper bound, so Left falls between 0 and width minus 1.
_pbd.DestRect.Left = __c.Rnd(0,(int) (_gv._getwidth()));
_pbd.DestRect.Top = __c.Rnd(0,(int) (_gv._getheight()));
// Rnd(-20,21) gives -20 to 20, so each velocity is -2.0 to 2.0 pixels a tick in steps of 0.1,
// times _timescale; at scale 2 that is up to 4 pixels every 1/30 s.
_panimator._vx = __c.Rnd(-20,21)/(double)10*_timescale;
_panimator._vy = __c.Rnd(-20,21)/(double)10*_timescale;
_pasteroid = new asteroid();
_pasteroid._initialize(this.ba,_pbd,_panimator,this);
_gv._bitmapsdata.Add(_pbd);
_asteroids.Add(_pasteroid);
 }
// 60 ticks a second at time scale 1; at scale 2, 30 ticks a second with doubled steps
_timer.Initialize(this.ba,"timer",(long) (1000/(double)60*_timescale));
_timer.setEnabled(__c.True);
return "";
}
public String  _playsound(int _id,float _volume) throws Exception{
// _id must be 0 to 2, one of the three clips; _volume goes to AudioClip.play, where 1 is full
// volume.
_sounds[_id].play(_volume);
return "";
}
/**
 * Ticks the ship, the missiles and the asteroids, drops those flagged _delete, resets a crashed ship
 * and draws the view.
 */
public String  _timer_tick() throws Exception{
missile _m = null;
asteroid _a = null;
_ship._tick();
// Walks backwards, so RemoveAt does not shift items that have not been visited yet.
for (int _i = _missiles.getSize()-1;_i >= 0;_i--) {
_m = (missile) (_missiles.Get(_i));
_m._tick();
if (_m._delete) { 
_missiles.RemoveAt(_i);
 };
 }
for (int _i = _asteroids.getSize()-1;_i >= 0;_i--) {
_a = (asteroid) (_asteroids.Get(_i));
_a._tick();
if (_a._delete) { 
_asteroids.RemoveAt(_i);
 };
 }
// A ship that reports crashed is reset in the same tick, before the draw.
if (_ship._state==_ship._state_crashed) { 
_ship._resetship();
 };
// Drawn last, so the frame shows this tick's positions; the view also drops bitmap data flagged
// Delete at this point.
_gv._draw();
return "";
}
}

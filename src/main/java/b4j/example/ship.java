/*
 * Controls the player's ship as a three-state machine: normal, exploding and crashed. In the
 * normal state each tick reads the game's arrow-key map to rotate, accelerate or fire. It turns
 * speed and heading into the animator's velocity and checks for asteroid collisions once the grace
 * period is over; a hit calls _crash, which swaps in crash frames. After 120 ticks of exploding
 * the state becomes crashed. _initialize loads images and scales timings, and _resetship must run
 * before ticking, because it sets the first frames and the fire counter.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ship extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.ship", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.ship", ba);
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
public spriteanimator _animator = null;
public gameview._bitmapdata _shipbd = null;
public gamemanager _game = null;
public double _max_speed = 0;
public float _speed = 0f;
public ImageViewWrapper.ImageWrapper _shipbmp = null;
public ImageViewWrapper.ImageWrapper _shipforwardbmp = null;
public ImageViewWrapper.ImageWrapper _shipbackwardbmp = null;
public ImageViewWrapper.ImageWrapper _currentbmp = null;
public GameViewHelper.Rect _shiprect = null;
public int _ticks = 0;
public int _lastfire = 0;
public int _fireinterval = 0;
public int _explodestart = 0;
public int _graceperiod = 0;
public double _missilespeed = 0;
public collisiondetector _collision = null;
public gameview._bitmapdata[][] _crashbitmaps = null;
public int _state = 0;
public int _state_normal = 0;
public int _state_exploding = 0;
public int _state_crashed = 0;
public main _main = null;
public gameutils _gameutils = null;
public String  _class_globals() throws Exception{
_fx = new JFX();
_animator = new spriteanimator();
_shipbd = new gameview._bitmapdata();
_game = new gamemanager();
_max_speed = 8;
_speed = 0f;
_shipbmp = new ImageViewWrapper.ImageWrapper();
_shipforwardbmp = new ImageViewWrapper.ImageWrapper();
_shipbackwardbmp = new ImageViewWrapper.ImageWrapper();
_currentbmp = new ImageViewWrapper.ImageWrapper();
_shiprect = new GameViewHelper.Rect();
_ticks = 0;
_lastfire = 0;
_fireinterval = 5;
_explodestart = 0;
_graceperiod = 180;
_missilespeed = 12;
_collision = new collisiondetector();
// A zero-length placeholder, so the loops below do nothing; _initialize replaces it with the
// sprite-sheet frames.
_crashbitmaps = new gameview._bitmapdata[0][];
{
int d0 = _crashbitmaps.length;
int d1 = 0;
for (int i0 = 0;i0 < d0;i0++) {
_crashbitmaps[i0] = new gameview._bitmapdata[d1];
for (int i1 = 0;i1 < d1;i1++) {
_crashbitmaps[i0][i1] = new gameview._bitmapdata();
}
}
}
;
_state = 0;
_state_normal = 0;
_state_exploding = 1;
_state_crashed = 2;
return "";
}
public String  _initialize(BA ba,gameview._bitmapdata _bd,gamemanager _game_arg) throws Exception{
innerInitialize(ba);
int _x = 0;
int _y = 0;
// initial width and height of the ship sprite
_animator._initialize(this.ba,_game_arg._gv,30,45);
_shipbd = _bd;
_game = _game_arg;
_shipbmp = _fx.LoadImage(__c.File.getDirAssets(),"ship.png");
_shipforwardbmp = _fx.LoadImage(__c.File.getDirAssets(),"ship_forward.png");
_shipbackwardbmp = _fx.LoadImage(__c.File.getDirAssets(),"ship_back.png");
// Tick counts shrink and speeds grow with the time scale; at scale 2 the grace period is 90 ticks,
// the fire interval 5/2 truncates to 2, and max speed becomes 16.
_graceperiod = (int) (_graceperiod/(double)_game._timescale);
_fireinterval = (int) (_fireinterval/(double)_game._timescale);
_max_speed = _max_speed*_game._timescale;
_missilespeed = _missilespeed*_game._timescale;
_currentbmp = _shipbmp;
// start centered in the game view
_x = (int) (_game._gv._getwidth()/2-_animator._getwidth()/2);
_y = (int) (_game._gv._getheight()/2-_animator._getheight()/2);
_shipbd.DestRect = _gameutils._createrect(_x,_y,_animator._getwidth(),_animator._getheight());
// no flip
_shipbd.Flip = 0;
_collision._initialize(this.ba,_shipbd.DestRect,_game._asteroids,10,10);
_crashbitmaps = _gameutils._loadspritesfromsheet(_fx.LoadImage(__c.File.getDirAssets(),"crash.png"),7,1);
return "";
}
public String  _tick() throws Exception{
Object _o = null;
_ticks = _ticks+1;
if (_state==_state_normal) { 
if (_game._arrowkeys.Get("Left").equals(__c.True)) { 
// Rotation is in degrees; at scale 1 a held key turns the ship 7 degrees per tick, and Left wins
// if both keys are held.
_shipbd.Rotate = _shipbd.Rotate-7*_game._timescale;
 }else 
{ 
if (_game._arrowkeys.Get("Right").equals(__c.True)) { 
_shipbd.Rotate = _shipbd.Rotate+7*_game._timescale;
 }};
if (_game._arrowkeys.Get("Up").equals(__c.True)) { 
// Speed changes by 0.2 per tick at scale 1 and is clamped to plus or minus max speed; with neither
// key held the current speed is kept.
_speed = (float) (__c.Min(_speed+0.2*_game._timescale,_max_speed));
_animator._setframes(_shipbd,new GameViewHelper.Rect[]{_shiprect},new ImageViewWrapper.ImageWrapper[]{_shipforwardbmp});
_currentbmp = _shipforwardbmp;
 }else 
{ 
if (_game._arrowkeys.Get("Down").equals(__c.True)) { 
_speed = (float) (__c.Max(_speed-0.2*_game._timescale,-_max_speed));
_animator._setframes(_shipbd,new GameViewHelper.Rect[]{_shiprect},new ImageViewWrapper.ImageWrapper[]{_shipbackwardbmp});
_currentbmp = _shipbackwardbmp;
 }else if(_currentbmp.equals(_shipbmp) == false) { 
_animator._setframes(_shipbd,new GameViewHelper.Rect[]{_shiprect},new ImageViewWrapper.ImageWrapper[]{_shipbmp});
_currentbmp = _shipbmp;
 }}
;
// The last-fire tick is updated whenever the interval passes, whether or not Space is pressed, so
// Space is only read once every fireinterval plus one ticks.
if (_ticks-_lastfire>_fireinterval) { 
_lastfire = _ticks;
if (_game._arrowkeys.Get("Space").equals(__c.True)) { 
_shootmissile((int) (_shipbd.Rotate));
// one missile per key press
_game._arrowkeys.Put("Space",__c.False);
 };
 };
// Heading 0 points up the screen: at 0 degrees vy is -speed and vx is 0; at 90 degrees vx is speed
// and vy is 0.
_animator._vx = _speed*__c.SinD(_shipbd.Rotate);
_animator._vy = -_speed*__c.CosD(_shipbd.Rotate);
_o = _collision._tick();
// Because _resetship zeroes the tick count, collisions are ignored for the grace period after
// every reset.
if (_o!= null && _ticks>_graceperiod) { 
_crash();
 };
 }else if(_state==_state_exploding) { 
// This limit is not scaled by the time scale, and velocity is no longer updated, so the wreck
// drifts at its last speed while the crash frames play.
if (_ticks-_explodestart>2*60) { 
_state = _state_crashed;
 };
 };
// Runs in every state, including crashed, so the sprite keeps moving and animating.
_animator._tick(_shipbd);
return "";
}
public String  _resetship() throws Exception{
_ticks = 0;
_state = _state_normal;
// A negative start lets the fire check pass on the first ticks after a reset.
_lastfire = -100;
_animator._animationinterval = 1;
// _shiprect is an empty rect; on its first tick the animator replaces it with a rect covering the
// full bitmap.
_animator._setframes(_shipbd,new GameViewHelper.Rect[]{_shiprect},new ImageViewWrapper.ImageWrapper[]{_shipbmp});
return "";
}
public String  _shootmissile(int _shiprotate) throws Exception{
spriteanimator _panimator = null;
gameview._bitmapdata _pbd = null;
double _x = 0;
double _y = 0;
missile _pmissile = null;
_game._playsound(_game._shotsoundid,0.3f);
_pmissile = new missile();
_panimator = new spriteanimator();
_panimator._initialize(ba,_game._gv,4,8);
_pbd = new gameview._bitmapdata();
_pbd.Initialize();
_panimator._setframes(_pbd,_game._missilerect,_game._missilebitmap);
_pbd.Rotate = _shiprotate;
// missile starts at the ship's center
_x = _shipbd.DestRect.getCenterX();
_y = _shipbd.DestRect.getCenterY();
_pbd.DestRect = _gameutils._createrect(_x,_y,_panimator._getwidth(),_panimator._getheight());
_pmissile._initialize(ba,_pbd,_panimator,_game);
// The missile's velocity depends only on the heading, not on the ship's current speed.
_panimator._vx = _missilespeed*__c.SinD(_shiprotate);
_panimator._vy = -_missilespeed*__c.CosD(_shiprotate);
_game._gv._bitmapsdata.Add(_pbd);
_game._missiles.Add(_pmissile);
return "";
}
public String  _crash() throws Exception{
GameViewHelper.Rect[] _prects = null;
ImageViewWrapper.ImageWrapper[] _pbits = null;
int _i = 0;
_state = _state_exploding;
_game._playsound(_game._crashsoundid,0.3f);
_prects = new GameViewHelper.Rect[4];
{
int d0 = _prects.length;
for (int i0 = 0;i0 < d0;i0++) {
_prects[i0] = new GameViewHelper.Rect();
}
}
;
_pbits = new ImageViewWrapper.ImageWrapper[4];
{
int d0 = _pbits.length;
for (int i0 = 0;i0 < d0;i0++) {
_pbits[i0] = new ImageViewWrapper.ImageWrapper();
}
}
;
// Only the first four sprites of the loaded sheet are used, each taken from index 0 of its inner
// array.
for (_i = 0;_i <= 3;_i++) {
_prects[_i] = _crashbitmaps[_i][0].SrcRect;
_pbits[_i] = _crashbitmaps[_i][0].Bitmap;
 }
_animator._setframes(_shipbd,_prects,_pbits);
// With a 10-tick interval the four frames cycle three times during the 120-tick explosion.
_animator._animationinterval = 10;
_explodestart = _ticks;
return "";
}
}

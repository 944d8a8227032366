/*
 * Runs one fired missile: each tick moves and animates its sprite through the shared animator,
 * asks its collision detector for an asteroid it overlaps, and counts down a lifetime. A hit or an
 * expired lifetime sets delete flags on both the missile and its bitmap data. _initialize must run
 * before _tick, since it wires in the animator, bitmap data and game that _tick uses.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class missile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.missile", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.missile", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	 BA.senderHolder.set(sender);
    // Only records the sender and reports that no sub was found.
    return BA.SubDelegator.SubNotFound;
	 
}
public Common __c = null;
public spriteanimator _animator = null;
public gameview._bitmapdata _bd = null;
public gamemanager _game = null;
public int _ticksleft = 0;
public boolean _delete = false;
public collisiondetector _collision = null;
public main _main = null;
public gameutils _gameutils = null;
public String  _class_globals() throws Exception{
_animator = new spriteanimator();
_bd = new gameview._bitmapdata();
_game = new gamemanager();
_ticksleft = 0;
_delete = false;
_collision = new collisiondetector();
return "";
}
public String  _initialize(BA ba,gameview._bitmapdata _bd_arg,spriteanimator _animator_arg,gamemanager _game_arg) throws Exception{
innerInitialize(ba);
_animator = _animator_arg;
_bd = _bd_arg;
_game = _game_arg;
// lifetime and animation speed scale with the game's time scale
_ticksleft = (int) (100/(double)_game._timescale);
_animator._animationinterval = (int) (10/(double)_game._timescale);
_collision._initialize(this.ba,_bd.DestRect,_game._asteroids,(int) (5/(double)_game._timescale),0);
return "";
}
public String  _tick() throws Exception{
asteroid _o = null;
_animator._tick(_bd);
_o = (asteroid) (_collision._tick());
if (_o!= null) { 
_game._playsound(_game._breaksoundid,1);
_o._explode();
// Zeroing the counter makes the decrement below take it to -1, so a missile that hits is flagged
// for deletion in this same tick.
_ticksleft = 0;
 };
_ticksleft = _ticksleft-1;
if (_ticksleft<=0) { 
_bd.Delete = __c.True;
_delete = __c.True;
 };
return "";
}
}

/*
 * Holds one asteroid: the bitmap data the view draws, the sprite animator that moves it and the
 * game manager, all handed in by _initialize. On each timer tick gamemanager calls _tick, which
 * passes the bitmap data to the animator. _explode marks the asteroid so that the manager and the
 * view stop keeping it.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class asteroid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all asteroids share it: the sub table is read by reflection for the first
     * instance only and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.asteroid", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.asteroid", ba);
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
public spriteanimator _animator = null;
public gameview._bitmapdata _bd = null;
public gamemanager _game = null;
public boolean _delete = false;
public String  _class_globals() throws Exception{
_animator = new spriteanimator();
_bd = new gameview._bitmapdata();
_game = new gamemanager();
_delete = false;
return "";
}
public String  _initialize(BA ba,gameview._bitmapdata _bd_arg,spriteanimator _animator_arg,gamemanager _game_arg) throws Exception{
// This call must come first, because it raises class_globals, which resets the four fields; run
// after the assignments, it would overwrite the arguments.
innerInitialize(ba);
_animator = _animator_arg;
_bd = _bd_arg;
_game = _game_arg;
return "";
}
public String  _tick() throws Exception{
_animator._tick(_bd);
return "";
}
/**
 * Flags both the drawn bitmap data and this object; the game then drops them.
 */
public String  _explode() throws Exception{
_bd.Delete = __c.True;
_delete = __c.True;
return "";
}
}

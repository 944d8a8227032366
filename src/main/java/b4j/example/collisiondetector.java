/*
 * Checks, every few ticks, whether any asteroid in a target list overlaps a given rect.
 * _initialize keeps the rect and the list by reference, so the next check sees later moves of the
 * rect and removals from the list. _tick keeps its own tick count between calls, so each detector
 * needs its own instance.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class collisiondetector extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.collisiondetector", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.collisiondetector", ba);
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
public GameViewHelper.Rect _rect = null;
public List _targets = null;
public int _interval = 0;
public int _margin = 0;
/**
 * Ticks since the last scan; it is reset to 0 when a scan runs, so scans happen on calls
 * _interval, 2*_interval and so on.
 */
public int _ticks = 0;
public String  _class_globals() throws Exception{
_rect = new GameViewHelper.Rect();
_targets = new List();
_interval = 0;
_margin = 0;
_ticks = 0;
return "";
}
public String  _initialize(BA ba,GameViewHelper.Rect _rect_arg,List _targets_arg,int _interval_arg,int _margin_arg) throws Exception{
innerInitialize(ba);
// the same rect object that the animator moves
_rect = _rect_arg;
_targets = _targets_arg;
_interval = _interval_arg;
_margin = _margin_arg;
return "";
}
/**
 * Every _interval ticks returns the first asteroid not yet exploded that overlaps the rect shrunk by
 * _margin on each side, else Null.
 */
public Object  _tick() throws Exception{
asteroid _a = null;
GameViewHelper.Rect _r = null;
_ticks = _ticks+1;
// With _interval 3, calls 1 and 2 return null at once, and call 3 resets the count and scans. An
// _interval of 0 or 1 scans on every call.
if (_ticks<_interval) { 
return null;
 };
_ticks = 0;
for (int _i = 0;_i < _targets.getSize();_i++) {
_a = (asteroid) (_targets.Get(_i));
_r = _a._bd.DestRect;
// Strict overlap of the asteroid's DestRect with the rect inset by _margin. With rect Left 125,
// Width 30 and margin 10, the inset span is 135 to 145, so an asteroid starting at 100 must reach
// past 135; edges that only touch do not count.
if (_a._delete==__c.False && _r.Left<_rect.Left+_rect.Width-_margin && _r.Left+_r.Width>_rect.Left+_margin
 && _r.Top<_rect.Top+_rect.Height-_margin && _r.Top+_r.Height>_rect.Top+_margin) { 
// Only the first hit in list order is returned, even when several overlap.
return _a;
 };
 }
return null;
}
}

/*
 * Renders the game onto a canvas inside a JavaFX pane. Other objects add _bitmapdata entries to
 * the public _bitmapsdata list, and _draw paints each entry's SrcRect of its Bitmap into its
 * DestRect, turned by its Rotate angle. Removal works by flag: setting Delete makes the next _draw
 * drop the entry instead of painting it. _initialize must run before _draw or the size getters,
 * because it sets up the canvas and the list.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import javafx.scene.layout.Pane;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Draws the bitmap data in _bitmapsdata onto a canvas that fills the pane.
 */
public class gameview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.gameview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.gameview", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	 BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
	 
}
/**
 * One drawable item. Initialize gives it an empty bitmap and empty rects, while code that sets the
 * fields directly, as gameutils does, does not call it.
 */
public static class _bitmapdata{
public ImageViewWrapper.ImageWrapper Bitmap;
public GameViewHelper.Rect SrcRect;
public GameViewHelper.Rect DestRect;
public int Flip;
public float Rotate;
public boolean Delete;
public void Initialize() {
Bitmap = new ImageViewWrapper.ImageWrapper();
SrcRect = new GameViewHelper.Rect();
DestRect = new GameViewHelper.Rect();
}
}
public Common __c = null;
public GameViewHelper _gvh = null;
public List _bitmapsdata = null;
public String  _class_globals() throws Exception{
_gvh = new GameViewHelper();
_bitmapsdata = new List();
return "";
}
public String  _initialize(BA ba,Pane _pane) throws Exception{
innerInitialize(ba);
_gvh.Initialize(_pane);
_bitmapsdata.Initialize();
return "";
}
/**
 * Removes the bitmap data flagged Delete and draws the rest.
 */
public String  _draw() throws Exception{
_bitmapdata _bd = null;
_gvh.Clear();
// The loop runs from the end so that removals skip no entries. As a result, later entries are
// painted first and earlier ones land on top, so entry 0 is drawn over all the others.
for (int _i = _bitmapsdata.getSize()-1;_i >= 0;_i--) {
_bd = (_bitmapdata) (_bitmapsdata.Get(_i));
if (_bd.Delete) { 
_bitmapsdata.RemoveAt(_i);
 }else { 
_gvh.DrawBitmapRotated(_bd.Bitmap,_bd.SrcRect,_bd.DestRect,_bd.Rotate);
 };
 }
return "";
}
public double  _getwidth() throws Exception{
return _gvh.getWidth();
}
public double  _getheight() throws Exception{
return _gvh.getHeight();
}
}

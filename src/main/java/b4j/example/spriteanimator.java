/*
 * Animates and moves one sprite by writing into a bitmap-data record passed to each call.
 * _setframes stores parallel arrays of source rects and bitmaps and shows the first frame. _tick
 * shifts the destination rect by the velocity, wraps it across the view edges, and steps to the
 * next frame every animationinterval ticks. The width and height set in _initialize are the drawn
 * size. _initialize must run before _setframes, and _setframes before _tick.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class spriteanimator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.spriteanimator", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.spriteanimator", ba);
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
public GameViewHelper.Rect[] _srcrects = null;
public ImageViewWrapper.ImageWrapper[] _bitmaps = null;
public int _index = 0;
public int _interval = 0;
public int _animationinterval = 0;
public double _vx = 0;
public double _vy = 0;
public gameview _gv = null;
public double _mwidth = 0;
public double _mheight = 0;
public main _main = null;
public gameutils _gameutils = null;
public String  _class_globals() throws Exception{
// Zero-length arrays, so these loops do nothing; real frames come from _setframes.
_srcrects = new GameViewHelper.Rect[0];
{
int d0 = _srcrects.length;
for (int i0 = 0;i0 < d0;i0++) {
_srcrects[i0] = new GameViewHelper.Rect();
}
}
;
_bitmaps = new ImageViewWrapper.ImageWrapper[0];
{
int d0 = _bitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_bitmaps[i0] = new ImageViewWrapper.ImageWrapper();
}
}
;
_index = 0;
_interval = 0;
_animationinterval = 0;
_vx = 0;
_vy = 0;
_gv = new gameview();
_mwidth = 0;
_mheight = 0;
return "";
}
public String  _initialize(BA ba,gameview _gv_arg,double _m_width,double _m_height) throws Exception{
innerInitialize(ba);
// default delay between animation frames
_animationinterval = 1;
_gv = _gv_arg;
_mwidth = _m_width;
_mheight = _m_height;
return "";
}
/**
 * Expects at least one entry and two arrays of the same length: frame 0 is read here, and _tick
 * indexes both arrays by the same counter taken modulo the bitmap count.
 */
public String  _setframes(gameview._bitmapdata _bd,GameViewHelper.Rect[] _rects,ImageViewWrapper.ImageWrapper[] _bmps) throws Exception{
_srcrects = _rects;
_bitmaps = _bmps;
_bd.SrcRect = _srcrects[0];
_bd.Bitmap = _bitmaps[0];
_index = 0;
_interval = 0;
_bd.DestRect.Width = _mwidth;
_bd.DestRect.Height = _mheight;
return "";
}
public String  _tick(gameview._bitmapdata _bd) throws Exception{
int _nextindex = 0;
_bd.DestRect.Left = _bd.DestRect.Left+_vx;
_bd.DestRect.Top = _bd.DestRect.Top+_vy;
// wrap around to the opposite edge once the center leaves the view
if (_vx>0 && _bd.DestRect.getCenterX()>_gv._getwidth()) { 
// With mwidth 30 and a view 800 wide, a sprite moving right whose center passes 800 gets Left -15,
// which puts its center at 0; a sprite moving left gets Left 815.
_bd.DestRect.Left = -_mwidth/2;
 }else if(_vx<0 && _bd.DestRect.getCenterX()<0){ 
_bd.DestRect.Left = _mwidth/2+_gv._getwidth();
 };
if (_vy>0 && _bd.DestRect.getCenterY()>_gv._getheight()) { 
_bd.DestRect.Top = -_mheight/2;
 }else if(_vy<0 && _bd.DestRect.getCenterY()<0){ 
_bd.DestRect.Top = _mheight/2+_gv._getheight();
 };
_interval = _interval+1;
// advance the frame only when the animation interval is reached
if (_animationinterval==_interval) { 
_interval = 0;
// With a single frame the index stays 0, but that frame is still reassigned each time.
_nextindex = (_index+1)%_bitmaps.length;
_index = _nextindex;
_bd.SrcRect = _srcrects[_index];
_bd.Bitmap = _bitmaps[_index];
// an empty source rect means the whole bitmap
if (_bd.SrcRect.Width==0) { 
// Only the record's rect is replaced, not the stored entry, so an empty entry is rebuilt on every
// advance.
_bd.SrcRect = _gameutils._createrect(0,0,_bd.Bitmap.getWidth(),_bd.Bitmap.getHeight());
 };
 };
return "";
}
/**
 * Returns the size given to _initialize, which _setframes also writes into the destination rect.
 */
public double  _getwidth() throws Exception{
return _mwidth;
}
public double  _getheight() throws Exception{
return _mheight;
}
}

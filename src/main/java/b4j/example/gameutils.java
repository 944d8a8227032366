/*
 * Static sprite helpers: one builds a Rect from four numbers, the other cuts a sprite sheet into a
 * grid of bitmap data that all share the sheet image.
 */
package b4j.example;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.GameViewHelper;
import anywheresoftware.b4j.objects.ImageViewWrapper;

public class gameutils {
public static Common __c = null;
public static GameViewHelper.Rect  _createrect(double _left,double _top,double _width,double _height) throws Exception{
GameViewHelper.Rect _r = null;
_r = new GameViewHelper.Rect();
_r.Left = _left;
_r.Top = _top;
_r.Width = _width;
_r.Height = _height;
return _r;
}
/**
 * Splits a sheet into rows x columns equal cells, each with the sheet as its bitmap and the cell as
 * its source rect.
 */
public static gameview._bitmapdata[][]  _loadspritesfromsheet(ImageViewWrapper.ImageWrapper _sheet,int _rows,int _columns) throws Exception{
gameview._bitmapdata[][] _sprites = null;
double _width = 0;
double _height = 0;
_sprites = new gameview._bitmapdata[_rows][_columns];
// Cell sizes are doubles, so no pixels are lost to rounding. An 8-pixel-wide sheet with 2 columns
// gives cells 4 wide, with column 1 starting at 4. A 90-pixel-tall sheet with 2 rows gives row 1 a
// Top of 45.
_width = _sheet.getWidth()/_columns;
_height = _sheet.getHeight()/_rows;
for (int _row = 0;_row < _rows;_row++) {
for (int _column = 0;_column < _columns;_column++) {
_sprites[_row][_column] = new gameview._bitmapdata();
_sprites[_row][_column].Bitmap = _sheet;
_sprites[_row][_column].SrcRect = _createrect(_column*_width,_row*_height,_width,_height);
 }
 }
return _sprites;
}
}

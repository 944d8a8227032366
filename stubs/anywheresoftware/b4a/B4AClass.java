// Stand-in for the runtime type of this name: the base of the game's classes, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}

package b4j.example;

import anywheresoftware.b4a.keywords.Common;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/**
 * The start: an 800 x 600 window holding the game. The first argument, if any, is the time scale.
 */
public class main extends Application {
public static Common __c = null;
public static gamemanager _game = null;
public static void main(String[] args) {
launch(args);
}
public void start(Stage _mainform) throws Exception {
_appstart(_mainform,getParameters().getRaw());
}
public static String  _appstart(Stage _mainform,java.util.List<String> _args) throws Exception{
Pane _pane = null;
Scene _scene = null;
_pane = new Pane();
_pane.setStyle("-fx-background-color: black");
_scene = new Scene(_pane,800,600);
_mainform.setScene(_scene);
// Showing the stage first lays out the pane at 800 x 600 before the asteroids are placed across
// it.
_mainform.show();
_game = new gamemanager();
// A first argument that is not a number throws NumberFormatException out of start.
_game._initialize(null,_pane,_args.isEmpty() ? 1f : Float.parseFloat(_args.get(0)));
// each key is held under its JavaFX name: "Left", "Up", "Space", ...
_scene.setOnKeyPressed(e -> _game._arrowkeys.Put(e.getCode().getName(),__c.True));
_scene.setOnKeyReleased(e -> _game._arrowkeys.Put(e.getCode().getName(),__c.False));
return "";
}
}

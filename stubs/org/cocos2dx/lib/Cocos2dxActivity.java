package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for the Cocos2d-x engine's activity: the game's view is a green placeholder. */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public View onCreateView() {
        View game = new View(this);
        game.setBackgroundColor(Color.rgb(46, 125, 50));
        return game;
    }

    /** There is no GL thread: the task runs later on the main looper. */
    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

package com.doodlemobile.gamecenter.fullscreen;

/**
 * Stand-in for the gamecenter Platform SDK's listener types (see Platform).
 */
public class Resources {
    public interface GetServerTimeListener {
        void onServerTimeRecived(long servertime);
    }

    public interface FullScreenCloseListener {
        void onFullSCreenClosed();
    }
}

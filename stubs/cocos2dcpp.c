/* Stand-in for the game's native library (cocos2d-x engine, renderer and scenes), not rebuilt here:
 * empty, so that System.loadLibrary("cocos2dcpp") loads. */

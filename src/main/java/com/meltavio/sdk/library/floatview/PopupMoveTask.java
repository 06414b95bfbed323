/*
 * Runnable for a DockFloatTask that calls doTranslateWhenQuiet on its handler and then saves the
 * float view's current left and top.
 */
package com.meltavio.sdk.library.floatview;

class PopupMoveTask implements Runnable {
    final DockFloatTask owner;

    PopupMoveTask(DockFloatTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.doTranslateWhenQuiet();
        owner.handler.saveFloatViewLocation(owner.handler.floatView.getLeft(), owner.handler.floatView.getTop());
    }
}

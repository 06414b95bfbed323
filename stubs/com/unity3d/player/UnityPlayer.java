// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not served here).
// UnitySendMessage keeps every message in the order it was sent, so that the start and the tests
// can read what the Java side sent to Unity.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    private static final List<String[]> sentMessages = new ArrayList<String[]>();

    /** Records {gameObject, methodName, message}. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Records only; Unity would deliver it to the named GameObject.
        synchronized (sentMessages) {
            sentMessages.add(new String[] { gameObject, methodName, message });
        }
    }

    /** Every message sent so far, oldest first, each as {gameObject, methodName, message}. */
    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return Collections.unmodifiableList(new ArrayList<String[]>(sentMessages));
        }
    }
}

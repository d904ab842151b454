// Stand-in for the analytics SDK's key-behaviour event manager (EventManager2): records nothing, no network.
package analytics.bridge;

import java.util.HashMap;

public class EventManager2 {
    private static final EventManager2 INSTANCE = new EventManager2();

    public static EventManager2 getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String event, HashMap<String, String> params) {
    }

    public void event(String event, String value) {
    }

    public void event(String event, HashMap<String, String> params) {
    }

    public void pay(double money, double coins, int source) {
    }

    public void pay(double money, String item, int itemNum, double price, int source) {
    }
}

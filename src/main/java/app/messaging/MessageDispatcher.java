/*
 * Routes Android Messages from one Handler bound to the main looper out to registered
 * MessageListener callbacks. The single instance is created when SingletonHolder is first loaded,
 * and getInstance returns it. Listener registration is synchronized and may come from any thread.
 * handleMessage always runs on the main thread, so every listener callback does too. When no
 * listener is registered, an incoming message is only logged.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.crypt.StringDecoder;

import java.util.Vector;

public class MessageDispatcher extends Handler {

  private static final String tag = MessageDispatcher.class.getSimpleName();

  private Vector<MessageListener> listeners = new Vector<>();

  /**
   * Private so that the SingletonHolder field is the only instance. Binding to the main looper
   * means messages sent from any thread are delivered on the UI thread.
   */
  private MessageDispatcher() {

    super(Looper.getMainLooper());

    byte[] javakey = {};
    Log.e(
        tag,
        StringDecoder.decrypt2(
            javakey , 119));
  }

  public static MessageDispatcher getInstance() {
    return SingletonHolder.getInstance();
  }

  // Listeners are notified from the most recently added to the oldest.
  private void notifyListeners(Message msg) {
    // Copying to an array lets a listener add or remove listeners during its own callback without
    // disturbing this loop. For example, listeners added as A, B, C are called C, then B, then A.
    Object[] objS = listeners.toArray();
    for (int i = objS.length - 1; i >= 0; i--) {
      MessageListener listener = (MessageListener) objS[i];
      listener.handleMsg(msg);
    }
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // A message that arrives while no listener is registered is dropped after the log call.
    if (getListenerCount() > 0) {
      notifyListeners(msg);
    } else {
      byte[] javakey = {};
      Log.e(
          tag,
          StringDecoder.decrypt2(
              javakey, 247));
    }
  }

  public synchronized int getListenerCount() {
    return listeners.size();
  }

  public synchronized void removeListener(MessageListener l) {
    this.listeners.removeElement(l);
  }

  public synchronized void clearListeners() {
    this.listeners.clear();
  }

  /**
   * A null listener throws NullPointerException. A listener already present (by equals) is not
   * added again, so it is called at most once per message.
   */
  public synchronized void addListener(MessageListener l) {
    if (null == l) {
      throw new NullPointerException();
    }
    if (!this.listeners.contains(l)) {
      this.listeners.addElement(l);
    }
  }

  public interface MessageListener {

    void handleMsg(Message msg);
  }

  public static class SingletonHolder {

    /**
     * JVM class initialization makes this creation happen once, on the first getInstance call,
     * without explicit locking.
     */
    private static final MessageDispatcher instance = new MessageDispatcher();

    private SingletonHolder() {

    }

    public static MessageDispatcher getInstance() {

      return instance;
    }
  }
}

/*
 * Subtype of AdConstants carrying one String, set once and returned unchanged by getValue.
 */
package app.databinding.state;

public final class ValueState extends AdConstants {

  private final String value;

  public ValueState(String value) {
    super();
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}

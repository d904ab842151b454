/*
 * Stateless singleton subtype of AdConstants, reached only through INSTANCE.
 */
package app.databinding.state;

public final class IdleState extends AdConstants {

  public static final IdleState INSTANCE = new IdleState();

  private IdleState() {
    super();
  }
}

/*
 * Stateless singleton subtype of AdConstants, reached only through INSTANCE.
 */
package app.databinding.state;

public final class EmptyState extends AdConstants {

  public static final EmptyState INSTANCE = new EmptyState();

  private EmptyState() {
    super();
  }
}

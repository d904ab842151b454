package ad.express.loader2;

// Holds a single resource id.
public final class SplashResources {

  public static final int resourceId;

  static {
    resourceId = 2131230826;
  }

}

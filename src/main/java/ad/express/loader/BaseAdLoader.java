/*
 * Declares an empty loader type that only inherits from SplashPlaceholder.
 */
package ad.express.loader;

public class BaseAdLoader extends SplashPlaceholder {
}

/*
 * Maps an int token to a long through the Resolver contract; the nested holder singleton keeps one
 * shared DefaultResolver that answers 0 for every token.
 */
package app.fetch.params;

import kotlin.jvm.JvmStatic;

public interface Resolver {
    ResolverHolder HOLDER = ResolverHolder.INSTANCE;

    long resolve(final int token);

    final public static class ResolverHolder {
        public static final ResolverHolder INSTANCE = new ResolverHolder();

        /**
         * Created once when the holder class loads and returned by every getDefaultResolver call.
         */
        private static final Resolver defaultResolver = new DefaultResolver();

        private ResolverHolder() {
        }

        public final Resolver getDefaultResolver() {
            return defaultResolver;
        }

        @JvmStatic
        public static void reset() {

        }

        public static final class DefaultResolver implements Resolver {
            @Override
            public long resolve(final int token) {
                return 0L;
            }
        }
    }
}

package ad.box.util;

import java.util.Random;

/** Bid prices told to a network: a loser hears a winning price a little above its own, a winner a second price a little below. */
public final class BoxAdLoader {
    private static final Random RANDOM = new Random();

    private BoxAdLoader() {
    }

    public static int randomHighDelay(int price) {
        return price + Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100);
    }

    public static int randomLowDelay(int price) {
        return Math.max(0, price - Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100));
    }

    public static int getLossPrice(Integer price) {
        return randomHighDelay(price == null ? 0 : price);
    }

    public static int getWinPrice(Integer price) {
        return randomLowDelay(price == null ? 0 : price);
    }
}

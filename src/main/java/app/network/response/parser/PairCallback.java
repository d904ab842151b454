/*
 * Takes a pair; StrategyManager passes a channel and that channel's value.
 */
package app.network.response.parser;

public interface PairCallback {
    void onPair(String key, String value);
}

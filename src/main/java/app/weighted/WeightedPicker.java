/*
 * Picks one entry from a JSON object holding two parallel arrays, one of objects with two integer
 * fields and one of integer weights, and returns those two fields as a Pair. Selection draws a
 * uniform random number below the sum of the weights and scans cumulative sums, so each entry's
 * chance is its weight over the total. Every failure path, including a thrown exception, ends in
 * the pair (-1, -1), which also stands for an empty list.
 */
package app.weighted;

import android.util.Pair;

import com.d.wa.StringDecoder;

import java.util.Random;

import app.codec.StringCodec;
import app.util.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {

    /**
     * rawJson must be JSON object text. optJSONArray gives null for an absent key, so a missing
     * array makes the length check below throw inside the try, which again ends in (-1, -1).
     */
    public static Pair<Integer, Integer> pickWeighted(String rawJson) {
        try {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{48, 85, 32, 99, 10, 64, 59, -26, -93, -126, -61, 61, 35, 0, 7, -25}, 63),
                    StringCodec.decode(new byte[]{}, 202) + rawJson);
            JSONObject json = new JSONObject(rawJson);
            Logger2.debugTraced(StringDecoder.decode(new byte[]{-112, -11, -128, -61, -86, -32, -101, 70, 3, 34, 99, -99, -125, -96, -89, 71}, 207),
                    StringDecoder.decode(new byte[]{}, 59) + json);

            JSONArray weightedIdsArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 176));
            JSONArray weightsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 84));

            // Entries and weights are matched by index, so unequal lengths are rejected; the
            // exception thrown here is caught by this method's own handler.
            if (weightsArray.length() != weightedIdsArray.length()) {
                throw new Exception(StringCodec.decode(new byte[]{89, 47, 53, 115, 104, 121, 43, 87, 89, 72, 80, 100, 86, 56,
                        80, 89, 100, 55, 78, 87, 75, 68, 48, 97, 88, 89, 76, 115, 72, 108, 81, 97, 51, 57, 99, 56, 112, 75,
                        109, 71, 10}, 187));
            }

            if (weightedIdsArray.length() == 0) {
                return new Pair<>(-1, -1);
            }

            // A single entry is returned without reading its weight or drawing a random number, so
            // its weight may be any value, even zero; a missing field becomes -1.
            if (weightedIdsArray.length() == 1) {
                JSONObject pair = weightedIdsArray.getJSONObject(0);
                int id = pair.optInt(StringDecoder.decode(new byte[]{}, 15), -1);
                int offerId = pair.optInt(StringCodec.decode(new byte[]{}, 61), -1);

                return new Pair<>(id, offerId);
            }

            // The total is an int sum; Random.nextInt requires a positive bound, so a total of
            // zero or less throws IllegalArgumentException and the catch returns (-1, -1).
            int totalWeight = 0;

            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            Random rand = new Random();
            // randomWeight is uniform over 0 to totalWeight - 1.
            int randomWeight = rand.nextInt(totalWeight);

            Logger2.debugTraced(StringDecoder.decode(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 124),
                    StringDecoder.decode(new byte[]{}, 245) + totalWeight);
            Logger2.debugTraced(StringDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 248),
                    StringCodec.decode(new byte[]{108, 83, 105, 53, 85, 100, 66, 106, 109, 75, 107, 71, 106, 67, 73, 66, 114, 51,
                            67, 105, 70, 97, 56, 88, 10}, 46) + randomWeight);

            int currentWeight = 0;

            // Each entry is chosen with a probability proportional to its weight
            for (int i = 0; i < weightsArray.length(); i++) {
                // Example: weights [2, 3, 5] give a total of 10; a draw of 4 fails 4 < 2, then
                // passes 4 < 5, picking index 1, which wins for draws 2, 3 and 4, a 3 in 10
                // chance.
                currentWeight += weightsArray.getInt(i);
                if (randomWeight < currentWeight) {
                    JSONObject pair = weightedIdsArray.getJSONObject(i);
                    int id = pair.optInt(StringDecoder.decode(new byte[]{71, 46, 66, 16, 96}, 150), -1);
                    int offerId = pair.optInt(StringDecoder.decode(new byte[]{}, 121), -1);
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{76, 41, 92, 31, 118, 60, 71, -102, -33, -2, -65, 65, 95, 124, 123, -101}, 129),
                            StringCodec.decode(new byte[]{}, 133) + id);
                    Logger2.debugTraced(StringCodec.decode(new byte[]{100, 66, 70, 107, 74, 48, 52, 69, 102, 54, 76, 110, 120, 111,
                            100, 53, 90, 48, 82, 68, 111, 119, 61, 61, 10}, 101),
                            StringCodec.decode(new byte[]{}, 105) + offerId);
                    Logger2.debugTraced(StringCodec.decode(new byte[]{108, 80, 71, 69, 120, 54, 55, 107, 110, 48, 73, 72, 74, 109,
                            101, 90, 104, 54, 83, 106, 81, 119, 61, 61, 10}, 85),
                            StringDecoder.decode(new byte[]{}, 217) + i);
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{-34, -69, -50, -115, -28, -82, -43, 8, 77, 108, 45, -45, -51, -18, -23, 9}, 210),
                            StringCodec.decode(new byte[]{47, 50, 55, 82, 79, 73, 103, 98, 55, 43, 74, 65, 121, 51, 100, 112, 65, 88,
                                    69, 122, 10}, 53) + weightsArray.getInt(i));
                    return new Pair<>(id, offerId);
                }
            }
        } catch (Exception e) {
            Logger2.debugWithCause(StringDecoder.decode(new byte[]{}, 124),
                    StringCodec.decode(new byte[]{}, 113) + e.getMessage(), e);
        }

        // With a positive total the scan above always returns, because the last cumulative sum
        // equals the total and exceeds every draw, so this line is reached only after a caught
        // exception.
        return new Pair<>(-1, -1);
    }

}

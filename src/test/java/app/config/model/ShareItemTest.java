/*
 * Checks that ShareItem keeps its url, imageUrl and duration through a Parcel round trip.
 */
package app.config.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareItemTest {
    @Test
    public void aParceledItemComesBackWithItsFields() {
        ShareItem item = new ShareItem();
        item.url = "u";
        item.imageUrl = "i";
        item.duration = 7;
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The read position must go back to the start before CREATOR reads what writeToParcel
        // appended.
        parcel.setDataPosition(0);
        ShareItem back = ShareItem.CREATOR.createFromParcel(parcel);
        // The parcel goes back to its pool right after the read, and the assertions use only back.
        parcel.recycle();
        assertEquals("u", back.url);
        assertEquals("i", back.imageUrl);
        assertEquals(7, back.duration);
    }
}

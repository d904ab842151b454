/*
 * Unit test of ItemList, which trims items to its limit and takes the cover picture from the first
 * item. Replacing with an empty list switches it to the empty mode with an empty cover.
 */
package ads.cpu.feed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.hotnews.model.HotItem;

public class ItemListTest {
    @Test
    public void keepsAtMostEightItemsAndTakesTheCoverFromTheFirst() {
        List<HotItem> items = new ArrayList<>();
        // Ten items named img0 to img9, more than the list keeps.
        for (int i = 0; i < 10; i++) {
            HotItem item = new HotItem();
            item.setHotImage("img" + i);
            items.add(item);
        }
        ItemList list = new ItemList();
        list.replaceItems(items);
        // Trimmed to MAX_ITEMS, with the first item's image as the cover.
        assertEquals(ItemList.MAX_ITEMS, list.getItems().size());
        assertEquals("img0", list.getCoverPicture());
        assertEquals(ItemList.MODE_HAS_ITEMS, list.getMode());
        // An empty replacement resets both the mode and the cover picture.
        list.replaceItems(new ArrayList<>());
        assertEquals(ItemList.MODE_EMPTY, list.getMode());
        assertEquals("", list.getCoverPicture());
    }
}

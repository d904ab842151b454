/*
 * Initialises SdkManager with the test application and then checks BatteryInfo's labels. Status
 * code 2, type 3 and level 5 map to Charging, Overheat and Full. The level text for the current
 * battery reads Unknown. BrandInfo.createForBrand must fall back to DefaultInfo for the emulated
 * device's brand.
 */
package device.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import ads.sdk.internal.launch.SdkManager;
import device.brand.info.BrandInfo;
import device.brand.info.DefaultInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {
    @Test
    public void batteryLabelsComeFromResourcesAndUnknownBrandsGetTheDefaultRomInfo() {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app);
        assertEquals("Charging", BatteryInfo.INSTANCE.getStatusText(app, 2));
        assertEquals("Overheat", BatteryInfo.INSTANCE.getTypeName(3));
        assertEquals("Full", BatteryInfo.INSTANCE.getLevelLabel(5));
        // Expects Unknown as the level text in the Robolectric environment, where the app is given
        // no real battery reading.
        assertEquals("Unknown", BatteryInfo.INSTANCE.getBatteryLevelText(app));
        assertTrue(BrandInfo.createForBrand() instanceof DefaultInfo);
    }
}

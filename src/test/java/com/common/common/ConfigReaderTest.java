/*
 * Checks ConfigReader's typed lookups against the values in AdsConstant and PayConstant. Present
 * settings return the constant, while missing or wrongly typed ones return the caller's default. A
 * missing pay setting also shows a toast and logs under "WarningReporter", naming the third
 * argument.
 */
package com.common.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adv.core.AdsConstant;
import com.pay.PayConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class ConfigReaderTest {

    @Test
    public void readsPresentSettingsOfEachType() {
        assertEquals(AdsConstant.GAME_ID, ConfigReader.getStringConfig("GAME_ID", "x"));
        // The default passed is the opposite of the real value, so a returned default would fail
        // the check.
        assertEquals(AdsConstant.isOpenGameLogCollect, ConfigReader.getBooleanConfig("isOpenGameLogCollect", !AdsConstant.isOpenGameLogCollect));
        assertEquals(PayConstant.HUAWEI_APP_ID, ConfigReader.getPayConfig("HUAWEI_APP_ID", "d", "HUAWEI_APP_ID"));
    }

    @Test
    public void missingOrWronglyTypedSettingGivesTheDefault() {
        assertEquals(5, ConfigReader.getIntConfig("NO_SUCH_SETTING", 5));
        // GAME_ID is read as a string, so asking for it as an int gives the default 7.
        assertEquals(7, ConfigReader.getIntConfig("GAME_ID", 7));
        assertFalse(ConfigReader.getBooleanConfig("GAME_ID", false));
        // AdsFamilyProject is present but not a string, so the string lookup falls back to "d".
        assertEquals("d", ConfigReader.getStringConfig("AdsFamilyProject", "d"));
    }

    @Test
    public void missingPaySettingGivesTheDefaultAndWarnsWithOtherNodeName() {
        assertEquals("d", ConfigReader.getPayConfig("NO_SUCH_SETTING", "d", "other_node"));
        // The toast is posted to the main looper, so it only appears once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("other_node"));
        assertTrue(ShadowLog.getLogsForTag("WarningReporter").get(0).msg.contains("other_node"));
    }
}

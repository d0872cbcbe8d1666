/*
 * Tests LLPayModule as the React Native app sees it. setUp builds the package's modules against a
 * Robolectric Activity context and registers that Activity. Each test sets the stubbed SDK's
 * static answer JSON, calls pay, ll_sign or ll_pay, and checks how the mocked Promise is settled.
 */
package com.valsatra.llpaysdk;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lianlian.mobilebank.MobileBankService;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the React Native app: creates the module through LLPayPackage and hands it an Activity.
@RunWith(RobolectricTestRunner.class)
public class LLPayModuleTest {
    /**
     * get() returns the Activity without driving it through its lifecycle callbacks.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final ReactApplicationContext context = new ReactApplicationContext(activity);
    private final Promise promise = mock(Promise.class);
    private List<NativeModule> modules;

    @Before
    public void setUp() {
        modules = new LLPayPackage().createNativeModules(context);
        // The Activity is held statically; passing null here makes later calls throw
        // NullPointerException because the stub SDK calls runOnUiThread on it.
        LLPayModule.initActivity(activity);
    }

    /**
     * Sets the stub's shared static reply before the call, then casts the only registered module.
     */
    private LLPayModule answering(String json) {
        MobileBankService.answer = json;
        return (LLPayModule) modules.get(0);
    }

    @Test
    public void registersOneModuleNamedLLPayAndNoViews() {
        assertEquals(1, modules.size());
        assertEquals("LLPay", modules.get(0).getName());
        assertTrue(new LLPayPackage().createViewManagers(context).isEmpty());
    }

    @Test
    public void callsHandTheSdkTheActivityFromInitActivity() {
        LLPayModule.initActivity(null);
        assertThrows(NullPointerException.class, () -> answering("{}").ll_pay("url", 0, promise));
    }

    @Test
    public void payResolvesOnSuccessCode() {
        answering("{'ret_code':'0000','ret_msg':'ok'}").pay("url", 1, false, promise);
        // verify can check straight after the call because Activity.runOnUiThread runs the
        // callback at once when already on the main thread, where Robolectric runs tests.
        verify(promise).resolve(null);
    }

    @Test
    public void payRejectsWithOtherCodeAndMessage() {
        answering("{'ret_code':'1004','ret_msg':'no'}").pay("url", 1, true, promise);
        verify(promise).reject("1004", "no");
    }

    @Test
    public void payRejectsWhenCodeOrMessageIsMissing() {
        answering("{'ret_code':'0000'}").pay("url", 1, false, promise);
        answering("{'ret_msg':'ok'}").pay("url", 1, false, promise);
        // Both missing-field cases fall back to code 0001 with the same fixed message, so one
        // reject is expected twice.
        verify(promise, times(2)).reject("0001", "支付异常");
    }

    @Test
    public void llSignResolvesWithResultJsonWhateverItsCode() {
        answering("{'ret_code':'1004'}").ll_sign("url", 1, false, promise);
        // org.json accepts the single-quoted answer and writes it back with double quotes, hence
        // the expected string.
        verify(promise).resolve("{\"ret_code\":\"1004\"}");
    }

    @Test
    public void llPayResolvesWithResultJson() {
        answering("{'ret_code':'0000'}").ll_pay("url", 2, promise);
        verify(promise).resolve("{\"ret_code\":\"0000\"}");
    }
}

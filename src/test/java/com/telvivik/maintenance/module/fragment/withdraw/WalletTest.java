package com.telvivik.maintenance.module.fragment.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.module.activity.login.LoginViewModel;
import com.telvivik.maintenance.module.activity.qrcode.QrViewModel;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.bank_card.BankCardViewModel;
import com.telvivik.maintenance.module.fragment.margin.MarginPayViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.livedata.Resource;
import kotlin.Unit;
import standin.backend.BackendServer;

/** The wallet's view models against the backend stand-in: withdrawal, its password, the Alipay account, the deposit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WalletTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
    }

    /** Runs start and waits for the live data to end in success (2) or error (3); answers that status. */
    private static <T> int run(LiveData<Resource<T>> liveData, Runnable start) throws InterruptedException {
        List<Integer> statuses = new ArrayList<>();
        androidx.lifecycle.Observer<Resource<T>> o = r -> statuses.add(r == null ? null : r.getStatus());
        liveData.observeForever(o);
        statuses.clear();
        start.run();
        TestBackend.waitFor(() -> statuses.contains(2) || statuses.contains(3));
        liveData.removeObserver(o);
        return statuses.contains(2) ? 2 : statuses.contains(3) ? 3 : -1;
    }

    private double balance() {
        return server.account().get("unwithdrawnBalance").getAsDouble();
    }

    private String sms(LoginViewModel login, String phone) throws InterruptedException {
        assertEquals(2, run(login.getSmsResult(), () -> login.getSmsCode(phone)));
        return server.lastSmsCode(phone);
    }

    @Test
    public void withdrawalNeedsTheRightPasswordAndEnoughBalance() throws Exception {
        WithdrawViewModel vm = new WithdrawViewModel();
        double before = balance();
        String psw = server.account().get("withdrawalPassword").getAsString();
        assertEquals(3, run(vm.getWithdrawLiveData(), () -> vm.startWithdraw(psw + "9", 1.0, 1)));
        assertEquals(3, run(vm.getWithdrawLiveData(), () -> vm.startWithdraw(psw, before + 1, 1)));
        assertEquals(before, balance(), 0.001);
        assertEquals(2, run(vm.getWithdrawLiveData(), () -> vm.startWithdraw(psw, 10.0, 1)));
        assertEquals(before - 10.0, balance(), 0.001);
    }

    @Test
    public void withdrawalPasswordIsSetWithTheSmsCodeThenChanged() throws Exception {
        WithdrawViewModel vm = new WithdrawViewModel();
        assertEquals(2, run(vm.getPersonalInfo(), vm::updateUserInfo));
        String phone = server.accountPhone();
        String code = sms(new LoginViewModel(), phone);
        assertEquals(2, run(vm.getPswLiveData(), () -> vm.findWithdrawPsw(code, "246810")));
        assertEquals("246810", server.account().get("withdrawalPassword").getAsString());
        assertEquals(3, run(vm.getPswLiveData(), () -> vm.changeWithdrawPsw("000000", "135790")));
        assertEquals(2, run(vm.getPswLiveData(), () -> vm.changeWithdrawPsw("246810", "135790")));
        assertEquals("135790", server.account().get("withdrawalPassword").getAsString());
    }

    @Test
    public void alipayAccountChangeNeedsTheSmsCode() throws Exception {
        BankCardViewModel vm = new BankCardViewModel();
        String phone = server.accountPhone();
        String code = sms(new LoginViewModel(), phone);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(3, run(vm.getResultLiveData(), () -> vm.changeAccount("张三", phone, wrong)));
        assertFalse(server.account().toString().contains("张三"));
        assertEquals(2, run(vm.getResultLiveData(), () -> vm.changeAccount("张三", phone, code)));
        assertEquals("张三", server.account().get("actualName").getAsString());
    }

    @Test
    public void depositStaysUnpaidUntilATestMakesThePaymentPaid() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MarginPayViewModel margin = new MarginPayViewModel();
        QrViewModel qr = new QrViewModel();
        List<String> taken = new ArrayList<>();
        kotlin.jvm.functions.Function1<String, Unit> onTaken = id -> {
            taken.add(id);
            return Unit.INSTANCE;
        };

        assertEquals(3, run(margin.getPayLiveData(), () -> margin.startPay("alipay_app")));
        assertFalse(server.depositPaid());
        assertEquals(3, run(qr.getResultLiveData(), () -> qr.getMainQR("10000004", onTaken)));
        assertTrue(taken.isEmpty());
        boolean dialogShown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialogShown |= f instanceof SimpleTextMessageDialog;
        }
        assertTrue(dialogShown);

        server.setPaymentsSucceed(true);
        try {
            assertEquals(2, run(margin.getPayLiveData(), () -> margin.startPay("alipay_app")));
        } finally {
            server.setPaymentsSucceed(false);
        }
        assertTrue(server.depositPaid());
        assertEquals(2, run(qr.getResultLiveData(), () -> qr.getMainQR("10000004", onTaken)));
        assertEquals(1, taken.size());
    }
}

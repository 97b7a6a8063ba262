/*
 * Exercises withdrawal, the withdrawal password, the Alipay account and the deposit against
 * BackendServer, asserting both live-data outcomes and the server's account record. Most checks go
 * through run, which observes a view model's LiveData, triggers a request and reduces the statuses
 * seen to 2 for success or 3 for error. Pages are reached by starting them and then calling next,
 * which turns the recorded intent into a FragmentContainerActivity, so each start needs exactly
 * one next. SMS codes are read from the server's record of the last code sent to a phone.
 */
package com.telvivik.maintenance.module.fragment.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.alipay.sdk.app.PayTask;
import com.calvitec.base.library.FragmentContainerActivity;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.module.activity.login.LoginViewModel;
import com.telvivik.maintenance.module.activity.qrcode.QrViewModel;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.bank_card.BankCardViewModel;
import com.telvivik.maintenance.module.fragment.margin.MarginPayFragment;
import com.telvivik.maintenance.module.fragment.wallet.BaseWalletFragment;
import com.thinker.radishsaas_android_maintance.zzx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.livedata.Resource;
import kotlin.Unit;
import standin.backend.BackendServer;

/** The wallet against the backend stand-in: withdrawal, its password, the Alipay account, the deposit. */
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
        // Every status is collected rather than only the last one, so a success followed by
        // further emissions still counts; a null resource adds null.
        androidx.lifecycle.Observer<Resource<T>> o = r -> statuses.add(r == null ? null : r.getStatus());
        liveData.observeForever(o);
        // observeForever delivers the current value at once. Clearing drops it, so a result left
        // from an earlier call cannot end the wait.
        statuses.clear();
        start.run();
        TestBackend.waitFor(() -> statuses.contains(2) || statuses.contains(3));
        liveData.removeObserver(o);
        // Success wins if both statuses appear; -1 means the wait ended with neither.
        return statuses.contains(2) ? 2 : statuses.contains(3) ? 3 : -1;
    }

    private double balance() {
        // Read fresh from the server's account record on each call.
        return server.account().get("unwithdrawnBalance").getAsDouble();
    }

    /** The page of the activity the app started last. */
    private static Fragment next() {
        // This consumes the recorded intent, so each call needs its own start before it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void click(View view) {
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
    }

    /**
     * Requests a code through the login view model and, once that request succeeds, returns the
     * code the server recorded for the phone.
     */
    private String sms(LoginViewModel login, String phone) throws InterruptedException {
        assertEquals(2, run(login.getSmsResult(), () -> login.getSmsCode(phone)));
        return server.lastSmsCode(phone);
    }

    /** Fills in the withdrawal form and commits it; answers how the request ended (-1: none was sent). */
    private static int withdraw(WithdrawFragment page, String psw, double money) throws InterruptedException {
        page.getBinding().etPsw.setText(psw);
        page.getBinding().etMoney.setText(String.valueOf(money));
        return run(page.getWithdrawViewModel().getWithdrawLiveData(), () -> click(page.getBinding().btCommit));
    }

    @Test
    public void withdrawalNeedsTheRightPasswordAndEnoughBalance() throws Exception {
        // The "我的" tab has loaded the personal info before its menu opens the balance page.
        WithdrawViewModel vm = new WithdrawViewModel();
        // Starting from null means run sees only the statuses of this reload.
        vm.getPersonalInfo().setValue(null);
        assertEquals(2, run(vm.getPersonalInfo(), vm::updateUserInfo));
        double before = balance();
        AppCompatActivity menu = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The server balance is passed in as the page's balance, which then acts as the withdrawal
        // limit checked below.
        BaseWalletFragment.start(menu, "我的", "我的余额", before);
        BaseWalletFragment wallet = (BaseWalletFragment) next();
        click(wallet.getBinding().btWithdraw);
        WithdrawFragment page = (WithdrawFragment) next();

        String psw = server.account().get("withdrawalPassword").getAsString();
        // The real password with a digit appended is wrong, so the request must end in error 3.
        assertEquals(3, withdraw(page, psw + "9", 1.0));
        // An amount one above the balance and unparsable text are both refused on the page with a
        // toast before any request. The unchanged balance afterwards confirms nothing was sent.
        page.getBinding().etMoney.setText(String.valueOf(before + 1));
        click(page.getBinding().btCommit);
        assertEquals("提现金额超过最大值", ShadowToast.getTextOfLatestToast());
        page.getBinding().etMoney.setText("1.2.3");
        click(page.getBinding().btCommit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance(), 0.001);
        assertEquals(2, withdraw(page, psw, 10.0));
        // A correct withdrawal of 10 lowers the server balance by exactly 10, within 0.001 for
        // double rounding.
        assertEquals(before - 10.0, balance(), 0.001);
        // The password goes in the body, never in the URL, where server and proxy logs keep it.
        assertNull(server.lastQuery("api/repairer/money/withdraw"));

        // The record list shows the withdrawal; its date and type filters are not drawn on this page.
        WithdrawRecordFragment.Companion.start(menu);
        WithdrawRecordFragment records = (WithdrawRecordFragment) next();
        TestBackend.waitFor(() -> records.getBinding().rv.getAdapter().getItemCount() > 1);
        assertTrue(records.getBinding().rv.getAdapter().getItemCount() > 1);
        // isShown is false when the view or any ancestor is not visible, so neither filter may be
        // on screen.
        assertFalse(records.getBinding().tvStartDate.isShown() || records.getBinding().allTv.isShown());
    }

    @Test
    public void withdrawalPasswordIsSetWithTheSmsCodeThenChanged() throws Exception {
        WithdrawViewModel vm = new WithdrawViewModel();
        // A reload left running by an earlier test of the process would make updateUserInfo skip.
        vm.getPersonalInfo().setValue(null);
        assertEquals(2, run(vm.getPersonalInfo(), vm::updateUserInfo));
        String phone = server.accountPhone();
        String code = sms(new LoginViewModel(), phone);
        // Setting the password needs the SMS code, and the new value is read back from the
        // server's account.
        assertEquals(2, run(vm.getPswLiveData(), () -> vm.findWithdrawPsw(code, "246810")));
        assertEquals("246810", server.account().get("withdrawalPassword").getAsString());
        // A wrong old password ends in error 3; only the correct old one changes the stored value.
        assertEquals(3, run(vm.getPswLiveData(), () -> vm.changeWithdrawPsw("000000", "135790")));
        assertEquals(2, run(vm.getPswLiveData(), () -> vm.changeWithdrawPsw("246810", "135790")));
        assertEquals("135790", server.account().get("withdrawalPassword").getAsString());
        // lastQuery must be null for both password endpoints, as for the withdrawal request.
        assertNull(server.lastQuery("api/repairer/add_retrieve_withdrawal_password"));
        assertNull(server.lastQuery("api/repairer/update_withdrawal_password"));
    }

    @Test
    public void alipayAccountChangeNeedsTheSmsCode() throws Exception {
        BankCardViewModel vm = new BankCardViewModel();
        String phone = server.accountPhone();
        String code = sms(new LoginViewModel(), phone);
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(3, run(vm.getResultLiveData(), () -> vm.changeAccount("张三", phone, wrong)));
        // The rejected change must leave the name nowhere in the account JSON.
        assertFalse(server.account().toString().contains("张三"));
        assertEquals(2, run(vm.getResultLiveData(), () -> vm.changeAccount("张三", phone, code)));
        // With the right code, the name is stored in actualName.
        assertEquals("张三", server.account().get("actualName").getAsString());
    }

    /** Commits on the deposit page, picks a way to pay (btAliPay, btWxPay) and waits for the pay app's answer. */
    private static void pay(MarginPayFragment page, int way, String answer) throws InterruptedException {
        // Resetting first means the wait cannot be met by a toast from an earlier payment.
        ShadowToast.reset();
        click(page.getBinding().btCommit);
        // The commit opens a dialog holding the pay-way buttons, and way is the id of the one to
        // press.
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        TestBackend.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void depositStaysUnpaidUntilATestMakesThePaymentPaid() throws Exception {
        MarginPayFragment.Companion.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        MarginPayFragment page = (MarginPayFragment) next();
        QrViewModel qr = new QrViewModel();
        List<String> taken = new ArrayList<>();
        // Records every id getMainQR hands on, so the test can tell whether it called back.
        kotlin.jvm.functions.Function1<String, Unit> onTaken = id -> {
            taken.add(id);
            return Unit.INSTANCE;
        };

        // With payments not set to succeed, both pay ways end with the failure toast and the
        // deposit stays unpaid.
        pay(page, R.id.btWxPay, "支付失败");
        pay(page, R.id.btAliPay, "支付失败");
        assertFalse(server.depositPaid());
        // Without a paid deposit, the QR request ends in error, never calls onTaken, and leaves a
        // SimpleTextMessageDialog among the activity's fragments.
        assertEquals(3, run(qr.getResultLiveData(), () -> qr.getMainQR("10000004", onTaken)));
        assertTrue(taken.isEmpty());
        boolean dialogShown = false;
        for (Fragment f : page.requireActivity().getSupportFragmentManager().getFragments()) {
            dialogShown |= f instanceof SimpleTextMessageDialog;
        }
        assertTrue(dialogShown);

        // Both answers are the test's own: the pay app's and the billing behind the backend.
        PayTask.setNextPaymentPaid(true);
        server.setPaymentsSucceed(true);
        // The finally turns server payments back off even if the payment step throws, so later
        // tests see failing payments again.
        try {
            pay(page, R.id.btAliPay, "支付成功");
        } finally {
            server.setPaymentsSucceed(false);
        }
        assertTrue(server.depositPaid());
        // Once the deposit is paid, the commit button's label changes; the wait gives the page
        // time to reload its state.
        TestBackend.waitFor(() -> "退还保证金".contentEquals(page.getBinding().btCommit.getText()));
        assertEquals("退还保证金", page.getBinding().btCommit.getText().toString());
        // The same QR request now succeeds and calls onTaken exactly once.
        assertEquals(2, run(qr.getResultLiveData(), () -> qr.getMainQR("10000004", onTaken)));
        assertEquals(1, taken.size());
    }
}

/*
 * Lets an activity or a dialog of the app's base types request several runtime permissions in one
 * call. The permission array, the optional options and the callback are handed to the host's own
 * permission helper. The callback receives a map keyed by permission name with a Boolean for each
 * permission.
 */
package app.permission2;

import com.calvitec.mvvm.base.MvvmActivity;
import com.calvitec.mvvm.base.MvvmDialog;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;

public final class PermissionExtKt {

    /**
     * 请求一个或者多个权限，要区分是在 Activity 还是 Dialog 使用
     * @param option 请求权限时对权限请求结果进行额外处理
     * @param onResult 权限请求结果
     */
    public static final void requestPermissions(MvvmActivity $this$requestPermissions, String[] permissions, ActivityOptionsCompat option, Function1<? super Map<String, Boolean>, Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$requestPermissions, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // option is not checked and may be null; only the receiver, permissions and onResult must
        // be non-null.
        $this$requestPermissions.getPermissionHelper().launch(permissions, option, onResult);
    }

    public static final void requestPermissions(MvvmDialog $this$requestPermissions, String[] permissions, ActivityOptionsCompat option, Function1<? super Map<String, Boolean>, Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$requestPermissions, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Dialogs go through their own helper, getPermissionForResultHelper, instead of an
        // activity's helper.
        $this$requestPermissions.getPermissionForResultHelper().launch(permissions, option, onResult);
    }
}

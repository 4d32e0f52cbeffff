/*
 * Wraps a styled Dialog that the back key can cancel, holding an inflated loading view with a tip
 * text. The constructor builds the dialog once. showDialog can replace the tip and shows the
 * dialog with the navigation bar hidden, and dismissDialog closes it only while it is showing.
 */
package dc.android.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dc.android.bridge.R;
import dc.android.common.utils.ImmersiveUtils;

/**
 * 进度条控件
 * 
 */
public class LoadingDialog {
    Context ctx;
    Dialog loadingDialog;
    TextView tipTextView;

    public LoadingDialog(Context context) {
        ctx = context;
        createLoadingDialog();
    }

    /**
     * 得到自定义的progressDialog
     */
    private Dialog createLoadingDialog() {

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View loadingView = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = loadingView.findViewById(R.id.layout_dialog_loading);// 加载布局
        tipTextView = loadingView.findViewById(R.id.tipTextView);// 提示文字

        loadingDialog = new Dialog(ctx, R.style.DialogLoadingStyle);// 创建自定义样式dialog

        loadingDialog.setCancelable(true); // 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false); // 点击加载框以外的区域
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(// 设置布局
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full width but is only as tall as its content, centered on screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogLoadingAnimation);

        return loadingDialog;

    }

    public void setTips(int tips) {
        // Takes a string resource id, unlike showDialog, which takes literal text.
        tipTextView.setText(tips);
    }

    public void showDialog() {
        // A null tip keeps whatever text was last set.
        showDialog(null);
    }

    public void showDialog(String tips) {
        if (null != tips && null != tipTextView) {
            tipTextView.setText(tips);
        }
        if (null != loadingDialog) {
            // The window is shown while not focusable, the nav-hiding flags are set on its decor
            // view, and only then is focus allowed back. This way the window does not take focus
            // before its navigation bar is hidden.
            loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            loadingDialog.show();
            ImmersiveUtils.hiddenNav(loadingDialog.getWindow().getDecorView());
            loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public void dismissDialog() {
        // Guarded, so calling it when the dialog is hidden or was never shown does nothing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

/*
 * A dialog holding close, camera and gallery button fields that PhotoDialog_ViewBinding fills;
 * baseDir is built once, when the class loads, from CoinWallet.storageDir plus a slash.
 */
package com.obdaren.ws.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import unnamed.CoinWallet;

public class PhotoDialog extends Dialog implements View.OnClickListener {

    //region 控件
    public Button mBtnCloseDlg;
    public Button mBtnCameraPick;
    public Button mBtnGalleryPick;
    //endregion

    public static String baseDir = CoinWallet.storageDir + "/";

    protected PhotoDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
    }

}

package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

/** 支付接口
 **/
public final class PaymentManager {
    
    /** 实例 */
    PaymentManager instance;

    /** UI处理 */
    Handler uiHandler;

    /** 重试次数 */
    int retryCount = 1;

    /** 是否继续轮询 */
    boolean polling = true;

    /** 上下文 */
    Context context;

    /** 交易号 */
    String transactionId;

    /** 轮询处理 */
    @SuppressLint("HandlerLeak")
    Handler pollHandler = new PaymentPollHandler(this);

    private PaymentManager(Context context) {
        this.context = context;
    }

    public PaymentManager() {
        // empty
    }

    /** 初始化
     * @param context 上下文</br>
     * @param handler 处理</br>
     * @return 支付接口管理对象 */
    public final PaymentManager init(Context context, Handler handler) {
        if (instance == null) {
            instance = new PaymentManager(context);
        }
        instance.uiHandler = handler;
        return instance;
    }

    /** 支付卡支付接口
     * @param type 支付商品类别</br>
     * @param itemId 商品id</br>
     * @param num 礼包或者会员的个数</br>
     * @param name 客户端的用户名</br>
     * @param phoneNo 客户端的用户电话号码</br>
     * @param cardId 卡号</br>
     * @param cardPwd 密码， */
    public final void payByCard(String type, String itemId, int num, String name, String phoneNo, String cardId, String cardPwd) {
    	String params = String.valueOf(UserInfo.getInstance(context).getSession()) + "&type=" + type + "&itemID=" + itemId + "&num=" + num + "" + "" + name + "" + phoneNo + "&cardNo=" + cardId + ""
    			+ cardPwd;
    	params = SignUtil.sign(params);
    	new HttpTask(new PayCardCallback(this, itemId, num, type), context)
    			.request("https://app.server.example/index.php?c=Payment&a=pay" + params);
    }
    /** 银行账号充值接口
     * @param type 支付商品类别</br>
     * @param itemId 商品id</br>
     * @param num 礼包或者会员的个数</br>
     * @param accountName 账号的姓名</br>
     * @param accountNo 账号卡号</br>
     * @param accountPhone 账号的电话号码</br>
     * @param accountId 账号的身份证号</br>
     * @param bank 账号的银行卡渠道类型 */
    public final void payByBankAccount(String type, String itemId, int num,
            String accountName, String accountNo, String accountPhone,
            String accountId, String bank) {
    	LoadingDialogHelper.showLoadingWithCancel(context, context.getString(R.string.txt_madeorder), true);
    	String params = "type=" + type + "&itemID=" + itemId + "&num=" + num + "&account_name="
        		+ accountName + "&account_no=" + accountNo + "&account_phone=" + accountPhone + "&account_ID=" + accountId
        		+ "&bank=" + bank;
    	params = String.valueOf(UserInfo.getInstance(context).getSession()) + "&" + SignUtil.sign(params);
    	params = SignUtil.sign(params);
    	new HttpTask(new PayOrderCallback2(this, type, itemId, num), context)
    			.requestWithTimeout("https://app.server.example/index.php?c=Payment&a=pay" + params, 30);
    }
}

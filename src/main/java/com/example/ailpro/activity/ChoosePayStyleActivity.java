/*
 * Runs a checkout screen for one item. onCreate reads the item id and quantity from the launching
 * Intent, loads saved input history from preferences, wires the views in initViews, and then
 * requests a bank list from the payment API. Every tap arrives at onClick, which does one of three
 * things: expands or collapses a panel or grid, changes the carrier and face-value choice held in
 * payChannel and faceValue, or validates a form and passes it to a PaymentManager or HttpTask
 * along with the shared handler. Prepaid cards can be queued as rows in cardListContainer, with
 * cardEntries kept in step by position, and then sent as one batch. Bank-form submissions append
 * their inputs to comma-joined preference strings, and those strings feed the autocomplete
 * adapters.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.BankListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.GridViewForScrollView;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the single click listener for every view that initViews registers with this. Any
 * id given this listener needs a matching case in onClick, or the tap does nothing.
 */
public class ChoosePayStyleActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backButton;
	private TextView titleText;
	RadioButton szxRadio,unicomRadio,telecomRadio,faceValue30Radio,faceValue50Radio,faceValue100Radio,faceValue200Radio,faceValue300Radio,faceValue500Radio;
	LinearLayout szxRow,unicomRow,alipayRow,wechatRow,alipayToggleRow,wechatToggleRow,bankToggleRow,cardToggleRow,szxPanel,telecomPanel,unicomPanel,mobilePanel,alipayPanel,wechatPanel,bankPanel,cardPanel;
	ImageView szxArrow,unicomArrow,telecomArrow,mobileArrow,alipayArrow,wechatArrow,bankArrow;
	AutoCompleteTextView cardNoInput1;
	AutoCompleteTextView phoneInput1;
	AutoCompleteTextView idNoInput1;
	AutoCompleteTextView nameInput1;
	Button submitButton1;
	TextView agreementLink1;
	GridViewForScrollView amountGrid;
	ImageView amountGridArrow;
	TextView bankNameText3;
	AutoCompleteTextView cardNoInput2;
	AutoCompleteTextView phoneInput2;
	AutoCompleteTextView idNoInput2;
	AutoCompleteTextView nameInput2;
	Button submitButton2;
	TextView agreementLink2;
	GridViewForScrollView bankGrid1;
	ImageView bankGridArrow1;
	TextView bankNameText1;
	GridViewForScrollView bankGrid2;
	ImageView bankGridArrow2;
	TextView bankNameText2;
	Button alipayButton;
	Button wechatButton;
	AutoCompleteTextView cardNoInput3;
	AutoCompleteTextView phoneInput3;
	AutoCompleteTextView idNoInput3;
	AutoCompleteTextView nameInput3;
	Button submitButton3;
	TextView agreementLink3;
	Button remitButton;
	EditText serialInput,passwordInput;
	Button addCardButton;
	LinearLayout addCardRowButton,cardListContainer;
	TextView balanceText,balanceTipText;
	private TextView reduceText1,reduceText2,reduceText3;
	EditText amountInput;
	Button cardPayButton;
	String itemId,itemNum;
	/**
	 * Carrier code sent with card payments. It starts as SZX to match szxRadio, which initViews
	 * checks. The three bank-form submits overwrite it with 6, 7 or 8, so a later card payment can
	 * carry that value unless a carrier radio is tapped again.
	 */
	String payChannel="SZX";
	/**
	 * Card face value as text. It starts at 30 to match faceValue30Radio, which initViews checks.
	 * Only the face-value radio handlers and the card-queue code change it.
	 */
	String faceValue="30";
	/**
	 * Parsed once in onCreate from the UserInfo money string. It is used only for the balance tip
	 * in initViews; payByType("1") reads the money string again.
	 */
	int userBalance;
	GridViewForScrollView remitBankGrid;
	ImageView remitArrow;
	TextView remitBankText;
	ImageView cardArrow;
	EditText payerNameInput,payerPhoneInput;
	ArrayList cardList=new ArrayList();
	/**
	 * Queued prepaid cards. Integer keys 0..n-1 map to "carrier,faceValue,serial,password"
	 * strings, and key i describes child i of cardListContainer. removeCardEntry and the batch
	 * submit both depend on the keys staying contiguous from 0.
	 */
	@SuppressLint("UseSparseArrays")
	Map cardEntries=new HashMap();
	/**
	 * Encrypts the four bank-form fields before they go to PaymentManager.payByBankAccount. The
	 * remit branch builds its own instance with the same key text.
	 */
	StringCipher cipher=new StringCipher("YOUR_CIPHER_KEY");
	Context context;
	/**
	 * Raw comma-joined preference strings as last read by loadCardHistory. The arrays below are
	 * split from them.
	 */
	private String cardNoRaw="";
	private String phoneRaw="";
	private String idNoRaw="";
	private String nameRaw="";
	/**
	 * Autocomplete sources for the three bank forms. onCreate calls loadCardHistory before
	 * initViews so that these arrays are assigned before any ArrayAdapter is built from them.
	 */
	private String[] cardNoHistory;
	private String[] phoneHistory;
	private String[] idNoHistory;
	private String[] nameHistory;
	/**
	 * itemAmount holds itemId parsed as an int, and itemQuantity holds itemNum parsed; onCreate
	 * sets both. The pricing helpers in AppUtils are keyed by itemAmount.
	 */
	int itemAmount,itemQuantity;
	TextView faceValueLabel;
	TextView priceLabel;
	private TextView nicknameText;
	UserInfo userInfo;
	/**
	 * Each submitParam is passed as the last argument of payByBankAccount by its matching submit
	 * button. remitItemId starts empty, and the remit button refuses to send while it is still
	 * empty.
	 */
	String submitParam3="",submitParam1="",submitParam2="",remitItemId="";
	List bankList1=new ArrayList();
	List bankList2=new ArrayList();
	List remitBankList=new ArrayList();
	/**
	 * Reads userInfo, context, itemId, itemAmount, itemQuantity, userBalance and the history
	 * arrays, so onCreate must set all of them before calling this. Every panel and grid starts
	 * hidden; only the rows and the text headers that toggle them are visible.
	 */
	private void initViews(){
		backButton=(ImageView)findViewById(R.id.main_top_left_back_btn);
		backButton.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.main_top_title_text);
		titleText.setText("选择支付方式");
		szxRadio=(RadioButton)findViewById(R.id.szxRadio);
		unicomRadio=(RadioButton)findViewById(R.id.unicomRadio);
		telecomRadio=(RadioButton)findViewById(R.id.telecomRadio);
		faceValue30Radio=(RadioButton)findViewById(R.id.faceValue30Radio);
		faceValue50Radio=(RadioButton)findViewById(R.id.faceValue50Radio);
		faceValue100Radio=(RadioButton)findViewById(R.id.faceValue100Radio);
		faceValue200Radio=(RadioButton)findViewById(R.id.faceValue200Radio);
		faceValue300Radio=(RadioButton)findViewById(R.id.faceValue300Radio);
		faceValue500Radio=(RadioButton)findViewById(R.id.faceValue500Radio);
		// The 200 face value starts hidden. Only a tap on telecomRadio shows it, and the other two
		// carrier radios hide it again.
		faceValue200Radio.setVisibility(View.GONE);
		szxRadio.setOnClickListener(this);
		unicomRadio.setOnClickListener(this);
		telecomRadio.setOnClickListener(this);
		faceValue30Radio.setOnClickListener(this);
		faceValue50Radio.setOnClickListener(this);
		faceValue100Radio.setOnClickListener(this);
		faceValue200Radio.setOnClickListener(this);
		faceValue300Radio.setOnClickListener(this);
		faceValue500Radio.setOnClickListener(this);
		szxRow=(LinearLayout)findViewById(R.id.szxRow);
		unicomRow=(LinearLayout)findViewById(R.id.unicomRow);
		alipayRow=(LinearLayout)findViewById(R.id.alipayRow);
		wechatRow=(LinearLayout)findViewById(R.id.wechatRow);
		alipayToggleRow=(LinearLayout)findViewById(R.id.alipayToggleRow);
		wechatToggleRow=(LinearLayout)findViewById(R.id.wechatToggleRow);
		bankToggleRow=(LinearLayout)findViewById(R.id.bankToggleRow);
		cardToggleRow=(LinearLayout)findViewById(R.id.cardToggleRow);
		szxPanel=(LinearLayout)findViewById(R.id.szxPanel);
		telecomPanel=(LinearLayout)findViewById(R.id.telecomPanel);
		unicomPanel=(LinearLayout)findViewById(R.id.unicomPanel);
		mobilePanel=(LinearLayout)findViewById(R.id.mobilePanel);
		alipayPanel=(LinearLayout)findViewById(R.id.alipayPanel);
		wechatPanel=(LinearLayout)findViewById(R.id.wechatPanel);
		bankPanel=(LinearLayout)findViewById(R.id.bankPanel);
		cardPanel=(LinearLayout)findViewById(R.id.cardPanel);
		szxPanel.setVisibility(View.GONE);
		telecomPanel.setVisibility(View.GONE);
		unicomPanel.setVisibility(View.GONE);
		mobilePanel.setVisibility(View.GONE);
		alipayPanel.setVisibility(View.GONE);
		wechatPanel.setVisibility(View.GONE);
		bankPanel.setVisibility(View.GONE);
		cardPanel.setVisibility(View.GONE);
		szxArrow=(ImageView)findViewById(R.id.szxArrow);
		unicomArrow=(ImageView)findViewById(R.id.unicomArrow);
		telecomArrow=(ImageView)findViewById(R.id.telecomArrow);
		mobileArrow=(ImageView)findViewById(R.id.mobileArrow);
		alipayArrow=(ImageView)findViewById(R.id.alipayArrow);
		wechatArrow=(ImageView)findViewById(R.id.wechatArrow);
		bankArrow=(ImageView)findViewById(R.id.bankArrow);
		szxRow.setOnClickListener(this);
		unicomRow.setOnClickListener(this);
		alipayRow.setOnClickListener(this);
		wechatRow.setOnClickListener(this);
		alipayToggleRow.setOnClickListener(this);
		wechatToggleRow.setOnClickListener(this);
		bankToggleRow.setOnClickListener(this);
		cardToggleRow.setOnClickListener(this);
		cardNoInput1=(AutoCompleteTextView)findViewById(R.id.cardNoInput1);
		phoneInput1=(AutoCompleteTextView)findViewById(R.id.phoneInput1);
		idNoInput1=(AutoCompleteTextView)findViewById(R.id.idNoInput1);
		nameInput1=(AutoCompleteTextView)findViewById(R.id.nameInput1);
		// Each input gets an adapter over the current history array. Because loadCardHistory
		// replaces the arrays rather than changing them, refreshHistoryAdapters has to build new
		// adapters after every save.
		ArrayAdapter cn=new ArrayAdapter<String>(this,R.layout.item,cardNoHistory);
		cardNoInput1.setAdapter(cn);
		ArrayAdapter ph = new ArrayAdapter<String>(this,R.layout.item,phoneHistory);
		phoneInput1.setAdapter(ph);
		ArrayAdapter id = new ArrayAdapter<String>(this,R.layout.item,idNoHistory);
		idNoInput1.setAdapter(id);
		ArrayAdapter na = new ArrayAdapter<String>(this,R.layout.item,nameHistory);
		nameInput1.setAdapter(na);
		submitButton1=(Button)findViewById(R.id.submitButton1);
		submitButton1.setOnClickListener(this);
		cardNoInput2=(AutoCompleteTextView)findViewById(R.id.cardNoInput2);
		phoneInput2=(AutoCompleteTextView)findViewById(R.id.phoneInput2);
		idNoInput2=(AutoCompleteTextView)findViewById(R.id.idNoInput2);
		nameInput2=(AutoCompleteTextView)findViewById(R.id.nameInput2);
		cardNoInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,cardNoHistory));
		phoneInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,phoneHistory));
		idNoInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,idNoHistory));
		nameInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,nameHistory));
		submitButton2=(Button)findViewById(R.id.submitButton2);
		submitButton2.setOnClickListener(this);
		alipayButton=(Button)findViewById(R.id.alipayButton);
		alipayButton.setOnClickListener(this);
		wechatButton=(Button)findViewById(R.id.wechatButton);
		wechatButton.setOnClickListener(this);
		cardNoInput3=(AutoCompleteTextView)findViewById(R.id.cardNoInput3);
		cardNoInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,cardNoHistory));
		phoneInput3=(AutoCompleteTextView)findViewById(R.id.phoneInput3);
		phoneInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,phoneHistory));
		idNoInput3=(AutoCompleteTextView)findViewById(R.id.idNoInput3);
		idNoInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,idNoHistory));
		nameInput3=(AutoCompleteTextView)findViewById(R.id.nameInput3);
		nameInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,nameHistory));
		submitButton3=(Button)findViewById(R.id.submitButton3);
		submitButton3.setOnClickListener(this);
		serialInput=(EditText)findViewById(R.id.serialInput);
		passwordInput=(EditText)findViewById(R.id.passwordInput);
		addCardButton=(Button)findViewById(R.id.addCardButton);
		addCardButton.setOnClickListener(this);
		addCardRowButton=(LinearLayout)findViewById(R.id.addCardRowButton);
		addCardRowButton.setOnClickListener(this);
		cardListContainer=(LinearLayout)findViewById(R.id.cardListContainer);
		balanceText=(TextView)findViewById(R.id.balanceText);
		balanceTipText=(TextView)findViewById(R.id.balanceTipText);
		amountInput=(EditText)findViewById(R.id.amountInput);
		cardPayButton=(Button)findViewById(R.id.cardPayButton);
		cardPayButton.setOnClickListener(this);
		balanceText.setText(userInfo.getMoney());
		// These checked states match the defaults SZX and 30 in payChannel and faceValue, so the
		// screen and the fields agree before any tap.
		szxRadio.setChecked(true);
		faceValue30Radio.setChecked(true);
		// The total is unit price times quantity. For example, a price of 30 with quantity 2 gives
		// 60. When userBalance is below that total, the tip asks the user to pay another way.
		// amountInput always shows the total.
		int money=AppUtils.getProductPrice(itemAmount)*itemQuantity;
		if(userBalance>=money){
			balanceTipText.setText("");
		}else{
			balanceTipText.setText("恋币数量不足，请使用其他支付方式");
		}
		amountInput.setText(money+"");
		faceValueLabel=(TextView)findViewById(R.id.faceValueLabel);
		priceLabel=(TextView)findViewById(R.id.priceLabel);
		int priceV=AppUtils.getProductPrice(itemAmount);
		int amount=itemQuantity*priceV;
		priceLabel.setText(amount+"元");
		// Items 50 and 100 show the unit price with no quantity and a fixed product label. Every
		// other item shows quantity times price and a name looked up from itemId. For example,
		// with price 20 and quantity 3, item 50 shows 20元 while any other item shows 60元.
		if(itemAmount!=50&&itemAmount!=100){
			faceValueLabel.setText(AppUtils.getProductName(Integer.parseInt(itemId)));
		}else{
			priceLabel.setText(AppUtils.getProductPrice(itemAmount)+"元");
			faceValueLabel.setText("缘分宝3天");
		}
		bankNameText3=(TextView)findViewById(R.id.bankNameText3);
		amountGridArrow=(ImageView)findViewById(R.id.amountGridArrow);
		bankNameText3.setOnClickListener(this);
		amountGrid=(GridViewForScrollView)findViewById(R.id.amountGrid);
		amountGrid.setVisibility(View.GONE);
		// Each of the four grids has its own item listener built with this activity. Each grid
		// starts hidden, and tapping the text view above it shows or hides it; those cases are in
		// onClick.
		amountGrid.setOnItemClickListener(new CardBankItemClickListener(this));
		bankNameText1=(TextView)findViewById(R.id.bankNameText1);
		bankGridArrow1=(ImageView)findViewById(R.id.bankGridArrow1);
		bankNameText1.setOnClickListener(this);
		bankGrid1=(GridViewForScrollView)findViewById(R.id.bankGrid1);
		bankGrid1.setVisibility(View.GONE);
		bankGrid1.setOnItemClickListener(new DebitBankItemClickListener(this));
		bankNameText2=(TextView)findViewById(R.id.bankNameText2);
		bankGridArrow2=(ImageView)findViewById(R.id.bankGridArrow2);
		bankNameText2.setOnClickListener(this);
		bankGrid2=(GridViewForScrollView)findViewById(R.id.bankGrid2);
		bankGrid2.setVisibility(View.GONE);
		bankGrid2.setOnItemClickListener(new CreditBankItemClickListener(this));
		remitButton=(Button)findViewById(R.id.remitButton);
		remitButton.setOnClickListener(this);
		agreementLink1=(TextView)findViewById(R.id.cardAgrLink1);
		agreementLink2=(TextView)findViewById(R.id.cardAgrLink2);
		agreementLink3=(TextView)findViewById(R.id.cardAgrLink3);
		agreementLink1.setOnClickListener(this);
		agreementLink2.setOnClickListener(this);
		agreementLink3.setOnClickListener(this);
		cardArrow=(ImageView)findViewById(R.id.cardArrow);
		remitArrow=(ImageView)findViewById(R.id.remitArrow);
		remitBankText=(TextView)findViewById(R.id.remitBankText);
		remitBankText.setOnClickListener(this);
		remitBankGrid=(GridViewForScrollView)findViewById(R.id.remitBankGrid);
		remitBankGrid.setVisibility(View.GONE);
		remitBankGrid.setOnItemClickListener(new HkBankItemClickListener(this));
		// The remit grid is filled from AppUtils.getProductList using context. onCreate sets
		// context before initViews, so it is not null here.
		remitBankList=AppUtils.getProductList();
		remitBankGrid.setAdapter(new BankListAdapter(context,remitBankList));
		payerPhoneInput=(EditText)findViewById(R.id.payerPhoneInput);
		payerNameInput=(EditText)findViewById(R.id.payerNameInput);
		nicknameText=(TextView)findViewById(R.id.nicknameText);
		nicknameText.setText(userInfo.getNickname()+"("+userInfo.getUid()+")");
		reduceText1=(TextView)findViewById(R.id.reduceText1);
		reduceText2=(TextView)findViewById(R.id.reduceText2);
		reduceText3=(TextView)findViewById(R.id.reduceText3);
		// The reduction is half the total by integer division; for example, an amount of 45 shows
		// 立减22元. Items 134, 135 and 136 clear all three labels instead.
		if(itemAmount==134||itemAmount==135||itemAmount==136){
			reduceText1.setText("");
			reduceText2.setText("");
			reduceText3.setText("");
		}else{
			reduceText1.setText("立减"+amount/2+"元");
			reduceText2.setText("立减"+amount/2+"元");
			reduceText3.setText("立减"+amount/2+"元");
		}
	}
	/**
	 * Works in two passes. The first switch hides the panels belonging to the other rows, and the
	 * second switch toggles the tapped row's panel and arrow. cardToggleRow has no case in the
	 * first switch, so opening the card panel leaves the other panels as they are. No case in the
	 * first switch ever hides cardPanel.
	 */
	private void toggleRow(int id){
		switch(id){
		case R.id.szxRow:
			unicomPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.unicomRow:
			szxPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.alipayRow:
			szxPanel.setVisibility(View.GONE);
			unicomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.wechatRow:
			szxPanel.setVisibility(View.GONE);
			unicomPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.alipayToggleRow:
			szxPanel.setVisibility(View.GONE);
			unicomPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.wechatToggleRow:
			szxPanel.setVisibility(View.GONE);
			unicomPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			bankPanel.setVisibility(View.GONE);
			break;
		case R.id.bankToggleRow:
			szxPanel.setVisibility(View.GONE);
			unicomPanel.setVisibility(View.GONE);
			telecomPanel.setVisibility(View.GONE);
			mobilePanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.GONE);
			wechatPanel.setVisibility(View.GONE);
			break;
		}
		// The second pass runs after the others are hidden. Each toggle reads the panel's current
		// visibility, so a tap on an open panel closes it and sets the down arrow.
		switch(id){
		case R.id.szxRow:
			if(szxPanel.getVisibility()==View.VISIBLE){
				szxArrow.setImageResource(R.drawable.down_arrow);
				szxPanel.setVisibility(View.GONE);
			}else{
				szxPanel.setVisibility(View.VISIBLE);
				szxArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		case R.id.unicomRow:
			if(unicomPanel.getVisibility()==View.VISIBLE){
				unicomArrow.setImageResource(R.drawable.down_arrow);
				unicomPanel.setVisibility(View.GONE);
			}else{
				unicomPanel.setVisibility(View.VISIBLE);
				unicomArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		// alipayRow and wechatRow have no panel of their own. After the first pass hides the
		// panels, these cases start a payment of type 2 or 3 directly.
		case R.id.alipayRow:
			payByType("2");
			break;
		case R.id.wechatRow:
			payByType("3");
			break;
		case R.id.alipayToggleRow:
			if(alipayPanel.getVisibility()==View.VISIBLE){
				alipayArrow.setImageResource(R.drawable.down_arrow);
				alipayPanel.setVisibility(View.GONE);
			}else{
				alipayPanel.setVisibility(View.VISIBLE);
				alipayArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		case R.id.wechatToggleRow:
			if(wechatPanel.getVisibility()==View.VISIBLE){
				wechatArrow.setImageResource(R.drawable.down_arrow);
				wechatPanel.setVisibility(View.GONE);
			}else{
				wechatPanel.setVisibility(View.VISIBLE);
				wechatArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		case R.id.bankToggleRow:
			if(bankPanel.getVisibility()==View.VISIBLE){
				bankArrow.setImageResource(R.drawable.down_arrow);
				bankPanel.setVisibility(View.GONE);
			}else{
				bankPanel.setVisibility(View.VISIBLE);
				bankArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		case R.id.cardToggleRow:
			if(cardPanel.getVisibility()==View.VISIBLE){
				cardArrow.setImageResource(R.drawable.down_arrow);
				cardPanel.setVisibility(View.GONE);
			}else{
				cardPanel.setVisibility(View.VISIBLE);
				cardArrow.setImageResource(R.drawable.up_arrow);
			}
			break;
		}
	}
	/**
	 * Appends each value to its own comma-delimited preference string. The first save writes
	 * ",v,", and later saves append "v,"; for example, after saving card numbers 111 and then 222
	 * the string is ",111,222,". Values are not de-duplicated, so a number saved twice appears
	 * twice in the suggestions. A value that itself contains a comma is split into separate
	 * entries when reloaded.
	 */
	private void saveCardHistory(String cardno,String phone,String sf,String name){
		String sno=PrefsHelper.getPref(this, "carknolist");
		Logger.log(testTag, "sno:----"+sno);
		if(AppUtils.isEmpty(sno)){
			PrefsHelper.putStringPref(this, "carknolist", ","+cardno+",");
		}else{
			PrefsHelper.putStringPref(this, "carknolist", sno+cardno+",");
		}
		String sph=PrefsHelper.getPref(this, "phonelist");
		if(AppUtils.isEmpty(sph)){
			PrefsHelper.putStringPref(this, "phonelist", ","+phone+",");
		}else{
			PrefsHelper.putStringPref(this, "phonelist", sph+phone+",");
		}
		String sfs=PrefsHelper.getPref(this, "sflist");
		if(AppUtils.isEmpty(sfs)){
			PrefsHelper.putStringPref(this, "sflist", ","+sf+",");
		}else{
			PrefsHelper.putStringPref(this, "sflist", sfs+sf+",");
		}
		String nams=PrefsHelper.getPref(this,"namelist");
		if(AppUtils.isEmpty(nams)){
			PrefsHelper.putStringPref(this,"namelist", ","+name+",");
		}else{
			PrefsHelper.putStringPref(this, "namelist", nams+name+",");
		}
		// The reload must come before the refresh, because refreshHistoryAdapters builds its
		// adapters from the arrays that loadCardHistory assigns.
		loadCardHistory();
		refreshHistoryAdapters();
	}
	/**
	 * Rebuilds all twelve adapters from the freshly assigned arrays; adapters built earlier still
	 * point at the old arrays.
	 */
	private void refreshHistoryAdapters(){
		cardNoInput1.setAdapter(new ArrayAdapter<String>(this, R.layout.item,cardNoHistory));
		phoneInput1.setAdapter(new ArrayAdapter<String>(this, R.layout.item,phoneHistory));
		idNoInput1.setAdapter(new ArrayAdapter<String>(this, R.layout.item,idNoHistory));
		nameInput1.setAdapter(new ArrayAdapter<String>(this, R.layout.item,nameHistory));
		cardNoInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,cardNoHistory));
		phoneInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,phoneHistory));
		idNoInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,idNoHistory));
		nameInput2.setAdapter(new ArrayAdapter<String>(this, R.layout.item,nameHistory));
		cardNoInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,cardNoHistory));
		phoneInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,phoneHistory));
		idNoInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,idNoHistory));
		nameInput3.setAdapter(new ArrayAdapter<String>(this, R.layout.item,nameHistory));
	}
	/**
	 * String.split keeps a leading empty element and drops trailing ones, so ",111,222," becomes
	 * {"", "111", "222"}. A missing or empty preference gives an empty array, never null.
	 */
	private void loadCardHistory(){
		cardNoRaw=PrefsHelper.getPref(this, "carknolist");
		if(!AppUtils.isEmpty(cardNoRaw)){
			cardNoHistory=cardNoRaw.split(",");
		}else{
			cardNoHistory=new String[]{};
		}
		phoneRaw=PrefsHelper.getPref(this, "phonelist");
		if(!AppUtils.isEmpty(phoneRaw)){
			phoneHistory=phoneRaw.split(",");
		}else{
			phoneHistory=new String[]{};
		}
		idNoRaw=PrefsHelper.getPref(this, "sflist");
		Logger.log(testTag, "sfs:---"+idNoRaw);
		if(!AppUtils.isEmpty(phoneRaw)){
			idNoHistory=idNoRaw.split(",");
		}else{
			idNoHistory=new String[]{};
		}
		nameRaw=PrefsHelper.getPref(this, "namelist");
		Logger.log(testTag, "nams:---"+nameRaw);
		if(!AppUtils.isEmpty(nameRaw)){
			nameHistory=nameRaw.split(",");
		}else{
			nameHistory=new String[]{};
		}
	}
	// Removes the pending card whose tag matches from the list and its row from the container
	static void removeCardEntry(ChoosePayStyleActivity activity,String tag){
		// If a child's tag equals the given tag, that child is removed and the map entries after
		// it shift down one key. For example, with keys 0, 1 and 2 and a match at child 1, entry 2
		// moves to key 1 and key 2 is removed, leaving keys 0 and 1. Only the first matching child
		// is removed. This keeps working only while child index and map key agree.
		Logger.log(testTag, "itemmap---"+activity.cardEntries.size());
		if(activity.cardListContainer!=null){
			for(int i=0;i<activity.cardListContainer.getChildCount();i++){
				if(tag.equals(activity.cardListContainer.getChildAt(i).getTag())){
					Logger.log(testTag, "itemmap val---"+i);
					activity.cardListContainer.removeViewAt(i);
					int last=activity.cardEntries.size()-1;
					for(int j=i;j<last;j++){
						activity.cardEntries.put(j,activity.cardEntries.get(j+1));
					}
					activity.cardEntries.remove(last);
					break;
				}
			}
		}
	}
	/**
	 * Computes the total before branching, so itemNum must parse as an int for every type,
	 * including 5. Type 1 checks the balance and then calls the server. Types 2 and 3 first
	 * require the matching client app to be installed. Type 5 returns without doing anything, and
	 * any other type goes straight to payOnline.
	 */
	private void payByType(final String payType){
		int mid=0;
		int priceV=AppUtils.getProductPrice(itemAmount);
		int num=Integer.parseInt(itemNum);
		mid=priceV*num;
		if(payType.equals("1")){
			// The balance is read again from UserInfo here rather than taken from userBalance. If
			// the money string is not numeric, parseInt throws NumberFormatException.
			int bb=Integer.parseInt(userInfo.getMoney());
			if(bb<mid){
				ToastUtil.show("您的恋币不足，请先充值！");
			}else{
				String param="type=1&itemID="+itemId+"&num="+itemNum;
				String url="http://api.example/index.php?c=Payment&a=pay";
				HttpTask task=new HttpTask(new ChoosePayUserCallback(this), context);
				// The signed string is the session, then "&", then the parameters. It is appended
				// directly after the URL's existing query.
				task.request(url+SignUtil.sign(UserInfo.getInstance(context).getSession()+"&"+param));
			}
		}else if(payType.equals("5")){
			// card payments are submitted from the card list
		}else if(payType.equals("2")){
			// These are the package names of the Alipay and WeChat clients. If the client is
			// missing, a toast is shown and the method returns without a request or a loading
			// dialog.
			if(!AppUtils.isPackageInstalled(context, "com.eg.android.AlipayGphone")){
				ToastUtil.show("请先安装支付宝客户端再进行支付！");
				return;
			}else{
				payOnline(payType);
			}
		}else if(payType.equals("3")){
			if(!AppUtils.isPackageInstalled(context, "com.tencent.mm")){
				ToastUtil.show("请先安装微信客户端再进行支付！");
				return;
			}else{
				payOnline(payType);
			}
		}else{
			payOnline(payType);
		}
	}
	/**
	 * Shows a cancellable loading dialog before sending the signed pay request. PayTypeCallback
	 * receives both the PaymentManager and the payType, so the response can be handled for the
	 * chosen method.
	 */
	private void payOnline(String payType){
		String productId=itemId;
		int num=Integer.parseInt(itemNum);
		PaymentManager pm=new PaymentManager().init(context, handler);
		LoadingDialogHelper.showLoadingWithCancel(pm.context, pm.context.getString(R.string.cps_loading), true);
		String param="type="+payType+"&itemID="+productId+"&num="+num;
		String url="http://api.example/index.php?c=Payment&a=pay";
		HttpTask task=new HttpTask(new PayTypeCallback(pm,payType),pm.context);
		task.request(url+SignUtil.sign(UserInfo.getInstance(pm.context).getSession()+"&"+param));
	}
	/**
	 * Created when the activity object is constructed, before onCreate runs. Every PaymentManager
	 * built in this class is initialised with this same handler.
	 */
	public Handler handler=new ChoosePayStyleHandler(this);
	@Override
	@SuppressLint("UseSparseArrays")
	public void onClick(View view) {
		// Dispatches on view id. Panel rows go to toggleRow, grid headers flip their grid and
		// arrow, and buttons validate input and start a payment.
		switch(view.getId()){
			case R.id.main_top_left_back_btn:
				finish();
				break;
			case R.id.szxRow:toggleRow(view.getId());break;
			case R.id.unicomRow:toggleRow(view.getId());break;
			case R.id.alipayRow:toggleRow(view.getId());break;
			case R.id.wechatRow:toggleRow(view.getId());break;
			case R.id.alipayToggleRow:toggleRow(view.getId());break;
			case R.id.wechatToggleRow:toggleRow(view.getId());break;
			case R.id.bankToggleRow:toggleRow(view.getId());break;
			case R.id.cardToggleRow:toggleRow(view.getId());break;
			// All three agreement links open the same PayXyActivity.
			case R.id.cardAgrLink1:
				startActivity(new Intent(this, PayXyActivity.class));
				break;
			case R.id.cardAgrLink2:
				startActivity(new Intent(this, PayXyActivity.class));
				break;
			case R.id.cardAgrLink3:
				startActivity(new Intent(this, PayXyActivity.class));
				break;
			// Shows or hides the grid and sets the arrow to match its new state. bankNameText1,
			// bankNameText2 and remitBankText use the same pattern for their grids.
			case R.id.bankNameText3:
				if(amountGrid.getVisibility()==View.VISIBLE){
					amountGrid.setVisibility(View.GONE);
					amountGridArrow.setImageResource(R.drawable.down_arrow);
				}else{
					amountGrid.setVisibility(View.VISIBLE);
					amountGridArrow.setImageResource(R.drawable.up_arrow);
				}
				break;
			case R.id.bankNameText1:
				if(bankGrid1.getVisibility()==View.VISIBLE){
					bankGrid1.setVisibility(View.GONE);
					bankGridArrow1.setImageResource(R.drawable.down_arrow);
				}else{
					bankGrid1.setVisibility(View.VISIBLE);
					bankGridArrow1.setImageResource(R.drawable.up_arrow);
				}
				break;
			case R.id.bankNameText2:
				if(bankGrid2.getVisibility()==View.VISIBLE){
					bankGrid2.setVisibility(View.GONE);
					bankGridArrow2.setImageResource(R.drawable.down_arrow);
				}else{
					bankGrid2.setVisibility(View.VISIBLE);
					bankGridArrow2.setImageResource(R.drawable.up_arrow);
				}
				break;
			case R.id.alipayButton:
				payByType("2");
			break;
			case R.id.wechatButton:
				payByType("3");
			break;
			// Checks the fields in a fixed order: bank name, card number, phone, ID number, then
			// name. The first empty one shows a toast and nothing is sent. On success it sends
			// channel 6 with the four encrypted values and submitParam1. It then saves the values
			// to history as typed, not in encrypted form.
			case R.id.submitButton1:
				String cardNo1=cardNoInput1.getText().toString();
				String phone1=phoneInput1.getText().toString();
				String idNo1=idNoInput1.getText().toString();
				String userNmae1=nameInput1.getText().toString();
				if(AppUtils.isEmpty(bankNameText1.getText().toString())){
					ToastUtil.show("请选择银行");
				}else if(AppUtils.isEmpty(cardNo1)){
					ToastUtil.show("请输入卡号");
				}else if(AppUtils.isEmpty(phone1)){
					ToastUtil.show("请输入手机号");
					ToastUtil.show("");
				}else if(AppUtils.isEmpty(idNo1)){
					ToastUtil.show("请输入身份证号");
				}else if(AppUtils.isEmpty(userNmae1)){
					ToastUtil.show("请输入开户姓名");
				}else{
					payChannel="6";
					PaymentManager pm=new PaymentManager().init(context, handler);
					pm.payByBankAccount(payChannel, itemId, Integer.parseInt(itemNum), cipher.encrypt(userNmae1),cipher.encrypt(cardNo1),cipher.encrypt(phone1) ,cipher.encrypt(idNo1), submitParam1);
					saveCardHistory(cardNo1, phone1, idNo1, userNmae1);
				}
			break;
			// Same flow as submitButton1, but with channel 7 and submitParam2. Validation still
			// checks phone before ID number before name, whatever order the fields are read in.
			case R.id.submitButton2:
				String cardNo2=cardNoInput2.getText().toString();
				String userName2=nameInput2.getText().toString();
				String phone2=phoneInput2.getText().toString();
				String idNo2=idNoInput2.getText().toString();
				if(AppUtils.isEmpty(bankNameText2.getText().toString())){
					ToastUtil.show("请选择银行");
				}else if(AppUtils.isEmpty(cardNo2)){
					ToastUtil.show("请输入卡号");
				}else if(AppUtils.isEmpty(phone2)){
					ToastUtil.show("请输入手机号");
				}else if(AppUtils.isEmpty(idNo2)){
					ToastUtil.show("请输入身份证号");
				}else if(AppUtils.isEmpty(userName2)){
					ToastUtil.show("请输入开户姓名");
				}else{
					payChannel="7";
					PaymentManager pm=new PaymentManager().init(context, handler);
					pm.payByBankAccount(payChannel, itemId, Integer.parseInt(itemNum), cipher.encrypt(userName2),cipher.encrypt(cardNo2),cipher.encrypt(phone2) ,cipher.encrypt(idNo2), submitParam2);
					saveCardHistory(cardNo2, phone2, idNo2, userName2);
				}
			break;
			// Same flow as the other bank forms, but with channel 8 and submitParam3 and the
			// fields from the third form.
			case R.id.submitButton3:
				String cardNo3=cardNoInput3.getText().toString();
				String userName3=nameInput3.getText().toString();
				String phone3=phoneInput3.getText().toString();
				String idNo3=idNoInput3.getText().toString();
				if(AppUtils.isEmpty(bankNameText3.getText().toString())){
					ToastUtil.show("请选择银行");
				}else if(AppUtils.isEmpty(cardNo3)){
					ToastUtil.show("请输入卡号");
				}else if(AppUtils.isEmpty(cardNo3)){
					ToastUtil.show("请输入卡号");
				}else if(AppUtils.isEmpty(phone3)){
					ToastUtil.show("请输入手机号");
				}else if(AppUtils.isEmpty(idNo3)){
					ToastUtil.show("请输入身份证号");
				}else if(AppUtils.isEmpty(userName3)){
					ToastUtil.show("请输入开户姓名");
				}else{
					payChannel="8";
					PaymentManager pm=new PaymentManager().init(context, handler);
					pm.payByBankAccount(payChannel, itemId, Integer.parseInt(itemNum), cipher.encrypt(userName3),cipher.encrypt(cardNo3),cipher.encrypt(phone3) ,cipher.encrypt(idNo3), submitParam3);
					saveCardHistory(cardNo3, phone3, idNo3, userName3);
				}
			break;
			// Each carrier case sets payChannel and explicitly sets the checked state of all three
			// carrier radios, so exactly one stays checked. The 200 face value is visible only
			// while TELECOM is selected.
			case R.id.szxRadio:
				payChannel="SZX";
				szxRadio.setChecked(true);
				unicomRadio.setChecked(false);
				telecomRadio.setChecked(false);
				faceValue200Radio.setVisibility(View.GONE);
			break;
			case R.id.unicomRadio:
				payChannel="UNICOM";
				szxRadio.setChecked(false);
				unicomRadio.setChecked(true);
				telecomRadio.setChecked(false);
				faceValue200Radio.setVisibility(View.GONE);
			break;
			case R.id.telecomRadio:
				payChannel="TELECOM";
				szxRadio.setChecked(false);
				unicomRadio.setChecked(false);
				telecomRadio.setChecked(true);
				faceValue200Radio.setVisibility(View.VISIBLE);
			break;
			// Each face-value case stores its value in faceValue and checks exactly one of the six
			// face-value radios.
			case R.id.faceValue30Radio:
				faceValue="30";
				faceValue30Radio.setChecked(true);
				faceValue50Radio.setChecked(false);
				faceValue100Radio.setChecked(false);
				faceValue200Radio.setChecked(false);
				faceValue300Radio.setChecked(false);
				faceValue500Radio.setChecked(false);
			break;
			case R.id.faceValue50Radio:
				faceValue="50";
				faceValue30Radio.setChecked(false);
				faceValue50Radio.setChecked(true);
				faceValue100Radio.setChecked(false);
				faceValue200Radio.setChecked(false);
				faceValue300Radio.setChecked(false);
				faceValue500Radio.setChecked(false);
			break;
			case R.id.faceValue100Radio:
				faceValue="100";
				faceValue30Radio.setChecked(false);
				faceValue50Radio.setChecked(false);
				faceValue100Radio.setChecked(true);
				faceValue200Radio.setChecked(false);
				faceValue300Radio.setChecked(false);
				faceValue500Radio.setChecked(false);
			break;
			case R.id.faceValue200Radio:
				faceValue="200";
				faceValue30Radio.setChecked(false);
				faceValue50Radio.setChecked(false);
				faceValue100Radio.setChecked(false);
				faceValue200Radio.setChecked(true);
				faceValue300Radio.setChecked(false);
				faceValue500Radio.setChecked(false);
			break;
			case R.id.faceValue300Radio:
				faceValue="300";
				faceValue30Radio.setChecked(false);
				faceValue50Radio.setChecked(false);
				faceValue100Radio.setChecked(false);
				faceValue200Radio.setChecked(false);
				faceValue300Radio.setChecked(true);
				faceValue500Radio.setChecked(false);
			break;
			case R.id.faceValue500Radio:
				faceValue="500";
				faceValue30Radio.setChecked(false);
				faceValue50Radio.setChecked(false);
				faceValue100Radio.setChecked(false);
				faceValue200Radio.setChecked(false);
				faceValue300Radio.setChecked(false);
				faceValue500Radio.setChecked(true);
			break;
			// payByType("5") only parses itemNum and computes a total; it sends nothing. With an
			// empty queue, both inputs must be filled, and that single card is sent. With a
			// non-empty queue, all queued cards are sent, plus the current inputs only when both
			// of them are filled.
			case R.id.addCardButton:{
				payByType("5");
				String serialStr=serialInput.getText().toString();
				String passwordStr=passwordInput.getText().toString();
				if(cardEntries.size()==0){
					if(AppUtils.isEmpty(serialStr)){
						ToastUtil.show("请输入序列号");
					}else if(AppUtils.isEmpty(passwordStr)){
						ToastUtil.show("请输入卡密码");
					}else{
						if(AppUtils.isEmpty(payChannel)){
							payChannel="0";
						}
						if(AppUtils.isEmpty(faceValue)){
							faceValue="30";
						}
						LoadingDialogHelper.showLoadingWithCancel(context,"完命加载中...", true);
						PaymentManager pm=new PaymentManager().init(context, handler);
						pm.payByCard("5", itemId, Integer.parseInt(itemNum), payChannel, faceValue, serialStr, passwordStr);
					}
				}else{
					String a="";
					String b="";
					String c="";
					String d="";
					for(int i=0;i<cardEntries.size();i++){
						Logger.log(testTag, "itemmap---"+i);
						// Splits each queued entry into four columns. For example, entries
						// "SZX,30,a,p" and "UNICOM,50,b,q" give a="SZX,UNICOM,", b="30,50,",
						// c="a,b," and d="p,q,".
						a+=cardEntries.get(i).toString().split(",")[0]+",";
						b+=cardEntries.get(i).toString().split(",")[1]+",";
						c+=cardEntries.get(i).toString().split(",")[2]+",";
						d+=cardEntries.get(i).toString().split(",")[3]+",";
					}
					// Removes the trailing comma. The map is non-empty on this path, so each
					// string has at least one comma to remove.
					String s1=a.substring(0, a.length()-1);
					String s2=b.substring(0, b.length()-1);
					String s3=c.substring(0, c.length()-1);
					String s4=d.substring(0, d.length()-1);
					Logger.log(testTag, "s1---"+s1);
					Logger.log(testTag, "s2---"+s2);
					if(!AppUtils.isEmpty(serialStr)&&!AppUtils.isEmpty(passwordStr)){
						if(AppUtils.isEmpty(payChannel)){
							payChannel="0";
						}
						if(AppUtils.isEmpty(faceValue)){
							faceValue="30";
						}
						s1+=","+payChannel;
						s2+=","+faceValue;
						s3+=","+serialStr;
						s4+=","+passwordStr;
					}
					// The queue and its rows are cleared before the request is sent, so the same
					// cards are not sent again by a later tap, whatever the response is.
					cardListContainer.removeAllViews();
					cardEntries=new HashMap();
					LoadingDialogHelper.showLoadingWithCancel(context,"完命加载中...", true);
					PaymentManager pm=new PaymentManager().init(context, handler);
					pm.payByCard("5", itemId, Integer.parseInt(itemNum), s1, s2, s3, s4);
				}
			}
			break;
			// Both inputs must be filled; otherwise a toast is shown. On success it builds a row
			// showing carrier, face value, serial and password, with an underlined delete label on
			// the right. It then clears the inputs and appends a matching cardEntries entry.
			case R.id.addCardRowButton:{
				payByType("5");
				String serialStr=serialInput.getText().toString();
				String passwordStr=passwordInput.getText().toString();
				if(AppUtils.isEmpty(serialStr)){
					ToastUtil.show("请输入序列号");
				}else if(AppUtils.isEmpty(passwordStr)){
					ToastUtil.show("请输入卡密码");
				}else{
					String carrier=payChannel;
					String faceValueV=faceValue;
					
					LinearLayout ll=new LinearLayout(this);
					ll.setGravity(Gravity.CENTER_VERTICAL);
					ll.setBackgroundResource(R.drawable.card_add_bg);
					TextView carrierLabel=new TextView(this);
					carrierLabel.setTextColor(Color.parseColor("#666666"));
					TextView faceValueLabel=new TextView(this);
					faceValueLabel.setTextColor(Color.parseColor("#666666"));
					TextView serialNumber=new TextView(this);
					serialNumber.setText("序列号："+serialStr);
					serialNumber.setTextColor(Color.parseColor("#666666"));
					TextView passwordLabel=new TextView(this);
					passwordLabel.setText("密码："+passwordStr);
					passwordLabel.setTextColor(Color.parseColor("#666666"));
					LinearLayout.LayoutParams spllp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					spllp.setMargins(10, 5, 10, 5);
					ll.setLayoutParams(spllp);
					LinearLayout lll=new LinearLayout(this);
					lll.setOrientation(LinearLayout.VERTICAL);
					// The text column is the screen width minus 150 pixels, which leaves room for
					// the delete column beside it.
					LinearLayout.LayoutParams lllp=new LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this)-150, LinearLayout.LayoutParams.WRAP_CONTENT);
					lllp.setMargins(10, 5, 10, 5);
					lll.setLayoutParams(lllp);
					lll.addView(carrierLabel);
					lll.addView(faceValueLabel);
					lll.addView(serialNumber);
					lll.addView(passwordLabel);
					TextView deleteLabel=new TextView(this);
					String temp="<u>删除</u>";
					deleteLabel.setText(Html.fromHtml(temp));
					LinearLayout llb=new LinearLayout(this);
					llb.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
					LinearLayout.LayoutParams llbp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					llbp.setMargins(10,5,10,5);
					llb.setLayoutParams(llbp);
					llb.addView(deleteLabel);
					ll.addView(lll);
					ll.addView(llb);
					// removeCardEntry matches this tag against its argument to find the row to
					// remove.
					ll.setTag(carrier+","+faceValueV+","+serialStr+","+passwordStr);
					cardListContainer.addView(ll);
					serialInput.setText("");
					passwordInput.setText("");
					if(AppUtils.isEmpty(carrier)){
						carrier="0";
					}
					if(AppUtils.isEmpty(faceValueV)){
						faceValueV="30";
					}
					carrierLabel.setText("运营商："+AppUtils.getCarrierName(carrier));
					faceValueLabel.setText("卡面额："+faceValueV+"元");
					// Using the current size as the key keeps the keys contiguous from 0 and in
					// the same order as the rows just added to the container.
					cardEntries.put(cardEntries.size(), carrier+","+faceValueV+","+serialStr+","+passwordStr);
					// Writes any defaulted carrier or face value back to the fields, so the next
					// queued card starts from the same values.
					payChannel=carrier;
					faceValue=faceValueV;
					ll.setOnClickListener(new PayStyleClickListener(this));
				}
			}
			break;
			// Pays from the in-app balance through payByType("1"), which refuses when the balance
			// is below the total.
			case R.id.cardPayButton:
				payByType("1");
			break;
			case R.id.remitBankText:
				if(remitBankGrid.getVisibility()==View.VISIBLE){
					remitBankGrid.setVisibility(View.GONE);
					remitArrow.setImageResource(R.drawable.down_arrow);
				}else{
					remitBankGrid.setVisibility(View.VISIBLE);
					remitArrow.setImageResource(R.drawable.up_arrow);
				}
			break;
			// Requires a selected service, then the payer name, then the payer phone, in that
			// order. The phone and name are encrypted into the parameters. The session is appended
			// straight to the URL, and the signed parameters follow after "&".
			case R.id.remitButton:{
				StringCipher cipher=new StringCipher("YOUR_CIPHER_KEY");
				String payerName=payerNameInput.getText().toString();
				String payerPhone=payerPhoneInput.getText().toString();
				if(AppUtils.isEmpty(remitItemId)){
					ToastUtil.show("请选择充值服务");
				}else if(AppUtils.isEmpty(payerName)){
					ToastUtil.show("请输入付款人姓名");
				}else if(AppUtils.isEmpty(payerPhone)){
					ToastUtil.show("请输入手机号");
				}else{
					String url="http://api.example/index.php?c=Payment&a=Remit"+UserInfo.getInstance(this).getSession();
					String param="item_id="+remitItemId+"&account_phone="+cipher.encrypt(payerPhone)+"&account_name="+cipher.encrypt(payerName);
					HttpTask task=new HttpTask(new PayOrderCallback(this),this);
					task.request(url+"&"+SignUtil.sign(param));
				}
			}
			break;
			
		}
	}
	/**
	 * Order matters here. loadCardHistory must run before initViews so that the adapters have
	 * arrays. context, userInfo, the parsed ids and userBalance must also be set before initViews
	 * reads them. Integer.parseInt throws NumberFormatException if either extra is missing or not
	 * numeric. After the views exist, the PayBank request starts, with PayBankCallback holding
	 * this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosepaystyle);
		loadCardHistory();
		context=this;
		userInfo=UserInfo.getInstance(this);
		itemId=getIntent().getStringExtra("itemid");
		itemNum=getIntent().getStringExtra("num");
		itemAmount=Integer.parseInt(itemId);
		itemQuantity=Integer.parseInt(itemNum);
		userBalance=Integer.parseInt(userInfo.getMoney());
		Logger.log(testTag, "mid:---"+itemId);
		Logger.log(testTag, "num:---"+itemNum);
		initViews();
		String url="http://api.example/index.php?c=Payment&a=PayBank"+UserInfo.getInstance(this).getSession();
		HttpTask task=new HttpTask(new PayBankCallback(this),this);
		task.request(url);
	}
}

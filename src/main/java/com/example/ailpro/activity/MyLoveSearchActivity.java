/*
 * Collects search filters for finding other users (province, age, height, faith, car, property,
 * schooling and one more text field) and turns them into a signed user-list search request.
 * onCreate finds the filter rows and their TextViews and gives all rows, plus the back and search
 * views, one shared MyLoveSearchClickListener built with this activity. The static search method
 * reads those TextViews and selectedProvince straight off the activity, so onCreate must have run
 * first. The request goes out through HttpTask, and SearchResultCallback receives its result.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.OptionDict;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.util.ToastUtil;

public class MyLoveSearchActivity extends BaseActivity {

    private ImageView buttonBack;
    private TextView buttonSearch;

    private TextView textTitle;

    private LinearLayout layoutProvince;
    private LinearLayout layoutAge;
    private LinearLayout layoutHeight;
    private LinearLayout layoutFaith;
    private LinearLayout layoutCar;
    private LinearLayout layoutProperty;
    private LinearLayout layoutSchool;

    /**
     * Sent as the province parameter whenever textProvince shows something other than empty or
     * "不限" ("no limit"). The shown province text only decides whether this value or 0 is sent.
     */
    String selectedProvince = "";

    TextView textProvince,textAge,textHeight,textFaith,textCar,textProperty,textSchool,textOther;

    private UserInfo userInfo;
    /**
     * One listener instance, created with this activity at construction, serves every filter row
     * and both title-bar views.
     */
    private View.OnClickListener clickListener = new MyLoveSearchClickListener(this);
    public static int CODE_TWO = 2;
    public static int CODE_THREE = 3;
    public static int CODE_FOUR = 4;
    public static int CODE_FIVE = 5;
    public static int CODE_SIX = 6;
    public static int CODE_SEVEN = 7;

    @SuppressLint("HandlerLeak")
    Handler handler = new MyLoveSearchHandler(this);

    // Builds the query from the chosen filters and requests the matching users
    static void search(MyLoveSearchActivity activity) {
        // All eight texts are read, but textOther only counts toward the "at least one filter"
        // check below. It adds no parameter to the query.
        String province = activity.textProvince.getText().toString();
        String age = activity.textAge.getText().toString();
        String height = activity.textHeight.getText().toString();
        String faith = activity.textFaith.getText().toString();
        String car = activity.textCar.getText().toString();
        String property = activity.textProperty.getText().toString();
        String school = activity.textSchool.getText().toString();
        String other = activity.textOther.getText().toString();
        Logger.log(logTag, "szd:--" + province + "-" + activity.selectedProvince);
        Logger.log(logTag, "nl:--" + age + "-");
        Logger.log(logTag, "sg:--" + height);
        Logger.log(logTag, "smyz:--" + faith);
        Logger.log(logTag, "yc:--" + car);
        Logger.log(logTag, "yf:--" + property);
        Logger.log(logTag, "xl:--" + school);
        // With every field empty, the user only gets a toast asking for at least one condition,
        // and no request is made.
        if (AppUtils.isEmpty(province) && AppUtils.isEmpty(age) && AppUtils.isEmpty(height)
                && AppUtils.isEmpty(faith) && AppUtils.isEmpty(car) && AppUtils.isEmpty(property)
                && AppUtils.isEmpty(school) && AppUtils.isEmpty(other)) {
            ToastUtil.show("请最少选择一个条件搜索");
        } else {
            StringBuilder builder = new StringBuilder();
            // An empty field or "不限" sends 0, which is used as the "no bound" value for every
            // numeric parameter below.
            if (!AppUtils.isEmpty(province) && !province.equals("不限")) {
                builder.append("province=" + activity.selectedProvince + "&");
            } else {
                builder.append("province=0&");
            }
            // Age text is parsed by stripping "岁" and the markers. For example, "25岁以下" gives
            // age_min=0 and age_max=25, and "30岁以上" gives age_min=30 and age_max=0. A range such
            // as "20-25岁" becomes "20-25" and is split on the hyphen into 20 and 25, so any range
            // text must contain a hyphen.
            if (!AppUtils.isEmpty(age) && !age.equals("不限")) {
                if (age.indexOf("以下") >= 0) {
                    String value = age.replace("岁", "").replace("以下", "").trim();
                    builder.append("age_min=0&");
                    builder.append("age_max=" + value + "&");
                } else if (age.indexOf("以上") >= 0) {
                    String value = age.replace("岁", "").replace("以上", "").trim();
                    builder.append("age_min=" + value + "&");
                    builder.append("age_max=0&");
                } else {
                    String value = age.replace("岁", "").replace("以上", "").replace("以下", "").trim();
                    builder.append("age_min=" + value.split("-")[0] + "&");
                    builder.append("age_max=" + value.split("-")[1] + "&");
                }
            } else {
                builder.append("age_min=0&");
                builder.append("age_max=0&");
            }
            // Height follows the same scheme as age, with "cm" stripped instead of "岁". For
            // example, "160cm以下" gives height_max=160, and "170-175cm" gives height_min=170 and
            // height_max=175.
            if (!AppUtils.isEmpty(height) && !height.equals("不限")) {
                if (height.indexOf("以下") >= 0) {
                    String value = height.replace("cm", "").replace("以下", "").trim();
                    builder.append("height_min=0&");
                    builder.append("height_max=" + value + "&");
                } else if (height.indexOf("以上") >= 0) {
                    builder.append("height_min=" + height.replace("cm", "").replace("以上", "").trim() + "&");
                    builder.append("height_max=0&");
                } else {
                    String value = height.replace("cm", "").replace("以上", "").trim();
                    builder.append("height_min=" + value.split("-")[0] + "&");
                    builder.append("height_max=" + value.split("-")[1] + "&");
                }
            } else {
                builder.append("height_min=0&");
                builder.append("height_max=0&");
            }
            // The faith and car labels are turned into ids by OptionDict.getId. The car id is sent
            // under the key faith_car.
            if (!AppUtils.isEmpty(faith) && !faith.equals("不限")) {
                builder.append("faith_id=" + OptionDict.getId(faith) + "&");
            } else {
                builder.append("faith_id=0&");
            }
            if (!AppUtils.isEmpty(car) && !car.equals("不限")) {
                builder.append("faith_car=" + OptionDict.getId(car) + "&");
            } else {
                builder.append("faith_car=0&");
            }
            // Unlike the other filters, property is only appended when chosen, with no 0 default.
            if (!AppUtils.isEmpty(property) && !property.equals("不限")) {
                builder.append("faith_property=" + OptionDict.getId(property) + "&");
            }
            // The schooling label is mapped by ProfileUtil.getEducationCode and sent as a minimum
            // level.
            if (!AppUtils.isEmpty(school) && !school.equals("不限")) {
                builder.append("school_min=" + ProfileUtil.getEducationCode(school) + "&");
            } else {
                builder.append("school_min=0&");
            }
            // Every parameter ends in "&", so the last character is cut off. The builder is never
            // empty here because a province parameter is always appended.
            Logger.log(logTag,
                    "builder:--" + builder.toString().substring(0, builder.toString().length() - 1));
            // The session and the parameters, joined by "&", are passed through SignUtil.sign, and
            // the result is appended to the endpoint URL.
            new HttpTask(new SearchResultCallback(activity), activity)
                    .execute("http://api.example/index.php?c=User&a=UserListSearch"
                    + SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&"
                    + builder.toString().substring(0, builder.toString().length() - 1)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_love_search);

        userInfo = UserInfo.getInstance(this);

        layoutProvince = (LinearLayout) findViewById(R.id.layout_pro);
        layoutProvince.setOnClickListener(clickListener);
        textProvince = (TextView) findViewById(R.id.text_province);
        layoutAge = (LinearLayout) findViewById(R.id.layout_age);
        layoutHeight = (LinearLayout) findViewById(R.id.layout_height);
        layoutAge.setOnClickListener(clickListener);
        layoutHeight.setOnClickListener(clickListener);
        textAge = (TextView) findViewById(R.id.text_age);
        textHeight = (TextView) findViewById(R.id.text_height);
        // Starts the province filter empty, so it counts as unset until a choice fills it.
        textProvince.setText("");

        layoutFaith = (LinearLayout) findViewById(R.id.layout_faith);
        layoutCar = (LinearLayout) findViewById(R.id.layout_car);
        layoutProperty = (LinearLayout) findViewById(R.id.layout_property);
        layoutSchool = (LinearLayout) findViewById(R.id.layout_xl);
        layoutFaith.setOnClickListener(clickListener);
        layoutCar.setOnClickListener(clickListener);
        layoutProperty.setOnClickListener(clickListener);
        layoutSchool.setOnClickListener(clickListener);
        textFaith = (TextView) findViewById(R.id.text_faith);
        textCar = (TextView) findViewById(R.id.text_car);
        textProperty = (TextView) findViewById(R.id.text_property);
        textOther = (TextView) findViewById(R.id.text_lx);
        textSchool = (TextView) findViewById(R.id.text_school);
        buttonBack = (ImageView) findViewById(R.id.back_btn);
        // The text_back view works as the search control here. It shares the filter rows' click
        // listener.
        buttonSearch = (TextView) findViewById(R.id.text_back);

        buttonBack.setImageResource(R.drawable.back);
        buttonBack.setOnClickListener(clickListener);
        buttonSearch.setOnClickListener(clickListener);

        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText("搜索");

    }

}

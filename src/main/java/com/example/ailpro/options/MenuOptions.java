/*
 * Builds fresh lists of Menu entries for pick lists, each entry pairing a numeric index with a
 * display label. optionsForType picks a fixed set by an integer type code, and each other method
 * returns one set, several of them starting with an index-0 entry that stands for no limit. Every
 * method assigns a new ArrayList to the shared static field options, fills it and returns it. The
 * field therefore points at the most recently built list, while lists returned earlier stay with
 * their callers. Only case 13 reads outside state: the sex stored in UserInfo for the given
 * context.
 */
package com.example.ailpro.options;

import android.content.Context;

import com.example.ailpro.model.Menu;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class MenuOptions {

    /**
     * Shared by every method and reassigned on each call, so it holds only the list from the
     * latest call.
     */
    static List options;
    /**
     * Scratch reference for entries built with setters in the optionsForType loops; it is
     * reassigned on each iteration.
     */
    static Menu menu;

    public static List optionsForType( int type, Context context ) {

        // A new list per call keeps previously returned lists unchanged when the field is reused.
        options = new ArrayList();

        // Unknown type codes fall through to default and return an empty list.
        switch ( type ) {
            case 1 :
                // Ages 18 to 65 give 48 entries with index i-18 (0 to 47), and the id and name are
                // both the number as text; for example, i=18 gives index 0 and id "18".
                for ( int i = 18; i < 66; i++ ) {
                    // A new Menu is needed on each pass; reusing one object would add the same
                    // mutated instance 48 times, and every entry would then show 65.
                    menu = new Menu();
                    menu.setIndex(i - 18);
                    menu.setId(i + "");
                    menu.setName(i + "");
                    options.add(menu);
                }
                break;
            // Twelve fixed entries whose indices 0 to 11 match their list position.
            case 2 :

                options.add(new Menu(0, "水瓶"));
                options.add(new Menu(1, "双鱼"));
                options.add(new Menu(2, "白羊"));
                options.add(new Menu(3, "金牛"));
                options.add(new Menu(4, "双子"));
                options.add(new Menu(5, "巨蟹"));
                options.add(new Menu(6, "狮子"));
                options.add(new Menu(7, "处女"));
                options.add(new Menu(8, "天枰"));
                options.add(new Menu(9, "天蝎"));
                options.add(new Menu(10, "射手"));
                options.add(new Menu(11, "摩羯"));
                break;
            case 3 :
                // Builds 45 entries for 155 to 199 with index 0 to 44; for example, i=170 gives
                // index 15 and name "170".
                for ( int i = 155; i < 200; i++ ) {
                    menu = new Menu();
                    menu.setIndex(i - 155);
                    menu.setId(i + "");
                    menu.setName(i + "");
                    options.add(menu);
                }
                break;
            case 4 :
                // Builds 60 entries for 40 to 99 with index 0 to 59.
                for ( int i = 40; i < 100; i++ ) {
                    menu = new Menu();
                    menu.setIndex(i - 40);
                    menu.setId(i + "");
                    menu.setName(i + "");
                    options.add(menu);
                }
                break;
            // Same four entries as bloodTypeOptions.
            case 5 :
                options.add(new Menu(0, "A"));
                options.add(new Menu(1, "B"));
                options.add(new Menu(2, "AB"));
                options.add(new Menu(3, "O"));
                break;
            // Same labels as educationOptions but without its index-0 entry, so each label's index
            // here is one lower.
            case 6 :
                options.add(new Menu(0, "高中及中专"));
                options.add(new Menu(1, "大专"));
                options.add(new Menu(2, "本科"));
                options.add(new Menu(3, "硕士及以上"));
                options.add(new Menu(4,"初中及以下"));
                break;
            // Type codes 77 and 7 produce the identical seven-entry list.
            case 77 :
            case 7 :
                options.add(new Menu(0, "在校学生"));
                options.add(new Menu(1, "现役军人"));
                options.add(new Menu(2, "私营业主"));
                options.add(new Menu(3, "企业职工"));
                options.add(new Menu(4, "政府机关/事业单位工作者"));
                options.add(new Menu(5, "农业劳动者"));
                options.add(new Menu(6, "自由职业者"));
                break;
            // Five entries starting at index 0; type 88 returns the same labels shifted to indices
            // 1 to 5, behind an index-0 entry.
            case 8 :
                options.add(new Menu(0, "小于2000元"));
                options.add(new Menu(1, "2000-5000元"));
                options.add(new Menu(2, "5000-10000元"));
                options.add(new Menu(3, "10000-20000元"));
                options.add(new Menu(4, "20000元以上"));
                break;
            case 9 :
                options.add(new Menu(0, "笑容"));
                options.add(new Menu(1, "眉毛"));
                options.add(new Menu(2, "眼睛"));
                options.add(new Menu(3, "头发"));
                options.add(new Menu(4, "鼻梁"));
                options.add(new Menu(5, "嘴唇"));
                options.add(new Menu(6, "牙齿"));
                options.add(new Menu(7, "颈部"));
                options.add(new Menu(8, "耳朵"));
                options.add(new Menu(9, "手"));
                options.add(new Menu(10, "胳膊"));
                options.add(new Menu(11, "胸部"));
                options.add(new Menu(12, "腰部"));
                options.add(new Menu(13, "脚"));
                options.add(new Menu(14, "腿"));
                options.add(new Menu(15, "臀部"));
                break;
            case 10 :
                options.add(new Menu(0, "未婚"));
                options.add(new Menu(1, "离异"));
                options.add(new Menu(2, "丧偶"));
                break;
            case 11 :
                options.add(new Menu(0, "已购房"));
                options.add(new Menu(1, "与父母同住"));
                options.add(new Menu(2, "租房"));
                options.add(new Menu(3, "其他"));
                break;
            // Same three entries as case 14.
            case 12 :
                options.add(new Menu(0, "能"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2, "不能"));
                break;
            case 13 :
                // Chooses between two nine-entry label sets, both using indices 0 to 8, depending
                // on whether the stored sex string equals "1"; some labels appear in both sets
                // under different indices.
                if (UserInfo.getInstance(context).getSex().equals("1")) {
                    options.add(new Menu(0, "成熟魅力"));
                    options.add(new Menu(1, "落落大方"));
                    options.add(new Menu(2, "眉清目秀"));
                    options.add(new Menu(3, "性感妩媚"));
                    options.add(new Menu(4, "善解人意"));
                    options.add(new Menu(5, "雍容华贵"));
                    options.add(new Menu(6, "活泼开朗"));
                    options.add(new Menu(7, "娇小可爱"));
                    options.add(new Menu(8, "温柔体贴"));
                }else {
                    options.add(new Menu(0, "温柔体贴"));
                    options.add(new Menu(1, "落落大方"));
                    options.add(new Menu(2, "稳重内敛"));
                    options.add(new Menu(3, "外表帅气"));
                    options.add(new Menu(4, "活泼开朗"));
                    options.add(new Menu(5, "幽默风趣"));
                    options.add(new Menu(6, "性格可爱"));
                    options.add(new Menu(7, "成熟魅力"));
                    options.add(new Menu(8, "运动阳光"));
                }
                break;
            case 14 :
                options.add(new Menu(0, "能"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2, "不能"));
                break;
            case 15 :
                options.add(new Menu(0, "愿意"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2, "不愿意"));
                break;
            case 16 :
                options.add(new Menu(0, "想"));
                options.add(new Menu(1, "不想"));
                options.add(new Menu(2, "还没想好"));
                break;
            case 88 :
                options.add(new Menu(0, "不限"));
                options.add(new Menu(1, "小于2000元"));
                options.add(new Menu(2, "2000-5000元"));
                options.add(new Menu(3, "5000-10000元"));
                options.add(new Menu(4, "10000-20000元"));
                options.add(new Menu(5, "20000元以上"));
                break;


            // Returns the empty list, for example for type 0 or 17.
            default :
                break;
        }

        return options;
    }

    /**
     * Seven fixed age bands at indices 0 to 6, with 0 meaning no limit.
     */
    public static List ageOptions() {

        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "18-22岁"));
        options.add(new Menu(2, "23-26岁"));
        options.add(new Menu(3, "27-35岁"));
        options.add(new Menu(4, "36-45岁"));
        options.add(new Menu(5, "45-55岁"));
        options.add(new Menu(6, "55-65岁"));
        return options;

    }
    /**
     * Keeps the index-0 no-limit entry, then adds each age from 18 to 65 whose index i-17 is at
     * least from. For example, from=5 keeps i from 22 up, giving (5,"22") through (48,"65"). A
     * from of 1 or less keeps all 48 ages, and a from above 48 leaves only the index-0 entry.
     */
    public static List ageOptionsFrom(int from) {
        options = new ArrayList();
        options.add(new Menu(0, "不限"));

        for(int i = 18;i<66;i++){
            // Equivalent to i-17 >= from.
            if(i-17>from || i-17 == from)
            options.add(new Menu(i-17, i + ""));
        }
        return options;

    }

    /**
     * Ten fixed height bands: index 0 for no limit and 1 to 9 for the bands.
     */
    public static List heightOptions() {

        options = new ArrayList();
        options.add(new Menu(0, "不限"));

        options.add(new Menu(1, "145cm以下"));
        options.add(new Menu(2, "146-150cm"));
        options.add(new Menu(3, "151-155cm"));
        options.add(new Menu(4, "156-160cm"));
        options.add(new Menu(5, "161-165cm"));
        options.add(new Menu(6, "166-170cm"));
        options.add(new Menu(7, "171-175cm"));
        options.add(new Menu(8, "175-180cm"));
        options.add(new Menu(9, "180cm以上"));

        return options;

    }

    /**
     * Follows the same pattern as ageOptionsFrom, with offset 149 over 145 to 199, so index i-149
     * ranges from -4 to 50. For example, from=10 keeps (10,"159") through (50,"199"). With from=0,
     * 149 is also kept at index 0, the same index as the no-limit entry, and a negative from lets
     * 145 to 148 in with negative indices.
     */
    public static List heightOptionsFrom(int from) {
        options = new ArrayList();
        options.add(new Menu(0, "不限"));

        for(int i = 145;i<200;i++){
            if(i-149>from || i-149 == from)
                options.add(new Menu(i-149, i + ""));
        }
        return options;

    }

    /**
     * Three entries: no limit, yes and no, at indices 0 to 2.
     */
    public static List yesNoOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "是"));
        options.add(new Menu(2, "否"));
        return options;
    }


    /**
     * Six entries: no limit at 0, then the five education levels at 1 to 5.
     */
    public static List educationOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "高中及中专"));
        options.add(new Menu(2, "大专"));
        options.add(new Menu(3, "本科"));
        options.add(new Menu(4, "硕士及以上"));
        options.add(new Menu(5, "初中及以下"));
        return options;

    }

    /**
     * Builds 60 labels from "40kg" to "99kg", all with index 0, so only list position tells them
     * apart; position p holds weight 40+p.
     */
    public static List weightOptions() {
        options = new ArrayList();

        for(int i = 40;i<100;i++){
            options.add(new Menu(0, i + "kg"));
        }
        return options;

    }



    /**
     * Builds 55 labels from "145cm" to "199cm", all with index 0; position p holds 145+p.
     */
    public static List heightCmOptions() {
        options = new ArrayList();

        for(int i = 145;i<200;i++){
            options.add(new Menu(0, i + "cm"));
        }
        return options;

    }

    /**
     * Four entries with indices 0 to 3, in the order A, B, AB, O.
     */
    public static List bloodTypeOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "A"));
        options.add(new Menu(1, "B"));
        options.add(new Menu(2, "AB"));
        options.add(new Menu(3, "O"));
        return options;

    }

    /**
     * Ten entries where index n labels a distance within n+1 km.
     */
    public static List distanceOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "1km之内"));
        options.add(new Menu(1, "2km之内"));
        options.add(new Menu(2, "3km之内"));
        options.add(new Menu(3, "4km之内"));
        options.add(new Menu(4, "5km之内"));
        options.add(new Menu(5, "6km之内"));
        options.add(new Menu(6, "7km之内"));
        options.add(new Menu(7, "8km之内"));
        options.add(new Menu(8, "9km之内"));
        options.add(new Menu(9, "10km之内"));
        return options;

    }

    /**
     * Ten entries where index n labels the count n+1.
     */
    public static List photoCountOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "1张"));
        options.add(new Menu(1, "2张"));
        options.add(new Menu(2, "3张"));
        options.add(new Menu(3, "4张"));
        options.add(new Menu(4, "5张"));
        options.add(new Menu(5, "6张"));
        options.add(new Menu(6, "7张"));
        options.add(new Menu(7, "8张"));
        options.add(new Menu(8, "9张"));
        options.add(new Menu(9, "10张"));
        return options;

    }

    /**
     * Ten entries where index n labels within n+1 days.
     */
    public static List dayRangeOptions() {
        options = new ArrayList();
        options.add(new Menu(0, "1天之内"));
        options.add(new Menu(1, "2天之内"));
        options.add(new Menu(2, "3天之内"));
        options.add(new Menu(3, "4天之内"));
        options.add(new Menu(4, "5天之内"));
        options.add(new Menu(5, "6天之内"));
        options.add(new Menu(6, "7天之内"));
        options.add(new Menu(7, "8天之内"));
        options.add(new Menu(8, "9天之内"));
        options.add(new Menu(9, "10天之内"));
        return options;

    }

    /**
     * Gives the same result as ageOptionsFrom(1): no limit at 0, then ages 18 to 65 at indices 1
     * to 48.
     */
    public static List fullAgeOptions() {

        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        for(int i = 18;i<66;i++){
            options.add(new Menu(i-17, i + ""));
        }
        return options;
    }
    /**
     * Gives the same result as heightOptionsFrom(1): no limit at 0, then heights 150 to 199 at
     * indices 1 to 50.
     */
    public static List heightRangeOptions() {

        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        for(int i = 150;i<200;i++){
            options.add(new Menu(i-149, i + ""));
        }
        return options;
    }

}

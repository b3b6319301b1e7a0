/*
 * Converts numeric code strings from profile fields into Chinese display labels, with one static
 * method per field, and getYesNoCode maps a yes/no label back to a code. Every method calls equals
 * on its argument, so a null argument throws NullPointerException. Codes that match no branch are
 * handled in three ways: some methods return a fixed default label, some return the input
 * unchanged, and getIncomeRangeLabel returns "不限".
 */
package com.example.ailpro.util;

public final class LabelMapper {

/**
 * "0" gets its own label, but unknown codes fall back to the label for "1", so "9" returns
 * "高中及中专".
 */
public static String getEducationLabel(String pEdu){
		
		if( pEdu.equals("0")){
			return "不限";
		}else if( pEdu.equals("1")){
			return "高中及中专";
		}else if( pEdu.equals("2")){
			return "大专";
		}else if( pEdu.equals("3")){
			return "本科";
		}else if( pEdu.equals("4")){
			return "硕士及以上";
		}else if( pEdu.equals("5")){
			return "初中及以下";
		}
		
		return "高中及中专";
	}
	
	/**
	 * Codes "0" and "1" and any unrecognised code all return the same label.
	 */
	public static String getJobLabel(String pJob){
		if( pJob.equals("1")||pJob.equals("0")){
			return "在校学生";
		}else if( pJob.equals("2")){
			return "现役军人";
		}else if( pJob.equals("3")){
			return "私营业主";
		}else if( pJob.equals("4")){
			return "企业职工";
		}else if( pJob.equals("5")){
			return "政府机关/事业单位工作者";
		}else if( pJob.equals("6")){
			return "农业劳动者";
		}else if( pJob.equals("7")){
			return "自由职业者";
		}
		return "在校学生";
	}
	
	/**
	 * Unknown codes pass through unchanged, so "7" returns "7" rather than a default.
	 */
	public static String getIncomeLabel(String pIncome){
		String resultIncome = pIncome;
		if( pIncome.equals("1")|| pIncome.equals("0")){
			resultIncome ="小于2000元";
		}else if( pIncome.equals("2")){
			resultIncome ="2000-5000元";
		}else if( pIncome.equals("3")){
			resultIncome ="5000-10000元";			
		}else if( pIncome.equals("4")){
			resultIncome ="10000-20000元";			
		}else if( pIncome.equals("5")){
			resultIncome ="20000元以上";
		}
		return resultIncome;
	}
	
	/**
	 * Unlike getIncomeLabel, "0" and every unmatched code return "不限", and only "1" maps to the
	 * lowest bracket.
	 */
	public static String getIncomeRangeLabel(String range){
		if( range.equals("1")){
			return "小于2000元";
		}else if( range.equals("2")){
			return "2000-5000元";
		}else if( range.equals("3")){
			return "5000-10000元";			
		}else if( range.equals("4")){
			return "10000-20000元";			
		}else if( range.equals("5")){
			return "20000元以上";
		}else{
			return "不限";
		}
	}
	
	/**
	 * Covers codes "0" through "16"; anything else, such as "17", is returned as given.
	 */
	public static String getBodyFeatureLabel(String pBodFea){
		String tBodyFea = pBodFea;
		if( pBodFea.equals("1")||pBodFea.equals("0") ){
			tBodyFea = "笑容";
		}else if( pBodFea.equals("2")){
			tBodyFea = "眉毛";
		}else if( pBodFea.equals("3")){
			tBodyFea = "眼睛";
		}else if( pBodFea.equals("4")){
			tBodyFea = "头发";
		}else if( pBodFea.equals("5")){
			tBodyFea = "鼻梁";
		}else if( pBodFea.equals("6")){
			tBodyFea = "嘴唇";
		}else if( pBodFea.equals("7")){
			tBodyFea = "牙齿";
		}else if( pBodFea.equals("8")){
			tBodyFea = "颈部";
		}else if( pBodFea.equals("9")){
			tBodyFea = "耳朵";
		}else if( pBodFea.equals("10")){
			tBodyFea = "手";
		}else if( pBodFea.equals("11")){
			tBodyFea = "胳膊";
		}else if( pBodFea.equals("12")){
			tBodyFea = "胸部";
		}else if( pBodFea.equals("13")){
			tBodyFea = "腰部";
		}else if( pBodFea.equals("14")){
			tBodyFea = "脚";
		}else if( pBodFea.equals("15")){
			tBodyFea = "腿";
		}else if( pBodFea.equals("16")){
			tBodyFea = "臀部";
		}
		return tBodyFea;
	}
	
	/**
	 * "0", "1" and unrecognised codes all yield the same label, so the result is never the raw
	 * input.
	 */
	public static String getMaritalStatusLabel( String pMaritalStatus){
		if(pMaritalStatus.equals("1")||pMaritalStatus.equals("0")){
			return "未婚";
		}else if( pMaritalStatus.equals("2")){
			return "离异";
		}else if( pMaritalStatus.equals("3")){
			return "丧偶";
		}
		return "未婚";
	}
	
	/**
	 * Unmatched codes are returned unchanged.
	 */
	public static String getAbilityLabel( String pAbility ){
	    String result = pAbility;
		if( pAbility.equals("1")|| pAbility.equals("0")){
			 result = "能";
		}else if( pAbility.equals("2")){
			result = "看情况";
		}else if( pAbility.equals("3")){
			result = "不能";
		}
		return result;
	}

	/**
	 * Two chained lookups share one result variable. The first maps "0"–"9". Codes "10"–"18" pass
	 * through it unchanged and are then matched by the second. For example, "12" passes the first
	 * chain as "12" and ends as "稳重内敛". "0" is already turned into the label for "1" by the first
	 * chain, and codes above "18" come back as given.
	 */
	public static String getCharacterLabel( String pCharacter){
		String result = pCharacter;
		if( pCharacter.equals("1")|| pCharacter.equals("0")){
			 result = "成熟魅力";
		}else if( pCharacter.equals("2")){
			 result = "落落大方";
		}else if( pCharacter.equals("3")){
			 result = "眉清目秀";
		}else if( pCharacter.equals("4")){
			 result = "性感妩媚";
		}else if( pCharacter.equals("5")){
			 result = "善解人意";
		}else if( pCharacter.equals("6")){
			 result = "雍容华贵";
		}else if( pCharacter.equals("7")){
			 result = "活泼开朗";
		}else if( pCharacter.equals("8")){
			 result = "娇小可爱";
		}else if( pCharacter.equals("9")){
			 result = "温柔体贴";
		}
		// The second set of codes is checked against the already mapped value
		if( result.equals("10")|| result.equals("0")){
			 result = "温柔体贴";
		}else if( result.equals("11")){
			 result = "落落大方";
		}else if( result.equals("12")){
			 result = "稳重内敛";
		}else if( result.equals("13")){
			 result = "外表帅气";
		}else if( result.equals("14")){
			 result = "活泼开朗";
		}else if( result.equals("15")){
			 result = "幽默风趣";
		}else if( result.equals("16")){
			 result = "性格可爱";
		}else if( result.equals("17")){
			 result = "成熟魅力";
		}else if( result.equals("18")){
			 result = "运动阳光";
		}
		return result;
	}
	
	/**
	 * Unmatched codes are returned unchanged.
	 */
	public static String getWillingnessLabel( String pWillingness){
		String result = pWillingness;
		if( pWillingness.equals("1")|| pWillingness.equals("0")){
			result = "愿意";
		}else if( pWillingness.equals("2")){
			result = "看情况";
		}else if( pWillingness.equals("3")){
			result = "不愿意";
		}
		return result;
	}

	/**
	 * Unmatched codes are returned unchanged.
	 */
	public static String getDesireLabel( String pDesire){
		String result = pDesire;
		if( pDesire.equals("1")||pDesire.equals("0")){
			result = "想";
		}else if( pDesire.equals("2")){
			result = "不想";
		}else if( pDesire.equals("3")){
			result = "还没想好";
		}
		return result;
	}

	/**
	 * Starts from the label for "1", so an unknown code such as "21" returns "上网" rather than the
	 * input.
	 */
	public static String getHobbyLabel( String pHobby){
		String result = "上网";
		if( pHobby.equals("1")||pHobby.equals("0")){
			result = "上网";
		}else if( pHobby.equals("2")){
			result = "研究汽车";
		}else if( pHobby.equals("3")){
			result = "养小动物";
		}else if( pHobby.equals("4")){
			result = "摄影";
		}else if( pHobby.equals("5")){
			result = "看电影";
		}else if( pHobby.equals("6")){
			result = "听音乐";
		}else if( pHobby.equals("7")){
			result = "写作";
		}else if( pHobby.equals("8")){
			result = "购物";
		}else if( pHobby.equals("9")){
			result = "做手工艺";
		}else if( pHobby.equals("10")){
			result = "做园艺";
		}else if( pHobby.equals("11")){
			result = "跳舞";
		}else if( pHobby.equals("12")){
			result = "看展览";
		}else if( pHobby.equals("13")){
			result = "烹饪";
		}else if( pHobby.equals("14")){
			result = "读书";
		}else if( pHobby.equals("15")){
			result = "绘画";
		}else if( pHobby.equals("16")){
			result = "研究计算机";
		}else if( pHobby.equals("17")){
			result = "做运动";
		}else if( pHobby.equals("18")){
			result = "旅游";
		}else if( pHobby.equals("19")){
			result = "玩电子";
		}else if( pHobby.equals("20")){
			result = "其它";
		}
		return result;
	}

	/**
	 * Unknown codes default to the label for "1". Several codes share a label: "8" and "22" both
	 * give "温柔", and "36" repeats "1".
	 */
	public static String getTraitLabel( String pTrait){
		String tTrait = "宅";
		if( pTrait.equals("1")||pTrait.equals("0")){
			tTrait = "宅";
		}else if( pTrait.equals("2")){
			tTrait = "感性";
		}else if( pTrait.equals("3")){
			tTrait = "体贴";			
		}else if( pTrait.equals("4")){
			tTrait = "憨厚";
		}else if( pTrait.equals("5")){
			tTrait = "稳重";
		}else if( pTrait.equals("6")){
			tTrait = "好强";
		}else if( pTrait.equals("7")){
			tTrait = "冷静";
		}else if( pTrait.equals("8")){
			tTrait = "温柔";
		}else if( pTrait.equals("9")){
			tTrait = "闷骚";
		}else if( pTrait.equals("10")){
			tTrait ="自我";
		}else if( pTrait.equals("11")){
			tTrait ="幽默";
		}else if( pTrait.equals("12")){
			tTrait ="正直";
		}else if( pTrait.equals("13")){
			tTrait ="讲义气";
		}else if( pTrait.equals("14")){
			tTrait ="孝顺";
		}else if( pTrait.equals("15")){
			tTrait ="勇敢";
		}else if( pTrait.equals("16")){
			tTrait ="有责任心";
		}else if( pTrait.equals("17")){
			tTrait ="好动";
		}else if( pTrait.equals("18")){
			tTrait ="随和";
		}else if( pTrait.equals("19")){
			tTrait ="强势";
		}else if( pTrait.equals("20")){
			tTrait ="理智";
		}else if( pTrait.equals("21")){
			tTrait ="小资";
		}else if( pTrait.equals("22")){
			tTrait ="温柔";
		}else if( pTrait.equals("23")){
			tTrait ="有爱心";
		}else if( pTrait.equals("24")){
			tTrait ="孝顺";
		}else if( pTrait.equals("25")){
			tTrait ="直爽";
		}else if( pTrait.equals("26")){
			tTrait ="顾家";
		}else if( pTrait.equals("27")){
			tTrait ="好强";
		}else if( pTrait.equals("28")){
			tTrait ="随和";
		}else if( pTrait.equals("29")){
			tTrait ="冷静";
		}else if( pTrait.equals("30")){
			tTrait ="可爱";
		}else if( pTrait.equals("31")){
			tTrait ="爱吃";
		}else if( pTrait.equals("32")){
			tTrait ="多愁善感";
		}else if( pTrait.equals("33")){
			tTrait ="好动";
		}else if( pTrait.equals("34")){
			tTrait ="善良";
		}else if( pTrait.equals("35")){
			tTrait ="贤惠";
		}else if( pTrait.equals("36")){
			tTrait ="宅";
		}
		return tTrait;
	}
	
	/**
	 * Works in the opposite direction, from label to code. Any other string, including one that is
	 * already "1" or "0", is returned unchanged, so a second call does not change the result.
	 */
	public static String getYesNoCode( String pYesNo ){
		
		if( pYesNo.equals("是")){
			pYesNo = "1";
		}else if( pYesNo.equals("否")){
			pYesNo = "0";
		}
		
		return pYesNo;
		
	}
	
}

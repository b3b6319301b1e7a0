/*
 * Serves a help-center FAQ as fixed text grouped by topic, where each topic has one method that
 * returns its question list and another that returns the answer at a given index. A caller shows a
 * question list, takes the index the user picked, and passes it to the paired answer method, so
 * the nth question and the nth answer must stay in the same order. Each method refills the shared
 * static list from scratch before using it, so no call depends on an earlier one. Method names do
 * not always match their pair: chat questions pair with vipAnswer, and coin questions pair with
 * withdrawAnswer.
 */
package com.example.ailpro.util;

import java.util.ArrayList;
import java.util.List;

public final class HelpFaq
{

	// Shared list, rebuilt on every call
	static List items = new ArrayList();
	
	/**
	 * Returns the answer at the same index as its question in rechargeQuestions. Both lists hold
	 * 17 entries, so position must be 0 to 16; any other value, including a negative one, makes
	 * get throw IndexOutOfBoundsException. For example, position 1 gives the answer that the card
	 * holder and the ID name must match, which answers the second recharge question.
	 */
	public static String rechargeAnswer(int position){
		 String result = "";
		 // The list is replaced before it is filled so that indices start at 0 on every call.
		 // Appending to the old list would push this call's answers past the positions that get
		 // reads.
		 items = new ArrayList();
		 result = "（1）填写信息有误；\n（2）手机网络异常；\n（3）支付宝余额不足。\n若以上答案，不能满足您的需求，请联系客服：000-00000000（时间：9:00-20:00，周一至周五）。我们会尽快解决您的问题。\n";
		 items.add(result);
		 result = "是的，银行卡充值卡号和身份证姓名必须一致，否则支付不会成功。";
		 items.add(result);
		 result = "建议最好和银行预留手机号码一致，如果忘记号码，请咨询银行修改。";
		 items.add(result);
		 result = "您好，我们是和正规银行合并，并且您是接到银联电话之后输入密码，我们这里不会记录您的密码信息，请您放心。";
		 items.add(result);
		 result = "您选择的银行卡手机支付，失败的原因可能多种：\n（1）您的银行卡号、身份证号、姓名等信息输入有误；\n（2）您的手机异常，未顺利完成银联支付系统的电话语音确认；\n（3）您的银行卡暂不被支持。\n如信息正确的情况下，尝试3次依然失败，请更换其他银行卡重试或购买全国通用的移动或购买全国通用的移动或联通充值卡在恋人页面上进行充值。";
		 items.add(result);
		 result = "序列号和密码是您在营业厅所购买的手机充值卡的卡号和密码，具体内容可以向营业厅营业员咨询。";
		 items.add(result);
		 result = "您好，全国通用移动充值卡序列号是17位，密码是18位；全国通用联通充值序列号是15位，密码19位。如果您的位数不对，可能是地方卡，我们不支持地方充值卡充值。";
		 items.add(result);
		 result = "您好，可以。我们平台支持合并充值，请您根据服务选择相应面额充值卡进行充值。";
		 items.add(result);
		 result = "请确认您的充值卡是全国通用的移动或者联通充值卡，如果提示您卡号密码已失效，并且还未获得服务，请拨打易宝客服电话400-150-0800撤销订单，重新充值。";
		 items.add(result);
		 result = "您好，具体操作如下：\n1.选择服务购买入口：在【我】界面，选择需要的服务，进入充值界面进行支付购买；或是点击导航栏【会员服务】进入充值界面进行支付购买；\n2.恋人会员服务包括：恋币充值、畅聊宝、钻石VIP会员、普通VIP、缘分宝、恋人特权、高级搜索、完美红娘等服务，支持银行卡、充值卡、支付宝、微信支付、汇款转账等方式充值。请根据页面提示操作。";
		 items.add(result);
		 result = "写信包月服务是恋人为男性用户提供的贴心服务。办理写信包月服务后，您可以在服务期间内与心仪的女生轻松快乐地畅聊。写信包月服务分为30天、90天等套餐，您可以选择自己想要的套餐进行支付。";
		 items.add(result);
		 result = "您好，您可以在【我】界面中，开通【畅聊宝】即可与心仪的对象发消息。";
		 items.add(result);
		 result = "自动续费是恋人推出的主动签约服务。\n1.自动续费办理流程：客户使用银行卡支付时，在通过语音自动回呼和成功输入支付密码后，自动续费服务就会自动办理。\n2.自动续费的服务包括：钻石VIP、普通VIP、畅聊宝、恋人特权、高级搜索。\n3.自动续费的提醒方式：站内容提醒。";
		 items.add(result);
		 result = "自动续费退订有三种方法：\n拨打客服电话：000-00000000进行人工退订（时间：9:00--20:00，周一至周五）。";
		 items.add(result);
		 result = "您好，办理会员后，即会产生优惠效果，所以无法退订。";
		 items.add(result);
		 result = "您好，每次充值管理员会发出充值成功与否的信息，请您注意查看您的【消息】。如果您没有在【消息】看到信息，那您可以在充值服务的页面，查看您充值后的信息和服务时间。";
		 items.add(result);
		 result = "请拨打我们的服务热线：000-00000000（时间：9:00-20:00，周一至周五）。";
		 items.add(result);
		 // The cast is needed because the list is raw, and every element added above is a String.
		 return  (String) items.get(position);
	}
	/**
	 * 充值服务
	 * @return
	 */
	public static List rechargeQuestions(){
		 
		 // The order here fixes the index the caller later passes to rechargeAnswer. Inserting or
		 // moving a question means moving its answer to the same position. The returned object is
		 // the static field itself.
		 items = new ArrayList();
		 String result = "为什么我支付宝支付不成功？";
		 items.add(result);
		 result = "银行卡支付时，卡号和身份证需要是同一个人吗？";
		 items.add(result);
		 result = "手机号需要和开户时候预留的手机号码一致吗？";
		 items.add(result);
		 result = "银行卡支付时银行卡信息和密码是否会泄露？";
		 items.add(result);
		 result = "银行卡充值已经准确的填写了相关信息，还是失败了怎么办？";
		 items.add(result);
		 result = "充值卡的序列号是什么？";
		 items.add(result);
		 result = "购买的充值卡不是你们上面显示那些位数是怎么回事？";
		 items.add(result);
		 result = "可以用两张50元的充值卡充值100元的业务吗？";
		 items.add(result);
		 result = "充值卡充值失败怎么办？";
		 items.add(result);
		 result = "如何办理恋人的业务呢？";
		 items.add(result);
		 result = "什么是写信包月的服务？";
		 items.add(result);
		 result = "收到心仪女生的回复，怎样才能给她写信？";
		 items.add(result);
		 result = "自动续费是什么，如何办理？";
		 items.add(result);
		 result = "如何退订自动续费？";
		 items.add(result);
		 result = "充值成为会员后能不能退订？";
		 items.add(result);
		 result = "如何确认我充值是否成功及服务期限？";
		 items.add(result);
		 result = "关于服务充值的其他问题";
		 items.add(result);
		 return items;
	}
	
	
	
	
	/**
	 * 恋人VIP
	 * @param position
	 * @return
	 */
	public static String vipAnswer(int position){
		// The three answers line up with chatQuestions, so position runs from 0 to 2. Index 0
		// answers the question about being muted by the system.
		String result ="";
		items = new ArrayList();
		result = "您好，为了营造良好的聊天氛围，恋人会对您的聊天信息进行审核。如果您的聊天信息有敏感词语，就会被系统禁言（五分钟之后会自动解封）。";
		items.add(result);
		 result = "您好，普通VIP会员享受以下特权：\n1.提升曝光率：推荐列表优先展示，人群中您最明显，让对方更快找到您。\n2.特权身份微章：空间专属微章，尊贵身份非您莫属。\n3.恋人特权：查看最近访客、我的心动状态和上线提醒，精准掌握对方的动态。\n4.高级搜索：更多精准筛选条件挑出满意恋人。\n5.查看心仪对象的在线状态。\n　　 发信功能只有畅聊宝或购买钻石VIP服务才能用。";
		 items.add(result);
		 result = " 增加异性来信的方法：\n1.您可以主动出击，多向异性用户打招呼。\n2.您可以完善您的资料，让异性用户更加了解您。\n3.您可以通过诚信等级体系来提高您的诚信度。（在【我】界面的【诚信等级】可进行手机号及身份证的验证）\n4.您可以开通VIP会员，获得更多的曝光机会。（在【我】界面即可办理VIP）";
		 items.add(result);
	    return (String) items.get(position);
		 
	}
	/**
	 * Supplies the question list for vipAnswer, with three entries in the same order as its
	 * answers.
	 */
	public static List chatQuestions(){
		items = new ArrayList();
		 String result = "为什么提示系统禁言，并且发不了信？";
		 items.add(result);
		 result = "为什么办理了普通VIP会员发不了消息？";
		 items.add(result);
		 result = "如何增加异性来信？";
		 items.add(result);
		   return items;
	}
	
	
	/**
	 * 密码问题
	 * @param position
	 * @return
	 */
	public static String passwordAnswer(int position){
		 
		String result ="";
		// The four answers pair in order with passwordQuestions: a forgotten password, changing
		// the password, closing the account, and changing the phone number. Valid positions are 0
		// to 3.
		items = new ArrayList();
		
		result = "请在【我的】界面，点击【设置】，选择【用户信息】，点击【修改】，可进行设置新的登录密码。";
		items.add(result);
	    result = "在【我】界面点击【设置】--【用户信息】--【修改】，输入新密码，然后点击【确定保存】，即可修改密码。";
	    items.add(result);
	    result = "方法：您可以拨打恋人客服电话：000-00000000，进行账号注销。（客服在线时间：9:00-20:00，周一至周五）";
	    items.add(result);
	    result = "  您好，如果您使用以前的手机号码注册恋人账号，那么您无法更改为现在的手机号码；如果您以前的手机号码是用于手机认证，那么您可以在【我】界面，点击【诚信等级】，然后进入【手机认证】，输入您的新手机号，点击【免费获取验证码】，输入验证码后，点击【提交】，即可更换为当前的手机号码。";
	    items.add(result);
		   return (String) items.get(position);
	}
	/**
	 * 登录密码及手机号修改问题
	 * @return
	 */
	public static List passwordQuestions(){
		 
		 // Returns four questions whose positions are the indices passwordAnswer expects.
		 items = new ArrayList();
		 String result = "登录密码忘了怎么办？";
		 items.add(result);
		 result = "如何修改密码？";
		 items.add(result);
		 result = "如何注销账号？";
		 items.add(result);
		 result = "以前注册的恋人手机号码不用了，能否将账号改为现在手机号？";
		 items.add(result);
		 return items;
	}
	/**
	 * 照片问题
	 * @return
	 */
	public static String photoAnswer(int position){
		
		// The seven answers pair by index with photoQuestions, so position runs from 0 to 6. Index
		// 3 gives the steps to appeal a rejected photo.
		String result ="";
		 items = new ArrayList();
		 result = "1.您可以在【我】页面，点击【上传照片】，可进行照片上传。\n2.上传照片支持【拍照上传】和【从本地图片上传】两种方式，通过这两种方式选择您要上传的照片上传即可。\n3.上传之后，我们的客服人员会对您的照片进行审核，审核通过后会在【我】界面中看到照片，点击照片可大图浏览。";
		 items.add(result);
		 result = " 您好，当您上传的照片过明或者过暗、只能看到头部不能看到一点肩部、头部在照片中过小以致看不清楚五官、五官被遮挡部分、戴墨镜或者抽烟的都不能作为头像，只能显示在您的相册中。";
		 items.add(result);
		 result = " 您好，恋人是一个正规的交友网站，上传的照片都是需要审核的，审核通过后才能正常显示。如果您的照片文明合理，五官清晰，24小时之后就会通过审核，所以请您耐心等待。";
		 items.add(result);
		 result = "申述方法一：\n1.您可以在【消息】界面点击【通知】，查看照片未通过的审核消息，接着点击【查看原因】查看未通过的原因。\n申述方法二：您也可以致电：000-00000000咨询客服（时间：9:00-20:00，周一至周五），我们会尽快解决您的问题。";
		 items.add(result);
		 result = "1.首先，你必须确定您是否已经成功上传照片。如果上传照片成功，看不到照片是因为您上传的照片还未通过审核。审核未通过的照片，我们会将其删除。\n2.照片未通过审核的原因：您上传的照片是色情的，非本人，裸露，闪图，带有联系方式的，年龄不符，看不到五官，合影，侧脸都会被删除，所以建议您上传文明合理，五官清晰的个人照片。";
		 items.add(result);
		 result = " 您好，请您进入【我】界面，点击您想删除的照片，再点击照片下面的【删除】即可。";
		 items.add(result);
		 result = "  我们现在暂时不支持彩信和邮件的上传方式，您可以在【我】界面，点击【上传照片】，选择上传方式，进行照片的上传。";
		 items.add(result);
		 return (String) items.get(position);
	}
	
	/**
	 * 恋币问题
	 * @return
	 */
	public static List coinQuestions(){
		 // These seven withdrawal questions are answered by withdrawAnswer. Index 1 asks for the
		 // minimum amount, and withdrawAnswer(1) gives it as 500 coins.
		 items = new ArrayList();
		 String result = "如何申请恋币？";
		 items.add(result);
		 result = "恋币提现最低限额是多少？";
		 items.add(result);
		 result = "恋币提现申请了什么时候到账？";
		 items.add(result);
		 result = "恋币提现最高限额是多少？";
		 items.add(result);
		 result = "恋币提现成功超时没到账怎么办？";
		 items.add(result);
		 result = "如何查询恋币提现记录？";
		 items.add(result);
		 result = "恋币提现需要手续费吗？";
		 items.add(result);
		 return items;
	}
	
	/**
	 * 拉黑对方
	 * @param position
	 * @return
	 */
	public static String blacklistAnswer(int position){
		// Only one answer is added, so 0 is the only position that does not throw. It pairs with
		// blacklistQuestions.
		String result = "";
		items = new ArrayList();
		result = "您好，进入用户【用户资料】页面，点击页面右上角，再点击【拉黑】，弹出提示框后点击确定后即可。";
		 items.add(result);
		 return (String) items.get(position);
	}
	
	/**
	 * 照片问题
	 * @return
	 */
	public static List photoQuestions(){
		 // The order must match photoAnswer, and both lists hold seven entries.
		 items = new ArrayList();
		 String result = "如何上传照片？";
		 items.add(result);
		 result = "什么情况下照片只能显示在相册，而不能作为头像？";
		 items.add(result);
		 result = "我的照片显示待审核状态怎么回事？";
		 items.add(result);
		 result = "我的照片合格，但是没有通过审核，我要申诉。";
		 items.add(result);
		 result = "我怎么看不到我上传的照片了，什么情况下照片会被删除？";
		 items.add(result);
		 result = "如何删除已经上传的照片？";
		 items.add(result);
		 result = "现在还可以使用彩信或邮件上传照片吗？";
		 items.add(result);
		 return items;
	}
	/**
	 * The ten answers pair with matchQuestions, so valid positions are 0 to 9. Index 8 explains
	 * how to see whether the other user is online.
	 */
	public static String matchAnswer(int position){
		String result = "";
		items = new ArrayList();
		result = "1.在【我】页面点击【诚信等级】。\n2.再点击【手机认证】。\n3.输入提交要验证的手机号码，然后再点击【获取验证码】，输入验证码后点击【提交】，即可完成手机验证。";
		items.add(result);
		 result = "您好，恋人对个人隐私有着严格的保密措施，对方浏览空间时是看不到的，请您放心。";
		 items.add(result);
		 result = "您好，建议您在和对方聊天过程中向对方索要，或者将您的联系方式发送给对方。";
		 items.add(result);
		 result = "作为一个严肃的婚恋网站，诚信级别够高，对方就会对您更多一份信任，更容易对您敞开心扉，提升您的交友成功率。同时，通过认证的用户将被恋人优先推荐，使其获得更高的关注度。星级越高的用户，将在搜索结果排名越靠前。";
		 items.add(result);
		 result = " 您好，匹配度不是随机产生的，是按一定的算法计算出来的。主要是按自己与对方的资料及征友要求来计算的，如果较低说明有一方还是有些条件不适合的（但也仅供参考）。";
		 items.add(result);
		 result = "1.您可以联系客服修改性别。客服电话：000-00000000（时间：9:00-20:00，周一至周五）。我们会尽快解决您的问题。";
		 items.add(result);
		 result = "您好，您可以在【发现】界面，点击右上角的铅笔图案，即可发表动态。";
		 items.add(result);
		 result = "您好，您可以尝试以下方法：\n1.重启应用。\n2.清理手机内存。";
		 items.add(result);
		 result = "您好，您办理VIP会员后就可查看对方是否在线。VIP会员办理流程为：在【我】界面点击【VIP会员】，选择套餐点击进入支付。购买VIP会员成功后，进入用户资料页面，即可查看对方在线状态。";
		 items.add(result);
		 result = "恋人的广告商务合作\nQQ：100000000\n流量合作QQ：100000000\nPS：以上方式均为每日9:00--20:00";
		 items.add(result);
		 return (String) items.get(position);
	}
	
	/**
	 * Holds a single question, so the only index a caller can pass on to blacklistAnswer is 0.
	 */
	public static List blacklistQuestions(){
		 items = new ArrayList();
		 String result = "怎样拉黑对方？";
		 items.add(result);
		 return items;
	}
	
	/**
	 * 提现问题
	 * @return
	 */
	public static String withdrawAnswer(int position){
		String result = "";
		// The seven answers follow the order of coinQuestions, so position runs from 0 to 6. Index
		// 6 states the withdrawal fee as 35 percent of the coins withdrawn.
		items = new ArrayList();
		 result = "进入恋人—>【我的】—>【我的账户】—>【查看明细】->【提现】即可。";
		 items.add(result);
		  result = "最低500恋币起提。";
		  items.add(result);
		   result = "2个工作。";
		   items.add(result);
		   result = "目前没有日提现次数限制。";
		   items.add(result);
		   result = "建议您先查看银行收支明细，如果提现已超过了正常的资金到帐时间而银行没有收款记录，请您拨打我们的服务热线。";
		   items.add(result);
		   result = "我的账户【查看账户明细】即可查看恋币提现记录。";
		   items.add(result);
		   result = "根据我司提现手续费扣取规则，总共代扣提现恋币的35%。";
		   items.add(result);
		 return (String) items.get(position);
	}
	
	/**
	 * 匹配问题
	 * @return
	 */
	public static List matchQuestions(){
		 // The order of these ten questions fixes the indices matchAnswer reads. Adding a question
		 // here requires adding its answer at the same position there, or later answers shift by
		 // one.
		 items = new ArrayList();
		 String result = "手机号码认证流程？";
		 items.add(result);
		 result = "我填写联系方式对方是否看的到？";
		 items.add(result);
		 result = "如何才能索要到对方联系方式？";
		 items.add(result);
		 result = "诚信等级有什么用？";
		 items.add(result);
		 result = "用户之间匹配度是怎么产生的？";
		 items.add(result);
		 result = "性别错误如何修改？";
		 items.add(result);
		 result = "在哪里发表动态？";
		 items.add(result);
		 result = "为什么我的网页无法跳转？";
		 items.add(result);
		 result = "如何知道对方是否在线？";
		 items.add(result);
		 result = "如何与恋人进行商务合作？";
		 items.add(result);
		 return items;
		
	}
}

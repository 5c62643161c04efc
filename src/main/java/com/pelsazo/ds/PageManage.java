/*
 * PageManage keeps a registry of screen definitions as public static final PgDef fields, each
 * tying a field name to an Activity class. aPageManage walks these fields by reflection and copies
 * each field's name into that PgDef's pagename; until it runs, pagename holds whatever the PgDef
 * constructor set. getpage turns a name string into the PgDef of the field with exactly that name,
 * and falls back to the shared debug_error entry when the lookup fails. xm_click is a separate
 * dispatcher that builds an event handler object from a class-name suffix and passes a list-item
 * event to it.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;

import com.pelsazo.ds.activity.AI.ActionPredictActivity;
import com.pelsazo.ds.activity.AI.SseAi;
import com.pelsazo.ds.activity.HelloChartActivity;
import com.pelsazo.ds.activity.JK_ContactsActivity;
import com.pelsazo.ds.activity.Map;
import com.pelsazo.ds.activity.MapEdit;
import com.pelsazo.ds.activity.MapShowActivity;
import com.pelsazo.ds.activity.MaparbitraryaroundActivity;
import com.pelsazo.ds.activity.ShaixuanActivty;
import com.pelsazo.ds.activity.TxActionMap;
import com.pelsazo.ds.activity.ViewShareActivty;
import com.pelsazo.ds.activity.addressbook.ContactsActivity;
import com.pelsazo.ds.activity.batchaction.CreatBatchActivity;
import com.pelsazo.ds.activity.bluetooth.SearchBlueoothActivity;
import com.pelsazo.ds.activity.calendar.CalendarActivity;
import com.pelsazo.ds.activity.callrecode.CallRecordSetActivity;
import com.pelsazo.ds.activity.callrecode.TongHuaSuiJi;
import com.pelsazo.ds.activity.chenhui.ChenHuiActivity;
import com.pelsazo.ds.activity.danmu.DanMuActivity;
import com.pelsazo.ds.activity.data.Edit;
import com.pelsazo.ds.activity.data.EditSfa;
import com.pelsazo.ds.activity.data.EditWorkFlow;
import com.pelsazo.ds.activity.data.NewCreateEdit;
import com.pelsazo.ds.activity.data.Show;
import com.pelsazo.ds.activity.debug.DebugErrorActivity;
import com.pelsazo.ds.activity.debug.DsActivity;
import com.pelsazo.ds.activity.debug.FunListActivity;
import com.pelsazo.ds.activity.debug.ListItemDemo;
import com.pelsazo.ds.activity.desktop.Desktop;
import com.pelsazo.ds.activity.desktop.Desktop2;
import com.pelsazo.ds.activity.desktop.Desktop_jxs;
import com.pelsazo.ds.activity.dingwei.GuijiActivity;
import com.pelsazo.ds.activity.dingwei.PowerSetActivity;
import com.pelsazo.ds.activity.erweima.ErweimaActivity;
import com.pelsazo.ds.activity.fenxiang.ShareActivity;
import com.pelsazo.ds.activity.fuwenben.RichEditorActivity;
import com.pelsazo.ds.activity.jieping.ShoudongJiepingActivity;
import com.pelsazo.ds.activity.jieping.WxZfbActivity;
import com.pelsazo.ds.activity.jieping.WxjpActivity;
import com.pelsazo.ds.activity.list.SelectOrderby;
import com.pelsazo.ds.activity.listen.ListenNotificationActivity;
import com.pelsazo.ds.activity.msgSwitch.MsgSwitchActivity;
import com.pelsazo.ds.activity.paimingpian.BusinessCardActivity;
import com.pelsazo.ds.activity.paimingpian.CardEditActivity;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.ds.activity.qa.QAActivity;
import com.pelsazo.ds.activity.qa.WebShow;
import com.pelsazo.ds.activity.quanxian.QuanxianActivity;
import com.pelsazo.ds.activity.repository.FilesListActivity;
import com.pelsazo.ds.activity.repository.WxcmdActivity;
import com.pelsazo.ds.activity.searchsn.CreatSN;
import com.pelsazo.ds.activity.searchsn.SearchSN;
import com.pelsazo.ds.activity.selectproduct.SelectProduct;
import com.pelsazo.ds.activity.selectproduct.SelectProduct2;
import com.pelsazo.ds.activity.selectproduct.SelectProductTxAction;
import com.pelsazo.ds.activity.selectproduct.SelectProduct_jxs;
import com.pelsazo.ds.activity.selectproduct.SelectProduct_tuihuo;
import com.pelsazo.ds.activity.view.TimeLineActivity;
import com.pelsazo.ds.activity.view.View_CustomerActivity;
import com.pelsazo.ds.activity.waiqingongdan.WqgdMapActivity;
import com.pelsazo.ds.activity.waiqinqianming.PDFActivity;
import com.pelsazo.ds.activity.waiqinqianming.QianMingActivity;
import com.pelsazo.ds.activity.waiqinqianming.WqgdDaohangActivity;
import com.pelsazo.ds.activity.waiqinqianming.YanShouActivity;
import com.pelsazo.ds.activity.weixinminglingyinqing.MyWebviewActivity;
import com.pelsazo.ds.activity.weixinminglingyinqing.WxmlyqActivity;
import com.pelsazo.ds.activity.wuqiyun.ShowHsActivity;
import com.pelsazo.ds.activity.wuqiyun.WQYdirlistActivity;
import com.pelsazo.ds.activity.wuqiyun.WqyDownLoadActivity;
import com.pelsazo.ds.activity.wuqiyun.WqyListActivity;
import com.pelsazo.ds.activity.xingdonghui.ActionXDleadActivity;
import com.pelsazo.ds.activity.xingdonghui.BaiduMapShow;
import com.pelsazo.ds.activity.xingdonghui.Video.VideoPlayerIMActivity;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.ds.activity.yangyu.BuzouZhixingActivity;
import com.pelsazo.ds.activity.yangyu.BzlbListActivity;
import com.pelsazo.ds.activity.yangyu.ContactList;
import com.pelsazo.ds.activity.yangyu.DetailContentActivity;
import com.pelsazo.ds.activity.yangyu.EditDetailActivity;
import com.pelsazo.ds.activity.yangyu.FangAnActivity;
import com.pelsazo.ds.activity.yangyu.LiuShuiXianActivity;
import com.pelsazo.ds.activity.yangyu.LiushuxianListActivity;
import com.pelsazo.ds.activity.yangyu.MatrixlistActivity;
import com.pelsazo.ds.activity.yangyu.YangyuTishiActivity;
import com.pelsazo.ds.activity.yangyu.YangyuZhixingActivity;
import com.pelsazo.ds.activity.yangyu.YangyujiqirenActivity;
import com.pelsazo.ds.activity.yunmai.AddFriendActivity;
import com.pelsazo.ds.activity.yunmai.AddFriendByHQActivity;
import com.pelsazo.ds.fs.ErJiDuoXuan;
import com.pelsazo.ds.fs.KeHuDuoXuanActivity;
import com.pelsazo.ds.fs.SearchCustomerActivity;
import com.pelsazo.ds.fs.TextVoiceInputActionActivity;
import com.pelsazo.ds.fs.TextVoiceInputActivity;
import com.pelsazo.ds.fs.selectproduct;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.tbs.QAActivity1;
import com.pelsazo.ds.tbs.TBSActivity1;
import com.pelsazo.ds.xmodel.base_xm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * All state lives in static fields, and the PgDef objects they hold are shared by every caller, so
 * a change to one entry (pagename, sparam) is seen everywhere it is looked up.
 */
public class PageManage {
	//当前管理下所有希望在PageManage管理下的变量都是public static final PgDef,方便后面的自动初始化
	public static final PgDef debug_error=new PgDef(DebugErrorActivity.class,"");
	/**
	 * The second constructor argument is an empty string for every entry in this class.
	 */
	public static final PgDef debug_desktop=new PgDef(DsActivity.class,"");
	public static final PgDef view_customer=new PgDef(View_CustomerActivity.class,"");

    //调试
	public static final PgDef debug_bindobjdemo=new PgDef(ListItemDemo.class,"");
	/**
	 * Run.class backs many entries. They differ only by field name, and so by pagename once
	 * aPageManage has run, which means getpage("list_customer") and getpage("list_action") return
	 * two distinct objects that name the same activity class.
	 */
	public static final PgDef list_customer=new PgDef(Run.class,"");
	public static final PgDef list_action=new PgDef(Run.class,"");
	public static final PgDef actionxdlead=new PgDef(ActionXDleadActivity.class,"");
	public static final PgDef list_actionxd=new PgDef(Run.class,"");
	public static final PgDef list_actiondaiban=new PgDef(Run.class,"");
	/**
	 * Field names are the lookup keys for getpage, so renaming a field changes the string every
	 * caller must pass to reach it.
	 */
	public static final PgDef data_listselect=new PgDef(SelectOrderby.class,"");
	public static final PgDef debug_funlist=new PgDef(FunListActivity.class,"");
	public static final PgDef search_customer=new PgDef(SearchCustomerActivity.class,"");
	public static final PgDef select_user=new PgDef(Run.class,"");
	public static final PgDef select_user_txaction=new PgDef(Run.class,"");
	public static final PgDef kkh_select_user=new PgDef(Run.class,"");
	public static final PgDef select_costd=new PgDef(Run.class,"");
	public static final PgDef select_phonecontacts=new PgDef(Run.class,"");
	public static final PgDef list_shaixuan=new PgDef(ShaixuanActivty.class,"");
	public static final PgDef user_manage=new PgDef(Run.class,"");
	public static final PgDef my_detail=new PgDef(Run.class,"");
	public static final PgDef account_info=new PgDef(Run.class,"");
	public static final PgDef about=new PgDef(Run.class,"");
	public static final PgDef set_phone=new PgDef(Run.class,"");
	public static final PgDef set_my_passwd=new PgDef(Run.class,"");
	public static final PgDef build_departments=new PgDef(Run.class,"");
	public static final PgDef unlock=new PgDef(Run.class,"");
	public static final PgDef list=new PgDef(Run.class,"");
	public static final PgDef list_wm=new PgDef(Run.class,"");
	public static final PgDef edit=new PgDef(Edit.class,"");
	public static final PgDef editsfa=new PgDef(EditSfa.class,"");
	public static final PgDef show=new PgDef(Show.class,"");
	public static final PgDef toc_evaluate=new PgDef(Run.class,"");
	public static final PgDef toc_setting_entry=new PgDef(Run.class,"");
	public static final PgDef toc_setting_key=new PgDef(Run.class,"");
	/**
	 * textvoiceinput and fuwenbenvoiceinput name the same activity class but are separate PgDef
	 * objects with separate pagenames.
	 */
	public static final PgDef textvoiceinput=new PgDef(TextVoiceInputActivity.class,"");
	public static final PgDef textvoiceinputaction=new PgDef(TextVoiceInputActionActivity.class,"");
	/**
	 * Lookup is case-sensitive, so this entry is found only as "MapShow"; getpage("mapshow") finds
	 * no field and returns debug_error.
	 */
	public static final PgDef MapShow=new PgDef(BaiduMapShow.class,"");
	public static final PgDef MapSelect=new PgDef(XuanzedituActivity.class,"");
	/**
	 * The field shares its name with the imported class, but a class literal can only name a type,
	 * so MapEdit.class here resolves to the activity class and not to this field.
	 */
	public static final PgDef MapEdit=new PgDef(MapEdit.class,"");
	public static final PgDef CustomerMapEdit=new PgDef(MapShowActivity.class,"");
	/**
	 * VideoPlayer and VideoPlayerIM point at the same activity class and are told apart only by
	 * pagename.
	 */
	public static final PgDef VideoPlayer=new PgDef(VideoPlayerIMActivity.class,"");
	public static final PgDef VideoPlayerIM=new PgDef(VideoPlayerIMActivity.class,"");
	public static final PgDef view=new PgDef(Run.class,"");
	public static final PgDef view_noapi=new PgDef(Run.class,"");
	public static final PgDef mubiao=new PgDef(Run.class,"");
	public static final PgDef mb_set=new PgDef(Run.class,"");
	public static final PgDef mb_chaifen=new PgDef(Run.class,"");
	public static final PgDef mb_item=new PgDef(Run.class,"");
	public static final PgDef setup=new PgDef(Run.class,"");
	public static final PgDef updatalist=new PgDef(Run.class,"");
	public static final PgDef list_opport=new PgDef(Run.class,"");
	public static final PgDef timeline=new PgDef(TimeLineActivity.class,"");
	public static final PgDef ywtz_zdysz=new PgDef(Run.class,"");
	public static final PgDef select_product=new PgDef(SelectProduct.class,"");
	public static final PgDef select_product_tuihuo=new PgDef(SelectProduct_tuihuo.class,"");
	public static final PgDef select_product_jxs=new PgDef(SelectProduct_jxs.class,"");
	public static final PgDef select_product2=new PgDef(SelectProduct2.class,"");
	public static final PgDef select_product_tx_action=new PgDef(SelectProductTxAction.class,"");
	public static final PgDef desktop=new PgDef(Desktop.class,"");
	public static final PgDef desktop2=new PgDef(Desktop2.class,"");
	public static final PgDef desktop_jxs=new PgDef(Desktop_jxs.class,"");
	public static final PgDef desktop_xssj=new PgDef(Run.class,"");
	public static final PgDef xssj_chart=new PgDef(Run.class,"");
	public static final PgDef product=new PgDef(Run.class,"");
	public static final PgDef txactionproduct=new PgDef(Run.class,"");
	public static final PgDef product2=new PgDef(Run.class,"");
	public static final PgDef product_tuihuo=new PgDef(Run.class,"");
	public static final PgDef insert_customer=new PgDef(Run.class,"");
	public static final PgDef insert_jk=new PgDef(Run.class,"");
	public static final PgDef addressbook=new PgDef(ContactsActivity.class,"");
	public static final PgDef jixin=new PgDef(CallRecordSetActivity.class,"");
	public static final PgDef paimingpian=new PgDef(BusinessCardActivity.class,"");
	public static final PgDef qqandwxjicheng=new PgDef(ListenNotificationActivity.class,"");
	public static final PgDef addfriend_qq_wx=new PgDef(AddFriendActivity.class,"");
	public static final PgDef addfriend_wx=new PgDef(AddFriendByHQActivity.class,"");
	public static final PgDef bddingwei=new PgDef(GuijiActivity.class,"");
	public static final PgDef renyikehuzhoubian=new PgDef(MaparbitraryaroundActivity.class,"");
	public static final PgDef card_edit=new PgDef(CardEditActivity.class,"");
	public static final PgDef radar=new PgDef(Run.class,"");
	public static final PgDef zwjssms=new PgDef(Run.class,"");
	public static final PgDef zwjstemplate=new PgDef(Run.class,"");
	public static final PgDef customer_search=new PgDef(Run.class,"");
	public static final PgDef ywtz_setting=new PgDef(Run.class,"");
	public static final PgDef customer_pool=new PgDef(Run.class,"");
	public static final PgDef customer_sbc=new PgDef(Run.class,"");
	public static final PgDef customer_fglsyj=new PgDef(Run.class,"");
	public static final PgDef customer_rfm=new PgDef(Run.class,"");
	public static final PgDef cust_share=new PgDef(Run.class,"");
	public static final PgDef cust_change=new PgDef(Run.class,"");
	public static final PgDef mmsetup=new PgDef(Run.class,"");
	public static final PgDef bosssetup=new PgDef(Run.class,"");
	public static final PgDef pool_batch=new PgDef(Run.class,"");
	public static final PgDef share=new PgDef(Run.class,"");
	/**
	 * As with MapEdit, the field and the class are both named selectproduct; the .class literal
	 * picks the class from com.pelsazo.ds.fs.
	 */
	public static final PgDef selectproduct=new PgDef(selectproduct.class, "");
	/**
	 * tbs and webView both name MyWebviewActivity.
	 */
	public static final PgDef tbs=new PgDef(MyWebviewActivity.class,"");
	public static final PgDef tbs1=new PgDef(TBSActivity1.class,"");
	public static final PgDef tbs2=new PgDef(QAActivity1.class,"");
	public static final PgDef hellochart=new PgDef(HelloChartActivity.class,"");
	public static final PgDef protocol=new PgDef(Run.class,"");
	public static final PgDef ddsj_fieldlist=new PgDef(Run.class,"");
	public static final PgDef ribao=new PgDef(Run.class,"");
	public static final PgDef sfa=new PgDef(Run.class,"");
	public static final PgDef selday=new PgDef(Run.class,"");
	public static final PgDef selweek=new PgDef(Run.class,"");
	public static final PgDef weekrep=new PgDef(Run.class,"");
	public static final PgDef monthrep=new PgDef(Run.class,"");
	public static final PgDef jk_contact=new PgDef(JK_ContactsActivity.class,"");
	public static final PgDef qiandao=new PgDef(Map.class,"");
	public static final PgDef lxrjcguanxishu=new PgDef(Run.class,"");
	public static final PgDef nltlist=new PgDef(Run.class,"");
	public static final PgDef i18n=new PgDef(Run.class,"");
	public static final PgDef tonghuasuiji=new PgDef(Run.class,"");
	public static final PgDef tonghuasuijiact=new PgDef(TongHuaSuiJi.class,"");
	public static final PgDef kuaisutongxun=new PgDef(Run.class,"");
	public static final PgDef ryryhz=new PgDef(Run.class,"");
	public static final PgDef hgkpi=new PgDef(Run.class,"");
	public static final PgDef timealarmswitch=new PgDef(Run.class,"");
	public static final PgDef kehuduoxuan=new PgDef(KeHuDuoXuanActivity.class,"");
	public static final PgDef shanxin=new PgDef(Run.class,"");
	public static final PgDef kehulaidian=new PgDef(Run.class,"");
	public static final PgDef yangyu=new PgDef(ContactList.class,"");
	public static final PgDef liushuixian=new PgDef(LiuShuiXianActivity.class,"");
	public static final PgDef matrixlist=new PgDef(YangyujiqirenActivity.class,"");
	public static final PgDef yangyutishi=new PgDef(YangyuTishiActivity.class,"");
	public static final PgDef matrixlist1=new PgDef(MatrixlistActivity.class,"");
	public static final PgDef detailContent=new PgDef(DetailContentActivity.class,"");
	public static final PgDef editDetail=new PgDef(EditDetailActivity.class,"");
	public static final PgDef yangyuzhixing=new PgDef(YangyuZhixingActivity.class,"");
	public static final PgDef liushuixianflow=new PgDef(LiushuxianListActivity.class,"");
	public static final PgDef bzlblist=new PgDef(BzlbListActivity.class,"");
	public static final PgDef bzzx=new PgDef(BuzouZhixingActivity.class,"");
	public static final PgDef fangan=new PgDef(FangAnActivity.class,"");
	public static final PgDef batch=new PgDef(CreatBatchActivity.class,"");
	public static final PgDef fuwenben=new PgDef(RichEditorActivity.class,"");
	public static final PgDef fuwenbenvoiceinput=new PgDef(TextVoiceInputActivity.class,"");
	public static final PgDef sea=new PgDef(Run.class,"");
	public static final PgDef sea1=new PgDef(Run.class,"");
	public static final PgDef list_sea=new PgDef(Run.class,"");
	public static final PgDef jtfx=new PgDef(QAActivity.class,"");
	public static final PgDef webshow=new PgDef(WebShow.class,"");
	public static final PgDef calendar=new PgDef(CalendarActivity.class,"");
	public static final PgDef wqgdMap=new PgDef(WqgdMapActivity.class,"");
	public static final PgDef hukexiadan=new PgDef(Run.class,"");
	public static final PgDef hukezhiku=new PgDef(Run.class,"");
	/**
	 * wxjp and autojp both name WxjpActivity, so their pagename is the only difference between
	 * them.
	 */
	public static final PgDef wxjp=new PgDef(WxjpActivity.class,"");
	public static final PgDef autojp=new PgDef(WxjpActivity.class,"");
	public static final PgDef wxzfb=new PgDef(WxZfbActivity.class,"");
	public static final PgDef shareTxt=new PgDef(ShareActivity.class,"");
	public static final PgDef filelist=new PgDef(FilesListActivity.class,"");
	public static final PgDef sanyikejiediantianjia=new PgDef(Run.class,"");
	public static final PgDef funnel=new PgDef(Run.class,"");
	public static final PgDef xiaoshoufunnel=new PgDef(Run.class,"");
	public static final PgDef xiaoshouyuce=new PgDef(Run.class,"");
	public static final PgDef danmu=new PgDef(DanMuActivity.class,"");
	public static final PgDef actionPredict=new PgDef(ActionPredictActivity.class,"");
	public static final PgDef erjiduoxuan=new PgDef(ErJiDuoXuan.class,"");
	public static final PgDef wqy=new PgDef(WQYdirlistActivity.class,"");
	public static final PgDef wqylist=new PgDef(WqyListActivity.class,"");
	public static final PgDef wqywzl=new PgDef(ShowHsActivity.class,"");
	public static final PgDef wqydownload=new PgDef(WqyDownLoadActivity.class,"");
	public static final PgDef powerset=new PgDef(PowerSetActivity.class,"");
	public static final PgDef gjcx=new PgDef(Run.class,"");
	public static final PgDef txactionmap=new PgDef(TxActionMap.class,"");
	public static final PgDef qianming=new PgDef(QianMingActivity.class,"");
	public static final PgDef yanshou=new PgDef(YanShouActivity.class,"");
	public static final PgDef pdf=new PgDef(PDFActivity.class,"");
	public static final PgDef wqdh=new PgDef(WqgdDaohangActivity.class,"");
	public static final PgDef lanyadayin=new PgDef(SearchBlueoothActivity.class,"");
	public static final PgDef wxcmd=new PgDef(WxcmdActivity.class,"");
	public static final PgDef wmlyq=new PgDef(WxmlyqActivity.class,"");
	public static final PgDef webView=new PgDef(MyWebviewActivity.class, "");
	public static final PgDef chenhui=new PgDef(ChenHuiActivity.class,"");
	public static final PgDef jianhuo=new PgDef(Run.class,"");
	public static final PgDef jianhuo_chanpinqingdian=new PgDef(Run.class,"");
	public static final PgDef jianhuo_selected=new PgDef(Run.class,"");
	public static final PgDef erweima=new PgDef(ErweimaActivity.class,"");
	public static final PgDef list_jxs_action=new PgDef(Run.class,"");
	public static final PgDef libout_uppic=new PgDef(Run.class,"");
	public static final PgDef libin_uppic=new PgDef(Run.class,"");
	public static final PgDef newcreateedit=new PgDef(NewCreateEdit.class,"");
	public static final PgDef searchSN=new PgDef(SearchSN.class,"");
	public static final PgDef creatSN=new PgDef(CreatSN.class,"");
	public static final PgDef msgSwitch=new PgDef(MsgSwitchActivity.class,"");
	public static final PgDef createproduct=new PgDef(Run.class,"");
	public static final PgDef viewshare=new PgDef(ViewShareActivty.class,"");
	public static final PgDef sseAi=new PgDef(SseAi.class,"");
	public static final PgDef quanxian=new PgDef(QuanxianActivity.class,"");
	public static final PgDef shoudongjp=new PgDef(ShoudongJiepingActivity.class,"");
	public static final PgDef editworkflow=new PgDef(EditWorkFlow.class,"");

	//通过反射把每个PgDef字段的名字写入它的pagename
	public static void aPageManage() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		// This resolves to the same Class object as PageManage.class; if the name string ever
		// stops matching the package and class, it throws ClassNotFoundException to the caller.
		Class clazz =Class.forName("com.pelsazo.ds.PageManage");
		// getDeclaredFields returns only fields declared in this class, in no guaranteed order, so
		// the loop below must not depend on field order.
		Field[] sceneFields =clazz.getDeclaredFields();
		for (int i=0;i<sceneFields.length;i++)
		{
			String kname=sceneFields[i].getName();
			String k1=kname.substring(0,1).toUpperCase()+kname.substring(1);
			// For a field of a plain, non-generic class type, getGenericType() is the Class
			// itself, and its toString is "class " plus the full name. Only fields declared with
			// exactly the type PgDef match, so fields of any other type, including a subclass
			// type, are skipped.
			if (sceneFields[i].getGenericType().toString().equals("class com.pelsazo.ds.PgDef"))
			{
				// Access checks are turned off before reading, so the read below does not depend
				// on the field's modifiers.
				sceneFields[i].setAccessible(true);
				// For a static field, Field.get ignores its object argument, so passing clazz has
				// the same effect as passing null.
				PgDef aScene=(PgDef)sceneFields[i].get(clazz);
				// The field stays final, but the PgDef it refers to can still be changed. For
				// example, the object in list_customer gets pagename "list_customer", while the
				// object in list_action, which names the same Run class, gets "list_action".
				aScene.pagename=kname;
			}
		}
	}
	//按名字查找页面定义,找不到时返回debug_error
	public static PgDef getpage(String pname){
		// Every failure path below records the requested name in debug_error.sparam and returns
		// debug_error, so callers receive a PgDef instead of an exception for a missing page.
		Class clazz;
		try {
			// Resolving the class by its own name can fail only if that string no longer matches
			// this class.
			clazz =Class.forName("com.pelsazo.ds.PageManage");
		} catch (ClassNotFoundException e) {
			// The message has the form "pagename:" followed by the name, for example
			// "pagename:foo" for getpage("foo").
			debug_error.sparam="pagename:"+pname;
			return  debug_error;
		}
		Field t;
		try {
			// getDeclaredField needs an exact, case-sensitive field name. A null pname throws
			// NullPointerException here, which is neither caught nor turned into debug_error.
			t=clazz.getDeclaredField(pname);
			try {
				// The static field is read, so the object argument is ignored, and the same shared
				// PgDef instance is returned on every call for a given name.
				return (PgDef)t.get(clazz);
			} catch (IllegalAccessException e) {
				// This path is reached only if reflective access is refused for the field.
				debug_error.sparam="pagename:"+pname;
				return debug_error;
			}
		} catch (NoSuchFieldException e) {
			// This is the usual miss: no field of that exact name is declared in this class.
			debug_error.sparam="pagename:"+pname;
			return debug_error;
		}
	}

	/**
	 * Routes a list-item event to a per-type handler class chosen by name, e.g. clsname "customer"
	 * resolves to com.pelsazo.ds.xmodel.xm_customer. A new handler object is made on every call,
	 * so no state is kept between clicks.
	 */
	public static void xm_click(Context context,String clsname,String eventname, ObjListItem item) throws Exception {
		// clsname is appended as given, so its case must match the handler class name exactly; a
		// null clsname yields the name "xm_null".
		String xm_clsname="com.pelsazo.ds.xmodel.xm_"+clsname;
		base_xm xm;
		try {
			// newInstance needs an accessible no-argument constructor. The cast to base_xm is
			// outside the catch list, so a class that exists but is not a base_xm raises
			// ClassCastException to the caller.
			xm=(base_xm)Class.forName(xm_clsname).newInstance();
		} catch (InstantiationException e) {
			// If the handler cannot be created, the event is dropped without notice and nothing is
			// reported to the caller.
			return;
		} catch (IllegalAccessException e) {
			return;
		} catch (ClassNotFoundException e) {
			// A missing handler class is the common silent case: an item type with no xm_ class
			// ignores all its events.
			return;
		}
		// context must be an Activity or this cast throws ClassCastException. init runs before
		// lve_onclick so the handler has its Activity when it handles the event, and any exception
		// from either call reaches the caller through throws Exception.
		xm.init((Activity)context);
		xm.lve_onclick(eventname,item);

	}

}

package com.pelsazo.ds;

import android.app.Activity;
import com.even.mricheditor.RichEditorAction;
import com.pelsazo.ds.model.FsDef;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShujukuguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShujukuguanlianBinding;
import org.json.JSONException;
import rxaa.df.ListViewEx;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.databinding.ObjFsEditBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditBumenmingchengBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditCountryBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditMoneyTypeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditStateBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTablefieldBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBaseBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowMoneyTypeBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowTablefieldBinding;
import org.json.JSONArray;
import rxaa.df.Func1;
import rxaa.df.df;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import com.squareup.picasso.Picasso;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.databinding.ObjFsEditDbzjineBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuoxiangshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJineBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzecangkuBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditJineBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuoxiangshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKehudizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShuzishuruBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;
import com.pelsazo.ds.db.op_action;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehudizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYewuxuanxiangBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowErjiguanlianBinding;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.view.LayoutInflater;
import com.pelsazo.ds.util.PinYin;
import com.pelsazo.hyquick.databinding.ObjFsEditIcondanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieriqiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshuruBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishijianBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Random;
import org.greenrobot.eventbus.EventBus;
import android.os.Handler;
import com.pelsazo.ds.fs.VoiceInput;
import com.pelsazo.hyquick.databinding.ObjFsEditAnniuduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditIconduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceeditBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowShoujihaoBinding;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.CompoundButton;
import com.pelsazo.ds.activity.performer.Run;
import com.pelsazo.hyquick.databinding.ObjFsEditEmailBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKaiguanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzhenewBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditPhonecontactsBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditQqBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuandanxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuanduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRydxdhBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShoujihaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditUrlBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditWeixinBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanbumenBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKehuxuanzheBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowQqBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowRydxdhBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowWeixinBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXuaniconBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditBaifenbiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditMultipriceBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditPriceBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShangjilianxirenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSldwBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuaniconBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYwtzZdyszBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuguanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuliBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowChanpinmingxiBinding;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import android.databinding.DataBindingUtil;
import com.pelsazo.hyquick.databinding.BianjimingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChanpinmingxiBinding;
import com.pelsazo.hyquick.databinding.BianjimingxiBtnBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowCaigoumingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditCaigoumingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSelectproductBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTuihuomingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowKaipiaoshenqingmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowSuperarticleBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowTuihuomingxiBinding;
import com.pelsazo.ds.activity.xingdonghui.XuanzedituActivity;
import com.pelsazo.hyquick.databinding.LiboutproductBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonAprvBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweidizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFsloadingBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableEditBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRedgreenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditShouhuorenBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXiangmujihuiguanlianBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditDingweidizhiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowButtonAprvBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweidizhiBinding;
import android.content.Context;
import android.content.SharedPreferences;
import com.pelsazo.ds.fs.duojifenlei.Data;
import com.pelsazo.ds.fs.duojifenlei.LinkageDialog;
import com.pelsazo.ds.fs.duojifenlei.LinkageItem;
import com.pelsazo.hyquick.databinding.ObjFsEditChangyongyuBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuobizhongcelueBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditDuojifenleiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiduoxuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzefenleishuBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowChukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuobizhongcelueBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXuanzefenleishuBinding;
import java.util.List;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener;
import com.pelsazo.hyquick.databinding.ChurukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChukudanmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonhyperlinkBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonwangzhanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditNotifiedPersonBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditProcessStepExecIdBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaActionBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaConIdsBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowImageBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonhyperlinkBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonwangzhanBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYugumaolitishiBinding;
import com.pelsazo.hyquick.databinding.ObjSfaConIdsItemBinding;
import java.util.Arrays;
import android.app.ProgressDialog;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.AdapterView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.umeng.socialize.handler.EmailHandler;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridAdapter;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridAppendixAdapter;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.ds.activity.xingdonghui.PicBrower.ImageBrowseIntent;
import com.pelsazo.hyquick.databinding.DialogFujianziduanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFujianziduanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYugumaolitishiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowFujianziduanBinding;
import com.pelsazo.hyquick.databinding.YugumaolitishiBinding;
import java.io.File;
import java.io.IOException;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.TimePicker;
import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorCallback;
import com.pelsazo.ds.activity.fuwenben.widget.CustomWebChromeClient;
import com.pelsazo.hyquick.databinding.GladNewsDzhfListitemBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditCreateproductmingxiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFuwenbenvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqiheshijianBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditStargetBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsDzhfBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsPicBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowFuwenbenvoiceinputBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsDzhfBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsPicBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowStargetBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowXiangguanshujuxianshiBinding;
import com.pelsazo.hyquick.databinding.SelectStargetBinding;
import java.util.Calendar;
import com.alibaba.fastjson.JSON;
import com.pelsazo.ds.view.addresspicker.AddressPicker;
import com.pelsazo.ds.view.addresspicker.util.ConvertUtils;
import com.pelsazo.hyquick.databinding.ObjFsEditAiduqushangyitiaoBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditChengshixuanzeBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditKuweiBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYusuanBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditXiangguanshujuxianshiBinding;
import com.pelsazo.hyquick.databinding.ObjFsNoteditYishenpihejiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowDuizhangBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowMarkdownBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYishenpihejiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowYusuanBinding;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import java.io.InputStream;
import android.widget.SimpleAdapter;
import com.google.gson.Gson;
import com.pelsazo.ds.activity.xingdonghui.net.OKHttpMgr;
import com.pelsazo.hyquick.databinding.ObjFsEditGongshangchaBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditNextStepBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditTodolistBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBzmcBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowLiucheng2Binding;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuSearcheditBinding;
import java.util.Map;
import android.widget.ArrayAdapter;
import com.pelsazo.hyquick.databinding.ObjFsEditLikesuggestBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowBzzxrzBinding;

@SuppressWarnings({"unused", "ResultOfMethodCallIgnored", "SuspiciousMethodCalls", "MismatchedQueryAndUpdateOfCollection"})
public class FsClass {
	private boolean beizhu = false;
	private Class<?> clazz;
	public HashMap<String, FsDef> hm = new HashMap<String, FsDef>();
	private RichEditorAction mRichEditorAction;

	private static FsClass _inst = null;
	public static Activity editswin;

	/**
	 * 获取实例
	 * 
	 * @return
	 * @throws Exception
	 */
	public static FsClass getInst() throws Exception {
		// The instance is created lazily with no synchronization. Calls from several threads at
		// the same time can each build their own instance. Any exception from the constructor
		// reaches the caller, and the next call tries again.
		if (_inst == null) {
			_inst = new FsClass();
		}
		return _inst;
	}


	// -----------------------------------------------------------
	// --------------------------初始化数据-------------------------
	// -----------------------------------------------------------

	/**
	 * 初始化
	 * 
	 * @throws Exception
	 */
	private FsClass() throws Exception {
		// The class is looked up by its own fully qualified name. Renaming or moving the class
		// without changing this string makes the constructor throw.
		clazz = Class.forName("com.pelsazo.ds.FsClass");
		ArrayList<FsDef> fsd = new ArrayList<FsDef>();
		JSONObject base = new JSONObject();
		// The same base JSONObject instance is passed to every entry. The "base" entry is also the
		// fallback returned by GetFuncNameByFSCN for unknown names.
		fsd.add(new FsDef("base", "base", base, "", ""));
		fsd.add(new FsDef("tableField", "tablefield", base, "", ""));

		fsd.add(new FsDef("部门名称", "bumenmingcheng", base, "", ""));
		fsd.add(new FsDef("数字状态", "shuzizhuangtai", base,
				"dia_edit_shuzizhuangtai", ""));
		// Several display names share one function name, e.g. 数字状态, json_单选 and 选择状态 all use
		// "shuzizhuangtai". Only their fourth argument differs.
		fsd.add(new FsDef("json_单选", "shuzizhuangtai", base,
				"dia_edit_shuzizhuangtai", ""));
		fsd.add(new FsDef("选择状态", "shuzizhuangtai", base,
				"dia_edit_xuanzezhuangtai", ""));
		fsd.add(new FsDef("多项输入", "duoxiangshuru", base,
				"dia_edit_duoxiangshuru", ""));
		// 选择仓库
		fsd.add(new FsDef("选择仓库", "xuanzecangku", base,
				"dia_edit_xuanzecangku", ""));
		fsd.add(new FsDef("日期输入", "riqishuru", base, "dia_edit_riqishuru", ""));
		fsd.add(new FsDef("时间戳日期", "shijianchuoriqi", base, "", ""));
		fsd.add(new FsDef("时间输入", "shijian", base, "dia_edit_shijian", ""));
		fsd.add(new FsDef("手机号", "shoujihao", base, "", ""));
		fsd.add(new FsDef("客户选择", "kehuxuanzhe", base, "search_customer", ""));
		fsd.add(new FsDef("数据库关联", "shujukuguanlian", base, "", ""));
		fsd.add(new FsDef("流程步骤执行主表", "liuchengbuzhouzhixingzhubiao", base,
				"", ""));
		fsd.add(new FsDef("人员单选", "renyuandanxuan", base, "select_user", ""));
		fsd.add(new FsDef("人员单选txaction", "renyuandanxuan", base, "select_user_txaction", ""));

		fsd.add(new FsDef("人员多选", "renyuanduoxuan", base, "select_user", ""));

		fsd.add(new FsDef("QQ", "qq", base, "", ""));
		fsd.add(new FsDef("微信", "weixin", base, "", ""));
		fsd.add(new FsDef("邮箱", "email", base, "", ""));
		fsd.add(new FsDef("URL", "url", base, "", ""));
		fsd.add(new FsDef("从通讯录选联系人", "phonecontacts", base, "", ""));
		fsd.add(new FsDef("部门单选", "xuanbumen", base, "dia_edit_xuanbumen", ""));
		fsd.add(new FsDef("开关", "kaiguan", base, "", ""));
		// 选图标
		fsd.add(new FsDef("选图标", "xuanicon", base, "dia_edit_xuanicon", ""));

		// 助理
		fsd.add(new FsDef("助理", "zhuli", base, "dia_edit_zhuli", ""));
		fsd.add(new FsDef("主管", "zhuguan", base, "dia_edit_zhuguan", ""));
		fsd.add(new FsDef("数字状态多选", "szztduoxuan", base,
				"dia_edit_szztduoxuan", ""));
		fsd.add(new FsDef("数字状态多选下拉", "szztduoxuan", base,
				"dia_edit_szztduoxuan", ""));
		fsd.add(new FsDef("数字状态多选按钮", "anniuduoxuan", base, "", ""));

		fsd.add(new FsDef("ywtz_zdysz", "ywtz_zdysz", base, "", ""));

		fsd.add(new FsDef("快捷日期", "kuaijieriqi", base, "dia_edit_riqishuru",
				""));
		fsd.add(new FsDef("快捷时间", "kuaijieshijian", base,
				"dia_edit_shijian", ""));
		fsd.add(new FsDef("日期时间", "riqishijian", base, "", ""));
		fsd.add(new FsDef("文本语音录入", "textvoiceinput", base,
				"textvoiceinput", ""));
		fsd.add(new FsDef("文本语音录入action", "textvoiceinput", base,
				"textvoiceinputaction", ""));
		fsd.add(new FsDef("文本语音编辑", "textvoiceedit", base, "", ""));
		fsd.add(new FsDef("图片单选", "icondanxuan", base, "", ""));
		fsd.add(new FsDef("单选", "danxuan", base, "", ""));
		fsd.add(new FsDef("图片多选", "iconduoxuan", base, "", ""));
		fsd.add(new FsDef("二级关联", "erjiguanlian", base,
				"dia_edit_erjiguanlian", ""));
		fsd.add(new FsDef("数字输入", "shuzishuru", base, "", ""));
		fsd.add(new FsDef("金额", "jine", base, "", ""));
		fsd.add(new FsDef("多币种金额", "dbzjine", base, "", ""));
		fsd.add(new FsDef("产品明细", "chanpinmingxi", base, "", ""));
		fsd.add(new FsDef("百分比", "baifenbi", base, "", ""));
		fsd.add(new FsDef("百分比输入", "baifenbi", base, "", ""));
		fsd.add(new FsDef("定位选择", "dingweixuanze", base, "", ""));
		fsd.add(new FsDef("客户地址", "kehudizhi", base, "", ""));
		fsd.add(new FsDef("业务选项", "yewuxuanxiang", base, "", ""));
		fsd.add(new FsDef("快捷输入", "kuaijieshuru", base, "", ""));
		fsd.add(new FsDef("国家省份", "state", base, "", ""));
		fsd.add(new FsDef("国家地区", "country", base, "", ""));
		fsd.add(new FsDef("超级文章", "superarticle", base, "textvoiceinput", ""));
		fsd.add(new FsDef("多币种类型", "money_type", base, "", ""));

		fsd.add(new FsDef("数量单位", "sldw", base, "", ""));
		fsd.add(new FsDef("单价", "price", base, "", ""));
		fsd.add(new FsDef("多币种单价", "multiprice", base, "", ""));
		fsd.add(new FsDef("选产品", "selectproduct", base, "selectproduct", ""));
		fsd.add(new FsDef("红绿灯", "redgreen", base, "", ""));
		fsd.add(new FsDef("button", "button", base, "", ""));
		fsd.add(new FsDef("收货人", "shouhuoren", base, "", ""));
		fsd.add(new FsDef("fsloading", "fsloading", base, "", ""));
		fsd.add(new FsDef("libouttable", "libouttable", base, "", ""));
		fsd.add(new FsDef("libouttable_edit", "libouttable_edit", base, "",
				""));
		fsd.add(new FsDef("项目机会关联", "xiangmujihuiguanlian", base,
				"dia_edit_erjiguanlian", ""));
		fsd.add(new FsDef("button_aprv", "button_aprv", base, "", ""));
		fsd.add(new FsDef("客户选择new", "kehuxuanzhenew", base,
				"search_customer", ""));
		fsd.add(new FsDef("客户多选", "kehuduoxuan", base, "kehuduoxuan", ""));
		fsd.add(new FsDef("定位地址", "dingweidizhi", base, "", ""));
		fsd.add(new FsDef("人员单选电话", "rydxdh", base, "", ""));

		fsd.add(new FsDef("附件显示", "fujianxianshi", base, "", ""));

		fsd.add(new FsDef("流水线名称", "yangyuliushuixian", base, "", ""));
		fsd.add(new FsDef("流水线编号", "liushuixianbianhao", base, "", ""));

		fsd.add(new FsDef("标准文章含emoji", "biaozhunwenzhangemoji", base, "", ""));
		fsd.add(new FsDef("富文本", "fuwenben", base, "", ""));
		fsd.add(new FsDef("微业务步骤详情", "fuwenben", base, "", ""));
		fsd.add(new FsDef("上级联系人", "shangjilianxiren", base,
				"dia_shangjilianxiren", ""));
		fsd.add(new FsDef("外勤地址", "waiqindizhi", base, "", ""));
		fsd.add(new FsDef("常用语", "changyongyu", base, "textvoiceinput", ""));
		fsd.add(new FsDef("二级多选", "erjiduoxuan", base, "erjiduoxuan", ""));
		fsd.add(new FsDef("多级分类", "duojifenlei", base, "", ""));
		fsd.add(new FsDef("多币种策略", "duobizhongcelue", base, "", ""));
		fsd.add(new FsDef("采购明细", "caigoumingxi", base, "", ""));
		fsd.add(new FsDef("退货明细", "tuihuomingxi", base, "", ""));
		fsd.add(new FsDef("选择分类树", "xuanzefenleishu", base, "", ""));
		fsd.add(new FsDef("出库单明细", "chukudanmingxi", base, "", ""));
		fsd.add(new FsDef("开票申请明细", "kaipiaoshenqingmingxi", base, "", ""));
		fsd.add(new FsDef("出入库单明细", "chukudanmingxi", base, "", ""));
		fsd.add(new FsDef("图片字段", "image", base, "", ""));
		fsd.add(new FsDef("json_超链接", "jsonhyperlink", base, "", ""));
		fsd.add(new FsDef("json_网站", "jsonwangzhan", base, "", ""));
		fsd.add(new FsDef("流程步骤执行表被通知人", "notified_person", base, "", ""));
		fsd.add(new FsDef("流程步骤执行表ID", "process_step_exec_id", base, "", ""));
		fsd.add(new FsDef("sfa事件接收人", "sfa_con_ids", base, "", ""));
		fsd.add(new FsDef("sfa执行动作", "sfa_action", base, "", ""));
		fsd.add(new FsDef("预估毛利提示", "yugumaolitishi", base, "", ""));
		fsd.add(new FsDef("附件字段", "fujianziduan", base, "", ""));
		fsd.add(new FsDef("富文本语音录入", "fuwenbenvoiceinput", base,
				"", ""));
		fsd.add(new FsDef("显示星标", "starget", base, "", ""));
		fsd.add(new FsDef("新建产品明细", "createproductmingxi", base, "", ""));
		fsd.add(new FsDef("喜报图片", "glad_news_pic", base, "", ""));
		fsd.add(new FsDef("点赞回复", "glad_news_dzhf", base, "", ""));
		fsd.add(new FsDef("日期和时间", "riqiheshijian", base, "", ""));
		fsd.add(new FsDef("相关数据直接显示", "xiangguanshujuxianshi", base, "", ""));
		fsd.add(new FsDef("已审批合计", "yishenpiheji", base, "", ""));
		fsd.add(new FsDef("对账", "duizhang", base, "", ""));
		fsd.add(new FsDef("流程", "liucheng", base, "", ""));
		fsd.add(new FsDef("城市选择", "chengshixuanze", base, "", ""));
		fsd.add(new FsDef("AI读取上一条", "aiduqushangyitiao", base, "", ""));
		fsd.add(new FsDef("库位", "kuwei", base, "", ""));
		fsd.add(new FsDef("预算", "yusuan", base, "", ""));
		fsd.add(new FsDef("markdown", "markdown", base, "", ""));
		fsd.add(new FsDef("天眼查客户", "gongshangcha", base, "", ""));
		fsd.add(new FsDef("流程2.0", "liucheng_2", base, "", ""));
		fsd.add(new FsDef("todolist", "todolist", base, "", ""));
		fsd.add(new FsDef("选择下一步", "next_step", base, "", ""));
		fsd.add(new FsDef("步骤名称", "bzmc", base, "", ""));
		fsd.add(new FsDef("步骤执行日志", "bzzxrz", base, "", ""));
        fsd.add(new FsDef("LikeSuggest", "likesuggest", base, "", ""));

		for (int i = 0; i < fsd.size(); i++) {
			FsDef fd = fsd.get(i);
			// Entries are keyed by getCn(). A later entry with the same key replaces an earlier
			// one, so the order of the adds decides which definition is kept.
			hm.put(fd.getCn(), fd);
		}

	}

	public FsDef GetFuncNameByFSCN(String CN) {
		// An unknown or null name returns the "base" entry, so callers get null only if "base"
		// itself is missing from hm.
		if (hm.containsKey(CN)) {
			return hm.get(CN);
		} else {
			return hm.get("base");
		}
	}

	/**
	 * 判断数据是否存在且有对应的表定义
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public Boolean ChkData(String key) throws Exception {
		// getJSONObject throws if "ds", "p" or "p.db" is missing. Only an absent table definition
		// or data entry returns false.
		JSONObject ds = DsClass.getInst().d.getJSONObject("ds");
		if (ds.isNull(key)) {
			return false;
		}

		// A key that starts with "|" would give an empty table prefix, so it is rejected before
		// the split.
		if (key.indexOf("|") == 0) {
			return false;
		}

		// With no "|" in the key, keys[0] is the whole key.
		String[] keys = key.split("\\|");

		JSONObject p = DsClass.getInst().d.getJSONObject("p");
		JSONObject db = p.getJSONObject("db");
		if (db.isNull("dt_" + keys[0])) {
			return false;
		}

		return true;
	}

    public void initedit(String key) throws Exception {
        final JSONObject ds = DsClass.getInst().d;
        // 1. 当前key是否存在 ds 节点
        if (ds.getJSONObject("ds").isNull(key)) {
            return;
        }

        JSONObject item = ds.getJSONObject("ds").getJSONObject(key);
        // 2. 取出_d 节点
        if (item.isNull("_d")) {
            return;
        }
        // The item is skipped unless both "_d" and "_u" are present.
        if (item.isNull("_u")) {
            return;
        }
        JSONObject _d = item.getJSONObject("_d");
        JSONObject _u = item.getJSONObject("_u");

        // 3. 从ds存储站内取出表字段属性
        JSONObject dts = null;
        if (ds.getJSONObject("p").isNull("db")) {
            return;
        }

        // The table prefix is the part of the key before the first "|". For example, "kh|12" reads
        // the definition "dt_kh" from p.db.
        String[] s = key.split("\\|");
        JSONObject db = ds.getJSONObject("p").getJSONObject("db");
        if (db.isNull("dt_" + s[0])) {
            return;
        }

        dts = db.getJSONObject("dt_" + s[0]);
        if (dts.isNull("fs")) {
            return;
        }
        JSONObject dp = dts.getJSONObject("fs");
        // The loop goes over the keys of _d, not the fields in the table definition. Fields that
        // are defined but have no data are never initialised.
        Iterator<String> iterator = _d.keys();
        // 4. 循环_d 节点，依次处理不同字段类型
        while (iterator.hasNext()) {
            String _key = iterator.next();
            // optString returns an empty string for a missing value, so every key returned by the
            // iterator gives a string.
            String val = _d.optString(_key);

            if (_u.has(_key)) {
                String _ko = _u.optString(_key);

            }

            String method = "", fsv = "";
            if (dp.has(_key)) {
                // The field definition's "fs" value names the handler, e.g. "riqishuru" calls
                // func_init_riqishuru. Fields with no definition in fs keep an empty method and
                // are not processed.
                method = dp.getJSONObject(_key).optString("fs");
                fsv = getFsv(dp.getJSONObject(_key).optString("fsv"));
            }
            // 调用方法处理
            if (!"".equals(method)) {
                Method m = null;
                Class<?> clazz = Class
                        .forName("com.pelsazo.ds.FsClass");
                try {
                    // getMethod finds public methods only. A type whose handler does not exist, or
                    // is not public with the parameters (JSONObject, String, String), is skipped
                    // without any message.
                    m = clazz.getMethod("func_init_" + method, JSONObject.class,
                            String.class, String.class);
                } catch (NoSuchMethodException e) {
                }
                if (m != null) {
                    try {
                        // Every call builds a new FsClass through the private constructor, so the
                        // whole field-type table is rebuilt for each handled field, separate from
                        // the singleton. Exceptions thrown inside the handler are only printed,
                        // and the loop goes on with the next field.
                        m.invoke(clazz.newInstance(), item, _key, fsv);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    }


    /**
     * Dispatches on the field type name. Some names share a builder, and any unlisted type goes to
     * func_make_base.
     */
    public void callfc(JSONObject field, String obj_id, String fscn, String fsv, String can_edit) throws Exception {
        switch (fscn) {
            case "单选":
                func_make_danxuan(field, obj_id, fsv, can_edit);
                break;
            case "json_单选":
                func_make_shuzizhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "多币种类型":
                func_make_money_type(field, obj_id, fsv, can_edit);
                break;
            case "选择状态":
                func_make_xuanzezhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "数字状态":
                func_make_shuzizhuangtai(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选":
                func_make_szztduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选下拉":
                func_make_szztduoxuanxiala(field, obj_id, fsv, can_edit);
                break;
            case "数字状态多选按钮":
                func_make_anniuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选":
                func_make_renyuandanxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选txaction":
                func_make_renyuandanxuan(field, obj_id, fsv, can_edit);
                break;
            case "人员单选电话":
                func_make_rydxdh(field, obj_id, fsv, can_edit);
                break;
            case "选择仓库":
                func_make_xuanzecangku(field, obj_id, fsv, can_edit);
                break;
            case "客户选择":
                func_make_kehuxuanzhe(field, obj_id, fsv, can_edit);
                break;
            case "客户选择new":
                func_make_kehuxuanzhenew(field, obj_id, fsv, can_edit);
                break;
            case "上级联系人":
                func_make_shangjilianxiren(field, obj_id, fsv, can_edit);
                break;
            case "人员多选":
                func_make_renyuanduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "项目多选":
                func_make_xiangmuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "部门单选":
                func_make_bumendanxuan(field, obj_id, fsv, can_edit);
                break;
            case "二级关联":
                func_make_erjiguanlian(field, obj_id, fsv, can_edit);
                break;
            case "助理":
                func_make_zhuli(field, obj_id, fsv, can_edit);
                break;
            case "主管":
                func_make_zhuguan(field, obj_id, fsv, can_edit);
                break;
            case "日期输入":
                func_make_riqishuru(field, obj_id, fsv, can_edit);
                break;
            case "时间戳日期":
                func_make_shijianchuoriqi(field, obj_id, fsv, can_edit);
                break;
            case "快捷日期":
                func_make_kuaijieriqi(field, obj_id, fsv, can_edit);
                break;
            case "时间间隔":
                func_make_shijianjiange(field, obj_id, fsv, can_edit);
                break;
            case "金额":
                func_make_jiner(field, obj_id, fsv, can_edit);
                break;
            case "预估毛利提示":
                func_make_yugumaolitishi(field, obj_id, fsv, can_edit);
                break;
            case "多币种金额":
                func_make_dbzje(field, obj_id, fsv, can_edit);
                break;
            case "金额CN":
                func_make_jiner_cn(field, obj_id, fsv, can_edit);
                break;
            case "百分比":
                func_make_baifenbi(field, obj_id, fsv, can_edit);
                break;
            case "图片单选":
                func_make_icondanxuan(field, obj_id, fsv, can_edit);
                break;
            case "定位选择":
                func_make_dingweixuanze(field, obj_id, fsv, can_edit);
                break;
            case "客户地址":
                func_make_kehudizhi(field, obj_id, fsv, can_edit);
                break;
            case "定位地址":
                func_make_dingweidizhi(field, obj_id, fsv, can_edit);
                break;
            case "业务选项":
                func_make_yewuxuanxiang(field, obj_id, fsv, can_edit);
                break;
            case "国家省份":
                func_make_state(field, obj_id, fsv, can_edit);
                break;
            case "国家地区":
                func_make_country(field, obj_id, fsv, can_edit);
                break;
            case "数据库关联":
                func_make_shujukuguanlian(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行主表":
                func_make_liuchengbuzhouzhixingzhubiao(field, obj_id, fsv, can_edit);
                break;
            case "项目机会关联":
                func_make_xiangmujihuiguanlian(field, obj_id, fsv, can_edit);
                break;
            case "客户多选":
                func_make_kehuduoxuan(field, obj_id, fsv, can_edit);
                break;
            case "数量单位":
                func_make_sldw(field, obj_id, fsv, can_edit);
                break;
            case "单价":
                func_make_price(field, obj_id, fsv, can_edit);
                break;
            case "多币种单价":
                func_make_multiprice(field, obj_id, fsv, can_edit);
                break;
            case "选产品":
                func_make_selectproduct(field, obj_id, fsv, can_edit);
                break;
            case "外勤地址":
                func_make_waiqindizhi(field, obj_id, fsv, can_edit);
                break;
            case "json_超链接":
                func_make_jsonhyperlink(field, obj_id, fsv, can_edit);
                break;
            case "json_网站":
                func_make_jsonwangzhan(field, obj_id, fsv, can_edit);
                break;
            case "富文本":
                func_make_fuwenben(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行表被通知人":
                func_make_notified_person(field, obj_id, fsv, can_edit);
                break;
            case "流程步骤执行表ID":
                func_make_process_step_exec_id(field, obj_id, fsv, can_edit);
                break;
            case "sfa事件接收人":
                func_make_sfa_con_ids(field, obj_id, fsv, can_edit);
                break;
            case "sfa执行动作":
                func_make_sfa_action(field, obj_id, fsv, can_edit);
                break;
            case "tableField":
                func_make_tablefield(field, obj_id, fsv, can_edit);
                break;
            case "流水线名称":
                func_make_yangyuliushuixian(field, obj_id, fsv, can_edit);
                break;
            case "标准文章含emoji":
                func_make_biaozhunwenzhangemoji(field, obj_id, fsv, can_edit);
                break;
            case "显示星标":
                func_make_starget(field, obj_id, fsv, can_edit);
                break;
            case "附件字段":
                func_make_fujianziduan(field, obj_id, fsv, can_edit);
                break;
            case "富文本语音录入":
                func_make_fuwenbenvoiceinput(field, obj_id, fsv, can_edit);
                break;
            case "相关数据直接显示":
                func_make_xiangguanshujuxianshi(field, obj_id, fsv, can_edit);
                break;
            case "库位":
                func_make_kuwei(field, obj_id, fsv, can_edit);
                break;
            default:
                func_make_base(field, obj_id, fsv, can_edit);
        }
    }

    private void func_make_shujukuguanlian(JSONObject field, String obj_id, String fsv, String can_edit) {
        String shujukuguanlian_mc = "";
        try {
            // Without "_i" the empty string is written, clearing the shown value. A missing "_v"
            // throws and is only logged.
            if (field.has("_i"))
                shujukuguanlian_mc = field.getJSONObject("_i").optString(obj_id);
            field.getJSONObject("_v").put(obj_id, shujukuguanlian_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires both the icon and the text to open the linked record. The approval check below changes
     * only the icon's label and colour.
     */
    public void func_show_shujukuguanlian(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowShujukuguanlianBinding db = (ObjFsShowShujukuguanlianBinding) binding;
        db.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Navigation is skipped when the stored value is "0" or when fsv is empty. The
                    // target table is the part of fsv before the first ':'.
                    if (!dat.getD().optString(dat.getD().optString("en")).equals("0") && dat.getD().getString("fsv").length() > 0) {
                        PageManage.view.go(swin, "_id=" + dat.getD().getString("fsv").split(":")[0] + "|" + dat.getD().optString(dat.getD().optString("en")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.shujukuguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text behaves exactly like tapping the icon.
                db.iconMore.callOnClick();
            }
        });
        //审批状态，与数据库关联共用一个类型，要从动作是否有审批表tabid来判断
        if (dat.getD().optString("_id").split("\\|")[0].equals("approval") && dat.getD().optString("en").equals("tabid")) {
            db.iconMore.setText("去审批");
            db.iconMore.setTextColor(swin.getResources().getColor(R.color.green));
        }
    }

    public void func_edit_shujukuguanlian(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsEditShujukuguanlianBinding db = (ObjFsEditShujukuguanlianBinding) binding;
        // The arrow shows only while the field has no text.
        if (db.shujukuguanlian.getText().toString().length() > 0) {
            db.jiantou.setVisibility(View.GONE);
        } else {
            db.jiantou.setVisibility(View.VISIBLE);
        }
    }

    private void func_make_liuchengbuzhouzhixingzhubiao(JSONObject field, String obj_id, String fsv, String can_edit) {
        String liuchengbuzhouzhixingzhubiao_mc = "";
        try {
            if (field.has("_i"))
                liuchengbuzhouzhixingzhubiao_mc = field.getJSONObject("_i").optString("subject");
            field.getJSONObject("_v").put(obj_id, liuchengbuzhouzhixingzhubiao_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void func_show_liuchengbuzhouzhixingzhubiao(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding db = (ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding) binding;

        db.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any missing key along this path throws, and the exception is caught, so the
                    // tap does nothing.
                    JSONObject dt = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_i");

                    PageManage.view.go(swin, "_id=" + dt.getString("db_name") + "|" + dt.getString("db_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.liuchengbuzhouzhixingzhubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db.iconMore.callOnClick();
            }
        });
    }

    public void func_edit_liuchengbuzhouzhixingzhubiao(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding db = (ObjFsEditLiuchengbuzhouzhixingzhubiaoBinding) binding;

        // The arrow shows only while the field has no text.
        if (db.liuchengbuzhouzhixingzhubiao.getText().toString().length() > 0) {
            db.jiantou.setVisibility(View.GONE);
        } else {
            db.jiantou.setVisibility(View.VISIBLE);
        }
    }

    private void func_make_xiangmuduoxuan(JSONObject field, String obj_id, String fsv, String can_edit) {
        String xiangmuduoxuan_mc = "";
        try {
            if (field.has("_i"))
                xiangmuduoxuan_mc = field.getJSONObject("_i").optString(obj_id);
            field.getJSONObject("_v").put(obj_id, xiangmuduoxuan_mc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //先取e1字段，hasE2时再取e2字段
    public void GetEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, Boolean hasE2) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e1");
        //按分组分割
        if (value.length() > 0) {
            // Errors while expanding e1 are only logged, so e2 still runs. Errors from e2
            // propagate to the caller.
            try {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasE2) {
            //字段列表
            value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e2");
            //按分组分割
            if (value.length() > 0) {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            }
        }
    }

    //添加至手机通信录编辑字段集合
    public void GetQQEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, int useQQ) throws Exception {
        if (!ChkData(cur_id))
            return;
        String value = "联系人:name,weixin,mphone,wx_name;企业:cu_name,cu_remark";
        //use=1,qq相关
        if (useQQ == 1) {
            // With useQQ == 1, msn and qq_name replace weixin and wx_name. The value is never
            // empty, so the length check below always passes.
            value = "联系人:name,msn,mphone,qq_name;企业:cu_name,cu_remark";
        }
        //按分组分割
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "edit");
        }
    }

    //自定义字段及名片分享字段
    public void GetCardEditFsItem(ListViewEx<ObjListItem> flEx, String cur_id, Boolean hasE3) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e1");
        //按分组分割
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "edit");
        }

        // e3 groups are appended after the e1 groups, and exceptions from either list propagate.
        if (hasE3) {
            //字段列表
            value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,edit,e3");
            //按分组分割
            if (value.length() > 0) {
                ExplodeFieldString(flEx, cur_id, value, "edit");
            }
        }
    }

    /**
     * Uses the table's view list, built with the "show" prefix.
     */
    public void GetViewFsItem(ListViewEx<ObjListItem> flEx, String cur_id) throws Exception {
        if (!ChkData(cur_id))
            return;
        String[] info = cur_id.split("\\|");
        String db_name = info[0];
        //字段列表
        String value = DsClass.getInst().SafeGetJsonString("p,db," + "dt_" + db_name + ",def,view");
        if (value.length() > 0) {
            ExplodeFieldString(flEx, cur_id, value, "show");
        }
    }

    /**
     * value has the form "group:f1,f2;group2:f3". Each group adds one title row followed by one
     * item per field.
     */
    public void ExplodeFieldString(ListViewEx<ObjListItem> flEx, String cur_id, String value, String pre)
            throws Exception {
        //按分组分割
        String[] groups = value.split(";");
        for (int i = 0; i < groups.length; i++) {
            //分离组名
            String[] gr_arr = groups[i].split(":");
            // A group must contain exactly one ':'. Otherwise the whole group, title included, is
            // skipped. For example "A:x,,y;B" adds title A with x and y, and drops B.
            if (gr_arr.length == 2) {
                flEx.add(new ObjListItem("group_title", true, new JSONObject().put("title", gr_arr[0]), "", "", ""));
                //有目标则添加分组 信息,绑定字段
                String[] fields = gr_arr[1].split(",");
                for (int q = 0; q < fields.length; q++) {
                    // Empty names are skipped, for example from a trailing or doubled comma. The
                    // group title has already been added even when no field follows.
                    if (fields[q].length() == 0)
                        continue;
                    ObjListItem it = GetFsBindObjData(cur_id, fields[q], pre);
                    flEx.add(it);
                }
            }
        }
    }

    /**
     * cur_id must start with the table name before '|'. A missing table or "fs" definition throws.
     */
    public ObjListItem GetFsBindObjData(String cur_id, String field, String pre) throws Exception {
        String[] info = cur_id.split("\\|");
        //表名称db_name
        String tb_name = "dt_" + info[0];
        //表的字段定义
        JSONObject def_ud_js = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject(tb_name)
                .getJSONObject("fs");
        //非空字段,扩展必填规则
        String db_nulls = " ," + DsClass.getInst().SafeGetJsonString("p,db," + tb_name + ",dbnull") + ",";//添加这个结尾的逗号让数据库中必填字段的最结尾一个变为必填字段
        // 不存在要求的字段
        if (def_ud_js.isNull(field))
            return new ObjListItem("group_title", true, new JSONObject().put("title", field + ":字段错误"), "", "",
                    "");//字段不存在时, 返回错误
        //字段名称
        String field_cn = def_ud_js.getJSONObject(field).getString("cn");
        String fs_cn = def_ud_js.getJSONObject(field).getString("fs");
        String fs_v = def_ud_js.getJSONObject(field).getString("fsv");
        fs_v = initFsv(fs_v);

        FsDef dt_v = GetFuncNameByFSCN(fs_cn);

        JSONObject js = new JSONObject();
        js.put("_id", cur_id);
        js.put("cn", field_cn);
        js.put("en", field);
        js.put("fscn", fs_cn);
        js.put("fsen", dt_v.getEn());
        js.put("fsv", fs_v);
        // Marks the item as required when the field appears in the table's dbnull list.
        if (db_nulls.indexOf("," + field + ",") > 0) {
            js.put("isnull", true);
        } else {
            js.put("isnull", false);
        }
        ObjListItem it;
        if ("edit".equals(pre)) {
            // Any exception in the hide and read-only checks is logged and swallowed, so the field
            // falls through to the normal editable item.
            try {
                Class c = Class.forName("com.pelsazo.ds.FsClass");
                JSONObject def = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_" + info[0]).getJSONObject("def").getJSONObject("edit");
                if (tb_name.equals("dt_contact") && (field.equals("mphone") || field.equals("mphone_s") || field.equals("h_phone") || field.equals("phone") || field.equals("weixin") || field.equals("msn") || field.equals("email"))) {
                    ObjListItem isHideField = isHideField(cur_id, dt_v, js, c);
                    if (isHideField != null) return isHideField;
                } else if (tb_name.equals("dt_customer") && (field.equals("m_name") || field.equals("tel"))) {
                    ObjListItem isHideField = isHideField(cur_id, dt_v, js, c);
                    if (isHideField != null) return isHideField;
                }
                String[] keys = {
                        "sh",
                        "d_sh"
                };
                // A field named in either the "sh" or the "d_sh" list of def.edit is rendered
                // read-only instead of editable.
                for (String key : keys) {
                    if (!def.isNull(key)) {
                        String[] arr = def.optString(key).split(",");
                        for (String s : arr) {
                            if (s.equals(field)) {
                                return showNotEdit(dt_v, js, c);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Edit and show build the same kind of item; only the "fs_<pre>_" prefix differs.
            it = new ObjListItem("fs_" + pre + "_" + dt_v.getEn(),
                    true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        } else {
            it = new ObjListItem("fs_" + pre + "_" + dt_v.getEn(),
                    true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        }
        return it;
    }

    private ObjListItem isHideField(String cur_id, FsDef dt_v, JSONObject js, Class<?> c) throws Exception {
        // optJSONObject returns null when p, kv or session is missing, so this throws. Inside
        // GetFsBindObjData that exception is caught and the field stays editable.
        if (DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").has("hide_field") && DsClass.getInst().d.optJSONObject("p").optJSONObject("kv").optJSONObject("hide_field").optInt("phone") == 1) {
            // The field is locked only when the session type is non-zero and the session part
            // differs from the record owner. A null return means no override applies.
            if (DsClass.getInst().d.optJSONObject("session").optInt("type") != 0 && !DsClass.getInst().d.optJSONObject("session").optString("part").equals(DsClass.getInst().getds_d(cur_id).optString("owner"))) {
                return showNotEdit(dt_v, js, c);
            }
        }
        return null;
    }

    private ObjListItem showNotEdit(FsDef dt_v, JSONObject js, Class<?> c) {
        Method Method = null;
        try {
            // Only a public method with this exact (Activity, ViewDataBinding, ObjListItem)
            // signature is found. Its presence alone picks the notedit layout; when it is absent
            // the read-only item falls back to the show layout.
            Method = c.getMethod("func_notedit_" + dt_v.getEn(), Activity.class, ViewDataBinding.class, ObjListItem.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (Method != null) {
            return new ObjListItem("fs_notedit_" + dt_v.getEn(), true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        } else {
            return new ObjListItem("fs_show_" + dt_v.getEn(), true, js, dt_v.getC_pn(), dt_v.getC_param(), "");
        }
    }

    public String initFsv(String fs_v) throws Exception {
        //使用库中默认值
        if (fs_v.length() != 0 && fs_v.indexOf(";") == -1) {
            JSONObject nlt = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
            String nlt_str = nlt.isNull(fs_v) ? fs_v : nlt.getString(fs_v);
            String[] fs_v_arr = nlt_str.split(";");
            fs_v = "";
            for (String anArr : fs_v_arr) {
                // Entries containing '#' are dropped and '*' is stripped from the rest. For
                // example "a*;b#;c" becomes "a;c".
                if (anArr.indexOf("#") == -1) {
                    if (!"".equals(fs_v)) {
                        fs_v += ";";
                    }
                    fs_v += anArr.replace("*", "");
                }
            }
        }
        return fs_v;
    }

    public String getFsv(String fs_v) throws Exception {
        //使用库中默认值
        if (fs_v.length() != 0 && fs_v.indexOf(";") == -1) {
            JSONObject nlt = DsClass.getInst().d.getJSONObject("p").getJSONObject("nlt").getJSONObject("nlt");
            String nlt_str = nlt.isNull(fs_v) ? fs_v : nlt.getString(fs_v);
            String[] fs_v_arr = nlt_str.split(";");
            fs_v = "";
            for (String anArr : fs_v_arr) {
                if (anArr.indexOf("#") == -1) {
                    if (!"".equals(fs_v)) {
                        fs_v += ";";
                    }
                    // Unlike initFsv, '*' is kept here. For example "a*;b#;c" becomes "a*;c".
                    fs_v += anArr;
                }
            }
        }
        return fs_v;
    }
/**
 * Fills and wires field views by field type. CallFsFunc reflects into func_show_*, func_edit_* and
 * func_notedit_* handlers, while func_make_* turns a stored value into its display text under
 * "_v".
 */

    /**
     * callOnEditFunc passes this to op.init, so it must be assigned before any field-change
     * callback runs.
     */


    public void CallFsFunc(final Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ///先显示数据
        int id_widget = BaseUtil.getResId(swin, dat.getD().getString("fsen"), "id");
        // A resource id of 0 means the layout has no view with that name, so no value is shown.
        if (id_widget!=0) {
            View tv=binding.getRoot().findViewById(id_widget);
            if (tv instanceof AppCompatTextView) {
                ((TextView) tv).setText(DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString( dat.getD().optString("en")));
                // Long-press copy is wired only on display layouts. Returning false lets other
                // long-press handling still run.
                if (dat.getObjname().startsWith("fs_show")) {
//显示版，长按复制
                    AppCompatTextView mtextview = (AppCompatTextView) tv;
                    mtextview.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AppCompatTextView mtextview = (AppCompatTextView) v;
                            String s = mtextview.getText().toString();
                            // Empty text is not copied.
                            if (s.length() > 0) {
                                BaseUtil.copyToClipboard(swin, s, "内容已复制");
                            }
                            return false;
                        }
                    });
                }
            }
            // An edit view passes both instanceof checks, so it first gets the ReCallfcField value
            // and then has it overwritten by the "_u" value of the record.
            if (tv instanceof AppCompatEditText) {//重要顺序 AppCompatEditText >AppCompatTextView
                //AppCompatEditText 继承自 AppCompatTextView
                ((EditText) tv).setText(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString(dat.getD().optString("en")));
            }
        }
        ///设置必填项,根据用户设置，非空字段标题标红
        try {
            // When isnull is true the field is required, and the view with the "cn" id is turned
            // red. Any failure here is ignored, so a missing label does not stop the fill.
            if (dat.getD().optBoolean("isnull")) {
                int id = BaseUtil.getResId(swin, "cn", "id");
                if (id!=0) {
                    View t = binding.getRoot().findViewById(id);
                    ((TextView) t).setTextColor(swin.getResources().getColor(R.color.text_red));
                    ((TextView) t).setText(((TextView) t).getText());
                }
            }
        } catch (Exception ex) {
        }



        Class cls = Class.forName("com.pelsazo.ds.FsClass");
        Method method=null;
        try {
            // The handler name is "func_" plus the object name with every "fs_" removed, so
            // "fs_edit_base" resolves to func_edit_base. getMethod finds only public methods with
            // this exact signature. When none exists, only the generic fill above is applied.
            method = cls.getMethod("func_" + dat.getObjname().replace("fs_",""),Activity.class,ViewDataBinding.class,ObjListItem.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method!=null) {
            try {
                // A fresh FsClass is built for each call. Failures inside the handler are printed
                // and not rethrown, so the caller never learns that a handler failed.
                method.invoke(cls.newInstance(),swin,binding,dat);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean isOnEdit( String _id,  String en) {
        try {
            // The watched field list comes from p.db.dt_<type>.def.edit.onedit. The check is a
            // substring test, so any en contained in that text counts as watched.
            String s = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _id.split("\\|")[0] + ",def,edit,onedit");
            if (s.indexOf(en) != -1) {
                return true;
            }
        }catch (Exception ex){ex.printStackTrace();}
        return false;
    }

    public static boolean isValueChange( String _id,  String en,  String newvalue) {
        if (isOnEdit(_id,en)) {

            try {
                // True only when the field is watched, the record has "_u", and the "_u" value
                // differs from newvalue. Any exception counts as unchanged.
                if (!DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).isNull("_u") && !DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_u").optString(en).equals(newvalue)) {
                    return true;
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
        return false;
    }


    //当对应字段有变化时，调用此方法。子类重载，根据字段修改其它字段
    public  static  void callOnEditFunc( String _id,  String en){
        db_base op;
        try {
            // The record type is the part of _id before the first "|"; "opport|12" loads
            // op_opport. Any failure to load or run it falls back to a plain db_base.
            Class mclass=Class.forName("com.pelsazo.ds.db.op_"+ _id.split("\\|")[0]);
            op =  (db_base) mclass.newInstance();
            op.init(editswin);
            op.OnEditFunc(_id,en);
        } catch (Exception ex) {
            op=new db_base();
            op.init(editswin);
            op.OnEditFunc(_id,en);
        }
    }


    private void func_make_money_type(JSONObject otable, String en,String fs, String data) throws Exception{

        // Empty data is stored as-is and skips the lookup.
        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String retStr = "";
        // Maps a stored currency code to its display name. Without a moneysetup table, or without
        // a matching "v", the result is empty. If several entries share a code, the last one read
        // wins.
        if (!DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").isNull("moneysetup")) {
            JSONObject kv_moneysetup = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("moneysetup");
            Iterator<String> iterator = kv_moneysetup.keys();
            while (iterator.hasNext()) {
                String ss = iterator.next();
                if ("enable".equals(ss)) {
                    continue;
                }
                JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                String tempv = tempJson.getString("v");
                if (tempv.equals(data)) {
                    retStr = tempJson.getString("n");
                }
            }
        }

        otable.getJSONObject("_v").put(en, retStr);
    }

    public void func_show_money_type(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        ObjFsShowMoneyTypeBinding mybinding = (ObjFsShowMoneyTypeBinding) binding;

        String st = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_v").getString(dat.getD().getString("en"));
        mybinding.moneyType.setText(st);
    }

    public void func_edit_money_type(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
         ObjFsEditMoneyTypeBinding mybinding = (ObjFsEditMoneyTypeBinding) binding;
        mybinding.moneyType.setText(DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id")).getJSONObject("_v").getString(dat.getD().getString("en")));
        mybinding.moneyType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               try {

                   JSONArray  arrJson = new JSONArray();
                   final JSONObject tempObj = new JSONObject();

                   final JSONObject kv_moneysetup = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("moneysetup");
                   Iterator<String> iterator = kv_moneysetup.keys();
                   while (iterator.hasNext()) {
                       String ss = iterator.next();
                       if ("enable".equals(ss)) {
                           continue;
                       }
                       JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                       // Only entries with e equal to "1" are offered. The "enable" key is a flag,
                       // not a currency, and is skipped.
                       if ("1".equals(tempJson.getString("e"))) {
                           arrJson.put(tempJson.optString("n"));
                       }
                   }

                   tempObj.put("items", arrJson);
                   DsClass.getInst().godialog(swin, "dia_singleSelect", tempObj, new Func1<JSONObject>() {
                       @Override
                       public void run(JSONObject event) throws Exception {
                           Log.d("a", event.toString());
                           if (event.optInt("btn_ok") == 1) {
                               String _id = dat.getD().optString("_id");
                               // UpdateData runs before the field writes and UpdateCore after
                               // them, and the view is refreshed last.
                               DsClass.getInst().UpdateData(_id);

                               ///设置币种
                               Iterator<String> iterator=  kv_moneysetup.keys();
                               while (iterator.hasNext()) {
                                   String ss = iterator.next();
                                   if ("enable".equals(ss)) {
                                       continue;
                                   }
                                   JSONObject tempJson = kv_moneysetup.getJSONObject(ss);
                                   if ("1".equals(tempJson.getString("e"))) {
                                       String tempn = tempJson.getString("n");
                                       if( tempn.equals(event.optString("selected_v"))){
                                           // The dialog returns the display name, so it is matched
                                           // back to its entry by "n", and the code "v" is stored.
                                           // Only enabled entries are compared, and the first
                                           // match wins.
                                           DsClass.getInst().SetFieldVal(_id, "money_type", tempJson.getString("v"));

                                           // The rate is written only when the stored record
                                           // already has a non-null money_rate.
                                           if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").isNull("money_rate")) {
                                               DsClass.getInst().SetFieldVal(_id, "money_rate", tempJson.getString("r"));
                                           }
                                           break;
                                       }
                                   }
                               }

                               DsClass.getInst().UpdateCore(_id);
                               DiaLogView.update_initview(swin);
                           }

                       }
                   });
               }catch (Exception ex){ex.printStackTrace();}
            }
        });

        // The arrow shows only while no currency is chosen.
        if(mybinding.moneyType.getText().toString().length()>0){
            mybinding.jiantou.setVisibility(View.GONE);
        }else{
            mybinding.jiantou.setVisibility(View.VISIBLE);
        }
    }


    public void func_make_base(JSONObject otable,String en, String fs,String data) throws Exception{
        if("null".equals(data)){data="";}else {
            try {
                // Outside the literal "null" case, the "_i" value for en replaces data when
                // present. If "_i" lacks en, the JSONException is swallowed and data is kept.
                if(otable.has("_i"))
                    data = otable.getJSONObject("_i").getString(en);
            }catch (JSONException e){}
        }
        otable.getJSONObject("_v").put(en,data);
    }
    public void func_show_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {

        ObjFsShowBaseBinding mybinding = (ObjFsShowBaseBinding) binding;

        if( dat.getD().optString("_id").split("\\|")[0].equals("opport")){
            if(dat.getD().optString("en").equals("probability")){
                // Removes every "%" and appends one, so "50%" and "50" both show as "50%".
                mybinding.base.setText(mybinding.base.getText().toString().replace("%", "")+"%");
            }
        }
    }
    public void func_edit_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditBaseBinding  mybinding = (ObjFsEditBaseBinding) binding;

        parseFSV(swin,dat,mybinding.base);

        editTextChangedListener(dat,mybinding.base);


        mybinding.base.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The required marker "bi" hides while the field has focus. It returns on blur
                // only if the field is still empty.
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.base.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The required marker is hidden as soon as there is text or a non-empty hint.
        if (mybinding.base.getText().toString().length()>0||(mybinding.base.getHint() != null && mybinding.base.getHint().length()>0)) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }
    public void func_notedit_base(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsNoteditBaseBinding  mybinding = (ObjFsNoteditBaseBinding) binding;
        if( dat.getD().optString("_id").split("\\|")[0].equals("opport")){
            if(dat.getD().optString("en").equals("probability")){
                // Clears the probability text so that only the hint from fsv shows.
                mybinding.base.setText("");
            }
        }
        parseFSV(swin,dat,mybinding.base);
    }
/////////////////////////////////////////////////////////////////////////////////
    public void func_make_tablefield(JSONObject otable,String en, String fs,String data) throws Exception{
        if("null".equals(data) || "".equals(data)){
            data="";
        }else{
          data = BaseUtil.str2TableField(data);
        }
        otable.getJSONObject("_v").put(en,data);
    }
    public void func_show_tablefield(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        ObjFsShowTablefieldBinding  mybinding = (ObjFsShowTablefieldBinding) binding;

    }
    public void func_edit_tablefield(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditTablefieldBinding  mybinding = (ObjFsEditTablefieldBinding) binding;
        editTextChangedListener(dat, mybinding.tablefield);

        mybinding.tablefield.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.tablefield.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if (mybinding.tablefield.getText().toString().length() > 0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }

////////////////////////////////////////////////////////////////
    //提示语翻译
    private void parseFSV(Activity swin, ObjListItem dat, TextView te) {
        ///至少 有 一个 | 符号
        if(dat.getD().optString("fsv").length()>0 && dat.getD().optString("fsv").indexOf("|")!=-1){

            // "|Name" gives hint "Name"; every "|" is removed, not only the first one.
            if(dat.getD().optString("fsv").startsWith("|")){
                ///第1位 是|符号，取后边的字符
                te.setHint(dat.getD().optString("fsv").replace("|", ""));
            }else {
                // For "20|Name" only the text after the first "|" becomes the hint, and a TextView
                // gets no length limit.
                String[] fsv = dat.getD().optString("fsv").split("\\|");
                te.setHint(fsv[1]);
            }
        }
    }

    //提示语翻译
//没| 符号表示长度
    private void parseFSV(Activity swin, ObjListItem dat, EditText te) {
        if(dat.getD().optString("fsv").length()>0 ){
            // With a "|", fsv is "maxlen|hint", so "20|Name" gives hint "Name" and a 20-character
            // limit. A leading "|" gives only a hint, without a limit.
            if(dat.getD().optString("fsv").indexOf("|")!=-1) {

                if (dat.getD().optString("fsv").startsWith("|")) {
                    ///第1位 是|符号，取后边的字符
                    te.setHint(dat.getD().optString("fsv").replace("|", ""));
                } else {
                    String[] fsv = dat.getD().optString("fsv").split("\\|");
                    te.setHint(fsv[1]);

                    try {
                        editTextoverlengthListener(swin,dat,te, Integer.parseInt(fsv[0]));
                    }catch (Exception ex){  df.logException(ex, false);}
                }
            }else {
                try {
                    // Without a "|", the whole fsv is the length, so "20" means a 20-character
                    // limit. optInt gives 0 for non-numeric text.
                    editTextoverlengthListener(swin, dat, te, dat.getD().optInt("fsv"));
                } catch (Exception ex) {
                    df.logException(ex, false);
                }
            }
        }
    }







////////////////////////////////////////////////////////////////////////////////////
    //编辑部门时，不能编辑 tab \r \n
    public void func_edit_bumenmingcheng(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditBumenmingchengBinding  mybinding = (ObjFsEditBumenmingchengBinding) binding;


        editTextoverlengthListener(swin,dat,mybinding.bumenmingcheng, dat.getD().optInt("fsv"));

        // The filter strips tab, CR and LF from every insertion, including pasted text, so the
        // name stays on one line.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().replaceAll("\t|\r|\n","");

            }
        };
        // setFilters replaces the view's whole filter array with this single filter.
        mybinding.bumenmingcheng.setFilters(new InputFilter[] { filter });

        mybinding.bumenmingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every keystroke writes the current text straight into the record field.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mybinding.bumenmingcheng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if (mybinding.bumenmingcheng.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if (mybinding.bumenmingcheng.getText().toString().length() > 0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }



/////////////////////////////////////////////////////////////////////
    private void func_make_state(JSONObject otable,String en, String fs,String data) throws Exception{

        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String ret=fs;
        // An fs without ":" is not yet a choice list and is first passed through initFsv.
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] choicelist = ret.split(";");
        String ss ="";
        for(String a:choicelist){
            String[] vl=a.split(":");
            if(vl[0].equals(data)){
                if(vl.length==2){
                    ss=vl[1];
                    String[] fsv = ss.split("\\|");
                    if(fsv.length==2){
                        ss=fsv[0];
                    }
                    // The "*" default marker and the "#" marker are display flags and are removed
                    // from the name.
                    ss=ss.replace("*","");
                    ss=ss.replace("#","");

                }
                break;
            }
        }
        otable.getJSONObject("_v").put(en, ss);
    }

    public void func_edit_state(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditStateBinding  mybinding = (ObjFsEditStateBinding) binding;
        String fsv=dat.getD().optString("fsv");
        String[] choicelist =fsv.split(";");

        /////取数字状态值，显示对应名称
        JSONObject tOObj=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().getString("_id"));
        String sShow;
        // The edited copy "_u" wins over the stored "_d" when it exists.
        if(tOObj.has("_u"))
            sShow=tOObj.getJSONObject("_u").getString("state");
        else
     sShow=tOObj.getJSONObject("_d").getString("state");

        // state is 1-based into the fsv choices, so "2" shows the name of the second entry. The
        // name is shown as written, with any "|", "*" or "#" still in it. Empty, zero or below
        // shows empty text.
        if(sShow.length()>0 && Integer.parseInt(sShow)>=1)
            mybinding.shuzishuru.setText(choicelist[Integer.parseInt(sShow) - 1].split(":")[1]);

        else
            mybinding.shuzishuru.setText("");

        editTextChangedListener(dat,mybinding.shuzishuru);

        mybinding.shuzishuru.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if ( mybinding.shuzishuru.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if ( mybinding.shuzishuru.getText().toString().length()>0) {
            mybinding.bi.setVisibility(View.GONE);
        }

    }

    /////////////////国家///////////////////////////////////////////////////////////
    private void func_make_country(JSONObject otable,String en, String fs,String data) throws Exception{
        if ("".equals(data)) {
            otable.getJSONObject("_v").put(en, data);
            return;
        }

        String ret=fs;
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] choicelist = ret.split(";");
        String ss ="";
        for(String a:choicelist){
            String[] vl=a.split(":");
            if(vl[0].equals(data)){
                if(vl.length==2){
                    ss=vl[1];
                    String[] fsv = ss.split("\\|");
                    if(fsv.length==2){
                        ss=fsv[0];
                    }
                    ss=ss.replace("*","");
                    ss=ss.replace("#","");

                }
                break;
            }
        }
        otable.getJSONObject("_v").put(en, ss);
    }

    public void func_edit_country(final Activity swin, ViewDataBinding binding, final  ObjListItem dat) throws Exception {
        final ObjFsEditCountryBinding  mybinding = (ObjFsEditCountryBinding) binding;
        editTextChangedListener(dat,mybinding.shuzishuru);

        mybinding.shuzishuru.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mybinding.bi.setVisibility(View.GONE);
                }else {
                    if ( mybinding.shuzishuru.getText().toString().length() == 0) {
                        mybinding.bi.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        if ( mybinding.shuzishuru.getText().toString().length()>0) {
            mybinding.bi.setVisibility(View.GONE);
        }
    }

    //初始化数字状态默认值
    //带*的选项为默认值
    public void func_init_数字状态(JSONObject otable,String en, String fs) throws Exception{
      // Every choice containing "*" is written in order, so with several marked choices the last
      // one becomes the default in "_u".
      if( fs.indexOf("*")!=-1){
          String[] ChoiceInfo = fs.split(";");
          for(int i=0;i< ChoiceInfo.length;i++){
             if( ChoiceInfo[i].indexOf("*")!=-1){
                 otable.optJSONObject("_u").put(en, ChoiceInfo[i].split(":")[0]);
             }
          }
      }
    }

    //数字状态
    public void func_make_shuzizhuangtai(JSONObject otable,String en, String fs,String data) throws Exception{

        if("".equals(data)){
            otable.getJSONObject("_v").put(en,data);
            return;
        }

        String ret=fs;
        if(ret.indexOf(":")==-1){
            ret=initFsv(ret);
        }
        //选项以;分隔，每项为 值:名称，名称可带 | 及 * # 标记
        String[] ChoiceInfo = ret.split(";");
        String ss ="";
        for(String a:ChoiceInfo){
            // Entries without a ":" after the first character, such as "" or ":x", are skipped and
            // cannot match.
            if(a.indexOf(":")>0){

                String[] vl=a.split(":");
        if(vl[0].equals(data)){
            if(vl.length==2){
               ss=vl[1];
                String[] fsv = ss.split("\\|");
        if(fsv.length==2){
            ss=fsv[0];
        }
        ss=ss.replace("*","");
        ss=ss.replace("#","");

    }
           break;
        }}
    }
        otable.getJSONObject("_v").put(en, ss);
    }
/**
 * These are handlers per field type, named func_<mode>_<type>. Each one casts the generic binding
 * to the type its layout expects.
 */
    public void func_edit_shuzizhuangtai( Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception {
        Log.i("dat-d",dat.getD().toString());
        ObjFsEditShuzizhuangtaiBinding binding = (ObjFsEditShuzizhuangtaiBinding)binding1;
        // _id must have the form "<table>|<number>"; without a "|" the index [1] below throws
        // ArrayIndexOutOfBoundsException, and a non-numeric second part makes parseInt throw
        // NumberFormatException.
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        int local=Integer.parseInt( dat.getD().optString("_id").split("\\|")[1]);
        // The default is applied only when the record's local part is 0 or less, or the table is
        // sv_ywtz, and only while _u holds no value for this field, so a value the user has
        // already chosen is never overwritten.
        if((local>0 && !"sv_ywtz".equals(dt_name)) || DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString( dat.getD().getString("en")).length()>0){
            //do nothing
        }else{
            String fsv=initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
            // fsv entries are separated by ";" and read as "code:label|extra"; "*" marks the
            // default and "#" excludes an entry from being a default. Example:
            // "1:Open;2*:Closed|x" shows "Closed" and stores "2" in _u.
            if(fsv.indexOf("*")!=-1) {
                // The loop does not break, so when several entries carry "*" the last one wins. An
                // entry marked "*" that has no ":" throws at split(":")[1].
                for (String fsv0 : fsv.split(";")) {
                    if(fsv0.indexOf("*")!=-1 && fsv0.indexOf("#")==-1){
                        binding.shuzizhuangtai.setText(fsv0.replace("*","").split(":")[1].split("\\|")[0]);
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().getString("en"),fsv0.replace("*","").split(":")[0]);
                    }
                }
            }
        }
        // The occupancy lookup runs only for the name field of oa_approve; every other field keeps
        // the view hidden.
        if ("oa_approve".equals(dt_name) && dat.getD().optString("en").equals("name")) {
            apiDS.funGetzyzy(DsClass.getInst().getds_u(dat.getD().optString("_id")).optString("kind"),DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_oa_approve").optJSONObject("fs").optJSONObject("name").optString("fsv")).ok(new Function1<JSONObject, Unit>() {
                @Override
                public Unit invoke(JSONObject jsonObject) {
                    JSONArray ret=jsonObject.optJSONArray("ret");
                    String retStr="";
                    for(int i=0;i<ret.length();i++) {
                        JSONObject obj = ret.optJSONObject(i);
                        // Only the first key of each result object is read.
                        String key=obj.names().optString(0);
                        // "无数据" entries stay on one line, and other values go on the next line.
                        // Example: {"A":"无数据"} gives "A:无数据<br>".
                        if(obj.optString(key).equals("无数据"))
                        {
                            retStr=retStr+key+":"+obj.optString(key)+"<br>";
                        }else{
                            retStr=retStr+key+":<br>"+obj.optString(key)+"<br>";
                        }
                    }
                    // A final copy is needed so the anonymous Runnable can capture the built
                    // string.
                    final String finalStr=retStr;
                    // The result is posted with runOnUiThread, so the view is touched on the main
                    // thread whichever thread delivers the callback.
                    swin.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty result hides the occupancy view instead of showing a bare
                            // heading.
                            if(finalStr.length()>0){
                                binding.zyzy.setText(Html.fromHtml("占用情况："+"<br>"+finalStr));
                                binding.zyzy.setVisibility(View.VISIBLE);
                            }else {
                                binding.zyzy.setVisibility(View.GONE);
                            }
                        }
                    });
                    return null;
                }
            });
        } else {
            binding.zyzy.setVisibility(View.GONE);
        }
        // The arrow shows only while no value is displayed.
        if(binding.shuzizhuangtai.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else {
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This writes the display label for the stored code into _v[en]. An empty code writes "".
     */
    public  void func_make_xuanzezhuangtai(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            // An fsv without any ":" goes through initFsv first; one that already holds
            // "code:label" pairs is split as is.
            String[] fsv_exports=fsv.indexOf(":")==-1?initFsv(fsv).split(";"):fsv.split(";");
            String fsv_export="";
            for (String fsv0:fsv_exports) {
                // A position greater than 0 requires a non-empty code before the colon; entries
                // that start with ":" or have no ":" are skipped.
                if(fsv0.indexOf(":")>0){
                    String[] arr=fsv0.split(":");
                    // The code is compared before "*" and "#" are stripped, so only an exact match
                    // of the raw text before ":" selects an entry.
                    if(arr[0].equals(fsv_export_str)){
                        if(arr.length==2){
                            String fsv_str=arr[1];
                            String[] fsv_arr=fsv_str.split("\\|");
                            // Both branches strip "*" and "#"; with a "|" only the part before it
                            // is kept. Example: "3:Won|g" gives "Won", and "3:Won*" gives "Won".
                            if(fsv_arr.length==2){
                                fsv_str=fsv_arr[0];
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }else{
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }
                        }
                        // The first entry with a matching code ends the search, even if it has no
                        // label; a code that matches nothing leaves the result as "".
                        break;
                    }
                }
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    /**
     * This applies the same default selection as func_edit_shuzizhuangtai, without the occupancy
     * lookup and the arrow toggle.
     */
    public void func_edit_xuanzezhuangtai(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        Log.i("dat-d",dat.getD().toString());
        // The binding must be an ObjFsEditShuzizhuangtaiBinding; any other type throws
        // ClassCastException.
        ObjFsEditShuzizhuangtaiBinding binding = (ObjFsEditShuzizhuangtaiBinding)binding1;
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        int local=Integer.parseInt( dat.getD().optString("_id").split("\\|")[1]);
        if((local>0 && !"sv_ywtz".equals(dt_name)) || DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString( dat.getD().getString("en")).length()>0){
            //do nothing
        }else {
            String fsv = initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
            if (fsv.indexOf("*") != -1) {
                for (String fsv0 : fsv.split(";")) {
                    if (fsv0.indexOf("*") != -1 && fsv0.indexOf("#")==-1) {
                        binding.shuzizhuangtai.setText(fsv0.replace("*", "").split(":")[1].split("\\|")[0]);
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().getString("en"), fsv0.replace("*", "").split(":")[0]);
                    }
                }
            }
        }
    }

    /**
     * This uses the same code-to-label mapping as func_make_xuanzezhuangtai.
     */
    public void func_make_duoxiangshuru(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            String[] fsv_exports=fsv.indexOf(":")==-1?initFsv(fsv).split(";"):fsv.split(";");
            String fsv_export="";
            for (String fsv0:fsv_exports) {
                if(fsv0.indexOf(":")>0){
                    String[] arr=fsv0.split(":");
                    if(arr[0].equals(fsv_export_str)){
                        if(arr.length==2){
                            String fsv_str=arr[1];
                            String[] fsv_arr=fsv_str.split("\\|");
                            if(fsv_arr.length==2){
                                fsv_str=fsv_arr[0];
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }else{
                                fsv_export = fsv_str.replace("*", "").replace("#","");
                            }
                        }
                        break;
                    }
                }
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_show_duoxiangshuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsShowDuoxiangshuruBinding binding = (ObjFsShowDuoxiangshuruBinding)binding1;
        JSONObject _i=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
        JSONObject _en=null;
        if(_i.has(dat.getD().getString("en"))){
            _en=_i.optJSONObject(dat.getD().getString("en"));
        }else{
            _en=new JSONObject();
        }
        String fsv=initFsv(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs," + dat.getD().getString("en") + ",fsv"));
        String[] fsvlist=fsv.split(";");
        JSONArray title=new JSONArray().put("策略分类").put("金额");
        JSONArray rowarray=new JSONArray();
        for (String str0:fsvlist){
            // An entry without ":" (an empty fsv) is no row. The label becomes column one,
            // and the amount stored in _i[en] under the entry's code becomes column two, or "" if
            // there is none.
            String[] fs=str0.replace("*","").replace("#","").split(":");
            if (fs.length < 2) continue;
            JSONArray rs=new JSONArray().put(fs[1]);
            if(_en.has(fs[0])){
                rs.put(_en.optString(fs[0]));
            }else{
                rs.put("");
            }
            rowarray.put(rs);
        }
        JSONObject tableobj=new JSONObject().put("title",title).put("rows",rowarray);
        ObjListItem table=new ObjListItem("0table",false,tableobj,"","","");
        // Old views are cleared first, so binding the view again replaces the table instead of
        // adding a second one.
        binding.dbzcl.removeAllViews();
        BindObjView.getInst().addview(swin,binding.dbzcl,"0table",table);
    }

    public void func_edit_duoxiangshuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDuoxiangshuruBinding binding = (ObjFsEditDuoxiangshuruBinding)binding1;
        if(binding.duoxiangshuru.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    public void func_make_xuanzecangku(JSONObject dat,String en,String fsv ,String fsv_export_str)throws Exception{
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            String fsv_export="";
            // The stored value is an id into p.kv.libname. An id that is not present gives "", and
            // p, kv or libname missing throws JSONException.
            JSONObject ck =DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("libname");
            if(ck.has(fsv_export_str)) {
                fsv_export=ck.getJSONObject(fsv_export_str).optString("name");
            }
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_edit_xuanzecangku(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsEditXuanzecangkuBinding binding = (ObjFsEditXuanzecangkuBinding)binding1;
        if(binding.xuanzecangku.getText().toString().length()>0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }


    public void func_show_shuzishuru(Activity swin, ViewDataBinding binding, ObjListItem dat) throws  Exception{
        ObjFsShowShuzishuruBinding shuzi=(ObjFsShowShuzishuruBinding)binding;
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        if(dt_name.equals("opport") && dat.getD().optString("en").equals("probability")){
            // Any "%" is stripped before one is appended, so binding the view again does not
            // produce "50%%".
            shuzi.shuzishuru.setText(shuzi.shuzishuru.getText().toString().replace("%","")+"%");
        }
    }

    public void func_edit_shuzishuru(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditShuzishuruBinding shuzi=(ObjFsEditShuzishuruBinding)binding1;
        // This puts the cursor at the end of the existing text.
        shuzi.shuzishuru.setSelection(shuzi.shuzishuru.getText().toString().length());
        shuzi.shuzishuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Changes are written back only while the field has focus, so text set
                    // programmatically during binding is not saved as a user edit.
                    if(shuzi.shuzishuru.isFocused()){
                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());
                        // An 11-digit value starting with "1" triggers the lookup. Its result is
                        // stored as phone_gsd, and the dialog view is rebuilt to show it.
                        if(dat.getD().getString("en").equals("con_type") && s.toString().startsWith("1") && s.toString().length()==11){
                            //手机号变更
                            apiDS.funPhone_gsd(s.toString()).ok(new Function1<JSONObject, Unit>() {
                                @Override
                                public Unit invoke(JSONObject jAjax) {
                                    if(jAjax.optString("ret")!="null"){
                                        try {
                                            DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), "phone_gsd", jAjax.optString("ret"));
                                            DiaLogView.update_initview(swin);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The "bi" placeholder hides while the field has focus and returns on blur only if the
        // field is still empty.
        shuzi.shuzishuru.setOnFocusChangeListener((view, b) -> {
            if (b) {
                shuzi.bi.setVisibility(View.GONE);
            } else {
                if (shuzi.shuzishuru.getText().toString().length() == 0) {
                    shuzi.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        // This sets the initial placeholder state, because the focus listener fires only on later
        // focus changes.
        if(shuzi.shuzishuru.getText().toString().length()>0){
            shuzi.bi.setVisibility(View.GONE);
        }
        String dt_name=dat.getD().optString("_id").split("\\|")[0];
        if(dt_name.equals("opport") && dat.getD().optString("en").equals("probability")){
            shuzi.bfb.setVisibility(View.VISIBLE);
        }else{
            shuzi.bfb.setVisibility(View.GONE);
        }
    }

    public void func_edit_jine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditJineBinding binding=(ObjFsEditJineBinding)binding1;
        editTextChangedListener(dat,binding.jine);
        binding.jine.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.jine.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.jine.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    public void func_notedit_jine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsNoteditJineBinding binding=(ObjFsNoteditJineBinding)binding1;
    }

    public void func_edit_dbzjine(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDbzjineBinding binding=(ObjFsEditDbzjineBinding)binding1;
        editTextChangedListener(dat,binding.dbzjine);
        binding.dbzjine.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.dbzjine.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.dbzjine.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    public void func_show_dingweixuanze(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsShowDingweixuanzeBinding binding=(ObjFsShowDingweixuanzeBinding)binding1;
        String str= dat.getD().getString(dat.getD().getString("en"));
        // The stored value is a JSON string with text, detail, latitude and longitude. An empty
        // string shows blank text and attaches no click handler.
        JSONObject filejson="".equals(str)?new JSONObject():new JSONObject(str);
        if(!"".equals(str)){
            binding.text.setText(filejson.optString("text")+"\n"+filejson.optString("detail"));
        }else{
            binding.text.setText("");
        }
        if(!"".equals(str)){
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // optString returns "" for a missing coordinate, and parseDouble("")
                        // throws NumberFormatException, which is caught here, so the map is simply
                        // not opened.
                        PageManage.MapShow.go(swin,"address=" + filejson.optString("text") +
                                "&la=" + Double.parseDouble(filejson.optString("latitude")) +
                                "&lo=" + Double.parseDouble(filejson.optString("longitude")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void func_edit_dingweixuanze(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws  Exception{
        ObjFsEditDingweixuanzeBinding binding=(ObjFsEditDingweixuanzeBinding)binding1;
        // This reads the edited value from _u, not from the item data, so the field reflects
        // changes not yet saved.
        String str=DsClass.getInst().SafeGetJsonString("ds," + dat.getD().optString("_id") + ",_u," + dat.getD().optString("en"));
        if(!"".equals(str)){
            JSONObject filejson=new JSONObject(str);
            binding.dingwei.setText(filejson.optString("text") + "\n" + filejson.optString("detail"));
        }else{
            binding.dingwei.setText("");
        }
        binding.dabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply from API 23; below that the map editor opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkcoarseloc= ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_COARSE_LOCATION);
                    int checkfineloc= ActivityCompat.checkSelfPermission(swin,  Manifest.permission.ACCESS_FINE_LOCATION);
                    int checkphonestate=ActivityCompat.checkSelfPermission(swin,  Manifest.permission.READ_PHONE_STATE);
                    // All three permissions must be granted. If any one is missing, the dialog
                    // asks for all three with request code 1.
                    if(checkcoarseloc != PackageManager.PERMISSION_GRANTED || checkfineloc != PackageManager.PERMISSION_GRANTED || checkphonestate != PackageManager.PERMISSION_GRANTED){
                        //申请权限
                        new AlertDialog.Builder(swin)
                                .setTitle( "权限申请" )
                                .setCancelable(false)
                                .setMessage( "获取定位信息需要使用手机定位权限，请允许定位权限。" )
                                .setPositiveButton( "授权", (dialog, which) -> ActivityCompat.requestPermissions(swin,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE },1))
                                .setNegativeButton( "关闭", (dialog, which) -> {

                                } )
                                .show();
                    }else{
                        try {
                            PageManage.MapEdit.go(swin,"_id=" + dat.getD().optString("_id") + "&en=" + dat.getD().optString("en"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    try {
                        PageManage.MapEdit.go(swin,"_id=" + dat.getD().optString("_id") + "&en=" + dat.getD().optString("en"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.dingwei.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.bi.setVisibility(View.GONE);
            } else {
                if (binding.dingwei.getText().toString().length() == 0) {
                    binding.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        if(binding.dingwei.getText().toString().length()>0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    private  void func_make_kehudizhi(JSONObject dat,String en,String fsv ,String fsv_export_str) throws JSONException {
        if("".equals(fsv_export_str)){
            dat.getJSONObject("_v").put(en,fsv_export_str);
        }else{
            // A non-empty code copies the raw _d[en] value into _v unchanged.
            String fsv_export = dat.getJSONObject("_d").optString(en);
            dat.getJSONObject("_v").put(en,fsv_export);
        }
    }

    public void func_show_kehudizhi(Activity swin, ViewDataBinding binding1, ObjListItem dat) throws Exception{
        ObjFsShowKehudizhiBinding binding=(ObjFsShowKehudizhiBinding)binding1;
        String str_v= dat.getD().optString(dat.getD().optString("en"));
        JSONObject locationjson=new JSONObject();
        if(str_v.length()>0) {
            // 地址 is {text, detail, latitude, longitude}; plain text, or one without a place, shows its text without the map
            locationjson=str_v.startsWith("{") ? new JSONObject(str_v) : new JSONObject().put("text", str_v);
        }
        PagePara actPara = DsClass.getActPara(swin);
        binding.text.setText(str_v.length()>0 ? locationjson.optString("text") + "\n" + locationjson.optString("detail") : "");
        if(!"".equals(locationjson.optString("latitude"))){
            String param= "la=" + Double.parseDouble(locationjson.optString("latitude")) + "&lo=" + Double.parseDouble( locationjson.optString("longitude")) + "&param=" + actPara.getParam() + "&pagename=" + actPara.getPagename();

            // The static map marker takes longitude before latitude.
            String url= "http://api.map.baidu.com/staticimage?width=400&height=320&zoom=14&markerStyles=s,A,0xff0000&markers=" + locationjson.optString("longitude") + "," + locationjson.optString("latitude") ;
            // The image is as wide as the display minus 40 pixels, and 320 pixels high. Example: a
            // 1080-pixel display gives 1040x320, center-cropped.
            Picasso.with(swin).load(url).resize( swin.getWindowManager().getDefaultDisplay().getWidth()-40,320).centerCrop().into(binding.kehuditu);
            binding.kehuditu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.MapShow.go(swin,param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if(!"".equals(locationjson.optString("latitude"))){
            // This builds the same param as above, so tapping the text or the map image opens the
            // same view.
            String param= "la=" + Double.parseDouble(locationjson.optString("latitude")) + "&lo=" + Double.parseDouble( locationjson.optString("longitude")) + "&param=" + actPara.getParam() + "&pagename=" + actPara.getPagename();
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageManage.MapShow.go(swin,param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    public void func_edit_kehudizhi(Activity swin, ViewDataBinding viewDataBinding, ObjListItem itemdatas) throws Exception {

        ObjFsEditKehudizhiBinding viewObj = (ObjFsEditKehudizhiBinding) viewDataBinding;

        String data = DsClass.getInst().SafeGetJsonString("ds," + itemdatas.getD().optString( "_id") + ",_u," + itemdatas.getD().optString( "en"));

        // 地址 is stored as func_show_kehudizhi reads it ({text, detail, latitude, longitude}); one filled in without a place is plain text
        JSONObject place = data.startsWith("{") ? new JSONObject(data) : null;
        viewObj.dingwei.setText(place == null ? data : (place.optString("text") + " " + place.optString("detail")).trim());

        PagePara pars = DsClass.getActPara(swin);
        // suparam is URL-encoded because it may contain & or =, which would otherwise split this
        // query string. The string is built once and shared by both buttons, which add only type=0
        // or type=1.
        final String param = "_id=" + itemdatas.getD().optString("_id") + "&en=" + itemdatas.getD().optString("en")
                + "&pagename=" + pars.getSupagename() + "&param="
                + URLEncoder.encode(pars.getSuparam(), "UTF-8")+"&mk=map";
        Log.e("123456fsclass",param);
        viewObj.dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自动定位
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    if (ActivityCompat.checkSelfPermission(swin,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.READ_PHONE_STATE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        //没有权限，则提示申请
                        new AlertDialog.Builder(swin)
                                .setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取定位信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // Granting only requests the permissions with
                                                // request code 1. The map page opens on a later tap
                                                // once they are held.
                                                ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                                                        1);
                                            }
                                        })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        try {
                            PageManage.CustomerMapEdit.go(swin, param + "&type=0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        PageManage.CustomerMapEdit.go(swin, param + "&type=0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        viewObj.dabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打标
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    if (ActivityCompat.checkSelfPermission(swin,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED||
                            ActivityCompat.checkSelfPermission(swin,
                                    Manifest.permission.READ_PHONE_STATE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        //没有权限，则提示申请
                        new AlertDialog.Builder(swin)
                                .setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取定位信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                                                        1);
                                            }
                                        })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        try {
                            PageManage.CustomerMapEdit.go(swin, param + "&type=1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        PageManage.CustomerMapEdit.go(swin, param + "&type=1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void func_edit_yewuxuanxiang(Activity swin, ViewDataBinding viewDataBinding, ObjListItem dat) throws Exception {
        //业务扩展选项
        JSONObject itemdatas=dat.getD();
        ObjFsEditYewuxuanxiangBinding viewObj = (ObjFsEditYewuxuanxiangBinding) viewDataBinding;
        //自定义选项集合
        viewObj.zixuanxianglist.setTag("zixuanxianglist");
        ListViewEx<ObjListItem> zixuanxianglist = ListItemView.toList( viewObj.zixuanxianglist);

        String xuan=DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").optString("ext_nlt");
        JSONObject jsold= DsClass.getInst().d;
        DsClass.getActPara(swin);
        // Each getJSONObject and getJSONArray here throws if its key is absent, and the exception
        // leaves the method before the list is built.
        JSONObject ywtz=jsold.getJSONObject("m").getJSONObject("ywtz_setting").getJSONObject("");
        ywtz.getJSONObject("ywtz_setting").getJSONObject("_o").getJSONObject("info").getJSONObject("ext_array");
        JSONObject kuozhanxuan=ywtz.getJSONObject("ywtz_setting").getJSONObject("_o").getJSONObject("info").getJSONObject("ext_nlt");
        //业务类型
        JSONArray xuanxiang =kuozhanxuan.getJSONArray(xuan);
        // With no stored options there is exactly one blank row, numbered 1.
        if (xuanxiang.length()==0) {
            JSONObject xuarr=new JSONObject();
            xuarr.put("_id",itemdatas.optString("_id"));
            xuarr.put("en",itemdatas.optString("en"));
            xuarr.put("xuhao",1);//框序号
            xuarr.put("qiyong",false);//启用
            xuarr.put("quesheng",false);//缺省
            xuarr.put("neirong","");//内容
            xuarr.put("paixu","");//排序
            xuarr.put("ext_nlt",xuan);
            DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put("ext_nlt",xuan);
            zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
        }else {
            // These objects are the ones held inside the ywtz_setting tree, so the put calls below
            // also change the stored settings, not just the list rows.
            for (int i = 0; i < xuanxiang.length(); i++) {
                JSONObject xuarr=xuanxiang.getJSONObject(i);
                xuarr.put("_id",itemdatas.optString("_id"));
                xuarr.put("en",itemdatas.optString("en"));
                xuarr.put("xuhao",i+1);
                xuarr.put("ext_nlt",xuan);
                zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
            }
            // Below ten stored options, one blank row is appended for a new entry, numbered after
            // the last.
            if (xuanxiang.length()<10){
                JSONObject xuarr=itemdatas;
                xuarr.put("_id",itemdatas.optString("_id"));
                xuarr.put("en",itemdatas.optString("en"));
                xuarr.put("xuhao",xuanxiang.length()+1);//框序号
                xuarr.put("qiyong",false);//启用
                xuarr.put("quesheng",false);//缺省
                xuarr.put("neirong","");//内容
                xuarr.put("paixu","");//排序
                xuarr.put("ext_nlt",xuan);
                zixuanxianglist.add(new ObjListItem("yewuxuanxiang_item", true,xuarr,"","",""));
            }
        }

        zixuanxianglist.update();
        //跳转至新建选项
        viewObj.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存数据
                dat.getD();
                try {
                    JSONArray xuarr=new JSONArray();
                    getAllChildViews(swin.getWindow().getDecorView(), "zixuanxianglist", new op_action.findViewfortag() {
                        @Override
                        public void findviewfor(View v) throws JSONException {
                            LinearLayout parentView = (LinearLayout) v;
                            for (int i = 0; i < parentView.getChildCount(); i++) {

                                // Each row must be a RelativeLayout containing the neirong, paixu,
                                // qiyong and quesheng views. Any other child type throws a
                                // ClassCastException, which is caught and printed.
                                RelativeLayout vv = (RelativeLayout) parentView.getChildAt(i);

                                JSONObject xuanxiang=new JSONObject();
                                xuanxiang.put("neirong",((EditText)vv.findViewById(R.id.neirong)).getText());
                                xuanxiang.put("paixu",((EditText)vv.findViewById(R.id.paixu)).getText());
                                xuanxiang.put("qiyong",((CheckBox)vv.findViewById(R.id.qiyong)).isChecked());
                                xuanxiang.put("quesheng",((Switch)vv.findViewById(R.id.quesheng)).isChecked());
                                // Positions are renumbered 1..n in on-screen order, whatever xuhao
                                // the row had when built.
                                xuanxiang.put("xuhao",i+1);
                                xuanxiang.put("ext_nlt",xuan);
                                xuarr.put(xuanxiang);
                            }
                            // Saving is all or nothing. Nine or fewer rows replace the stored
                            // array under xuan. Ten rows only show the limit toast and write
                            // nothing.
                            if (xuarr.length()<10) {
                                try {
                                    kuozhanxuan.put(xuan, xuarr);
                                    swin.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiaLogView.update_initview(swin);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else {
                                Toast.makeText(swin, "选项最多建十个", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            private Boolean getAllChildViews(View v,String tag,op_action.findViewfortag findviewfortag) throws JSONException {
                Boolean exisscfi = false;
                if (v instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) v;
                    for (int i = 0; i < vp.getChildCount(); i++) {
                        View child = vp.getChildAt(i);
                        if (child.getTag()!=null&&String.valueOf(child.getTag()).equals(tag)) {
                            Log.i("已存在", String.valueOf(child.getTag()));
                            findviewfortag.findviewfor(child);
                            return true;
                        }
                        // Once a match is found, the short-circuit OR skips all later recursion,
                        // so the callback runs at most once per search, on the first tagged view
                        // in depth-first order.
                        exisscfi = exisscfi || getAllChildViews(child, tag, findviewfortag);
                    }
                }
                return exisscfi;
            }
        });
    }

    /**
     * The part of loadpara after the first colon is split on commas: cj[0] is the field compared
     * with dss, and cj[1] is the field shown. For example, with loadpara "x:id,name", _i[key] as
     * the text [{"id":"7","name":"A"}] and dss "7", _v[key] becomes "A".
     */
    public void func_make_erjiguanlian(JSONObject mes,String key,String loadpara,String dss) throws Exception {
        try {

            String[] loadpa = loadpara.split(":");
            String[] cj = loadpa[1].split(",");
            JSONArray js = null;
            if (mes.has("_i")&&
                    mes.optJSONObject("_i").has(key))
            {
                js=new JSONArray( mes.optJSONObject("_i").optString(key));
                for (int i=0;i<js.length();i++){
                    if (js.optJSONObject(i).optString(cj[0]).equals(dss)){
                        mes.optJSONObject("_v").put(key,js.optJSONObject(i).optString(cj[1]));
                        break;
                    }else {
                        // _u[key] is cleared only after the last element fails to match. An empty
                        // array runs no iterations and leaves _u untouched.
                        if (i==js.length()-1){
                            if (mes.has("_u"))
                                mes.optJSONObject("_u").put(key,"");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("####",key);
            e.printStackTrace();
        }
    }



    public void func_show_erjiguanlian(Activity swin, ViewDataBinding viewDataBinding,
                                        ObjListItem dat) throws Exception {
        ObjFsShowErjiguanlianBinding viewObj = (ObjFsShowErjiguanlianBinding) viewDataBinding;
        viewObj.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The field named by en holds the related id, and "0" or an empty value means
                    // nothing is linked. Otherwise the text of fsv before the first colon is used
                    // as a prefix. For example, fsv "contact:x" with id 12 opens "_id=contact|12".
                    if (dat.getD().optString(dat.getD().optString("en")).equals("0")
                            || dat.getD().optString(dat.getD().optString("en")).equals("")) {
                        Toast.makeText(swin, "无数据", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (dat.getD().getString("fsv").length() > 0) {
                        PageManage.view.go(swin,"_id=" + dat.getD().getString("fsv").split(":")[0] + "|" +
                                dat.getD().optString(dat.getD().optString("en")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewObj.erjiguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text behaves exactly like tapping the icon.
                viewObj.iconMore.callOnClick();
            }
        });
    }



    public void func_edit_erjiguanlian(Activity swin,ViewDataBinding viewDataBinding,
                                        ObjListItem dat) throws Exception {
        ObjFsEditErjiguanlianBinding viewObj = (ObjFsEditErjiguanlianBinding) viewDataBinding;
        //新建自动关联二级，并存入dss
        if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en")).length()==0
                && dat.getD().optString("_id").startsWith("sfamain")
                && dat.getD().optString("en").equals("sfa_id")){
            // Parsing happens outside the try, so an empty or non-array sfa_id lookup throws out
            // of the method. An empty array fails at optJSONObject(0) inside the try, and the
            // first line of it throws before any text is set.
            JSONArray jss=new JSONArray(DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("sfa_id"));
            try {
                viewObj.erjiguanlian.setText(jss.optJSONObject(0).optString("name"));
                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),jss.optJSONObject(0).optString("id"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The add button is shown only for con_id fields on records whose _id prefix before "|" is
        // revisit.
        if (dat.getD().optString("en").equals("con_id")
                && dat.getD().optString("_id").split("\\|")[0].equals("revisit")){
            viewObj.add.setVisibility(View.VISIBLE);
            viewObj.add.setOnClickListener(v->{
                try {
                    String cu_id = DsClass.getInst().getds_u(dat.getD().optString("_id")).optString("cu_id");
                    // A contact is created only after a customer is chosen. Its cu_id is copied
                    // into both its _u and _i data before the page opens.
                    if(cu_id.length()>0) {
                        String contact_id = DsClass.getInst().GetInsID("contact");
                        DsClass.getInst().SetFieldVal(contact_id,"cu_id",cu_id);
                        //将客户id也一并存入ids中
                        DsClass.getInst().getds_i(contact_id).put("cu_id",
                                DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("cu_id"));

                        //跳转新建联系人
                        PageManage.newcreateedit.go(swin, "_id=" + contact_id
                                + "&issync=1" + "&tag_id=" + dat.getD().optString("_id") +
                                "&tag_field="+dat.getD().optString("en"));
                    }else {
                        Toast.makeText(swin, "请先选择客户", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }else {
            viewObj.add.setVisibility(View.GONE);
        }

        // The arrow reflects the text only at bind time. Later text changes do not update it.
        if (viewObj.erjiguanlian.getText().toString().length()>0){
            viewObj.jiantou.setVisibility(View.GONE);
        }else {
            viewObj.jiantou.setVisibility(View.VISIBLE);
        }
    }



    public void func_make_shijianjiange(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        if ("".equals(dss) || "null".equals(dss)||"0".equals(dss)){
            mes.getJSONObject("_v").put(key,"0天");
        }else {
            long rs = Long.parseLong(dss);
            //距今天数
            long s = ((new Date().getTime() / 1000) - rs )/ 86400 ;
            mes.getJSONObject("_v").put(key,s +"天");
        }

    }


    public void func_init_日期输入(JSONObject mes, String key, String loadpara) throws Exception {
        // loadpara "1" prefills _u with today's date. Any other value leaves the field as it is.
        if ("1".equals(loadpara)) {
            mes.optJSONObject("_u").put(key, BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis())));
        }
    }


    public void func_make_riqishuru(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        String dateStr = "";
        if ("".equals(dss) || "null".equals(dss)) {
            if ("1".equals(loadpara)) {
                dateStr = BaseUtil.getStrDay(System.currentTimeMillis());
            }else {
                mes.getJSONObject("_v").put(key,"");
                return;
            }
        }else {
            dateStr = dss;
        }
        //获取当前年、月、日
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dates = format.parse(dateStr);
            // Formatting and reparsing today's date drops the time of day, so both dates are local
            // midnights and diff counts whole days.
            Date date = format.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            long diff = (dates.getTime() - date.getTime()) / (60 * 60 * 24 * 1000);

            String days = "";
            // Only offsets of -2 to 2 get a word, and any other offset shows the date string
            // unchanged. A parse failure is caught below and leaves _v[key] unset.
            switch ((int) diff) {
                case 0:
                    days = "今天";
                    // For endate on an action record, today gets the longer label.
                    if (mes.optJSONObject("_d").optString("_id").indexOf("action|")!=-1)
                        if (key.equals("endate")){
                            days="今天(未来日期时间,自动为待办)";
                        }
                    break;
                case 1:
                    days = "明天";
                    break;
                case 2:
                    days = "后天";
                    break;
                case -1:
                    days = "昨天";
                    break;
                case -2:
                    days = "前天";
                    break;
                default:
                    days = dateStr;
                    break;
            }

            mes.getJSONObject("_v").put(key,days);
        } catch (Exception e) {
        }
    }

    //改
    public void func_edit_riqishuru(Activity swin, ViewDataBinding viewDataBinding, ObjListItem itemdatas) throws Exception {

        ObjFsEditRiqishuruBinding viewObj = (ObjFsEditRiqishuruBinding) viewDataBinding;

        if (viewObj.riqishuru.getText().toString().length()>0){
            viewObj.jiantou.setVisibility(View.GONE);
        }else {
            viewObj.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void func_make_shijianchuoriqi(JSONObject mes, String key, String loadpara, String dss) throws Exception {

        String time = "";
        // "0" counts as no value here, the same as empty or "null".
        if ("".equals(dss) || "null".equals(dss)||"0".equals(dss)) {
            // Both "1" and "|1" enable the default. _u receives seconds while the display uses
            // milliseconds.
            if ("1".equals(loadpara)||"|1".equals(loadpara)) {
                //默认当前时间
                time = System.currentTimeMillis() + "";
                mes.optJSONObject("_u").put(key, System.currentTimeMillis()/1000);
            }else {
                mes.getJSONObject("_v").put(key,"");
                return;
            }
        } else {
            // Appending "000" turns seconds into milliseconds as text. For example, "1700000000"
            // becomes "1700000000000".
            time = dss + "000";
        }
        //格式化为日期时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        mes.getJSONObject("_v").put(key,
                sDateFormat.format(new Date(Long.valueOf(time))));


    }


    public void func_init_快捷日期(JSONObject mes, String key, String loadpara) throws Exception {
        if ("1".equals(loadpara)) {
            mes.optJSONObject("_u").put(key, BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis())));
        }
    }
    public void func_make_kuaijieriqi(JSONObject mes, String key, String loadpara, String dss) throws Exception {
        String time = dss;
        // The today default applies only when _id contains "|-". Otherwise dss is shown as given,
        // including the text "null".
        if (mes.getJSONObject("_d").getString("_id").contains("|-")
                && ("".equals(dss)||"null".equals(dss))
                && "1".equals(loadpara)) {
            time = BaseUtil.getStrDay(Long.valueOf(System.currentTimeMillis()));
        }

        mes.getJSONObject("_v").put(key, time);
    }

/**
 * Builds the tag-based field editors. Each func_edit_* casts the binding to its own generated
 * binding type. A binding of another type throws ClassCastException. Edits are written through
 * DsClass.getInst().SetFieldVal using the _id and en of dat.getD().
 */

    /**
     * 快捷日期
     */
    public void func_edit_kuaijieriqi(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{
                "今天",
                "明天",
                "后天"
        };

        final ObjFsEditKuaijieriqiBinding riqi = (ObjFsEditKuaijieriqiBinding)ibinding;
        TagFlowLayout mFlowLayout = riqi.idFlowlayout;
        // Tags are single-choice.
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String p_txs = "";
                switch (position){
                    case 0:
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis());

                        try {
                            // Exceptions from SetFieldVal are only printed. The text view is still
                            // updated, so it may show a value that was not stored.
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                    case 1:
                        // One day is 24 * 3600 * 1000 = 86,400,000 ms. Two days, 172,800,000 ms,
                        // still fits in an int.
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24 * 3600 * 1000);

                        try {
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                    case 2:
                        p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24 * 3600 * 1000 * 2);

                        try{
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        riqi.kuaijieriqi.setText(p_txs);
                        break;
                }

                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        // Reads the current value stored for this _id at key en, to preselect the matching tag.
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));

        // An empty stored value leaves mDay at 0, so 今天 is preselected.
        int mDay = 0;
        // Whole days between the stored date and today's midnight. Integer division truncates.
        // Past dates give a negative value and dates after the day after tomorrow give more than
        // 2; neither selects a tag.
        if(!"".equals(en)) mDay = (int) ((BaseUtil.getTime(en) - BaseUtil.getTime(BaseUtil.getStrDay(System.currentTimeMillis()))) / (24* 3600 * 1000));

        if(mDay >=0 && mDay <= 2) {
            tagAdapter.setSelectedList(mDay);//设置默认选中的索引
        }

    }

    /**
     * 快捷时间
     */
    public void func_edit_kuaijieshijian(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        final String[] mVals = new String[]{
                "09点",
                "10点",
                "11点",
                "12点",
                "14点",
                "15点",
                "16点",
                "17点"
        };

        final ObjFsEditKuaijieshijianBinding shijian = (ObjFsEditKuaijieshijianBinding)ibinding;
        TagFlowLayout mFlowLayout = shijian.idFlowlayout;
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String p_txs = mVals[position];

                try {
                    // Tag labels like "09点" are stored as "09:00". The restore loop below applies
                    // the same replace before comparing.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),p_txs.replace("点",":00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shijian.kuaijieshijian.setText(p_txs.replace("点",":00"));
                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        // Labels are distinct, so at most one index matches.
        for(int i=0;i<mVals.length;i++) {
            if(mVals[i].replace("点",":00").equals(en)){
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }
    }

    /**
     * 日期时间
     */
    public void func_edit_riqishijian(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{
                "今天稍后",
                "今晚",
                "明天",
                "本周内",
                "下周",
                "下月"
        };

        final TagFlowLayout mFlowLayout = ((ObjFsEditRiqishijianBinding)ibinding).idFlowlayout;
        mFlowLayout.setMaxSelectCount(1);
        TagAdapter tagAdapter  = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(sswin).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // fsv holds two comma-separated field names. keys[0] receives the date and keys[1]
                // the time. With fewer than two names, the index throws and the catch swallows it.
                String[] keys = dat.getD().optString("fsv").split(",");

                String p_txs = "";
                String p_txs2 = "";
                switch(position){
                    case 0:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            // "Later today" is now plus 2 hours: 2000 * 3600 = 7,200,000 ms.
                            p_txs2 = BaseUtil.getStrTime(System.currentTimeMillis() + 2000 *3600);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals2 = new String[]{
                                    "18:00",
                                    "19:00",
                                    "20:00"
                            };
                            Random random = new Random();
                            // Tonight picks 18:00, 19:00 or 20:00 at random, so repeated clicks
                            // can store different times.
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24*3600*1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals2 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random = new Random();
                            // Date and time are written separately. If the time write fails, the
                            // date written just above stays.
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {

                            String[] mVals2 = {"周四","周五"};
                            Date date = new Date();
                            String dstr = BaseUtil.getWeekDay(date);
                            int d = 0;
                            // Monday to Wednesday picks Thursday or Friday of this week at random.
                            // For example, Tuesday with 周五 gives d = 3. Thursday and Saturday give
                            // tomorrow, and Friday and Sunday give today.
                            if("周一".equals(dstr) || "周二".equals(dstr) || "周三".equals(dstr)) {
                                Random random = new Random();
                                int x = random.nextInt(2);

                                if ("周四".equals(mVals2[x])) {
                                    if("周一".equals(dstr)) d = 3;
                                    if("周二".equals(dstr)) d = 2;
                                    if("周三".equals(dstr)) d = 1;
                                }
                                if ("周五".equals(mVals2[x])) {
                                    if("周一".equals(dstr)) d = 4;
                                    if("周二".equals(dstr)) d = 3;
                                    if("周三".equals(dstr)) d = 2;
                                }
                                p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + d *24*3600*1000);
                            }
                            if("周四".equals(dstr) || "周六".equals(dstr)) p_txs = BaseUtil.getStrDay(System.currentTimeMillis() + 24*3600*1000);
                            if("周五".equals(dstr) || "周日".equals(dstr)) p_txs = BaseUtil.getStrDay(System.currentTimeMillis());
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);

                            String[] mVals3 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random2 = new Random();
                            int x2 = random2.nextInt(3);
                            p_txs2 = mVals3[x2];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            String[] mVals2 = new String[]{
                                    "周二",
                                    "周三",
                                    "周四"
                            };
                            Random random = new Random();
                            int x = random.nextInt(3);

                            String dstr = mVals2[x];
                            int d_two = 0;

                            if ("周二".equals(dstr)) {
                                d_two = 1;
                            }
                            if ("周三".equals(dstr)) {
                                d_two = 2;
                            }
                            if ("周四".equals(dstr)) {
                                d_two = 3;
                            }

                            Date date = BaseUtil.getNextWeekMonday(new Date());
                            // getNextWeekMonday plus 1 to 3 days gives next week's Tuesday,
                            // Wednesday or Thursday.
                            p_txs = BaseUtil.getStrDay(date.getTime() + d_two *24*3600*1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);
                            String[] mVals3 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random2 = new Random();
                            int x2 = random2.nextInt(3);
                            p_txs2 = mVals3[x2];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            // 获取下个月的第一天
                            Date date = BaseUtil.nextMonthFirstDate();

                            int d_three;
                            String mVals3;
                            // Retries the random day until it lands on a weekday: first day of
                            // next month plus 5 to 24 days.
                            do {
                                Random random = new Random(); // 随机取5-24
                                d_three = random.nextInt(20) + 5;
                                // d_three is 5 to 24, so the offset is at most 24 * 86,400,000 =
                                // 2,073,600,000 ms, which still fits in an int. The loop always
                                // ends, because any run of 20 days holds weekdays.
                                mVals3 = BaseUtil.getWeekDay(new Date(date.getTime() + d_three * 24 * 3600 * 1000));
                            } while ("周六".equals(mVals3) || "周日".equals(mVals3));

                            p_txs = BaseUtil.getStrDay(date.getTime() + d_three * 24 * 3600 * 1000);
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[0],p_txs);

                            String[] mVals2 = new String[]{
                                    "09:00",
                                    "10:00",
                                    "11:00"
                            };
                            Random random = new Random();
                            int x = random.nextInt(3);
                            p_txs2 = mVals2[x];
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),keys[1],p_txs2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                PagePara page = DsClass.getActPara(sswin);
                // Posted after every tag click, even when the branch above threw, so the page
                // named by pagename|param is rebuilt with the new date and time.
                EventBus.getDefault().post(new MessageEvent("initview",page.getPagename()+"|"+page.getParam()));

                return true;
            }
        });

        //按当前值恢复选中项
        String fstr = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        fstr = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Restores only when the stored value equals a label's text exactly. Stored dates or
            // times never match a label.
            if(mVals[i].equals(fstr)){
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }
    }

    public void func_edit_kuaijieshuru(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;

        // fsv is a ";"-separated list of key:label entries. Entries without exactly one ":" are
        // skipped. "*" is removed from the label, and labels containing "#" are left out.
        String[] ttxs = dat.getD().optString("fsv").split(";");
        String strx2 = "";
        for(String ttx:ttxs) {
            String[] ttx2 = ttx.split(":");
            if(ttx2.length==2) {
                String ttx3 = ttx2[1].replace("*","");
                if(ttx3.indexOf("#") == -1) {
                    if (!"".equals(strx2)) strx2 += ",";
                    strx2 += ttx3;
                }
            }
        }
        // The kept labels are joined with "," and split again, so a label containing "," becomes
        // several tags. If nothing qualifies, the split yields one empty label.
        String[] ttxs2 = strx2.split(",");
        // mVals[i] is the tag label, and json maps each label to its icon name.
        final String[] mVals = new String[ttxs2.length];
        final JSONObject json = new JSONObject();
        for(int i=0;i<ttxs2.length;i++) {
            // A label may carry "|icon". Without it, the fixed name "xiabushiwumoren" is stored as
            // its icon name.
            String[] ttxsx = ttxs2[i].split("\\|");
            mVals[i] = ttxsx[0];
            if(ttxsx.length>1) {
                json.put(ttxsx[0], ttxsx[1]);
            } else {
                json.put(ttxsx[0], "xiabushiwumoren");
            }
        }
        final ObjFsEditKuaijieshuruBinding kuaijieshuru = (ObjFsEditKuaijieshuruBinding)ibinding;

        //实时触发
        kuaijieshuru.kuaijieshuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Fires for every change, including the setText in the tag click below, so a
                    // tag click writes the field twice with the same value.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),dat.getD().getString("en"),s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        kuaijieshuru.idFlowlayout.setMaxSelectCount(1);
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = LayoutInflater.from(sswin).inflate(R.layout.flowlayout_icon_tv, kuaijieshuru.idFlowlayout, false);
                TextView ic = (TextView)tv.findViewById(com.igexin.hwp.R.id.icon);
                // The icon name's pinyin is looked up as a string resource. A result of 0 means no
                // such resource, so the default icon text is shown.
                int res = BaseUtil.getResId(sswin, PinYin.getQuanPin(json.optString(s)),"string");
                if(res!=0) {
                    ic.setText(sswin.getResources().getString(res));
                } else {
                    ic.setText(sswin.getResources().getString(R.string.queshengicon));
                }

                TextView tx = (TextView)tv.findViewById(R.id.tv);
                tx.setText(s);
                return tv;
            }
        };

        kuaijieshuru.idFlowlayout.setAdapter(tagAdapter);
        kuaijieshuru.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Stores the label itself, not the key from fsv.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().getString("en"),mVals[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                kuaijieshuru.kuaijieshuru.setText(mVals[position]);
                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Substring match: a stored free-text value containing several labels matches each of
            // them. Each call passes a single index.
            if(en.indexOf(mVals[i]) != -1) {
                tagAdapter.setSelectedList(i);//设置默认选中的索引
            }
        }


        kuaijieshuru.btnnlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String j;
                    // Path is p,db,dt_<part of _id before "|">,fs,<en>,fsv. The fsv found there is
                    // passed to the nltlist page.
                    j = DsClass.getInst().SafeGetJsonString("p,"+"db,"+"dt_"+dat.getD().getString("_id").split("\\|")[0]+",fs,"+dat.getD().getString("en")+",fsv");
                    DsClass.getInst().gopage(spage,"nltlist","nlt="+j);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //取单选项的显示值
    public void func_make_icondanxuan(JSONObject dat,String en,String fsv,String enn) throws Exception {

        // An empty raw value is stored as an empty display value without parsing fsv.
        if("".equals(enn)) {
            dat.getJSONObject("_v").put(en, enn);
            return;
        }

        // fsv without any ":" is first run through initFsv.
        if(fsv.indexOf(":") == -1) {fsv = initFsv(fsv);}
        String[] fs = fsv.split(";");
        String vn = "";
        for (String f : fs) {
            String[] enns = f.split(":");
            // First entry whose key equals enn wins. If no key matches, or the entry has no label,
            // "" is stored.
            if (enns[0].equals(enn)) {
                if (enns.length == 2) {
                    vn = enns[1];
                    // The "|icon" suffix is dropped only when there is exactly one "|". "*" and
                    // "#" are always removed. For example, "1:高*|gao" with enn "1" gives "高".
                    String[] x = vn.split("\\|");
                    if (x.length == 2) {
                        vn = x[0];
                    }
                    vn = vn.replace("*","").replace("#","");
                }
                break;
            }
        }
        dat.getJSONObject("_v").put(en, vn);
    }

    /**
     * icon单选功能项
     */
    public void func_edit_icondanxuan(Activity spage, ViewDataBinding ibinding, ObjListItem dat) throws Exception {
        final Activity sswin = spage;
        String[] mVals = new String[]{};
        String[] mKeys = new String[]{};
        // Each ";" entry must contain ":" after initFsv, or index 1 throws.
        String fsv = initFsv(dat.getD().getString("fsv"));
        if(!"".equals(fsv)) {
            mVals = fsv.split(";");
            mKeys = fsv.split(";");
            for(int i=0;i<mVals.length;i++) {
                mKeys[i] = mVals[i].split(":")[0];
                mVals[i] = mVals[i].split(":")[1];
            }
        }

        final ObjFsEditIcondanxuanBinding kuaijieshuru = (ObjFsEditIcondanxuanBinding)ibinding;
        kuaijieshuru.idFlowlayout.setMaxSelectCount(1);
        final TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tv = LayoutInflater.from(sswin).inflate(R.layout.flowlayout_icon_tv, kuaijieshuru.idFlowlayout, false);
                TextView ic = (TextView)tv.findViewById(com.igexin.hwp.R.id.icon);
                // Unlike 快捷输入, the icon is looked up from the label's own pinyin.
                int res = BaseUtil.getResId(sswin, PinYin.getQuanPin(s),"string");
                if(res!=0) {
                    // A resource id that exists but cannot be read falls back to the default icon
                    // text.
                    try {
                        ic.setText(sswin.getResources().getString(res));
                    } catch (Exception e) {
                        ic.setText(sswin.getResources().getString(R.string.queshengicon));
                        e.printStackTrace();
                    }
                } else {
                    ic.setText(sswin.getResources().getString(R.string.queshengicon));
                }

                TextView tx = (TextView)tv.findViewById(R.id.tv);
                tx.setText(s);
                return tv;
            }
        };

        kuaijieshuru.idFlowlayout.setAdapter(tagAdapter);
        // Shared by the click handler and the restore loop below. It must exist before restoring
        // so both see the same state.
        final JSONArray selected = new JSONArray();

        final String[] finalKeys = mKeys;
        final String[] finalMVals1 = mVals;
        kuaijieshuru.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    int rtp = -1;
                    // selected is sparse: positions never clicked are null. Clicking an unselected
                    // tag marks it and clears the first other marked one. Clicking the marked tag
                    // unmarks it, so a choice can be withdrawn.
                    if(selected.isNull(position)) {
                        selected.put(position,true);

                        //关闭其它项的选中状态
                        for (int i = 0; i < selected.length(); i++) {
                            if (!selected.isNull(i)) {
                                if (selected.getBoolean(i) && i != position) {
                                    selected.put(i, false);
                                    break;
                                }
                            }
                        }
                    } else {
                        if(!selected.getBoolean(position)) {
                            selected.put(position,true);

                            //关闭其它项的选中状态
                            for (int i = 0; i < selected.length(); i++) {
                                if (!selected.isNull(i)) {
                                    if (selected.getBoolean(i) && i != position) {
                                        selected.put(i, false);
                                        break;
                                    }
                                }
                            }
                        } else {
                            //取消当前项的选中状态
                            selected.put(position, false);
                        }
                    }

                    //判断是否全部取消了
                    for (int i = 0; i < selected.length(); i++) {
                        if (!selected.isNull(i)) {
                            if (selected.getBoolean(i)) {
                                // Keeps the selected position. The value stored is its key, the
                                // part before ":", which must parse as an integer, or parseInt
                                // throws and the catch below swallows it.
                                rtp = i;
                                break;
                            }
                        }
                    }

                    // rtp stays -1 when nothing is marked. The field and its display value in
                    // DsClass.getInst().d.ds[_id]._v are then both set to "".
                    if(rtp!=-1) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(Integer.parseInt(finalKeys[rtp])));

                        JSONObject fd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
                        // Writes the display value straight into DsClass's data for this _id.
                        fd.getJSONObject("_v").put(dat.getD().getString("en"), finalMVals1[rtp]);

                        return true;
                    } else {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), "");
                        JSONObject fd = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
                        fd.getJSONObject("_v").put(dat.getD().getString("en"), "");
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        //按当前值恢复选中项
        String en = "";
        JSONObject ret = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        en = ret.optString(dat.getD().optString("en"));
        for(int i=0;i<mVals.length;i++) {
            // Compares labels with the stored value, while clicks store the numeric key.
            if(mVals[i].equals(en)) {
                tagAdapter.setSelectedList(i);//设置默认选中的索引
                // Mirrors the restored selection into selected, so the first click on this tag is
                // treated as a deselect rather than a new select.
                selected.put(i,true);
            }
        }


    }


/**
 * 扩展字段的解析类。
 */

    /**
     * 单选：把选中的值转成显示文本
     */
    public void func_make_danxuan(JSONObject rec, String fieldEn,
                                   String x_fld_item, String danxuan_sel) throws Exception {
        if ("".equals(danxuan_sel)) {
            rec.getJSONObject("_v").put(fieldEn, danxuan_sel);
        } else {
            String optionsItem = "";

            String tmpfileds = "";
            if (x_fld_item.indexOf(":") == -1) {
                x_fld_item = initFsv(x_fld_item);
            }

            String[] danxuan_items = x_fld_item.split(";");
            for (String str : danxuan_items) {
                String[] tmp = str.split(":");
                // The first entry whose value equals the selection wins. A match with no label
                // still breaks out and yields "", as does no match at all. Example: fsv
                // "1:Red*;2:Blue|x" with selection "2" stores "Blue".
                if (tmp[0].equals(danxuan_sel)) {
                    if (tmp.length == 2) {
                        // Only a label of exactly two "|" parts is cut to its first part, so
                        // "Red|x" gives "Red". "a|b|c" splits into three parts and is kept whole
                        // before the marker strip.
                        String danxuan_items2[] = tmp[1].split("\\|");
                        tmpfileds = tmp[1];
                        if (danxuan_items2.length == 2) {
                            tmpfileds = danxuan_items2[0];
                        }
                        // 去掉 * 和 # 标记
                        optionsItem = tmpfileds.replace("*", "").replace("#", "");
                    }
                    break;
                }
            }
            rec.getJSONObject("_v").put(fieldEn, optionsItem);
        }

    }

    /**
     * Binds a single-select tag list built from the field's "fsv" string of "value:label" pairs
     * separated by ";". An empty fsv after initFsv gives an empty list.
     */
    public void func_edit_danxuan(final Activity swin, ViewDataBinding Fsbind,
                                   final ObjListItem dat) throws Exception {

        String[] mVals = new String[]{};
        String[] optionsValue = new String[]{};

        String x_fld_item = dat.getD().getString("fsv");

        x_fld_item = initFsv(x_fld_item);


        if (!"".equals(x_fld_item)) {
            mVals = x_fld_item.split(";");

            // Split a second time so values and labels are separate arrays of the same length,
            // both indexed by adapter position.
            optionsValue = x_fld_item.split(";");

            for (int i = 0; i < mVals.length; i++) {

                // An entry without ":" keeps its whole text as the value and gets a single-space
                // label so the tag still shows. Parts after the second ":" are ignored, so "1:a:b"
                // shows "a".
                optionsValue[i] = mVals[i].split(":")[0];

                if (mVals[i].split(":").length > 1) {

                    String tmpfileds = mVals[i].split(":")[1];
                    mVals[i] = tmpfileds;

                } else {
                    mVals[i] = " ";
                }
            }
        }

        final ObjFsEditDanxuanBinding icon = (ObjFsEditDanxuanBinding) Fsbind;
        icon.idFlowlayout.setMaxSelectCount(1);
        final TagAdapter  tagAdapter =new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(swin).inflate(R.layout.flowlayout_tv,
                        icon.idFlowlayout, false);
                tv.setText(o);
                return tv;
            }
        };// 单选
        icon.idFlowlayout.setAdapter(tagAdapter);

        // Mirrors the tag selection by position. JSONArray.put(index, value) pads skipped indexes
        // with null. Untouched positions and positions past the end both read as isNull and count
        // as unselected.
        final JSONArray mSelectedArr = new JSONArray();

        final String[] tmpoptionsValue = optionsValue;
        final String[]tmpmVals = mVals;

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Tapping an unselected tag marks it and clears the first other selected one.
                    // Tapping a selected tag clears it. Only one selection is allowed, so at most
                    // one other entry is true and breaking after the first is enough.
                    if (mSelectedArr.isNull(position) || !mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, true);
                        // 单选：取消另一个已选中的项
                        for (int other = 0; other < mSelectedArr.length(); other++) {
                            if (!mSelectedArr.isNull(other) && mSelectedArr.getBoolean(other) && other != position) {
                                mSelectedArr.put(other, false);
                                break;
                            }
                        }
                    } else {
                        mSelectedArr.put(position, false);
                    }
                    int select = -1; // 是否有被选中

                    // The first true position decides the value, and its option value is parsed as
                    // an integer. A non-integer value throws, the catch below prints it, and
                    // neither field is updated for that tap.
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {

                            if (mSelectedArr.getBoolean(indext)) {
                                select = indext;
                                break;
                            }
                        }
                    } // 遍历选中的节点
                    // The raw value goes through SetFieldVal and the label goes into ds[_id]._v,
                    // so the shown text follows the choice. With nothing selected, both are set to
                    // "".
                    if (select != -1) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(Integer.parseInt(tmpoptionsValue[select])));

                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"))
                                .getJSONObject("_v").put(dat.getD().getString("en"), tmpmVals[select]);
                    } else {

                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), "");

                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"))
                                .getJSONObject("_v").put(dat.getD().getString("en"), "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }

        });
        // Restore the saved choice by comparing the stored value with the labels. It is also
        // recorded in mSelectedArr so the first tap toggles from the right state.
        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal = optionsval_obj.optString(dat.getD().optString("en"));

        for (int clo = 0; clo < mVals.length; clo++) {
            if (mVals[clo].equals(optionsVal)) {

                tagAdapter.setSelectedList(clo);
                mSelectedArr.put(clo, true);
            }

        }

    }


    /**
     * 图标多选框
     */
    public void func_edit_iconduoxuan(final Activity swin, ViewDataBinding Fsbind,
                                        final ObjListItem dat) throws Exception {

        final String[] iconVals = new String[]{"\u5927\u4ea4\u901a", "\u5e02\u5185\u4ea4\u901a", "\u9910\u996e", "\u62db\u5f85", "\u4f4f\u5bbf",
                "\u5176\u4ed6"};

        final ObjFsEditIconduoxuanBinding icon=(ObjFsEditIconduoxuanBinding)Fsbind;
        // -1 lets any number of the fixed six tags be selected.
        icon.idFlowlayout.setMaxSelectCount(-1);
        TagAdapter  tagAdapter =new TagAdapter<String>(iconVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View itemView=LayoutInflater.from(swin).inflate(R.layout.flowlayout_icon_tv,
                        icon.idFlowlayout, false);

                TextView tv_icon=(TextView) itemView.findViewById(com.igexin.hwp.R.id.icon);

                // The icon glyph is the string resource named by the label's full pinyin. getResId
                // returns 0 when none exists, and then the queshengicon string is used.
                String iconid = PinYin.getQuanPin(o);


                int ids = BaseUtil.getResId(swin, iconid,  "string");
                if (ids != 0) {

                    tv_icon.setText( swin.getResources()
                            .getString(ids));

                } else {
                    tv_icon.setText(swin.getResources()
                            .getString(R.string.queshengicon));
                }



                TextView tv=(TextView) itemView.findViewById(R.id.tv);
                tv.setText(o);

                return itemView;
            }
        };
        icon.idFlowlayout.setAdapter(tagAdapter);

        final JSONArray mSelectedArr = new JSONArray();
        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // A position never tapped reads as null and becomes selected; otherwise its
                    // flag is flipped.
                    if (mSelectedArr.isNull(position)) {
                        mSelectedArr.put(position, true);
                    } else if (mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, false);
                    } else {
                        mSelectedArr.put(position, true);
                    }
                    String select = ""; // 是否有被选中
                    // The stored value joins the selected labels with "," in list order, not tap
                    // order. Tapping the fifth tag and then the first saves "<first>,<fifth>". The
                    // trailing comma is cut before saving, and no selection saves "".
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {
                            if (mSelectedArr.getBoolean(indext)) {
                                select = select + iconVals[indext] + ",";
                            }
                        }
                    } // 遍历选中的节点
                    if (select.length() > 0) {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), select.substring(0,
                                select.length() - 1));
                    } else {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"),  "");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal = optionsval_obj.optString(dat.getD().optString("en"));

        for (int clo = 0; clo < iconVals.length; clo++) {
            // Restore matches by substring containment on the stored string, not by splitting it
            // on ",".
            if (optionsVal.indexOf(iconVals[clo]) != -1) {

                tagAdapter.setSelectedList(clo);
                mSelectedArr.put(clo, true);
            }

        }


    }


    /**
     * Turns a comma-separated list of selected values into display text in rec._v[fieldEn]. Each
     * value is looked up in a value-to-label map built from x_fld_item. Unknown values and empty
     * labels are skipped, and the rest are joined with ", ". Example: "1:A;2:B*;3:C" with
     * selection "2,3,9" gives "B, C".
     */
    public void func_make_anniuduoxuan(JSONObject rec, String fieldEn,
                                        String x_fld_item, String anniuduoxuan_sel) throws Exception {
        // An empty selection is stored as "" without parsing the options.
        if ("".equals(anniuduoxuan_sel)) {
            rec.getJSONObject("_v").put(fieldEn, anniuduoxuan_sel);
        } else {

            String mVal = "";
            if (x_fld_item.indexOf(":") == -1) {
                x_fld_item = initFsv(x_fld_item);
            }
            JSONObject tmpobjx = new JSONObject();

            String[] managers = x_fld_item.split(";");
            for (String str : managers) {
                String[] tmp = str.split(":");
                // Only entries with exactly one ":" get a label. "1:a" maps to "a", while "1" or
                // "1:a:b" maps to "". A repeated value keeps the label of its last entry. Unlike
                // the single-select path, "|" is not split here.
                if (tmp.length == 2) {
                    // 去掉 * 和 # 标记
                    mVal = tmp[1].replace("*", "").replace("#", "");
                    tmpobjx.put(tmp[0], mVal);
                } else {
                    mVal = "";
                    tmpobjx.put(tmp[0], mVal);
                }

            }
            String[] anniuduoxuan_tmp = anniuduoxuan_sel.split(",");// 选择的值

            String tmpfileds = "";
            String optionsVal = "";

            for (String str : anniuduoxuan_tmp) {
                optionsVal = tmpobjx.optString(str);
                if (!"".equals(optionsVal)) {
                    tmpfileds = "".equals(tmpfileds) ? optionsVal : tmpfileds
                            + ", " + optionsVal;
                }
            }

            rec.getJSONObject("_v").put(fieldEn, tmpfileds);
        }

    }


    /**
     * Binds a multi-select tag list. The tags show labels, and the saved value is the comma-joined
     * option values of the selected tags.
     */
    public void func_edit_anniuduoxuan(final Activity swin, ViewDataBinding Fsbind,
                                        final ObjListItem dat) throws Exception {

        final String anniuduoxuan = dat.getD().getString("fsv");

        String optionsItem = initFsv(anniuduoxuan);

        String[] optionsValue_tmp = new String[]{};
        JSONArray optionsVal = new JSONArray();

        if (!"".equals(optionsItem)) {
            optionsValue_tmp = optionsItem.split(";");
            for (int i = 0; i < optionsValue_tmp.length; i++) {
                String[] tmp = optionsValue_tmp[i].split(":");
                String tmpid = tmp[0];
                optionsValue_tmp[i] = tmpid;
                // An entry without ":" throws here, and the catch drops only its label while its
                // value stays in optionsValue_tmp. Tag positions index both arrays, so every entry
                // needs a label for them to line up.
                try {
                    String tmpv = tmp[1];
                    optionsVal.put(tmpv);
                } catch (Exception ex) {
                }
            }
        }

        String[] mVals = new String[optionsVal.length()];

        for (int i = 0; i < optionsVal.length(); i++) {
            mVals[i] = optionsVal.optString(i);
        }

        final ObjFsEditAnniuduoxuanBinding icon=(ObjFsEditAnniuduoxuanBinding)Fsbind;
        TagAdapter  tagAdapter =new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View itemView=LayoutInflater.from(swin).inflate(R.layout.flowlayout_icon_tv,
                        icon.idFlowlayout, false);

                TextView tv_icon=(TextView) itemView.findViewById(com.igexin.hwp.R.id.icon);
                // These tags show text only, so the icon view from the shared layout is hidden.
                tv_icon.setVisibility(View.GONE);

                TextView tv=(TextView) itemView.findViewById(R.id.tv);
                tv.setText(o);

                return itemView;
            }
        };
        icon.idFlowlayout.setAdapter(tagAdapter);

        final JSONArray mSelectedArr = new JSONArray();

        final String[] finalOptionsValue_tmp = optionsValue_tmp;

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    if (mSelectedArr.isNull(position)) {
                        mSelectedArr.put(position, true);
                    } else if (mSelectedArr.getBoolean(position)) {
                        mSelectedArr.put(position, false);
                    } else {
                        mSelectedArr.put(position, true);
                    }
                    String select = ""; // 是否有被选中
                    // Selected option values are joined with "," in list order, and the trailing
                    // comma is cut below.
                    for (int indext = 0; indext < mSelectedArr.length(); indext++) {
                        if (!mSelectedArr.isNull(indext)) {
                            if (mSelectedArr.getBoolean(indext)) {
                                select = select + finalOptionsValue_tmp[indext] + ",";
                            }else{
                                select.replace(finalOptionsValue_tmp[indext] , "");
                            }
                        }else{
                            select.replace(finalOptionsValue_tmp[indext] , "");
                        }
                    } // 遍历选中的节点
                    if (select.length() > 0) {
                        select = select.substring(0, select.length() - 1);
                    }
                    // Always saved, so clearing the last tag stores "".
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), select);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });

        JSONObject optionsval_obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
        String optionsVal_tmp = optionsval_obj.optString(dat.getD().optString("en"));

        // every kept value shows picked (setSelectedList replaces the picked tags)
        java.util.Set<Integer> picked = new java.util.HashSet<>();
        for (int clo = 0; clo < mVals.length; clo++) {
            if (optionsVal_tmp.indexOf(mVals[clo]) != -1) {

                picked.add(clo);
                mSelectedArr.put(clo, true);
            }

        }
        tagAdapter.setSelectedList(picked);

    }


    // 文本语音编辑

    public void func_edit_textvoiceinput(final Activity swin, ViewDataBinding Fsbind,
                                           ObjListItem dat) throws Exception {

        final ObjFsEditTextvoiceinputBinding inputBinding=(ObjFsEditTextvoiceinputBinding)Fsbind;

        // The arrow shows only while the box is empty.
        if (inputBinding.textvoiceinput.getText().length() > 0) {
            inputBinding.jiantou.setVisibility(View.GONE);
        } else {
            inputBinding.jiantou.setVisibility(View.VISIBLE);
        }

    }

    public void func_edit_textvoiceedit(final Activity swin, ViewDataBinding Fsbind,
                                         final ObjListItem dat) throws Exception {

        final ObjFsEditTextvoiceeditBinding textvoiceeditBinding=(ObjFsEditTextvoiceeditBinding)Fsbind;
        // Every edit writes the whole current text to the field, so typed text, recognized speech
        // and setText calls all reach it.
        textvoiceeditBinding.textvoiceedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), textvoiceeditBinding.textvoiceedit
                            .getText().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The recording indicator starts hidden. The voice button stays disabled from the start of
        // recording until the indicator is tapped to stop.
        textvoiceeditBinding.voiceing.setVisibility(View.GONE);
        final VoiceInput voiceInput = VoiceInput.getInstance();
        textvoiceeditBinding.voice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textvoiceeditBinding.voiceing.setVisibility(View.VISIBLE);
                textvoiceeditBinding.voice.setEnabled(false);
                // VoiceInput is a shared instance, so it is rebound to this activity and edit box
                // on each start.
                voiceInput.set(swin, textvoiceeditBinding.textvoiceedit);
                // onClick runs on the main thread, so this Handler is tied to the main looper.
                voiceInput.startRecord(new Handler());// 开始语音识别
            }
        });

        textvoiceeditBinding.voiceing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                textvoiceeditBinding.voiceing.setVisibility(View.GONE);
                textvoiceeditBinding.voice.setEnabled(true);
                voiceInput.voicestop();
            }
        });

        textvoiceeditBinding.quickRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The template key is "<type>:<en>", where type is the _id part before the first
                // "|". If the type's def config names a tp_field and this record holds a non-empty
                // value for it, that value is appended. For example, _id "t|12", en "bz" and value
                // "3" give "t:bz:3". A failed lookup leaves the key without the suffix.
                String tp_field = dat.getD().optString("_id").split("\\|")[0];


                String key= tp_field+":"+ dat.getD().optString("en");

                try {
                    String sel_tmp_field = DsClass.getInst().SafeGetJsonString("p,db,dt_"+tp_field+",def,tp_field");

                    if (!"".equals(sel_tmp_field)){
                        String tp_val = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).optString(sel_tmp_field);

                        if (!"".equals(tp_val)) {
                            key = key + ":" + tp_val;
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final String key1 = key;

                apiDS.funQuickTemplate(key, 0).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject obj) {
                        try {

                            JSONArray items = new JSONArray();
                            // Mode 0 lists the templates for the key. When cnt is 0 the list
                            // starts empty.
                            if(obj.optInt("cnt") > 0){
                                items = obj.optJSONArray("list");
                            }

                            // Every key except "quick_template:template" gets an extra entry with
                            // id 0. Choosing it below opens the quick_template list filtered by
                            // this key.
                            if(!"quick_template:template".equals(key1))
                                items.put(new JSONObject().put("id", 0).put("nm", "\u6a21\u677f\u7f16\u8f91"));

                            // 选项名称
                            JSONArray  array2 = new JSONArray();
                            // 选项id
                            final JSONArray  array3 = new JSONArray();
                            // Names and ids are kept in the same order, so the dialog's selected
                            // index picks the matching id.
                            for(int i = 0; i < items.length(); i++){
                                JSONObject  tmpobj = items.getJSONObject(i);
                                array2.put(tmpobj.optString("nm"));
                                array3.put(tmpobj.optInt("id"));
                            }

                            JSONObject obj2 = new JSONObject();
                            obj2.put("click_run", 1);
                            obj2.put("items", array2);


                            DsClass.getInst().godialog(swin, "dia_singleSelect", obj2, new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject obj2) throws Exception {

                                    long btn_ok =obj2.optInt("btn_ok");// 点击的确定

                                    // Only a confirmed choice (btn_ok 1) acts, and a cancelled
                                    // dialog does nothing.
                                    if (1==btn_ok) {
                                        int select_i =obj2.optInt("selected_i");

                                        int day = array3.optInt(select_i);

                                        if(0  == day){
                                            DsClass.getInst().gopage(swin, "list",
                                                    "dt=quick_template&bwhere=1|"+key1+"&bwhere_title=\u5206\u7c7b");
                                        }else{

                                            // For the template key, a non-zero id fetches that
                                            // template's text (mode 1) to append. For any other
                                            // key it opens ddsj_fieldlist with the id and tp=1.
                                            if("quick_template:template".equals(key1)){
                                                apiDS.funQuickTemplate(day+"", 1).ok(new Function1<JSONObject, Unit>() {
                                                    @Override
                                                    public Unit invoke( JSONObject nobj) {
                                                        textvoiceeditBinding.textvoiceedit.setText(textvoiceeditBinding.textvoiceedit.getText().toString() + nobj.optString("template"));
                                                        try {
                                                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"),textvoiceeditBinding.textvoiceedit
                                                                    .getText().toString());
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                        return null;
                                                    }
                                                });

                                            }else{
                                                DsClass.getInst().gopage(swin, "ddsj_fieldlist", "_id="+dat.getD().optString("_id")+"&field="+dat.getD().optString("en")+"&tmpid="+day+"&tp=1");
                                            }

                                        }

                                    }
                                }
                            });


                        } catch (Exception e) {
                        }
                        return null;
                    }
                });

            }
        });

    }




    // 时间输入框初始化
    public void func_init_时间输入(JSONObject rec, String fieldEn,
                                    String timenow) throws Exception {


        // Only the flag "1" fills the field, and the current time is written to rec._u, not _v.
        if ("1".equals(timenow)) {
            long time = System.currentTimeMillis();
            rec.optJSONObject("_u").put(fieldEn, BaseUtil.getStrTime(time));
        }


    }


    public void func_edit_shijian(final Activity swin, ViewDataBinding Fsbind,
                                   ObjListItem dat) throws Exception {
        final ObjFsEditShijianBinding shijianBinding=(ObjFsEditShijianBinding)Fsbind;
        // The arrow shows only while the box is empty.
        if (shijianBinding.shijian.getText().toString().length() > 0) {
            shijianBinding.jiantou.setVisibility(View.GONE);
        } else {
            shijianBinding.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void  func_show_shoujihao(final Activity swin, ViewDataBinding Fsbind, ObjListItem dat) throws Exception{
        final ObjFsShowShoujihaoBinding shoujihao=(ObjFsShowShoujihaoBinding)Fsbind;

        String tmp_ph=shoujihao.shoujihao.getText().toString();

        // The number is reformatted once at bind time, and the click handlers below read this
        // formatted text.
        shoujihao.shoujihao.setText(formatPhoneNum(tmp_ph));

        shoujihao.qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( shoujihao.shoujihao.getText().toString().length() > 0){
                    // Spaces are removed before copying, so spacing added for display does not
                    // reach the clipboard. Nothing happens when the number is empty.
                    BaseUtil.copyToClipboard(swin, shoujihao.shoujihao.getText().toString().replace(" ", ""), "");

                    android.app.AlertDialog.Builder ab = new android.app.AlertDialog.Builder(swin);
                    ab.setTitle("\u624b\u673a\u627eQQ\u597d\u53cb");
                    ab.setMessage("\u5df2\u7ecf\u590d\u5236,\u8bf7\u7c98\u8d34\u5230QQ\u641c\u7d22\u6846.\u73b0\u5728\u542f\u52a8QQ");
                    ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // The first package is preferred and the second is a fallback. A toast
                            // is shown when neither is installed, and the dialog closes either
                            // way.
                            if (BaseUtil.isAppInstalled(swin, "com.tencent.mobileqq")){
                                BaseUtil.openApp(swin, "com.tencent.mobileqq");
                            }else if(BaseUtil.isAppInstalled(swin, "com.tencent.tim")){
                                BaseUtil.openApp(swin, "com.tencent.tim");
                            }else{
                                Toast.makeText(swin, "\u6ca1\u6709\u5b89\u88c5QQ\u5e94\u7528", Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }
                    });
                    ab.show();

                }
            }
        });

        shoujihao.wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( shoujihao.shoujihao.getText().toString().length() > 0){
                    BaseUtil.copyToClipboard(swin, shoujihao.shoujihao.getText().toString().replace(" ", ""), "");

                    android.app.AlertDialog.Builder ab = new android.app.AlertDialog.Builder(swin);
                    ab.setTitle("\u624b\u673a\u627e\u5fae\u4fe1\u597d\u53cb");
                    ab.setMessage("\u5df2\u7ecf\u590d\u5236,\u8bf7\u7c98\u8d34\u5230\u5fae\u4fe1\u641c\u7d22\u6846.\u73b0\u5728\u542f\u52a8\u5fae\u4fe1");
                    ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Same flow as above with a single package.
                            if (BaseUtil.isAppInstalled(swin, "com.tencent.mm")){
                                BaseUtil.openApp(swin, "com.tencent.mm");
                            }else{
                                Toast.makeText(swin, "\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }
                    });
                    ab.show();

                }
            }
        });
    }






/**
 * Builds the per-field widgets of an object form. A func_make_* method fills actionDat "_v" with
 * the display text for field en. A func_edit_*, func_show_* or func_notedit_* method casts the
 * ViewDataBinding to its layout's binding and wires up listeners. Each cast throws
 * ClassCastException if handed another layout's binding.
 */
	/*****************************************************************************************************************************************************************************/
    @SuppressLint("MissingPermission")
	public void func_edit_shoujihao(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception
    {
        ObjFsEditShoujihaoBinding binding = (ObjFsEditShoujihaoBinding) v;

        final ObjFsEditShoujihaoBinding finalBinding = binding;

        // The loaded number is reformatted once here, before FormatPhoneNumberWatcher is set up
        // for this field.
        binding.shoujihao.setText(formatPhoneNum(binding.shoujihao.getText().toString()));
        FormatPhoneNumberWatcher(swin,dat,binding.shoujihao);

        // The bi marker hides while the field has focus and comes back on blur only if the field
        // is still empty.
        binding.shoujihao.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.shoujihao.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        // A prefilled field starts with bi hidden. An empty one keeps the layout's default
        // visibility.
        if(binding.shoujihao.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }

    }

	/*****************************************************************************************************************************************************************************/
    //动作表单

    //客户选择
    public void func_make_kehuxuanzhe(JSONObject actionDat, String en,  String SV, String ZB) throws Exception {
        // isNull is true for a missing key and for JSON null, so either case shows "" instead of
        // the text "null".
        if (actionDat.isNull("_i") || actionDat.getJSONObject("_i").isNull(en)) {
            actionDat.getJSONObject("_v").put(en, "");
        } else {
            actionDat.getJSONObject("_v").put(en, actionDat.getJSONObject("_i").optString(en));
        }
    }
    public void func_show_kehuxuanzhe(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowKehuxuanzheBinding binding = (ObjFsShowKehuxuanzheBinding) v;

        binding.kehuxuanzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                try {
                    // Both checks are needed: optString requires a non-empty value, and optInt
                    // returns 0 for text that is not a number, so only a positive numeric customer
                    // id opens the view page.
                    if(dat.getD().optString(dat.getD().optString("en")).length() > 0 && dat.getD().optInt(dat.getD().optString("en")) > 0) {
                        // The name comes from the record's "_i" map under the same field key.
                        // goforresult returns to swin with Run.viewRequestcode, and any lookup
                        // failure is only logged.
                        PageManage.view.goforresult(swin, "_id=customer|"
                                        + dat.getD().optString(dat.getD().optString("en"))
                                        + "&name=" + DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString(dat.getD().optString("en")),
                                Run.viewRequestcode);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public void func_edit_kehuxuanzhe(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKehuxuanzheBinding binding = (ObjFsEditKehuxuanzheBinding) v;

        // The clear button is shown only when a customer is already filled in.
        if(binding.kehuxuanzhe.getText().toString().length() > 0){
            binding.clean.setVisibility(View.VISIBLE);
        }else{
            binding.clean.setVisibility(View.GONE);
        }

        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both the "_u" and "_i" entries are blanked, then update_initview redraws the
                    // form from the cleared data.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_u").put(dat.getD().optString("en"), "");
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i").put(dat.getD().optString("en"), "");
                    DiaLogView.update_initview(swin);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.add.setOnClickListener(view -> {
            try {
                // A new sv_customer id is taken for the create page. The current record id and
                // field name are passed on as tag_id and tag_field.
                String tID = DsClass.getInst().GetInsID("sv_customer");
                //跳转到客戶新建頁面
                PageManage.newcreateedit.go(swin,"_id=" + tID + "&issync=1&tag_id=" + dat.getD().optString("_id") + "&tag_field=" + dat.getD().optString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    public void func_notedit_kehuxuanzhe(final Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsNoteditKehuxuanzheBinding binding = (ObjFsNoteditKehuxuanzheBinding) v;

        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same positive numeric id check as in func_show_kehuxuanzhe. This uses go
                    // rather than goforresult, so no result comes back to swin.
                    if(dat.getD().optString(dat.getD().optString("en")).length() > 0 && dat.getD().optInt(dat.getD().optString("en")) > 0) {
                        //交给 PageManage 处理界面跳转
                        PageManage.view.go(swin, "_id=customer|"
                                + dat.getD().optString(dat.getD().optString("en")));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //添加客户
    private void func_make_kehuxuanzhenew(JSONObject actionDat, String en,  String SV, String ZB) throws Exception {
        // Same rule as func_make_kehuxuanzhe: a missing or null "_i" entry becomes "".
        if (actionDat.isNull("_i") || actionDat.getJSONObject("_i").isNull(en)) {
            actionDat.getJSONObject("_v").put(en, "");
        } else {
            actionDat.getJSONObject("_v").put(en, actionDat.getJSONObject("_i").optString(en));
        }
    }
    public void func_edit_kehuxuanzhenew(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKehuxuanzhenewBinding binding = (ObjFsEditKehuxuanzhenewBinding) v;

        // The arrow is shown only while nothing is selected.
        if(binding.kehuxuanzhe.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //人员单选
    public void func_init_人员单选(JSONObject actionDat, String fs, String fsv) throws Exception {
        // Only fsv "1" presets the field to loginRes.getPart(). optJSONObject returns null when
        // "_u" is absent, so "_u" must exist or this throws.
        if("1".equals(fsv)){
            actionDat.optJSONObject("_u").put(fs,DsClass.getInst().loginRes.getPart());
        }
    }
    public void func_init_人员单选txaction(JSONObject actionDat ,String fs, String fsv) throws Exception {
        if("1".equals(fsv)){
            actionDat.optJSONObject("_u").put(fs,DsClass.getInst().loginRes.getPart());
        }
    }
    public void func_make_renyuandanxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        String uid = ZB.replace(",", "");
        String val = uid;
        // ZB has its commas stripped to form a single user id, so ",12," becomes "12". optString
        // returns "" for an unknown id, and the raw id is then shown instead of a name.
        if(!"".equals(DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(uid))) {
            val = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(uid);
        }
        actionDat.getJSONObject("_v").put(en,val);
    }
    public void func_edit_renyuandanxuan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRenyuandanxuanBinding binding = (ObjFsEditRenyuandanxuanBinding) v;

        if(binding.renyuandanxuan.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    public void func_make_rydxdh(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        // Unlike renyuandanxuan there is no fallback here, so an id missing from p.pr.pr yields
        // "".
        actionDat.getJSONObject("_v").put(en,DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(ZB.replace(",","")));
    }
    public void func_show_rydxdh(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowRydxdhBinding binding = (ObjFsShowRydxdhBinding) v;

        binding.rydxdhPhone.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                try {
                    // The owner must exist in p.pr.user and have an "mphone" key. Otherwise the
                    // JSONException is logged and the tap does nothing.
                    String userTel = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user").getJSONObject(dat.getD().getString("owner")).getString("mphone");
                    if("".equals(userTel)){
                        Toast.makeText(swin, "号码为空", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + userTel);
                        intent.setData(data);
                        // Without CALL_PHONE already granted the tap does nothing. No permission
                        // request is made here.
                        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        swin.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public void func_edit_rydxdh(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRydxdhBinding binding = (ObjFsEditRydxdhBinding) v;

        if(binding.rydxdh.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    private void func_make_renyuanduoxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        // Empty pieces from leading, trailing or doubled commas are skipped. Example: "3,,5" gives
        // "<name of 3>,<name of 5>". An id not in p.pr.pr still adds "" plus a comma.
        String[] vals = ZB.split(",");
        String tempzb = "";
        for (int xx = 0; xx < vals.length; xx++) {
            String val = vals[xx];
            if(!"".equals(val)) {
                tempzb +=  DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(val) + ",";
            }
        }

        if(!"".equals(tempzb)) {
            // Drops the trailing comma that the loop always appends.
            tempzb = tempzb.substring(0, tempzb.length() - 1);
            actionDat.getJSONObject("_v").put(en,tempzb);
        }else{
            actionDat.getJSONObject("_v").put(en,"");
        }
    }
    public void func_edit_renyuanduoxuan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditRenyuanduoxuanBinding binding = (ObjFsEditRenyuanduoxuanBinding) v;
        // Visibility is checked after parseFSV, so it reflects the text the field holds once that
        // call returns.
        parseFSV(swin,dat,binding.renyuanduoxuan);

        if(binding.renyuanduoxuan.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }

    /*****************************************************************************************************************************************************************************/
    //QQ
    public void func_show_qq(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowQqBinding binding = (ObjFsShowQqBinding) v;

        binding.qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ is launched only when its package is installed; otherwise a toast is shown.
                boolean result = BaseUtil.isAppInstalled(swin, "com.tencent.mobileqq");
                if(result){
                    //唤起QQ到指定聊天页面
                    String qqurl = "mqqwpa://im/chat?chat_type=wpa&uin=" + binding.qq.getText().toString() +"&version=1";
                    Uri uri = Uri.parse(qqurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    swin.startActivity(intent);
                }else{
                    Toast.makeText(swin, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void func_edit_qq(Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditQqBinding binding = (ObjFsEditQqBinding) v;
        editTextChangedListener(dat, binding.qq);

        final ObjFsEditQqBinding finalBinding = binding;
        binding.qq.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.qq.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.qq.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }

    }
    /*****************************************************************************************************************************************************************************/
    //微信
    public void func_show_weixin(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowWeixinBinding binding = (ObjFsShowWeixinBinding) v;

        final ObjFsShowWeixinBinding finalBinding = binding;

        binding.weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied before the dialog appears, so it is on the clipboard even if
                // the dialog is dismissed another way.
                BaseUtil.copyToClipboard(swin,finalBinding.weixin.getText().toString(),"");

                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(swin);
                builder2.setTitle("找微信好友" );
                builder2.setMessage("已经复制,请粘贴到微信搜索框.现在启动微信" );
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // WeChat is opened only on "确定" and only if its package is installed.
                        boolean result = BaseUtil.isAppInstalled(swin, "com.tencent.mm");
                        if(result){
                            BaseUtil.openApp(swin,"com.tencent.mm");
                        }else{
                            Toast.makeText(swin, "没有安装微信应用", Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                });

                builder2.show();
            }
        });
    }
    public void func_edit_weixin(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditWeixinBinding binding = (ObjFsEditWeixinBinding) v;

        final ObjFsEditWeixinBinding finalBinding = binding;

        editTextChangedListener(dat, binding.weixin);
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Takes the record's current "_u" mobile number. A missing record or "_u"
                    // throws, which is only logged.
                    finalBinding.weixin.setText(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("mphone"));

                    // The value is written with SetFieldVal directly, after setText, so the stored
                    // value matches the text now shown.
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),dat.getD().getString("en"),finalBinding.weixin.getText().toString());

                    // bi is hidden only when a number was actually found. An empty result leaves
                    // it as it was.
                    if(finalBinding.weixin.getText().toString().length() > 0){
                        finalBinding.bi.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.weixin.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.weixin.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.weixin.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //邮件
    public void func_edit_email(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditEmailBinding binding = (ObjFsEditEmailBinding) v;

        final ObjFsEditEmailBinding finalBinding = binding;

        editTextChangedListener(dat, binding.email);

        binding.email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = binding.email.getText().toString();
                    if ((s.indexOf("@") == -1) || (s.indexOf(".") == -1)) {
                        Toast.makeText(swin, "邮件地址格式不正确", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // bi is shown again on blur only when the address is empty.
        binding.email.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.email.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        // A prefilled address starts with bi hidden.
        if(binding.email.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //网址
    public void func_edit_url(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditUrlBinding binding = (ObjFsEditUrlBinding) v;

        final ObjFsEditUrlBinding finalBinding = binding;

        editTextChangedListener(dat, binding.url);

        binding.url.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.url.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.url.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    //联系人
    public void func_edit_phonecontacts(Activity swin,ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditPhonecontactsBinding binding = (ObjFsEditPhonecontactsBinding) v;

        final ObjFsEditPhonecontactsBinding finalBinding = binding;

        editTextChangedListener(dat, binding.phonecontacts);

        binding.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS};
                //查询是否获取了读取通讯录权限
                if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //未获得权限
                    new AlertDialog.Builder(swin)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("姓名需要拥有读取联系人权限才能访问通讯录,请允许读取联系人信息权限")
                            .setPositiveButton("授权", (dialog, which) ->
                                    ActivityCompat.requestPermissions(swin, PERMISSIONS_CONTACT, 1))
                            .setNegativeButton("关闭", (dialog, which) -> {
                            })
                            .show();
                } else {
                    //已获得授权
                    try {
                        // Passes the record id and field name so the picker knows where to write
                        // the chosen contact.
                        PageManage.select_phonecontacts.go(swin,"_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.phonecontacts.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                finalBinding.bi.setVisibility(View.GONE);
            }else{
                if(finalBinding.phonecontacts.getText().toString().length() == 0)
                    finalBinding.bi.setVisibility(View.VISIBLE);
            }
        });

        if(binding.phonecontacts.getText().toString().length() > 0){
            binding.bi.setVisibility(View.GONE);
        }
    }

    private void func_make_bumendanxuan(JSONObject actionDat, String en, String SV, String ZB) throws Exception {
        if(ZB.length() > 0) {
            // Department keys carry a "dept|" prefix. If ZB is empty or not found, "_v" is left
            // untouched rather than set to "".
            if (DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept").has("dept|" + ZB)) {
                actionDat.getJSONObject("_v").put(en, DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("dept").getJSONObject("dept|" + ZB).optString("nm"));
            }
        }
    }
    public void func_edit_xuanbumen(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditXuanbumenBinding binding = (ObjFsEditXuanbumenBinding) v;

        if(binding.xuanbumen.getText().toString().length() > 0){
            binding.jiantou.setVisibility(View.GONE);
        }else{
            binding.jiantou.setVisibility(View.VISIBLE);
        }
    }
    /*****************************************************************************************************************************************************************************/
    public void func_edit_kaiguan(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsEditKaiguanBinding binding = (ObjFsEditKaiguanBinding) v;

        // The initial state is set before the listener is attached, so this setChecked never calls
        // SetFieldVal. Only a stored "1" counts as checked; any other value, including "", leaves
        // it off.
        if("1".equals(DsClass.getInst().ReCallfcField(dat.getD().getString("_id")).getString(dat.getD().getString("en")))){
            binding.kaiguan.setChecked(true);
        }else{
            binding.kaiguan.setChecked(false);
        }

        binding.kaiguan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    // The field is always stored as "1" or "0", whatever form the value had when
                    // loaded.
                    String v = b ? "1" : "0";
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"),v);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void func_show_xuanicon(Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
        final ObjFsShowXuaniconBinding binding = (ObjFsShowXuaniconBinding) v;

        Typeface font = ResourcesCompat.getFont(swin,R.font.ionicons);
        String z = "";
        try {
            //控制是否开启新组件,这个是应用 p,db,dt_xxx,fs,xx,fsv
            z = DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().getString("_id").split("\\|")[0] + ",fs,"+dat.getD().getString("en") +",fsv");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only fsv "1" switches to the iconfont face. Every other value keeps ionicons.
        if("1".equals(z)) {
            //new
            font = ResourcesCompat.getFont(swin, R.font.iconfont);
        }
        binding.xuanicon.setTypeface(font);
        // The glyph is a string resource whose name is stored at ds,<_id>,_d,<en>.
        int resId = BaseUtil.getResId(swin,DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_d,"+dat.getD().getString("en")),"string");
        binding.xuanicon.setText(swin.getResources().getString(resId));
    }
/**
 * Field-type handlers. Each func_make_* takes (ds, en, fsv, par) and writes the display text for
 * field en into ds["_v"]. Each func_edit_* casts the binding to its own generated binding type, so
 * a binding of another layout throws ClassCastException.
 */

    /**
     * Expand state for the remarks toggle. It is shared by every detail list this instance shows
     * and starts false.
     */
    public void  func_show_chanpinmingxi(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception{
        // The raw field value is looked up through ReCallfcField by the item's _id, then read
        // under its field name en.
        String obj = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        ObjFsShowChanpinmingxiBinding  binding1=(ObjFsShowChanpinmingxiBinding)binding;
        // Old rows are always cleared. A value without the "#json#" prefix, or with an empty
        // payload after it, leaves the list empty.
        binding1.recyclerview.removeAllViews();
       if(obj.startsWith("#json#") && !"".equals(obj.replace("#json#",""))){
            // The same JSONArray is reused on every toggle, and addmingxi edits its objects in
            // place. So a rebuild sees rows that were already enriched, and "zhekou" is computed
            // only on the first pass.
            JSONArray ja = new JSONArray(obj.replace("#json#",""));

           binding1.beizhu.setText("展开备注");
           binding1.beizhu.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(beizhu){
                       beizhu=false;
                       binding1.beizhu.setText("展开备注");


                       try {
                           addmingxi(dat,ja,binding1,beizhu);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }else{
                       beizhu=true;
                       binding1.beizhu.setText("收起备注");
                       try {
                           addmingxi(dat,ja,binding1,beizhu);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }

                   }
               }
           });
            // The first build uses the current field value, not a fresh false.
            addmingxi(dat,ja,binding1,beizhu);

       }
    }

    /**
     * Rebuilds the whole list from ja. Each product row is followed directly by its package
     * children, and the view is refreshed once at the end.
     */
    private void  addmingxi(ObjListItem dat,JSONArray ja, ObjFsShowChanpinmingxiBinding binding1,boolean  beizhu) throws Exception {

        ListViewEx<ObjListItem> lvtt = ListItemView.toList(binding1.recyclerview);
        lvtt.clear();
        for (int i = 0; i < ja.length(); i++) {

            JSONObject ji = ja.getJSONObject(i);
            // Each row carries the current expand flag, so a toggle only needs a rebuild.
            ji.put("beizhu", beizhu);

            // When the product is found by _id, its name, sn, model, spec and unit replace the
            // row's own. Otherwise p_id_name fills pro_name only if pro_name is empty.
            JSONObject cpjson = DsClass.getInst().ReCallfcField(ji.optString("_id"));
            if (cpjson.length() > 0) {
                ji.put("pro_name",cpjson.optString("pro_name"));
                ji.put("sn",cpjson.optString("sn"));
                ji.put("model",cpjson.optString("model"));
                ji.put("spec",cpjson.optString("spec"));
                ji.put("unit",cpjson.optString("unit"));
            } else {
                if (ji.optString("pro_name").length() == 0 && ji.has("p_id_name")) {
                    ji.put("pro_name",ji.optString("p_id_name"));
                }
            }
            if (ji.optString("deli_sum").length() > 0) {
                // Undelivered quantity is amount minus deli_sum, e.g. 10 - 4 = 6.
                ji.put("weijiaofu",ji.optDouble("amount") - (0 + ji.optDouble("deli_sum")));
            } else {
                ji.put("weijiaofu",ji.optDouble("amount"));
            }
            // Uses the raw un_price, before it is replaced by formatted text further down.
            double unproce_=ji.optDouble("un_price")*ji.optDouble("amount");
            if(!ji.has("zhekou")) {
                // Discount percent = sum / (price x amount x (1 + tax_rate/100)) x 100, rounded to
                // 0 digits. E.g. 10 x 5 = 50, at 13% tax that is 56.5, and a sum of 50.85 gives
                // 90.
                String decimalFormat = BaseUtil.decimalFormat(0, (ji.optDouble("sum") / (unproce_ + ji.optDouble("tax_rate") / 100 * unproce_)) * 100 + "");
                if (decimalFormat.equals("NaN")) {
                    // Missing numbers make optDouble yield NaN, so a row without price, amount or
                    // sum shows 100.
                    decimalFormat = "100";
                }
                ji.put("zhekou", decimalFormat);
            }

            if(ji.has("tax_money")) {
                String decimalFormat = BaseUtil.decimalFormat(2, ji.optString("tax_money"));
                ji.put("tax_money", decimalFormat);
                if (decimalFormat.equals("NaN")) {
                    ji.put("tax_money", ji.optString("tax_money"));
                }
            }


            // Name and model joined by two spaces. With no model, the text ends in the two spaces.
            ji.put("pro_name_model",ji.optString("pro_name") + "  "+ji.optString("model"));

            ji.put("ds_id",dat.getD().optString("_id"));
            ji.put("ds_id_field",dat.getD().optString("en"));
            // With no un_price, the price field is formatted instead. The digit count comes from
            // session.property.pricen, which is 0 when absent.
            if(!ji.has("un_price")) {
                ji.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), ji.optString("price")));
            }else{
                ji.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), ji.optString("un_price")));
            }
            // The summary is built only when contractTanChuang has zidingyi true and its first url
            // entry has type.mode "bom".
            if(DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang")&&
                    DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")&&
                    DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type").optString("mode").equals("bom")){
                JSONObject   col=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("column");
                JSONObject   se=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value");
                JSONArray names=  se.names();
                String slidingyi="";
                // For every setting set to 1 that is also a known column, add "dbcn:value  |  ".
                // The value comes from the row's "<column>_search" key.
                for (int jj=0;jj<names.length();jj++){

                    if(col.has(names.optString(jj))){
                        if(se.optInt(names.optString(jj))==1){
                            slidingyi=slidingyi+col.optJSONObject(names.optString(jj)).optString("dbcn")+":"+ji.optString(names.optString(jj)+"_search")+"  |  ";
                        }

                    }
                }
                // trim the trailing separator, if any column was added
                ji.put("zidingyi",slidingyi.length()>=3 ? slidingyi.substring(0,slidingyi.length()-3) : slidingyi);
            }

            // The parent row is added before its children so that the package lines appear right
            // under it.
            lvtt.add(new ObjListItem("dingdanmingxi",false,ji,"","",""));
            if(ji.has("children")){
                JSONArray childrens=ji.getJSONArray("children");
                for (int c=0;c<childrens.length();c++){
                    JSONObject child=childrens.getJSONObject(c);
                    // A child takes its name from "nm", but its name+model line from p_id_name.
                    child.put("pro_name",child.optString("nm"));
                    child.put("pro_name_model",child.optString("p_id_name") + "  "+child.optString("model"));
                    child.put("ds_id",dat.getD().optString("_id"));
                    if (child.optString("deli_sum").length() > 0) {
                        child.put("weijiaofu",child.optDouble("amount") - (0 + child.optDouble("deli_sum")));
                    } else {
                        child.put("weijiaofu",child.optDouble("amount"));
                    }

                    if(child.has("tax_money")) {
                        String decimalFormat = BaseUtil.decimalFormat(2, child.optString("tax_money"));
                        child.put("tax_money", decimalFormat);
                        if (decimalFormat.equals("NaN")) {
                            child.put("tax_money", child.optString("tax_money"));
                        }
                    }
                    if(child.has("sum")) {
                        String decimalFormat = BaseUtil.decimalFormat(2, child.optString("sum"));
                        child.put("sum", decimalFormat);
                        if (decimalFormat.equals("NaN")) {
                            child.put("sum", child.optString("sum"));
                        }
                    }
                    // Children get only ds_id, not ds_id_field.
                    lvtt.add(new ObjListItem("taocanmingxi",false,child,"","",""));
                }
            }
        }
        // Called once after all adds, not per row.
        lvtt.update();
    }




    public void  func_edit_xuanicon(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
            ObjFsEditXuaniconBinding  b=(ObjFsEditXuaniconBinding)binding;
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.ionicons);
            String fsv="";
            try {
                // Only the part of _id before the first "|" names the dt_ table. If this lookup
                // fails, fsv stays "" and the ionicons font is kept.
                fsv =DsClass.getInst().SafeGetJsonString("p,db,dt_"+dat.getD().getString("_id").split("\\|")[0]+",fs,"+dat.getD().getString("en")+",fsv")   ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        Typeface typeface2=typeface;
            // An fsv of exactly "1" switches to the iconfont face.
            if("1".equals(fsv)){
                typeface2 = ResourcesCompat.getFont(activity, R.font.iconfont);
            }
            b.xuanicon.setTypeface(typeface2);
                String vv=DsClass.getInst().SafeGetJsonString("ds,"+dat.getD().getString("_id")+",_u,"+dat.getD().getString("en"));
                // The stored value is a string resource name, resolved to its text here.
                String  val = activity.getResources().getString(BaseUtil.getResId(activity,vv, "string"));
                b.xuanicon.setText(val);
            // The arrow is hidden once an icon is set.
            if(b.xuanicon.getText().toString().length()>0){
                b.jiantou.setVisibility(View.GONE);
            }else{
                b.jiantou.setVisibility(View.VISIBLE);
            }

    }



    /**
     * par is a comma-separated key list looked up in p.pr.pr. The results are joined by ",", and
     * an empty result adds no comma only while nothing has been added yet.
     */
    public void  func_make_zhuli(JSONObject ds,String  en,String funcpar,String par)throws Exception{
        String[] p= par.split(",");
        String ss="";
        for (int  i=0;i<p.length;i++){
            String pp=p[i];
            String tt=DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(pp);
            if(!"".equals(ss)){
                ss=ss+",";
            }
            ss=ss+tt;
        }
        ds.getJSONObject("_v").put(en,ss);
    }
    public void  func_edit_zhuli(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditZhuliBinding  b=(ObjFsEditZhuliBinding)binding;
        if(b.zhuli.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }



    public void  func_make_zhuguan(JSONObject ds,String  en,String funcpar,String par)throws Exception{
        ds.getJSONObject("_v").put( en,DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("pr").optString(par));
    }
    public void  func_edit_zhuguan(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditZhuguanBinding  b=(ObjFsEditZhuguanBinding)binding;
        if( b.zhuguan.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    /**
     * fsv is a "key:label;key:label" list, passed through initFsv when it has no ":". par holds
     * the chosen keys, comma-separated. E.g. fsv "1:A*;2:B#;3:C" with par "1,3" gives "A, C".
     */
    public void  func_make_szztduoxuan(JSONObject ds,String  en,String fsv,String par)throws Exception{
        if("".equals(par)){
            ds.getJSONObject("_v").put( en,par);
            return;
        }
        String fsv_=fsv;
        if(fsv.indexOf(":")==-1) {
            fsv_ = initFsv(fsv);
        }
        JSONObject jp=new JSONObject();
        String[] fsvs= fsv_.split(";");
        for (String fs:fsvs){
            String[] fss= fs.split(":");
            // "*" and "#" are dropped from labels. An entry without exactly one label, such as "x"
            // or "x:y:z", maps to "".
            if(fss.length==2) {
                jp.put(fss[0], fss[1].replace("*", "").replace("#", ""));
            }else{
                jp.put(fss[0], "");
            }
        }
        String[] pars= par.split(",");
        String ss="";
        for (String p:pars){
            String tt=   jp.optString(p);
            // Unknown keys and empty labels are skipped without leaving a separator.
            if(!"".equals(tt)) {
                if (!"".equals(ss)) {
                    ss = ss + ", ";
                }
                ss = ss + tt;
            }
        }
        ds.getJSONObject("_v").put( en,ss);
    }


    /**
     * Same mapping and output as func_make_szztduoxuan.
     */
    public void  func_make_szztduoxuanxiala(JSONObject ds,String  en,String fsv,String par)throws Exception{
        if("".equals(par)){
            ds.getJSONObject("_v").put( en,par);
            return;
        }
        String fsv_=fsv;
        if(fsv.indexOf(":")==-1) {
            fsv_ = initFsv(fsv);
        }
        JSONObject jp=new JSONObject();
        String[] fsvs= fsv_.split(";");
        for (String fs:fsvs){
            String[] fss= fs.split(":");
            if(fss.length==2) {
                jp.put(fss[0], fss[1].replace("*", "").replace("#", ""));
            }else{
                jp.put(fss[0], "");
            }
        }
        String[] pars= par.split(",");
        String ss="";
        for (String p:pars){
            String tt=   jp.optString(p);
            if(!"".equals(tt)) {
                if (!"".equals(ss)) {
                    ss = ss + ", ";
                }
                ss = ss + tt;
            }
        }
        ds.getJSONObject("_v").put( en,ss);
    }


    public void  func_edit_szztduoxuan(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditSzztduoxuanBinding b=(ObjFsEditSzztduoxuanBinding)binding;
        if( b.szztduoxuan.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    public void  func_make_shangjilianxiren(JSONObject ds,String  en,String fsv,String par)throws Exception{
        // Copied from _i only when _i and its en entry are both non-null; otherwise the field
        // shows "".
        if((!ds.isNull("_i"))&&!ds.getJSONObject("_i").isNull(en)){
            ds.getJSONObject("_v").put( en,ds.getJSONObject("_i").optString(en));
        }else{
            ds.getJSONObject("_v").put( en,"");
        }
    }


    public void  func_edit_shangjilianxiren(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditShangjilianxirenBinding b=(ObjFsEditShangjilianxirenBinding)binding;
        if( b.shangjilianxiren.getText().toString().length()>0){
            b.jiantou.setVisibility(View.GONE);
        }else{
            b.jiantou.setVisibility(View.VISIBLE);
        }

    }




    private void func_make_jiner(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        if("".equals(par)){
            par="0";
        }
        // The length check keeps substring from throwing on a one-character fsv. An fsv starting
        // with "CN" gets the short unit form.
        if(fsv.length()>1&&"CN".equals(fsv.substring(0,2))){
            func_make_jiner_cn(ds,en,fsv,par);
        }else{
            DecimalFormat format = new DecimalFormat(",###,##0.00");
           // The currency falls back to ￥ when money_type is empty or the moneysetup permission is
           // missing. E.g. 1234.5 gives "￥ 1,234.50". A non-numeric par throws
           // NumberFormatException.
           String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
            if(!power_class.ispow("moneysetup")){
                moneyType="￥";
            }
            ds.getJSONObject("_v").put( en,moneyType+" "+format.format(Double.parseDouble("".equals(par) ? "0" : par)));
        }

    }


    private void func_make_baifenbi(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        String v=par ;
        // No rounding: "12.5" shows as "12.5%", and empty shows as "0%".
        if("".equals(v)){
            v="0";
        }
        ds.getJSONObject("_v").put( en, v + "%");

    }

    private void  func_make_dbzje(JSONObject ds,String  en,String fsv,String par)throws JSONException {

        DecimalFormat format = new DecimalFormat(",###,##0.00");
        // Same currency rule and format as the non-CN branch of func_make_jiner.
        String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
        if(!power_class.ispow("moneysetup")){
            moneyType="￥";
        }
        ds.getJSONObject("_v").put( en,moneyType+" "+format.format(Double.parseDouble("".equals(par) ? "0" : par)));
    }


    public void  func_edit_baifenbi(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditBaifenbiBinding baifenbi=(ObjFsEditBaifenbiBinding)binding;

        editTextChangedListener(dat,baifenbi.baifenbi);
        // The hint "bi" hides while the field has focus and comes back only if the field is left
        // empty.
        baifenbi.baifenbi.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                baifenbi.bi.setVisibility(View.GONE);
            } else {
                if(baifenbi.baifenbi.getText().toString().length()==0){
                    baifenbi.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        // On bind the hint is only ever hidden here; it is never re-shown.
        if(baifenbi.baifenbi.getText().toString().length()>0){
            baifenbi.bi.setVisibility(View.GONE);
        }

    }



    // Short amount text in Chinese units (hundreds, thousands, ten-thousands)
    public void func_make_jiner_cn(JSONObject ds,String  en,String fsv,String par)throws JSONException {
        String cn_="";
        double dpar=Double.parseDouble(par);
        // Zero, negatives and values up to 100 keep the plain double text, e.g. 100 gives "100.0".
        if (dpar <= 0) {
            cn_ = dpar+"";
        } else if (dpar > 100) {
            double num_yi = Math.floor(dpar / 100.0);
            double remainder_yi = dpar - 100*num_yi;
            // From 100 up to 999.99: 350 gives "3百5" (hundreds plus the tens digit).
            if (num_yi < 10) {
                cn_ = (int) num_yi + "百";
                num_yi = Math.floor(remainder_yi / 10.0);
                if (num_yi > 0) {
                    cn_ = cn_ + (int) num_yi;
                }
            } else if (num_yi < 100) {
                int a = (int) Math.floor(num_yi / 10.0);
                int b = (int) (num_yi % 10);
                if (b == 0) {
                    cn_ = a + "千";
                } else {
                    cn_ = a + "千" + b;
                }

            } else {
                // 10000 and up: 123456 gives "12万3". The integer division keeps one digit of the
                // hundreds count, and a remainder below 10 is dropped, so 10500 gives "1万".
                int a = (int) Math.floor(num_yi / 100.0);
                int b = (int) (num_yi % 100);
                if (b == 0) {
                    cn_ = a + "万";
                } else {
                    if (b > 9) {
                        cn_ = a + "万" + (int) Math.floor(b / 10);
                    } else {
                        cn_ = a + "万";
                    }
                }
            }
        }else{
            cn_ = dpar+"";
        }

        ds.getJSONObject("_v").put( en,cn_);

    }

    private void  func_make_sldw(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        // Exactly num_n decimals, 0 when unset. NumberFormat uses the default locale and rounds
        // half-even, so 2.5 with 0 digits gives "2".
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("num_n");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        ds.getJSONObject("_v").put( en,(sldw.format(Double.parseDouble(ss))));

    }

    public void  func_edit_sldw(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{

        ObjFsEditSldwBinding b=(ObjFsEditSldwBinding) binding;
        editTextChangedListener(dat,b.sldw);
        b.sldw.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.sldw.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.sldw.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }

    private void func_make_price(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("pricen");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        // Always ￥, with the pricen digit count and no money_type or permission check.
        ds.getJSONObject("_v").put( en,(  "￥ "+sldw.format(Double.parseDouble(ss))));

    }

    private void  func_make_multiprice(JSONObject ds,String  en,String fsv,String par)throws Exception {
        String ss= "".equals(par) ? "0" : par;
        NumberFormat sldw = NumberFormat.getInstance();
        int num_n = DsClass.getInst().d.getJSONObject("session").getJSONObject("property").optInt("pricen");
        sldw.setMaximumFractionDigits(num_n);//设置保留位数
        sldw.setMinimumFractionDigits(num_n);
        // Uses money_type but, unlike func_make_jiner, skips the moneysetup check.
        String moneyType= "".equals(ds.getJSONObject("_d").optString("money_type")) ? "￥" : ds.getJSONObject("_d").optString("money_type");
        ds.getJSONObject("_v").put( en,(  moneyType+" "+sldw.format(Double.parseDouble(ss))));
    }


    public void  func_edit_price(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditPriceBinding b=(ObjFsEditPriceBinding) binding;
        editTextChangedListener(dat,b.price);
        b.price.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.price.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.price.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }
    public void  func_edit_multiprice(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditMultipriceBinding b=(ObjFsEditMultipriceBinding)binding;
        editTextChangedListener(dat,b.multiprice);
        b.multiprice.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {

                b.bi.setVisibility(View.GONE);
            } else {
                if(b.multiprice.getText().toString().length()==0){
                    b.bi.setVisibility(View.VISIBLE);
                }

            }
        });
        if(b.multiprice.getText().toString().length()>0){
            b.bi.setVisibility(View.GONE);
        }

    }

    public void  func_edit_ywtz_zdysz(Activity activity,ViewDataBinding binding,ObjListItem dat)throws Exception{
        ObjFsEditYwtzZdyszBinding b=(ObjFsEditYwtzZdyszBinding)binding;
        b.cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to open the settings page is only printed.
                try {
                    PageManage.ywtz_setting.go(activity,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Fills the product-detail list from the record's field value and wires the add, scan and edit
     * buttons. dat.getD() supplies the record id (_id) and the field name (en) used for every
     * lookup and navigation parameter.
     */
    public void func_edit_chanpinmingxi(final Activity swin, ViewDataBinding bind, final ObjListItem dat) throws Exception {

        String productmx = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));


        Log.i("##debug##contract#", productmx);


        ObjFsEditChanpinmingxiBinding binding = (ObjFsEditChanpinmingxiBinding) bind;


        // Only a value marked "#json#" with content after the marker is parsed. replace strips
        // every occurrence of the marker, not just the prefix. Any other value leaves the list as
        // it was.
        if (productmx.startsWith("#json#") && productmx.replace("#json#", "").length() > 0) {
            try {

                JSONArray js_list = new JSONArray(productmx.replace("#json#", ""));

                // The list is cleared before it is refilled, so calling this again does not
                // duplicate rows.
                binding.recyclerview.removeAllViews();
                ListViewEx list = ListItemView.toList(binding.recyclerview);
                list.clear();

                for (int i = 0; i < js_list.length(); i++) {

                    JSONObject js_o = js_list.getJSONObject(i);

                    //如果产品明细中没有pic字段 从对应记录的_i中取pic
                    JSONObject tjs = DsClass.getInst().ReCallfcField(js_o.optString("_id"));
                    // Only a null or missing pic is filled, and only from a non-empty pic in the
                    // product record's _i. A failed lookup leaves the row without a picture.
                    if (js_o.isNull("pic")) {
                        try {
                            JSONObject js_temp11 = DsClass.getInst().d.optJSONObject("ds").optJSONObject(js_o.optString("_id")).optJSONObject("_i");
                            if (js_temp11 != null && !js_temp11.isNull("pic") && js_temp11.optString("pic").length() > 0) {
                                js_o.put("pic", js_temp11.optString("pic"));
                            }
                        } catch (Exception e) {
                        }
                    }


                    // A found product record overrides name, model, spec, unit and sn. Otherwise
                    // p_id_name is used, and only when pro_name is empty.
                    if (tjs.length() > 0) {
                        js_o.put("pro_name", tjs.optString("pro_name"));
                        js_o.put("model", tjs.optString("model"));
                        js_o.put("spec", tjs.optString("spec"));
                        js_o.put("unit", tjs.optString("unit"));
                        js_o.put("sn", tjs.optString("sn"));
                    } else {
                        if (js_o.optString("pro_name").length() == 0 && js_o.has("p_id_name")) {
                            js_o.put("pro_name", js_o.optString("p_id_name"));
                        }
                    }


                    // amount is rounded to the num_n session precision before the delivery and
                    // discount math reads it back.
                    js_o.put("amount", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), js_o.optString("amount")));
                    //计算未交付数量
                    try {
                        // JSONObject.put rejects NaN, and optDouble yields NaN for a missing
                        // deli_sum, so that case lands in the catch and the whole amount counts as
                        // undelivered. Example: amount 10 and deli_sum 4 give 6; with no deli_sum
                        // the result is 10.
                        double num = js_o.optDouble("amount") - (js_o.optDouble("deli_sum") + 0);

                        js_o.put("weijiaofu", num);
                    } catch (Exception e) {
                        js_o.put("weijiaofu", js_o.optDouble("amount"));
                    }
                    //处理折扣,如果折扣为空
                    double w = js_o.optDouble("un_price") * js_o.optDouble("amount");
                    if (js_o.has("zhekou") == false) {
                        // Discount is a whole-number percentage of the taxed list total. Example:
                        // un_price 50, amount 2 and tax_rate 13 give 113, so a sum of 101.7 gives
                        // 90. An existing zhekou is kept as is. A "NaN" result, as when un_price
                        // or amount is missing, becomes 100.
                        String str = String.valueOf((js_o.optDouble("sum") / (w + (w * (js_o.optDouble("tax_rate") / 100)))) * 100);
                        str = BaseUtil.decimalFormat(0, str);
                        if (str.equals("NaN")) {
                            str = "100";
                        }
                        js_o.put("zhekou", str);
                    }
                    if (js_o.has("tax_money") && js_o.optString("tax_money").length() > 0) {
                        String str = BaseUtil.decimalFormat(2, js_o.optString("tax_money"));
                        js_o.put("tax_money", str);
                        if (str.equals("NaN")) {
                            js_o.put("tax_money", js_o.optString("tax_money"));
                        }

                    }


                    //未含税价un_price
                    if (js_o.has("un_price") == false) {

                        // A row without un_price takes it from price. Both prices are formatted to
                        // the pricen decimals from the session properties.
                        js_o.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("price")));


                    } else {
                        js_o.put("un_price", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("un_price")));

                    }
                    //含税价un_price_tax
                    if (js_o.has("un_price_tax") && js_o.optString("un_price_tax").length() > 0) {
                        js_o.put("un_price_tax", BaseUtil.decimalFormat(DsClass.getInst().d.optJSONObject("session").optJSONObject("property").optInt("pricen"), js_o.optString("un_price_tax")));

                    }
                    js_o.put("pro_name_model", js_o.optString("pro_name") + "  " + js_o.optString("model"));

                    // Each row carries the owning record id and field name.
                    js_o.put("ds_id", dat.getD().optString("_id"));
                    js_o.put("ds_id_field", dat.getD().optString("en"));
                    //根据后台设置生成js_o的zidingyi

                    if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type").optString("mode").equals("bom")) {

                        JSONObject bai = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("column");
                        JSONObject seze = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optJSONObject("value");
                        JSONArray jia = seze.names();
                        String add = "";
                        for (int y = 0; y < jia.length(); y++) {
                            if (bai.has(jia.optString(y))) {
                                // A settings value of 1 enables a column, and keys with no
                                // matching entry in column are skipped. The shown value comes from
                                // the row's "<key>_search" field.
                                if (seze.optInt(jia.optString(y)) == 1) {
                                    add += bai.optJSONObject(jia.optString(y)).optString("dbcn") + ":" + js_o.optString(jia.optString(y) + "_search") + "  |  ";
                                }

                            }
                        }
                        // Each entry ends in "  |  ". Dropping three characters removes the last
                        // bar and leaves two trailing spaces, e.g. "Color:Red  |  Size:L  ". With
                        // no enabled column, add stays empty.
                        js_o.put("zidingyi", add.length() >= 3 ? add.substring(0, add.length() - 3) : add);

                    }

                    list.add(new ObjListItem("dingdanmingxi", false, js_o, "product", "data=" + js_o, ""));
                    //套餐明细
                    if (js_o.has("children")) {
                        JSONArray jst = js_o.getJSONArray("children");
                        for (int t = 0; t < jst.length(); t++) {
                            JSONObject js_tt = jst.getJSONObject(t);
                            //重新调整数据
                            js_tt.put("pro_name", js_tt.optString("nm"));
                            js_tt.put("pro_name_model", js_tt.optString("p_id_name") + "  " + js_tt.optString("model"));
                            js_tt.put("ds_id", dat.getD().optString("_id"));
                            // The delivered count is subtracted only when deli_sum is present;
                            // otherwise the full amount is undelivered.
                            if (js_tt.optString("deli_sum").length() > 0) {
                                double numtt = js_tt.optDouble("amount") - (js_tt.optDouble("deli_sum") + 0);
                                js_tt.put("weijiaofu", numtt);
                            } else {
                                js_tt.put("weijiaofu", js_tt.optDouble("amount"));
                            }
                            if (js_tt.has("tax_money") && js_tt.optString("tax_money").length() > 0) {
                                String str = BaseUtil.decimalFormat(2, js_tt.optString("tax_money"));
                                js_tt.put("tax_money", str);
                                if (str.equals("NaN")) {
                                    js_tt.put("tax_money", js_tt.optString("tax_money"));
                                }

                            }
                            if (js_tt.has("sum")) {
                                String str = BaseUtil.decimalFormat(2, js_tt.optString("sum"));
                                js_tt.put("sum", str);
                                if (str.equals("NaN")) {
                                    js_tt.put("sum", js_tt.optString("sum"));

                                }
                            }

list.add(new  ObjListItem("taocanmingxi", false, js_tt, "", "", ""));
                        }

                    }


                }
                // The list is refreshed once, after all parent and child rows are added.
                list.update();

            } catch (Exception ex) {
                // A parse or data error stops at the failing row, and list.update() is not called
                // for the rows added before it.
                ex.printStackTrace();


            }


        }

        //判断是不是经销商客户，如果是经销商，显示添加和扫码按钮
        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
            // Dealer sessions (dea_id > 0) add products by picking or scanning instead of using
            // the edit button.
            binding.add.setVisibility(View.VISIBLE);
            binding.saoma.setVisibility(View.VISIBLE);
            binding.layoutBianjimingxi.setVisibility(View.GONE);
            binding.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Without the moneysetup power, products can be chosen directly. With it,
                        // the record's _u.money_type must be set first; otherwise only the toast
                        // is shown.
                        if (power_class.ispow("moneysetup") == false) {

                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                            } else {
                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                            }

                        } else {
                            if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {


                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                } else {
                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                }
                            } else {
                                Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
//扫码添加产品
            binding.saoma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (power_class.ispow("moneysetup") == false) {
                            // Scanning needs both CAMERA and READ_EXTERNAL_STORAGE. If either is
                            // missing, the dialog asks for both with request code 1, and nothing
                            // opens on this tap.
                            if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                    // sys=true marks the scan entry; the plain add button leaves
                                    // it out.
                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                } else {
                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                }

                            } else {
                                new android.support.v7.app.AlertDialog.Builder(swin).setTitle("权限申请").setCancelable(false).setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。").setPositiveButton("授权", (dialogInterface, i) -> {
                                    //请求相机和存储权限

                                    ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                }).setNegativeButton("关闭", (dialogInterface, i) -> {

                                }).show();
                            }


                        } else {
                            if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {

                                if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                        PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                    } else {
                                        PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                    }

                                } else {

                                    new android.support.v7.app.AlertDialog.Builder(swin).setTitle("权限申请").setCancelable(false).setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。").setPositiveButton("授权", (dialogInterface, i) -> {
                                        //请求相机和存储权限

                                        ActivityCompat.requestPermissions(swin, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    }).setNegativeButton("关闭", (dialogInterface, i) -> {

                                    }).show();


                                }


                            } else {
                                Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } else {
            binding.add.setVisibility(View.GONE);
            binding.saoma.setVisibility(View.GONE);
            binding.layoutBianjimingxi.setVisibility(View.VISIBLE);
            //判断表及字段的数据是不是json格式,判断是弹窗还是页面跳转,判断字段明细是不是#json#
            //标准录入明细， 特殊录入明细
            if (DsClass.getInst().dshas_i(dat.getD().optString("_id")) && DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en")).replace("#json#", "").length() > 0) {


                if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                    binding.bianjimingxi.setText(DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optString("name"));
                    binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            gotoselectproduct(swin, dat);


                        }
                    });


                } else {

                    binding.bianjimingxi.setText("编辑明细");
                    binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                            builder.setTitle("编辑订单明细");
                            // The parent is null because the dialog provides the container through
                            // setView.
                            View bianjimingxi = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.bianjimingxi, null);
                            BianjimingxiBinding bj = DataBindingUtil.bind(bianjimingxi);
                            builder.setView(bianjimingxi);
                            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//dialog消失
                                }
                            });
                            android.app.AlertDialog ald = builder.show();

                            //编辑弹窗
                            bj.teshufangshi.setVisibility(View.GONE);
                            Log.e("11111111111111", dat.toString());
                            biaozhunfangshi(ald, bj, swin, dat);


                        }
                    });
                }

            } else if (DsClass.getInst().dshas_i(dat.getD().optString("_id")) && DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                //页面跳转

                binding.bianjimingxi.setText(DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optString("name"));
                binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (power_class.ispow("moneysetup") == false) {

                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                } else {
                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                }

                            } else {
                                if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {


                                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                        PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                    } else {
                                        try {
                                            JSONObject tempbn = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                            // In setmeal mode a customer (cu_id) must be set on
                                            // the record first, and the return skips navigation. A
                                            // failure while reading this configuration is only
                                            // logged, and navigation goes ahead.
                                            if (tempbn.has("mode") && tempbn.optString("mode").equals("setmeal")) {
                                                JSONObject tempb = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");
                                                if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("cu_id").length() > 0) {
                                                } else {
                                                    Toast.makeText(swin, "请先确定客户，再录入产品明细。确定完后 客户不允许修改", Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));

                                    }
                                } else {
                                    Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else {
                binding.bianjimingxi.setText("编辑明细");
                binding.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                        builder.setTitle("编辑订单明细");
                        View bianjimingxi = LayoutInflater.from(swin.getBaseContext()).inflate(R.layout.bianjimingxi, null);
                        BianjimingxiBinding bj = DataBindingUtil.bind(bianjimingxi);
                        builder.setView(bianjimingxi);
                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//dialog消失
                            }
                        });
                        android.app.AlertDialog ald = builder.show();
                        //编辑弹窗
                        biaozhunfangshi(ald, bj, swin, dat);
                        teshufangshi(ald, bj, swin, dat);
                    }
                });
            }
        }


    }

/**
 * Builds the buttons of the add-detail dialog and renders a field's stored detail rows.
 */

    //是否展示备注


    //跳转到选择产品
    private void gotoselectproduct(Activity swin, ObjListItem dat) {
        // Opens product selection for this field, using the same dealer and money_type gates as
        // the dialog buttons. Any failure is only printed.
        try {
            if (!power_class.ispow("moneysetup")) {
                // A dealer session (dealer.dea_id > 0) uses the dealer selection page. A missing
                // dealer or dea_id 0 uses the normal one.
                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                } else {
                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                }
            } else {
                    // With moneysetup, a non-empty money_type is required before products can be
                    // picked; otherwise only the toast is shown.
                    if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                            PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                        } else {
                            PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                        }
                    } else {
                        Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the special-mode area from the server's list of edit types, one button per url entry.
     * An empty list hides the whole special section.
     */
    private void teshufangshi(android.app.AlertDialog alert, BianjimingxiBinding inflate, Activity swin, ObjListItem dat) {
        inflate.anlTeshu.removeAllViews();
        // The _id must contain a "|"; the parts before and after it become the two request
        // arguments, so "a|b" sends "a" and "b". Without a "|", indexing [1] throws before any
        // request is made.
        apiDS.getmingxiEditTypes(dat.getD().optString("_id").split("\\|")[0], dat.getD().optString("_id").split("\\|")[1]).activity(swin).ok(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(final JSONObject json) {
                final JSONArray url = json.optJSONArray("url");
                if (url.length() > 0) {
                    {// 特殊模式
                        for (int i = 0; i < url.length(); i++) {
                            BianjimingxiBtnBinding btn = DataBindingUtil.bind(LayoutInflater.from(swin.getBaseContext()).inflate(com.pelsazo.hyquick.R.layout.bianjimingxi_btn, null));
                            btn.btn.setText(url.optJSONObject(i).optString("name"));
                            btn.btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject add = new JSONObject();
                                    try {
                                        add.put("zidingyi", true);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    for (int j = 0; j < url.length(); j++) {
                                        // Entries are matched by button text, not by index. If two
                                        // url entries share a name, the later one's puts overwrite
                                        // the earlier, so the last match wins.
                                        if (url.optJSONObject(j).optString("name").equals(btn.btn.getText())) {
                                            try {
                                                add.put("column", url.optJSONObject(j).optJSONObject("column"));
                                                add.put("url", new JSONArray().put(url.optJSONObject(j)));
                                                if (url.optJSONObject(j).optJSONObject("type").optString("mode").equals("board")) {
                                                    // "board" takes the cfgkey-th element of
                                                    // settings.board.value, while "bom" takes the whole
                                                    // settings.bom object. Any other mode stores no
                                                    // "settings" key.
                                                    add.put("settings", json.optJSONObject("settings").optJSONObject(url.optJSONObject(j).optJSONObject("type").optString("mode")).optJSONArray("value").optJSONObject(url.optJSONObject(j).optJSONObject("type").optInt("cfgkey")));
                                                } else if (url.optJSONObject(j).optJSONObject("type").optString("mode").equals("bom")) {
                                                    add.put("settings", json.optJSONObject("settings").optJSONObject(url.optJSONObject(j).optJSONObject("type").optString("mode")));
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    try {
                                        // Make sure an _i object exists under this ds entry before
                                        // contractTanChuang is stored in it.
                                        if (!DsClass.getInst().dshas_i(dat.getD().optString("_id"))) {
                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).put("_i", new JSONObject());
                                        }
                                        // Without moneysetup, go straight to selection. With it,
                                        // money_type must already be set on _u, and only then is
                                        // the choice stored and navigation done.
                                        if (!power_class.ispow("moneysetup")) {
                                            DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                                DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                                                if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                    PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                                } else {
                                                    try {
                                                        // In this non-dealer branch, a "setmeal" choice also
                                                        // needs a non-empty cu_id. The return then skips
                                                        // navigation, the MING_XI_TYPE update and
                                                        // alert.dismiss(), so the dialog stays open.
                                                        JSONObject type = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                                        if (type.has("mode") && type.optString("mode").equals("setmeal")) {
                                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");

                                                            if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("cu_id").length() <= 0) {
                                                                Toast.makeText(swin, "请先确定客户，再录入产品明细。确定完后 客户不允许修改", Toast.LENGTH_LONG).show();
                                                                return;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                                }
                                            } else {
                                                Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This runs after the navigation branch and reads whatever
                                    // contractTanChuang is stored. If this click stored none (the
                                    // money_type toast path), a value from an earlier choice may
                                    // be used.
                                    try {
                                        JSONObject str_contractTanChuang = new JSONObject();
                                        if (DsClass.getInst().dshas_i(dat.getD().optString("_id"))) {
                                            if (DsClass.getInst().getds_i(dat.getD().optString("_id")).has("contractTanChuang") && DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optBoolean("zidingyi")) {
                                                // When nothing custom is stored, MING_XI_TYPE is set
                                                // to an empty object. This object is the stored type
                                                // itself, so the put below also changes it inside
                                                // contractTanChuang.
                                                str_contractTanChuang = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONArray("url").optJSONObject(0).optJSONObject("type");
                                                if (str_contractTanChuang.optString("mode").equals("bom")) {
                                                    str_contractTanChuang.put("isAllowRepeated", DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("contractTanChuang").optJSONObject("settings").optString("isAllowRepeated"));
                                                }
                                            }
                                        }
                                        if (DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).has("_u")) {
                                            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("MING_XI_TYPE", str_contractTanChuang);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The dialog closes on every path except the setmeal early
                                    // return above.
                                    alert.dismiss();
                                }
                            });
                            inflate.anlTeshu.addView(btn.getRoot());
                        }
                    }
                } else {
                    inflate.teshufangshi.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }


    /**
     * Fills the standard-mode area with the three fixed actions. Each one navigates (or warns),
     * then marks the choice as non-custom and closes the dialog.
     */
    private void biaozhunfangshi(android.app.AlertDialog alert, BianjimingxiBinding inflate, Activity swin, ObjListItem dat) {
        inflate.anlBiaozhun.removeAllViews();
        String[] chuangyigecaozuo = {"查询", "扫码", "逐级速建"};

        for (String str : chuangyigecaozuo) {
            BianjimingxiBtnBinding btn1 = DataBindingUtil.bind(LayoutInflater.from(swin.getBaseContext()).inflate(com.pelsazo.hyquick.R.layout.bianjimingxi_btn, null));
            btn1.btn.setText(str);
            btn1.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch keys must match the labels in chuangyigecaozuo exactly, or a
                    // button falls through to default and only resets contractTanChuang.
                    switch (str) {
                        case "扫码":
                            try {
                                if (!power_class.ispow("moneysetup")) {
                                    //扫码 需要打开相机 先获取权限
                                    if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                            // Same target as the query button except for the added
                                            // sys=true parameter.
                                            PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                        } else {
                                            PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                        }
                                    } else {
                                        new AlertDialog.Builder(swin)
                                                .setTitle("权限申请")
                                                .setCancelable(false)
                                                .setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
                                                .setPositiveButton("授权", (dialogInterface, i) -> {
                                                    ActivityCompat.requestPermissions(swin, new String[]{
                                                            Manifest.permission.CAMERA,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    }, 1);
                                                })
                                                .setNegativeButton("关闭", (dialogInterface, i) -> {
                                                })
                                                .show();
                                    }

                                } else {

                                    if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                        //扫码 需要打开相机 先获取权限
                                        if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            new AlertDialog.Builder(swin)
                                                    .setTitle("权限申请")
                                                    .setCancelable(false)
                                                    .setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
                                                    .setPositiveButton("授权", (dialogInterface, i) -> {
                                                        ActivityCompat.requestPermissions(swin, new String[]{
                                                                Manifest.permission.CAMERA,
                                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        }, 1);
                                                    })
                                                    .setNegativeButton("关闭", (dialogInterface, i) -> {
                                                    })
                                                    .show();
                                        }

                                    } else {
                                        Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;
                        case "查询": {
                            try {
                                if (!power_class.ispow("moneysetup")) {
                                    if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                        PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                    } else {
                                        PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                    }
                                } else {
                                        if (power_class.ispow("moneysetup") && DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length() > 0) {
                                            if (DsClass.getInst().d.optJSONObject("session").has("dealer") && DsClass.getInst().d.optJSONObject("session").optJSONObject("dealer").optInt("dea_id") > 0) {
                                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            } else {
                                                PageManage.select_product.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                                            }
                                        } else {
                                            Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
                                        }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        // This always opens the dealer selection page, with no moneysetup or
                        // dealer check.
                        case "逐级速建":
                            try {
                                PageManage.select_product_jxs.go(swin, "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        default:
                            break;
                    }
                    // Every standard button overwrites contractTanChuang with zidingyi=false,
                    // replacing any earlier special choice. This runs even when a toast or the
                    // permission prompt was shown instead of navigating.
                    JSONObject add = new JSONObject();
                    try {
                        add.put("zidingyi", false);
                        DsClass.getInst().getds_i(dat.getD().optString("_id")).put("contractTanChuang", add);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    alert.dismiss();
                }
            });
            inflate.anlBiaozhun.addView(btn1.getRoot());
        }

    }



    /**
     * Renders the detail rows kept in this field's value, with a button that toggles remarks.
     */
    public void func_show_caigoumingxi(Activity swin, ViewDataBinding inflate, ObjListItem dat) throws Exception {
        //先取出field

        String f = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        // The field value must start with "#json#". What follows is parsed as a JSONArray, e.g.
        // "#json#[{...}]" gives "[{...}]". If nothing follows the marker, nothing is rendered.
        // replace removes every occurrence of the marker, not only the prefix.
        if (f.startsWith("#json#")) {
            if (!"".equals(f.replace("#json#", ""))) {

                JSONArray arr = new JSONArray(f.replace("#json#", ""));
                ObjFsShowCaigoumingxiBinding caigoumingxi = (ObjFsShowCaigoumingxiBinding) inflate;
                caigoumingxi.recyclerview.removeAllViews();// 先移除全部的 防止重复添加

                // A one-element array, so the click listener can flip the flag.
                final boolean beizhu[] = {false};
                caigoumingxi.beizhu.setText("展开备注");
                caigoumingxi.beizhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each toggle rebuilds the whole list with the new remarks flag.
                        if (beizhu[0]) {
                            beizhu[0] = false;
                            caigoumingxi.beizhu.setText("展开备注");
                            try {
                                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            beizhu[0] = true;
                            caigoumingxi.beizhu.setText("收起备注");
                            try {
                                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                // The first render starts with remarks collapsed.
                addcaigoumingxi(dat, arr, caigoumingxi, beizhu[0]);
            }
        }
    }

    /**
     * Rebuilds the list from arr, adding product fields looked up by each row's _id.
     */
    private void addcaigoumingxi(ObjListItem dat, JSONArray arr, ObjFsShowCaigoumingxiBinding inflate, boolean beizhu) throws Exception {
        ListViewEx<ObjListItem> recyclerview = ListItemView.toList(inflate.recyclerview);
        // Cleared first, so re-rendering on a remarks toggle does not append duplicate rows.
        recyclerview.clear();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject objdat = arr.getJSONObject(i);
            // Writes go into the objects held by arr, so each render overwrites the same keys on
            // the same rows.
            objdat.put("beizhu", beizhu);

            JSONObject OBJpid = DsClass.getInst().ReCallfcField(objdat.optString("_id"));
            objdat.put("pro_name", OBJpid.optString("pro_name"));//名字
            // Remaining quantity = amount - deli_sum, e.g. 10 - 4 = 6. If either key is missing,
            // optDouble gives NaN and so does the result.
            double weijiaofu = 0;
            weijiaofu += objdat.optDouble("amount");
            weijiaofu -= objdat.optDouble("deli_sum");
            objdat.put("weijiaofu", weijiaofu);//剩余量

            objdat.optDouble("un_price");//单价
            objdat.optDouble("amount");//数量

            objdat.put("model", OBJpid.optString("model"));//型号
            objdat.put("spec", OBJpid.optString("spec"));//规格
            objdat.put("unit", OBJpid.optString("unit"));//单位
            // Each row carries the owning record id and field name.
            objdat.put("ds_id", dat.getD().optString("_id"));
            objdat.put("ds_id_field", dat.getD().optString("en"));


            recyclerview.add(new ObjListItem("caigoumingxi", false, objdat, "", "", ""));
        }

        recyclerview.update();

    }


/**
 * Binds the detail and rich-text field views of a record. Each method casts the binding to one
 * generated class, so passing another layout's binding throws ClassCastException. The value is
 * read from the record with id _id under the field name en.
 */

	public void func_edit_caigoumingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject cgmx_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String cgmx=cgmx_json.optString(dat.getD().optString("en"));

		final ObjFsEditCaigoumingxiBinding caigoumingxi = (ObjFsEditCaigoumingxiBinding) binding;
		// Only values stored as "#json#" plus a JSON array are listed. An empty remainder makes
		// JSONArray throw, which is caught below, so the rows stay as they were but the buttons
		// are still wired.
		if (cgmx.startsWith("#json#")) {
			try {
				JSONArray jsonArray = new JSONArray(cgmx.replace("#json#", ""));
				
				
				// Clear both the views and the adapter items before refilling, so rebinding does
				// not duplicate rows.
				caigoumingxi.recyclerview.removeAllViews();
				ListViewEx<ObjListItem> ex = ListItemView.toList(caigoumingxi.recyclerview);
				ex.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject mx_json = jsonArray.getJSONObject(i);
					
					//获取产品信息存在的话
					JSONObject pinfo = DsClass.getInst().ReCallfcField(mx_json.optString("_id"));
					
					//查询不到图片
					if(mx_json.isNull("pic")) {
						try {
							// A missing ds, product entry or _i makes this chain throw; the empty
							// catch then keeps pic null.
							JSONObject pro_info=DsClass.getInst().d.optJSONObject("ds").optJSONObject(mx_json.optString("_id")).optJSONObject("_i");
							
							if(pro_info!=null&&(!pro_info.isNull("pic"))&&pro_info.optString("pic").length()>0) {
								mx_json.put("pic", pro_info.optString("pic"));
							}
							
						} catch (Exception e) {
							
						}
					}
					
					// Product fields are copied only when product info was found, so stored values
					// survive otherwise.
					if(pinfo.length()>0)
					{
						mx_json.put("pro_name", pinfo.optString("pro_name"));
						mx_json.put("model", pinfo.optString("model"));
						mx_json.put("spec", pinfo.optString("spec"));
						mx_json.put("unit", pinfo.optString("unit"));
					}
					
					// Reformat amount to the session's num_n decimal places first, because the
					// outstanding quantity below parses this formatted string.
					mx_json.put("amount", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), mx_json.optString("amount")));
					
					try {
						// The outstanding quantity is amount minus deli_sum, e.g. "10.00" and 3
						// give 7.0. If either is missing, optDouble yields NaN, put throws
						// JSONException on NaN, and the empty catch leaves weijiaofu unset.
						mx_json.put("weijiaofu", mx_json.optDouble("amount")-(0+mx_json.optDouble("deli_sum")));
					} catch (Exception e) {
					}
					
					double  un_price= mx_json.optDouble("un_price");
					double amount = mx_json.optDouble("amount");
					
					// These keys must be set before the item is built, since "data=" + mx_json
					// serializes the object at that moment and later puts would not reach that
					// string.
					mx_json.put("ds_id", dat.getD().optString("_id"));
					mx_json.put("ds_id_field", dat.getD().optString("en"));
					
					ex.add(new ObjListItem("caigoumingxi", false, mx_json,
							"product", "data=" + mx_json,""));
				}
				ex.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		caigoumingxi.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Without the moneysetup right, products can be added at once; with it, the
					// record's _u.money_type must be non-empty first. A missing ds entry or _u
					// makes the check throw, and the catch swallows it, so the tap does nothing.
					if(!power_class.ispow("moneysetup"))
					{
						PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		caigoumingxi.saoma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						// Scanning needs both camera and storage permission. If either is missing,
						// the dialog only requests them with code 1; this handler navigates only
						// from the granted branch.
						if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED)
								&& (ActivityCompat.checkSelfPermission(
										swin,
										Manifest.permission.READ_EXTERNAL_STORAGE)
										== PackageManager.PERMISSION_GRANTED)) {
							// The scan button differs from the add button only by the sys=true
							// parameter.
							PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
						} else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权",
											(dialog, which) -> {
												ActivityCompat
														.requestPermissions(
																swin,
																new String[]{
																		Manifest.permission.CAMERA,
																		Manifest.permission.READ_EXTERNAL_STORAGE },
																1);
											}).setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
									== PackageManager.PERMISSION_GRANTED)
									&& (ActivityCompat.checkSelfPermission(
									swin,
									Manifest.permission.READ_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED)) {
								PageManage.select_product.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
							} else {
								new AlertDialog.Builder(swin)
										.setTitle("权限申请")
										.setCancelable(false)
										.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
										.setPositiveButton("授权",
												(dialog, which) -> {
													ActivityCompat
															.requestPermissions(
																	swin,
																	new String[]{
																			Manifest.permission.CAMERA,
																			Manifest.permission.READ_EXTERNAL_STORAGE },
																	1);
												}).setNegativeButton("关闭", (dialog, which) -> {
										})
										.show();
							}
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shows invoice request details read-only. Each row carries the parent id and field name, and
	 * gets no target page.
	 */
	public void func_show_kaipiaoshenqingmingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {

		JSONObject cgmx_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String cgmx = cgmx_json.optString(dat.getD().optString("en"));

		if (cgmx.startsWith("#json#")) {
			// 判断空
			if ("".equals(cgmx.replace("#json#", ""))) {
				return;
			}
			JSONArray jsonArray = new JSONArray(cgmx.replace("#json#", ""));

			ObjFsShowKaipiaoshenqingmingxiBinding caigoumingxi = (ObjFsShowKaipiaoshenqingmingxiBinding) binding;
			caigoumingxi.recyclerview.removeAllViews();

			// 添加开票申请明细
			addkaipiaoshenqing(dat, jsonArray, caigoumingxi);

		}
	}

	/**
	 * 添加开票申请明细
	 */
	private void addkaipiaoshenqing(ObjListItem dat, JSONArray jsonArray,
			ObjFsShowKaipiaoshenqingmingxiBinding invoicedetails) throws Exception {
		// Clearing the adapter first keeps repeated calls from stacking rows.
		ListViewEx ex = ListItemView.toList(invoicedetails.recyclerview);
		ex.clear();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject item = jsonArray.getJSONObject(i);

			item.put("ds_id", dat.getD().optString("_id"));
			item.put("ds_id_field", dat.getD().optString("en"));

			ex.add(new ObjListItem("kaipiaoshenqingmingxi", false, item, "", "", ""));
		}
		ex.update();
	}
	

	
	public void func_show_tuihuomingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));

		if (t_mx.startsWith("#json#")) {
			// 判断空
			if ("".equals(t_mx.replace("#json#", ""))) {
				return;
			}
			JSONArray jsonArray = new JSONArray(t_mx.replace("#json#", ""));
			
			ObjFsShowTuihuomingxiBinding caigoumingxi = (ObjFsShowTuihuomingxiBinding) binding;
			caigoumingxi.recyclerview.removeAllViews();
			//默认收起备注
			final boolean[] beizhu={false};
 
			caigoumingxi.beizhu.setText("展开备注");
			caigoumingxi.beizhu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					// Every toggle rebuilds the whole list from the same JSON objects, rewriting
					// their beizhu flag in place.
					if(beizhu[0])
					{
						beizhu[0] = false;
						caigoumingxi.beizhu.setText("展开备注");
						try {
							addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
					{
						beizhu[0] = true;
						
						caigoumingxi.beizhu.setText("收起备注");
						try {
							addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
				// 添加退货明细
				addtuihuomingxi(dat, jsonArray, caigoumingxi, beizhu[0]);

		}
	}

	/**
	 * 添加退货明细
	 */
	private void addtuihuomingxi(ObjListItem dat, JSONArray jsonArray,
			ObjFsShowTuihuomingxiBinding invoicedetails,boolean beizhu) throws Exception {
		ListViewEx ex = ListItemView.toList(invoicedetails.recyclerview);
		ex.clear();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject pro_json = jsonArray.getJSONObject(i);

			pro_json.put("beizhu", beizhu);
			
			JSONObject pinfo = DsClass.getInst().ReCallfcField(pro_json.optString("_id"));

			// Unlike the edit lists, these are always overwritten, with empty strings when no
			// product info exists.
			pro_json.put("pro_name",pinfo.optString("pro_name"));
			pro_json.put("model", pinfo.optString("model"));
			pro_json.put("spec",pinfo.optString("spec"));
			pro_json.put("unit", pinfo.optString("unit"));
			
			pro_json.put("ds_id", dat.getD().optString("_id"));
			pro_json.put("ds_id_field", dat.getD().optString("en"));

			
			// Rows whose rnum is missing or 0 or less are left out of the list entirely.
			if(pro_json.optInt("rnum")>0)
			{
				// The record id must contain a "|" followed by an integer, or split or parseInt
				// throws and the whole list build fails. A value of 0 or less gives rows that open
				// the return product page with the row data; larger values give rows with empty
				// page and data.
				if(Integer.parseInt(dat.getD().optString("_id").split("\\|")[1])<=0)
				{
					// 走明细编辑方式
					ex.add(new ObjListItem("tuihuomingxi", false, pro_json, "product_tuihuo",
							"data=" + pro_json, ""));
				}else{
					ex.add(new ObjListItem("tuihuomingxi", false, pro_json, "", "", ""));
				}
			}
			
		}
		ex.update();
	}

	public void func_edit_tuihuomingxi(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		
		JSONObject pick_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String pick_Items=pick_json.optString(dat.getD().optString("en"));

		final ObjFsEditTuihuomingxiBinding caigoumingxi = (ObjFsEditTuihuomingxiBinding) binding;
		if (pick_Items.startsWith("#json#")) {
			try {
				JSONArray jsonArray = new JSONArray(pick_Items.replace("#json#", ""));
				
				
				caigoumingxi.recyclerview.removeAllViews();
				ListViewEx<ObjListItem> ex = ListItemView.toList(caigoumingxi.recyclerview);
				ex.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject mx_json = jsonArray.getJSONObject(i);
					
					//获取产品信息存在的话
					JSONObject pinfo = DsClass.getInst().ReCallfcField(mx_json.optString("_id"));
					
					//查询不到图片
					if(mx_json.isNull("pic")) {
						try {
							JSONObject pro_info=DsClass.getInst().d.optJSONObject("ds").optJSONObject(mx_json.optString("_id")).optJSONObject("_i");
							
							if(pro_info!=null&&(!pro_info.isNull("pic"))&&pro_info.optString("pic").length()>0) {
								mx_json.put("pic", pro_info.optString("pic"));
							}
							
						} catch (Exception e) {
							
						}
					}
					
					if(pinfo.length()>0)
					{
						mx_json.put("pro_name", pinfo.optString("pro_name"));
						mx_json.put("model", pinfo.optString("model"));
						mx_json.put("spec", pinfo.optString("spec"));
						mx_json.put("unit", pinfo.optString("unit"));
					}
					
					mx_json.put("ds_id", dat.getD().optString("_id"));
					mx_json.put("ds_id_field", dat.getD().optString("en"));
					
					ex.add(new ObjListItem("tuihuomingxi", false, mx_json,
							"product_tuihuo", "data=" + mx_json,""));
				}
				ex.update();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		caigoumingxi.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		caigoumingxi.saoma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(!power_class.ispow("moneysetup"))
					{
						if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
								== PackageManager.PERMISSION_GRANTED)
								&& (ActivityCompat.checkSelfPermission(
								swin,
								Manifest.permission.READ_EXTERNAL_STORAGE)
								== PackageManager.PERMISSION_GRANTED)) {
							PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
						} else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权",
											(dialog, which) -> {
												ActivityCompat
														.requestPermissions(
																swin,
																new String[]{
																		Manifest.permission.CAMERA,
																		Manifest.permission.READ_EXTERNAL_STORAGE },
																1);
											}).setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}else{
						if(power_class.ispow("moneysetup")&&(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("money_type").length()>0)){
							if ((ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA)
									== PackageManager.PERMISSION_GRANTED)
									&& (ActivityCompat.checkSelfPermission(
									swin,
									Manifest.permission.READ_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED)) {
								PageManage.select_product_tuihuo.go(swin,  "_id=" + dat.getD().optString("_id") + "&sys=true&field=" + dat.getD().optString("en"));
							} else {
								new AlertDialog.Builder(swin)
										.setTitle("权限申请")
										.setCancelable(false)
										.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
										.setPositiveButton("授权",
												(dialog, which) -> {
													ActivityCompat
															.requestPermissions(
																	swin,
																	new String[]{
																			Manifest.permission.CAMERA,
																			Manifest.permission.READ_EXTERNAL_STORAGE },
																	1);
												}).setNegativeButton("关闭", (dialog, which) -> {
										})
										.show();
							}
						}else{
							Toast.makeText(swin, "请先确定币种和汇率，再录入产品明细。确定完后 币种汇率不允许修改", Toast.LENGTH_LONG).show();
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public void func_show_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat)
			throws Exception {
		ObjFsShowSuperarticleBinding fields= (ObjFsShowSuperarticleBinding)binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));
		// optString yields "" for a missing field, so the view is cleared rather than left stale.
		fields.superarticle.setText(Html.fromHtml(t_mx));

	}

	public void func_edit_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsEditSuperarticleBinding btb = (ObjFsEditSuperarticleBinding) binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));

		btb.superarticle.setText(Html.fromHtml(t_mx));
	}

	public void func_notedit_superarticle(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsNoteditSuperarticleBinding btb = (ObjFsNoteditSuperarticleBinding) binding;
		JSONObject t_json = DsClass.getInst().ReCallfcField(dat.getD().optString("_id"));
		String t_mx = t_json.optString(dat.getD().optString("en"));
		
		btb.superarticle.setText(Html.fromHtml(t_mx));
		// The arrow shows only when the rendered text is empty, so content that is nothing but
		// markup also counts as empty.
		if(btb.superarticle.getText().toString().length()>0){
			btb.jiantou.setVisibility(View.GONE);
		}else{
			btb.jiantou.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	/**
	 * Copies _i[str] into _v[str], writing "" when sub has no _i. A missing _v throws
	 * JSONException, which is only logged.
	 */
	private void func_make_selectproduct(JSONObject sub,String str,String type,String display){
		
		try {
			String cell_value = (sub.has("_i") ? sub.getJSONObject("_i").optString(str) : "");
			sub.getJSONObject("_v").put(str, cell_value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


/**
 *  选择产品   界面
 */
	public void func_edit_selectproduct(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
		ObjFsEditSelectproductBinding btb = (ObjFsEditSelectproductBinding) binding;

		// Arrow visibility reflects only the text present at bind time.
		if(btb.selectproduct.getText().toString().length()>0){
			btb.jiantou.setVisibility(View.GONE);
		}else{
			btb.jiantou.setVisibility(View.VISIBLE);
		}

	}
	

    public void func_edit_redgreen(Activity swin, ViewDataBinding binding,
                                   final ObjListItem dat) throws Exception {
        String[] mVals = new String[]{"绿灯正常", "黄灯卡滞", "红灯危险"};
        // A non-empty fsv replaces the three defaults. Each ";"-separated entry must contain a
        // ":", and only the text after it is kept, so "1:A;2:B" gives tags A and B. An entry
        // without a colon throws and aborts this method.
        if (!"".equals(dat.getD().getString("fsv"))) {
            mVals = dat.getD().getString("fsv").split(";");
            for (int i=0;i<mVals.length;i++){
                String[] tmp = mVals[i].split(":");
                mVals[i] = tmp[1];
            }
        }
        ObjFsEditRedgreenBinding icon = (ObjFsEditRedgreenBinding) binding;
        // Single choice: at most one tag can be selected.
        icon.idFlowlayout.setMaxSelectCount(1);
        final String[] finalMVals = mVals;
        TagAdapter<String> adapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(swin)
                        .inflate(R.layout.flowlayout_icon_tv,
                                icon.idFlowlayout, false);
                TextView tv = (TextView) view
                        .findViewById(com.igexin.hwp.R.id.icon);
                // The icon text is looked up by resource name at runtime; a zero id means the name
                // is absent, so the fallback icon string is used.
                int resId = BaseUtil.getResId(swin, "dengpao", "string");
                if (resId != 0) {
                    tv.setText(swin.getResources().getString(resId));
                } else {
                    tv.setText(swin.getResources().getString(
                            R.string.queshengicon));
                }
                // Only the first three tags get a colour; any further tags keep the layout's
                // default text colour.
                switch (position) {
                    case 0:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_green));
                        break;
                    case 1:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_yellow));
                        break;
                    case 2:
                        tv.setTextColor(swin.getResources().getColor(R.color.text_redblack));
                        break;
                }
                TextView textView = (TextView) view.findViewById(R.id.tv);
                textView.setText(s);
                return view;
            }


        };
        icon.idFlowlayout.setAdapter(adapter);

        icon.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Store the 1-based tag number, so tapping the third tag saves "3", and cache
                    // the tag's label in _v so the display text matches without a reload.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().getString("en"), String.valueOf(position+1));
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_v").put(dat.getD().getString("en"), finalMVals[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;//标志消耗掉了这个事件
            }
        });

        // The stored value is the 1-based tag number, so subtract 1 to get the tag index; a
        // missing or zero value gives -1, which selects nothing.
        int fsv = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_d").optInt(dat.getD().optString("en"))-1;
        // Values outside the tag range leave every tag unselected.
        if (fsv >= 0 && fsv < mVals.length) {
            adapter.setSelectedList(fsv);
        }

    }
    //---------------------------------------------------------
    // [FS显示] 标红绿 [END]

    public void func_edit_button(Activity swin, ViewDataBinding binding,
                                 final ObjListItem dat) throws Exception {
        ObjFsEditButtonBinding icon = (ObjFsEditButtonBinding) binding;


    }
    //---------------------------------------------------------
    // [FS显示] button [END]

    public void func_edit_shouhuoren(Activity swin, final ViewDataBinding binding,
                                     final ObjListItem dat) throws Exception {
        final ObjFsEditShouhuorenBinding icon = (ObjFsEditShouhuorenBinding) binding;
        icon.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONArray con = new JSONArray();
                try {
                    // con_id holds a JSON array stored as a string. If parsing fails, the empty
                    // array is kept and no dialog appears.
                    con = new JSONArray(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString("con_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (con.length() > 0) {
                    String[] items = new String[con.length()];
                    for (int i=0;i<con.length();i++) {
                        items[i] = con.optJSONObject(i).optString("name");
                    }
                    final JSONArray finalCon = con;
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                    //指定下拉列表的显示数据
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which indexes the same order as items, so it selects the matching
                            // contact id.
                            apiDS.funshouhuoren(finalCon.optJSONObject(which).optString("id"))
                                    .activity(swin)
                                    .ok(new Function1<JSONObject, Unit>() {
                                        @Override
                                        public Unit invoke(JSONObject data) {
                                            try {

                                                // Only ok == 1 copies name, phone and address into
                                                // the record. The initview event then rebuilds the
                                                // page so the new values are shown.
                                                if (data.optInt("ok") == 1) {
                                                    data = data.optJSONObject("data");

                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "name", data.optString("name"));
                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "mphone", data.optString("mphone"));
                                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), "addr", data.optString("addr"));

                                                    PagePara para = DsClass.getActPara(swin);
                                                    EventBus.getDefault().post(new MessageEvent("initview", para.getPagename() + "|" + para.getParam()));
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            return null;
                                        }
                                    });
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }
        });

        editTextChangedListener(dat, icon.shouhuoren);

        // The bi marker is hidden while the field has focus, and shown again on blur only if the
        // field is still empty.
        icon.shouhuoren.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                icon.bi.setVisibility(View.GONE);
            } else {
                if (icon.shouhuoren.getText().toString().length() == 0) {
                    icon.bi.setVisibility(View.VISIBLE);
                }
            }
        });
        // Prefilled text hides the marker from the start.
        if (icon.shouhuoren.getText().toString().length() > 0) {
            icon.bi.setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] 收货人 [END]

    public void func_edit_fsloading(Activity swin, final ViewDataBinding binding,
                                    final ObjListItem dat) throws Exception {
        final ObjFsEditFsloadingBinding icon = (ObjFsEditFsloadingBinding) binding;
        JSONObject _u = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u");
        // The fetch runs only while the loading flag is 1. The callback clears it before posting
        // initview, so the rebuilt page neither refetches nor shows this row again, whether the
        // request succeeded or not.
        if (_u.has("loading") && _u.optInt("loading") == 1) {
            apiDS.funord_libout(_u)
                    .ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject data) {
                            try {
                                _u.put("loading", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data.optInt("ok") == 1) {
                                try {
                                    // The result goes into the field definition of the table named
                                    // by the _id prefix before the first "|"; for "ord|12" that is
                                    // dt_ord. The fsv value names the field entry.
                                    DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dat.getD().optString("_id").split("\\|")[0]).optJSONObject("fs").optJSONObject(dat.getD().optString("fsv")).put("fsv", data);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            PagePara para = DsClass.getActPara(swin);
                            // Posted even when ok is not 1, so the page always leaves the loading
                            // state.
                            EventBus.getDefault().post(new MessageEvent("initview", para.getPagename() + "|" + para.getParam()));
                            return null;
                        }
                    });
        } else {
            icon.getRoot().setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] fsloading [END]

    public void func_edit_libouttable(Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditLibouttableBinding icon = (ObjFsEditLibouttableBinding) binding;
        if(dat.getD().optString("fsv").length() > 0) {
            ListViewEx<ObjListItem> adp = ListItemView.toList(icon.linearlayout);
            JSONObject fsv = new JSONObject(dat.getD().optString("fsv"));
            // Only names listed in showlist that also exist in objlist are added, and they appear
            // in showlist order.
            String[] showlist = fsv.optString("showlist").split(",");
            JSONObject loadlist = fsv.optJSONObject("objlist");
            for (int i = 0; i < showlist.length; i++) {
                if (loadlist.has(showlist[i])) {
                    JSONObject data = loadlist.optJSONObject(showlist[i]).optJSONObject("data");
                    adp.add(new ObjListItem(loadlist.optJSONObject(showlist[i]).optString("name"), true, data, "", "", ""));
                }
            }
        } else {
            // An empty fsv hides the whole table row.
            icon.getRoot().setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] libouttable [END]

    public void func_edit_libouttable_edit(Activity swin, ViewDataBinding binding,
                                           final ObjListItem dat) throws Exception {
        ObjFsEditLibouttableEditBinding icon = (ObjFsEditLibouttableEditBinding) binding;
        if(dat.getD().optString("fsv").length() > 0) {
            // the row may come back from before the products were loaded, hidden then
            icon.getRoot().setVisibility(View.VISIBLE);
            final JSONArray products;
            // fsv comes in two shapes. When dt_viewacttmp has a "lib" field, fsv is an object
            // holding a "products" array. Otherwise fsv is the products array itself.
            if (DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_viewacttmp").optJSONObject("fs").has("lib")) {
                JSONObject fsv = new JSONObject(dat.getD().optString("fsv"));
                products = fsv.optJSONArray("products");
                addProduct(icon, swin, dat, products);
            } else {
                products = new JSONArray(dat.getD().optString("fsv"));
                addProduct(icon, swin, dat, products);
            }
            // The same array instance goes into _u, and the row watchers change it in place, so
            // edited quantities reach _u.
            DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("products", products);
        } else {
            icon.getRoot().setVisibility(View.GONE);
        }
    }

    public void addProduct(ObjFsEditLibouttableEditBinding icon, Activity swin, final ObjListItem dat, JSONArray products) {
        for (int i = 0; i < products.length(); i++) {
            // Each product row is an array of [id, name, quantity, second number]. The id is kept
            // as the tag so the watcher can find the row again.
            JSONArray data = products.optJSONArray(i);
            View v = LayoutInflater.from(swin).inflate(R.layout.liboutproduct, null);
            LiboutproductBinding binding = DataBindingUtil.bind(v);
            binding.name.setTag(data.optString(0));
            binding.name.setText(data.optString(1));
            binding.num.setText(data.optString(2));
            binding.lnum.setText(data.optString(3));
            // Put the caret after the prefilled quantity.
            binding.num.setSelection(binding.num.getText().toString().length());
            binding.num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every row whose id matches the tag is updated, so duplicate ids all receive
                    // the same quantity.
                    for (int i = 0; i < products.length(); i++) {
                        JSONArray data = products.optJSONArray(i);
                        if (data.optString(0).equals(binding.name.getTag().toString())) {
                            try {
                                // The quantity is stored as the raw text, so an empty field stores
                                // "".
                                data.put(2, s.toString());
                                DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("products", products);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            icon.linearlayout.addView(v);
        }
    }
    //---------------------------------------------------------
    // [FS显示] libouttable_edit [END]

    public void func_make_xiangmujihuiguanlian(JSONObject actdat, String key, String val, String fsv) throws Exception {
        try {
            // val has the form "x:matchField,valueField". Given "sel:id,name" and fsv "7", the
            // first _i entry whose id is "7" puts its name into _v[key]. The first match wins.
            String[] expval = val.split(":")[1].split(",");
            if (actdat.has("_i")) {
                JSONArray _i = new JSONArray(actdat.optJSONObject("_i").optString(key));
                for (int i = 0; i < _i.length(); i++) {
                    if (_i.optJSONObject(i).optString(expval[0]).equals(fsv)) {
                        actdat.getJSONObject("_v").put(key, _i.optJSONObject(i).optString(expval[1]));
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    public void func_edit_xiangmujihuiguanlian(Activity swin, ViewDataBinding binding,
                                               final ObjListItem dat) throws Exception {
        final ObjFsEditXiangmujihuiguanlianBinding icon = (ObjFsEditXiangmujihuiguanlianBinding) binding;
        JSONObject obj = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id"));
        // With no candidates in _i, the row stays visible only for contract records and is hidden
        // for others. When candidates exist, visibility is left as it is.
        if (!obj.has("_i") || !obj.optJSONObject("_i").has(dat.getD().optString("en")) || new JSONArray(obj.optJSONObject("_i").optString(dat.getD().optString("en"))).length() <= 0) {
            if (dat.getD().optString("_id").indexOf("contract") != -1) {
                icon.getRoot().setVisibility(View.VISIBLE);
            } else {
                icon.getRoot().setVisibility(View.GONE);
            }
        }
        // The arrow is shown only while the field is empty.
        if(icon.xiangmujihuiguanlian.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] xiangmujihuiguanlian [END]

    public void func_show_button_aprv(Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsShowButtonAprvBinding icon = (ObjFsShowButtonAprvBinding) binding;

    }

    public void func_edit_button_aprv(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditButtonAprvBinding icon = (ObjFsEditButtonAprvBinding) binding;
        final String name = dat.getD().getString("en");
        final String _id = dat.getD().getString("_id");

        PagePara par = DsClass.getActPara(swin);
        final JSONObject par_json = DsClass.getActParamJson(swin);
        final String pn = par.getSupagename() + "|" + par.getSuparam();
        // These four button names validate, record the approval function, notify the parent page
        // and close. Names other than these and aprv_yes_next get no click handler.
        if ("aprv_yes".equals(name) || "aprv_no".equals(name) || "save_yes_next".equals(name) || "aprv_yes_auto".equals(name)) {//保存
            icon.cn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Refresh the record data first so the null check below sees current
                        // values.
                        DsClass.getInst().ReflushData(_id);
                        db_base db = new db_base();
                        db.init(swin);
                        // Nothing is saved and the screen stays open unless both checks pass.
                        if (DsClass.getInst().dbnullCheck(swin, _id) && db.DbRunChk()) {
                            // The button's fsv becomes the approval "func" of the parent record
                            // identified by the page parameter mid.
                            DsClass.getInst().d.getJSONObject("ds").getJSONObject(par_json.getString("mid")).getJSONObject("_a").getJSONObject("审批").getJSONObject("j").getJSONObject("tmpdb").getJSONObject("hval").put("func", dat.getD().getString("fsv"));
                            // The editok event is addressed to the parent page
                            // (Supagename|Suparam) and carries the edited _u. It is posted before
                            // finish() so the parent can apply the edited values.
                            EventBus.getDefault().post(new MessageEvent("editok", pn, par.getParam(),
                                    DsClass.getInst().SafeGetJson("ds," + _id + ",_u")));
                            swin.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if("aprv_yes_next".equals(name)) {
            icon.cn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        callOnEditFunc(_id, "aprv_yes_next");
                        PagePara par = DsClass.getActPara(swin);
                        EventBus.getDefault().post(new MessageEvent("initview", par.getPagename() + "|" + par.getParam()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //---------------------------------------------------------
    // [FS显示] button_aprv [END]

    public void func_make_kehuduoxuan(JSONObject actdat, String key, String val, String fsv) throws Exception {
        // A missing or JSON-null _i entry yields an empty string rather than "null".
        if(actdat.isNull("_i") || actdat.getJSONObject("_i").isNull(key)) {
            actdat.getJSONObject("_v").put(key, "");
        } else {
            actdat.getJSONObject("_v").put(key, actdat.getJSONObject("_i").optString(key));
        }
    }

    public void func_edit_kehuduoxuan(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditKehuduoxuanBinding icon = (ObjFsEditKehuduoxuanBinding) binding;
        if(icon.kehuduoxuan.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //---------------------------------------------------------
    // [FS显示] kehuduoxuan [END]

    public void func_make_dingweidizhi(JSONObject actdat, String key, String val, String fsv) throws Exception {
        // The fsv value is shown unchanged as the field value.
        actdat.getJSONObject("_v").put(key, fsv);
    }

    public void func_show_dingweidizhi(Activity swin, ViewDataBinding binding,
                                       final ObjListItem dat) throws Exception {
        ObjFsShowDingweidizhiBinding icon = (ObjFsShowDingweidizhiBinding) binding;

    }

    public void func_edit_dingweidizhi(final Activity swin, ViewDataBinding binding,
                                       final ObjListItem dat) throws Exception {
        final ObjFsEditDingweidizhiBinding icon = (ObjFsEditDingweidizhiBinding) binding;
        icon.dingweidizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23, permissions are granted at install time, so the map screen opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // All three permissions are required. If any one is missing, the dialog is
                    // shown and the map screen is not opened; once permission is granted, the user
                    // must tap again.
                    if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(swin, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        new AlertDialog.Builder(swin).setTitle("权限申请")
                                .setCancelable(false)
                                .setMessage("获取位置信息需要使用手机定位权限，请允许定位权限。")
                                .setPositiveButton("授权", (dialog, which) -> {
                                    ActivityCompat.requestPermissions(swin,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                                                    , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
                                }).setNegativeButton("关闭", (dialog, which) -> {

                        }).show();
                    } else {
                        try {
                            Intent intent = new Intent(swin, XuanzedituActivity.class);
                            intent.putExtra("_id", dat.getD().getString("_id"));
                            // Request code 5 identifies this result in the activity's result
                            // handling.
                            swin.startActivityForResult(intent, 5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Intent intent = new Intent(swin, XuanzedituActivity.class);
                        intent.putExtra("_id", dat.getD().getString("_id"));
                        swin.startActivityForResult(intent, 5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        icon.jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow forwards to the same permission check and launch.
                icon.dingweidizhi.callOnClick();
            }
        });
        // The arrow is shown only while no address is filled in.
        if(icon.dingweidizhi.getText().toString().length() > 0) {
            icon.jiantou.setVisibility(View.GONE);
        }else{
            icon.jiantou.setVisibility(View.VISIBLE);
        }
    }

    public void func_notedit_dingweidizhi(Activity swin, ViewDataBinding binding,
                                          final ObjListItem dat) throws Exception {
        ObjFsNoteditDingweidizhiBinding icon = (ObjFsNoteditDingweidizhiBinding) binding;

    }
    //---------------------------------------------------------
    // [FS显示] dingweidizhi [END]

/**
 * Per-field-type handlers. The func_edit_, func_show_ and func_make_ methods each receive the
 * binding for their own layout and cast it to that layout's type.
 */


    public void func_edit_changyongyu(Activity swin, ViewDataBinding binding,
                                      ObjListItem dat) throws Exception {
        ObjFsEditChangyongyuBinding vwTemp = (ObjFsEditChangyongyuBinding) binding;

        final SharedPreferences spkmb = swin.getSharedPreferences("kuaimubiao",
                Context.MODE_PRIVATE);

        // Saves the text currently in the box under the slot that was selected before the tags are
        // rebuilt, so edits made to that slot are kept. The key is "<_id before the first
        // |>_<en>_<changyong>"; for _id "abc|12", en "memo" and changyong 2 it is "abc_memo_2".
        spkmb.edit().putString(
                dat.getD().optString("_id").split("\\|")[0] + "_"
                        + dat.getD().getString("en") + "_" + DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optInt("changyong"),
                vwTemp.changyongyu.getText().toString()).commit();

        String[] ss;
        ss = new String[]{"常用1", "常用2", "常用3"};
        // "fsv" holds "key:label" pairs separated by ";", and only the labels are shown, so
        // "1:Foo;2:Bar" gives ["Foo", "Bar"]. Every entry must contain ":" or the [1] index
        // throws. An empty fsv keeps the three default labels.
        if (!"".equals(dat.getD().getString("fsv"))){
            ss = dat.getD().getString("fsv").split(";");
            for (int idx = 0; idx < ss.length; idx++) {
                ss[idx] = ss[idx].split(":")[1];
            }
        }

        // Only one slot can be selected at a time, so "changyong" always holds a single index.
        vwTemp.tagflowlayout.setMaxSelectCount(1);
        TagAdapter<String> tagadp = new TagAdapter<String>(ss) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(swin).inflate(
                        com.pelsazo.hyquick.R.layout.flowlayout_tv, vwTemp.tagflowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        vwTemp.tagflowlayout.setAdapter(tagadp);

        vwTemp.tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // The slot index is saved first, then the field value is replaced by that
                    // slot's saved text. A slot with nothing saved yields "".
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                            "changyong",position + "");
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                            dat.getD().optString("en"),
                            spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                                    + dat.getD().getString("en") + "_" + position,""));
                    vwTemp.changyongyu.setText(spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                            + dat.getD().getString("en") + "_" + position,""));
                }catch (Exception e){e.printStackTrace();}
                return true;
            }
        });

        // optInt gives 0 when "changyong" is missing, so the first slot is preselected by default.
        // The range check skips a stored index that no longer has a label, for example after fsv
        // was shortened.
        int nn = DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optInt("changyong");

        if (nn >= 0 && nn < ss.length){
            tagadp.setSelectedList(nn);
            vwTemp.changyongyu.setText(spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                    + dat.getD().getString("en") + "_" + nn,""));
            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                    dat.getD().optString("en"),
                    spkmb.getString(dat.getD().optString("_id").split("\\|")[0] + "_"
                            + dat.getD().getString("en") + "_" + nn,""));
        }
    }

    public void func_edit_erjiduoxuan(Activity swin, ViewDataBinding binding,
                                      ObjListItem dat) throws Exception {
        ObjFsEditErjiduoxuanBinding vwTemp = (ObjFsEditErjiduoxuanBinding) binding;

        // The arrow hint shows only while the field is empty.
        if (vwTemp.erjiduoxuan.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);
        }

    }

    public void func_edit_duojifenlei(final Activity swin, ViewDataBinding binding,
                                      final ObjListItem dat) throws Exception {
        ObjFsEditDuojifenleiBinding vwTemp = (ObjFsEditDuojifenleiBinding) binding;

        vwTemp.duojifenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiDS.funmult_select("dt_" + dat.getD().optString("_id").split("\\|")[0]).activity(swin).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject jsonObject) {
                        // The dialog opens only when "len" is above 0, and "len" is also passed to
                        // the builder.
                        if (jsonObject.optJSONObject("data").optInt("len")>0) {

                            final List<LinkageItem> data = getdata(jsonObject);
                            // The dialog is built and shown through runOnUiThread, so it works
                            // whichever thread runs the callback.
                            swin.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new LinkageDialog.Builder(swin,jsonObject.optJSONObject("data").optInt("len"))
                                            .setLinkageData(data)
                                            .setTitle("多级分类")
                                            .setOnLinkageSelectListener(new LinkageDialog.IOnLinkageSelectListener() {
                                                @Override
                                                public void onLinkageSelect(LinkageItem... items) {
                                                    try {
                                                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"),
                                                                dat.getD().getString("en"), toastLinkageItem(items));
                                                        PagePara pp = DsClass.getActPara(swin);
                                                        // Posts "initview" with "pagename|param" so the
                                                        // current page redraws with the new value.
                                                        EventBus.getDefault().post(new MessageEvent("initview",
                                                                pp.getPagename() + "|" + pp.getParam()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })

                                            .build()
                                            .show();
                                }
                            });
                        }
                        return null;
                    }

                    // Builds the category tree (up to five levels) from keys joined with "-"
                    private List<LinkageItem> getdata(JSONObject jsonObject) {
                        List<LinkageItem> asList = new ArrayList<LinkageItem>();

                        JSONObject dat = jsonObject.optJSONObject("data").optJSONObject("json");

                        JSONArray dat1 = dat.optJSONArray("base");

                        for (int idx = 0; idx < dat1.length(); idx++) {
                            String key = dat1.optString(idx);
                            Data ss = new Data(key);
                            // A key with no child list stays a leaf but is still added to the
                            // result.
                            if (dat.has(key)) {
                                JSONArray dat2 = dat.optJSONArray(key);

                                for (int y = 0; y < dat2.length(); y++) {
                                    Data k2 = new Data(dat2.optString(y));
                                    ss.getChild().add(k2);
                                    if (dat.has(key + "-" + dat2.optString(y))) {
                                        JSONArray dat3 = dat.optJSONArray(
                                                key + "-" + dat2.optString(y));

                                        for (int z = 0; z < dat3.length(); z++) {
                                            Data k3 = new Data(dat3.optString(z));
                                            k2.getChild().add(k3);
                                            if (dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z))) {
                                                JSONArray dat4 = dat.optJSONArray(key + "-" + dat2.optString(y) + "-" + dat3.optString(z));
                                                for (int xx = 0; xx < dat4.length(); xx++) {
                                                    Data k4 = new Data(dat4.optString(xx));
                                                    k3.getChild().add(k4);
                                                    if (dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx))) {
                                                        JSONArray dat5 = dat.optJSONArray(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx));
                                                        for (int kk = 0; kk < dat5.length(); kk++) {
                                                            Data k5 = new Data(dat5.optString(kk));
                                                            k4.getChild().add(k5);
                                                            final boolean kkk = dat.has(key + "-" + dat2.optString(y) + "-" + dat3.optString(z) + "-" + dat4.optString(xx) + "-" + dat5.optString(kk));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            asList.add(ss);
                        }
                        return asList;
                    }

                    // Joins the selected names with "-", stops at the first null and drops the
                    // trailing "-". ["A", "B", null] gives "A-B".
                    private String toastLinkageItem(LinkageItem[] items) {
                        StringBuilder str = new StringBuilder("");
                        for (int idx = 0; idx < items.length; idx++) {
                            if (items[idx] == null) {
                                break;
                            }
                            str.append(items[idx].getLinkageName()).append("-");

                        }


                        return str.toString().substring(0, str.length() - 1);
                    }
                });
            }


        });


        // The arrow hint shows only while the field is empty. The click listener above is attached
        // either way.
        if (vwTemp.duojifenlei.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }


    }

    public void func_show_duobizhongcelue(Activity swin, ViewDataBinding binding,
                                          ObjListItem dat) throws Exception {
        ObjFsShowDuobizhongcelueBinding vwTemp = (ObjFsShowDuobizhongcelueBinding) binding;

        // getJSONObject throws when the record or its "_i" is missing, and the exception leaves
        // this method.
        JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
        JSONObject str_price = d.optJSONObject("str_price");
        JSONObject str_costprice = d.optJSONObject("str_costprice");
        JSONObject str_multirate = d.optJSONObject("multimoney");

        JSONArray arr2 = new JSONArray();

        // Builds one row per currency key in "str_price". Each cell is "<rate>:<key><amount>", so
        // rate "7.1", key "USD" and price "10" give "7.1:USD10".
        if (str_price != null && str_price.length() > 0) {
            JSONArray klst = str_price.names();
            for (int i = 0; i < klst.length(); i++) {
                JSONArray arr1 = new JSONArray();
                arr1.put(str_multirate.optString(klst.optString(i)) +":" +klst.optString(i) +
                        str_price.optString(klst.optString(i)));
                arr1.put(str_multirate.optString(klst.optString(i)) +":" +klst.optString(i) +
                        str_costprice.optString(klst.optString(i)));
                arr2.put(arr1);
            }
        }

        JSONArray arrtitle = new JSONArray().put("价格").put("成本");

        JSONObject jsontmp = new JSONObject().put("title", arrtitle).put("rows", arr2);
        ObjListItem o1 = new ObjListItem("0table", false, jsontmp, "", "", "");

        // Clears the table from an earlier bind so a rebind does not add a second one.
        vwTemp.waibi.removeAllViews();

        BindObjView.getInst().addview(swin, vwTemp.waibi, "0table",
                o1);
    }

    public void func_edit_duobizhongcelue(Activity swin, ViewDataBinding binding,
                                          ObjListItem dat) throws Exception {
        ObjFsEditDuobizhongcelueBinding vwTemp = (ObjFsEditDuobizhongcelueBinding) binding;

        if (vwTemp.duobizhongcelue.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }

    }

    public void func_make_xuanzefenleishu(JSONObject d, String en, String cn,
                                          String val) throws Exception {
        // Copies the field from "_i" into "_v", or an empty value when absent
        if (!d.isNull("_i") && !d.getJSONObject("_i").isNull(en)) {
            d.getJSONObject("_v").put(en, d.getJSONObject("_i").optString(en));
        } else {
            d.getJSONObject("_v").put(en, "");
        }
    }

    public void func_show_xuanzefenleishu(Activity swin, ViewDataBinding binding, ObjListItem objlist) throws Exception {
        ObjFsShowXuanzefenleishuBinding vwTemp = (ObjFsShowXuanzefenleishuBinding) binding;

    }

    public void func_edit_xuanzefenleishu(final Activity swin, ViewDataBinding binding,
                                          final ObjListItem dat) throws Exception {
        final ObjFsEditXuanzefenleishuBinding vwTemp = (ObjFsEditXuanzefenleishuBinding) binding;

        final String s = dat.getD().toString();
        vwTemp.xuanzefenleishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                apiDS.xuanzefenleishu().activity(swin).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(final JSONObject jsonObject) {


                        // The dialog is built inside runOnUiThread, so it works whichever thread
                        // runs the callback.
                        swin.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.i("##debug", jsonObject.toString());
                                try {
                                    String nm = "";
                                    // Creates "_i" when missing, so the read below and the later
                                    // put of the chosen name both have an object to use.
                                    if (!DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).has("_i")){
                                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).put("_i",new JSONObject());
                                    }
                                    JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(dat.getD().optString("_id")).getJSONObject("_i");
                                    if (d.has(dat.getD().optString("en"))){
                                        nm = d.optString(dat.getD().optString("en"));
                                    }
                                    // Index 0 is always "无产品分类" with an empty id, so the server
                                    // list starts at index 1 and choosing it stores "".
                                    JSONArray arrclass = new JSONArray();
                                    JSONObject itm1 = new JSONObject();
                                    itm1.put("id","");
                                    itm1.put("nm","无产品分类");
                                    arrclass.put(itm1);
                                    int selectfeng = -1;
                                    JSONArray jtemp = jsonObject.optJSONArray("list");

                                    for (int i=0;i<jtemp.length();i++){
                                        arrclass.put(jtemp.optJSONObject(i));
                                    }
                                    String[] ss = new String[arrclass.length()];
                                    for (int i=0;i<arrclass.length();i++)
                                    {
                                        JSONObject itm = arrclass.optJSONObject(i);
                                        ss[i] = itm.optString("nm");
                                        // Matches by display name. With duplicate names the last
                                        // match is checked, and no match leaves -1, so nothing is
                                        // checked.
                                        if(nm.equals(itm.optString("nm"))){
                                            selectfeng = i;
                                        }
                                    }
                                    android.app.AlertDialog.Builder alertDialog7 = new android.app.AlertDialog.Builder(
                                            swin);
                                    alertDialog7.setTitle(dat.getD().optString("cn"));

                                    alertDialog7.setSingleChoiceItems(ss,selectfeng,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    try {

                                                        // The field value gets the category id, while "_i"
                                                        // gets the display name. That name is what the next
                                                        // dialog matches to preselect an entry.
                                                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),
                                                                dat.getD().getString("en"), arrclass.optJSONObject(which).optString("id"));

                                                        d.put(dat.getD().optString("en"),ss[which]);

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    dialog.dismiss();
                                                    PagePara pp = DsClass.getActPara(swin);
                                                    EventBus.getDefault().post(new MessageEvent("initview",
                                                            pp.getPagename() + "|" + pp.getParam()));
                                                }

                                            });

                                    alertDialog7.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();

                                                }
                                            });
                                    alertDialog7.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        return null;
                    }
                });


            }
        });

        if (vwTemp.xuanzefenleishu.getText().toString().length() > 0) {
            vwTemp.jiantou.setVisibility(View.GONE);
        } else {
            vwTemp.jiantou.setVisibility(View.VISIBLE);

        }

    }

    public void func_show_chukudanmingxi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        String woo = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));


        final ObjFsShowChukudanmingxiBinding binding1 = (ObjFsShowChukudanmingxiBinding)binding;
        // Clears rows from an earlier bind before the list is rebuilt.
        binding1.recyclerview.removeAllViews();

        // The value is "#json#" followed by a JSON array of rows. replace removes every "#json#",
        // not only the prefix. A value that is only the prefix shows no rows.
        if (woo.startsWith("#json#") && !"".equals(woo.replace("#json#", ""))) {
            JSONArray arr = new JSONArray(woo.replace("#json#", ""));
            ListViewEx<ObjListItem> lvTable = ListItemView
                    .toList(binding1.recyclerview);
            lvTable.clear();

            boolean isHasSN = false;//是否有SN序列号
            int allOutNum = 0;//出库总数量
            int allSnNum = 0;//SN序列号总数量
            JSONObject snJson = new JSONObject();
            for (int i=0;i<arr.length();i++){
                JSONObject jsonObject = arr.getJSONObject(i);
                JSONObject pro_json = DsClass.getInst().ReCallfcField(jsonObject.optString("_id"));
                jsonObject.put("pro_name",pro_json.optString("pro_name"));
                jsonObject.put("model",pro_json.optString("model"));
                jsonObject.put("spec",pro_json.optString("spec"));
                jsonObject.put("unit",pro_json.optString("unit"));
                // "amount" keeps the raw out count before "nout" is reformatted to the session's
                // "num_n" decimal places.
                jsonObject.put("amount",jsonObject.optString("nout"));
                jsonObject.put("nout", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"),
                        jsonObject.optString("nout")));
                jsonObject.put("ds_id",dat.getD().optString("_id"));


                lvTable.add(
                        new ObjListItem("chukudanmingxi", false, jsonObject, "", "", ""));

                //SN序列号 求和 ， 是否有SN序列号
                if (jsonObject.optString("have_sn").length() >0){
                    allSnNum += jsonObject.optInt("have_sn");
                    // "nout" was already replaced by its formatted string above, and optInt drops
                    // the fraction, so "2.50" adds 2.
                    allOutNum += jsonObject.optInt("nout");
                    // The row _id must contain "|", otherwise [1] throws. The part after the first
                    // "|" keys this row's out count in snJson.
                    String keysn = jsonObject.optString("_id").split("\\|")[1];
                    snJson.put(keysn,jsonObject.optString("nout"));
                    isHasSN = true;
                }
            }
            lvTable.update();


            // The SN summary is only shown for records whose _id starts with "libout".
            if (isHasSN && dat.getD().optString("_id").startsWith("libout")){
                binding1.snStr.setVisibility(View.VISIBLE);
                binding1.snStr.setText("SN: "+allSnNum+"/"+allOutNum);
                // Copies of the totals, because the click lambda can only capture effectively
                // final locals.
                final int finalAllOutNum = allOutNum;
                final int finalAllSnNum = allSnNum;
                binding1.snStr.setOnClickListener(view -> {
                    try {
                        //录入SN序列号
                        if(dat.getD().optString("_id").startsWith("libout")) {
                            // Status 0 opens the SN page as is. Any other status adds
                            // "isshow=true".
                            if(DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("status") == 0) {
                                PageManage.searchSN.go(swin,"libout_id=" + dat.getD().optString("_id").split("\\|")[1]+
                                        "&nout="+ finalAllOutNum+"&json_nout="+snJson+"&have_sn="+finalAllSnNum);
                            }else{
                                PageManage.searchSN.go(swin,"libout_id=" + dat.getD().optString("_id").split("\\|")[1]+
                                        "&nout="+ finalAllOutNum +"&json_nout="+snJson + "&have_sn="+finalAllSnNum+"&isshow=true");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }else {
                binding1.snStr.setVisibility(View.GONE);
            }



        }
    }

/**
 * These are per-field-type handlers. The make methods write a display value into the record's _v.
 * The show and edit methods wire up a bound view for one field.
 */

	/*
	 * 出库单明细编辑界面:编辑明细
	 */
	public void func_edit_chukudanmingxi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		// This is the current value of this record's field.
		final String shuju = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

		final ObjFsEditChukudanmingxiBinding b=(ObjFsEditChukudanmingxiBinding)binding;

		// Both the child views and the list are cleared so rebinding does not duplicate rows.
		b.recyclerview.removeAllViews();
		// Only values carrying the "#json#" marker are parsed. replace() removes every occurrence
		// of the marker, not just the prefix. Other values leave the list empty after the clear
		// above.
		if(shuju.startsWith("#json#")) {
			try {
				JSONArray ja=new JSONArray(shuju.replace("#json#",""));

				ListViewEx lv=ListItemView.toList(b.recyclerview);

				lv.clear();

				for(int i=0;i<ja.length();i++) {
					JSONObject j = ja.getJSONObject(i);
					JSONObject jd = DsClass.getInst().ReCallfcField(j.optString("_id"));//当前对象
					// A missing picture is filled from the dataset record's _i only when that
					// value is non-null and non-empty. Any failure on this path is swallowed so
					// the row is still listed.
					if(j.isNull("pic")) {
						//没有图片时从数据集中补取
						try {
							JSONObject ds_pic = DsClass.getInst().d.optJSONObject("ds").optJSONObject(j.optString("_id")).optJSONObject("_i");
							if (null != ds_pic) {
								if (!ds_pic.isNull("pic") && ds_pic.optString("pic").length()>0) {
									j.put("pic", ds_pic.optString("pic"));
								}
							}
						}catch (Exception e){}

					}
					// Product fields are overwritten only when the recalled object has at least
					// one key.
					if(jd.length()>0) {
						j.put("pro_name", jd.optString("pro_name"));
						j.put("model", jd.optString("model"));
						j.put("spec", jd.optString("spec"));
						j.put("unit", jd.optString("unit"));

					}

					// Each row carries the source record id and field name.
					j.put("ds_id",dat.getD().optString("_id"));
					j.put("ds_id_field",dat.getD().optString("en"));
					// nout is reformatted using the session's num_n setting before amount copies
					// it. Swapping these two lines would store the unformatted value in amount.
					j.put("nout", BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"),j.optString("nout")));
					j.put("amount", j.optString("nout"));

					lv.add(new ObjListItem("chukudanmingxi", false, j, "product2", "data=" + j, ""));

				}
				// A single update runs after all rows are added.
				lv.update();

			}catch (Exception e){
				e.printStackTrace();
			}
		}

		b.layoutBianjimingxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			//编辑明细
				final android.app.AlertDialog.Builder bb= new android.app.AlertDialog.Builder(swin);
				bb.setTitle("编辑明细");
				final ChurukudanmingxiBinding binding= ChurukudanmingxiBinding.inflate(swin.getLayoutInflater());
				bb.setView(binding.getRoot());

				bb.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				// The shown dialog is kept so the query and scan buttons can dismiss it after
				// navigating.
				final android.app.AlertDialog ad=bb.show();
				binding.chaxun.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//查询

							try {

								PageManage.select_product2.go(swin, "_id=" + dat.getD().optString("_id")+"&field="+dat.getD().optString("en"));

							} catch (Exception e) {
								e.printStackTrace();
							}

						ad.dismiss();
					}
				});
				binding.saoma.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//扫码
						if (ActivityCompat.checkSelfPermission(swin, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission(swin, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
							try {

								// sys=true is the only difference from the query navigation above.
								PageManage.select_product2.go(swin, "_id=" + dat.getD().optString("_id")+"&sys=true"+"&field="+dat.getD().optString("en"));

							} catch (Exception e) {
								e.printStackTrace();
							}
							ad.dismiss();
						}else {
							new AlertDialog.Builder(swin)
									.setTitle("权限申请")
									.setCancelable(false)
									.setMessage("扫码需要使用相机进行条码扫描，请允许相机权限。")
									.setPositiveButton("授权", (dialog, which) -> {
										ActivityCompat.requestPermissions(swin,
												new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
									})
									.setNegativeButton("关闭", (dialog, which) -> {
									})
									.show();
						}
					}
				});
			}
		});

	}


	/*
		图片显示-显示已上传的图片及加载进度
	 */
	public void func_show_image(final Activity swin,ViewDataBinding binding,ObjListItem dat) throws Exception {
		final ObjFsShowImageBinding b= (ObjFsShowImageBinding) binding;
         // An empty value hides both the image and the progress bar.
         String val=DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
		if (val!=null&&val.length()>0) {
			b.image.setVisibility(View.VISIBLE);
			b.progress.setVisibility(View.VISIBLE);

			OssUpload.getInstance(swin).PicShowProgress(val,b.image,true,new jinduListener() {
				@Override
				public void onUploadProgress(final long Progress) {
					// The progress callback is posted to the UI thread before it touches the
					// views. The bar hides once progress reaches 100.
					swin.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							b.progress.setProgress((int)Progress);
							if (Progress>=100){
								b.progress.setVisibility(View.GONE);
							}
						}
					});
				}
			});


		}
		else {
			b.image.setVisibility(View.GONE);
			b.progress.setVisibility(View.GONE);
		}
	}

	/*
		图片编辑-已有签名时隐藏箭头
	 */
	public void func_edit_image(final Activity swin,ViewDataBinding binding,ObjListItem dat) throws Exception {

		final ObjFsEditImageBinding b= (ObjFsEditImageBinding) binding;
     // This is decided once at bind time. jiantou is hidden while qianming has text.
     if (b.qianming.getText().toString().length()>0){
	     b.jiantou.setVisibility(View.GONE);
     }else {
	     b.jiantou.setVisibility(View.VISIBLE);
     }

	}


	/*
		手写签名-用于点击显示手签
	 */
	public void func_notedit_image(final Activity swin,ViewDataBinding binding,final ObjListItem dat) throws Exception {

		final ObjFsNoteditImageBinding b= (ObjFsNoteditImageBinding) binding;

		String val=DsClass.getInst().getds_i(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

		// With a stored image the add-signature entry is hidden. Without one, it opens the
		// signature page for this record.
		if (val!=null&&val.length()>0) {

			b.addqianming.setVisibility(View.GONE);
			b.image.setVisibility(View.VISIBLE);
			b.progress.setVisibility(View.VISIBLE);

			OssUpload.getInstance(swin).PicShowProgress(val,b.image,true,new jinduListener() {
				@Override
				public void onUploadProgress(final long Progress) {
					swin.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							b.progress.setProgress((int)Progress);
							if (Progress>=100){
								b.progress.setVisibility(View.GONE);
							}
						}
					});
				}
			});

		}else {
			b.image.setVisibility(View.GONE);
			b.progress.setVisibility(View.GONE);
			b.addqianming.setVisibility(View.VISIBLE);

			b.addqianming.setText("点此进入手写签名");
			b.addqianming.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {

						PageManage.qianming.go(swin,"_id="+dat.getD().optString("_id"));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}


	/*
	链接网址-用于保存并显示链接
	 */

	public void func_make_jsonhyperlink(JSONObject object, String s, String s1,String value) throws Exception {

		// The display value is empty when _i is absent or its field is null. Otherwise the raw _i
		// value is copied.
		if (object.isNull("_i") || object.getJSONObject("_i").isNull(s)) {
			object.getJSONObject("_v").put(s, "");
		}else {
			object.getJSONObject("_v").put(s, object.getJSONObject("_i").optString(s));
		}
	}

	public void func_show_jsonhyperlink(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowJsonhyperlinkBinding b= (ObjFsShowJsonhyperlinkBinding) binding;
		b.jsonhyperlink.setText(Html.fromHtml(b.jsonhyperlink.getText().toString()));
		b.jsonhyperlink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String hi="";
					JSONObject sds_i=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i");
					String[] nn=sds_i.optString(dat.getD().optString("en")).split(" ");
					for(String rr:nn){
						if (rr.startsWith("href")){
							// This takes the text between the first pair of double quotes in the
							// first token starting with "href". For example, href="abc" gives abc.
							// With no such token, hi stays empty.
							hi=rr.split("\"")[1];
							break;
						}
					}

					Uri uri = Uri.parse(hi);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					swin.startActivity(intent);

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

	}

	public void func_edit_jsonhyperlink(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditJsonhyperlinkBinding b= (ObjFsEditJsonhyperlinkBinding) binding;
		editTextChangedListener(dat, b.jsonhyperlink);

		// Focus hides bi. Losing focus with empty text shows it again.
		b.jsonhyperlink.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.jsonhyperlink.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		// The initial check only hides bi and never shows it.
		if (b.jsonhyperlink.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	网址输入框-用于输入网址就保存网址
	 */
	public void func_make_jsonwangzhan(JSONObject object, String s, String s1,String value) throws Exception {

		object.getJSONObject("_v").put(s, value);
	}


	public void func_show_jsonwangzhan(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowJsonwangzhanBinding b= (ObjFsShowJsonwangzhanBinding) binding;
		b.jsonwangzhan.setText(Html.fromHtml(b.jsonwangzhan.getText().toString()));
		b.jsonwangzhan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Uri uri = Uri.parse(dat.getD().optString(dat.getD().optString("en")));
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					swin.startActivity(intent);

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

	}

	public void func_edit_jsonwangzhan(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
		final ObjFsEditJsonwangzhanBinding b= (ObjFsEditJsonwangzhanBinding) binding;
		editTextChangedListener(dat, b.jsonwangzhan);

		b.jsonwangzhan.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.jsonwangzhan.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.jsonwangzhan.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}
	}



	/*
	抄送人-保存为姓名
	 */
	public void func_make_notified_person(JSONObject object, String s, String s1,String value) throws Exception {

		// An empty value leaves _v untouched. Otherwise value is a JSON array of user keys, each
		// looked up under p.pr.user.
		if (value.length()>0) {

			JSONArray ja = new JSONArray(value);

			String[] names = new String[ja.length()];

			JSONObject js_users = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");

			for (int i = 0; i < ja.length(); i++) {

				// getJSONObject throws for a key missing from the user table, so one unknown key
				// fails the whole call.
				names[i] = js_users.getJSONObject(ja.getString(i)).optString("name");

			}

			// Names are joined with ",". For example, two keys give "name1,name2".
			object.getJSONObject("_v").put(s, org.jsoup.helper.StringUtil.join(Arrays.asList(names), ","));
		}
	}

	public void func_edit_notified_person(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditNotifiedPersonBinding b= (ObjFsEditNotifiedPersonBinding) binding;

		b.notifiedPerson.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.notifiedPerson.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.notifiedPerson.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	执行人展示-保存为定岗名
	 */
	public void func_make_process_step_exec_id(JSONObject object, String en, String enname, String val) throws Exception {
		// _i must exist, because getJSONObject throws otherwise.
		String m_name=object.getJSONObject("_i").optString("m_name");

		// The full-width comma and m_name are appended only when m_name is non-empty. val "X" with
		// m_name "Y" gives "X，Y".
		object.getJSONObject("_v").put(en,val+(m_name.length()>0?"，"+m_name:""));

	}

	public void func_edit_process_step_exec_id(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
		final ObjFsEditProcessStepExecIdBinding b= (ObjFsEditProcessStepExecIdBinding) binding;

		b.processStepExecId.setOnFocusChangeListener((view, b1) -> {

			if (b1){
				b.bi.setVisibility(View.GONE);
			}else {
				if (b.processStepExecId.getText().toString().length()==0){
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});

		if (b.processStepExecId.getText().toString().length()>0){
			b.bi.setVisibility(View.GONE);
		}

	}

	/*
	联系人-保存为联系人id
	 */
	public void func_make_sfa_con_ids(JSONObject object, String en, String enname, String val) throws Exception {

		// The display value is always _i.con_ids; val is not used.
		object.getJSONObject("_v").put(en,object.getJSONObject("_i").optString("con_ids"));
	}

	public void func_edit_sfa_con_ids(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {

		final ObjFsEditSfaConIdsBinding b= (ObjFsEditSfaConIdsBinding) binding;

		// _i.con_ids holds a JSON array of objects with name and id. _u.con_ids holds a
		// comma-separated id string.
		JSONArray conids=new JSONArray(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_i").optString("con_ids"));
		
		String cones=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

		// Wrapping the stored ids in commas lets contains() match whole ids only. For example,
		// "12,3" becomes ",12,3,", and ",3," matches id 3 but not 13.
		cones=","+cones+",";
		for(int i=0;i<conids.length();i++){

			final ObjSfaConIdsItemBinding obj = (ObjSfaConIdsItemBinding) DataBindingUtil.bind(LayoutInflater.from(swin).inflate(R.layout.obj_sfa_con_ids_item, null));
			obj.checkbox.setText(conids.optJSONObject(i).optString("name"));
			if (cones.contains(","+conids.optJSONObject(i).optString("id")+",")){
				obj.checkbox.setChecked(true);
			}
			// The id is kept in the tag so the listener can read it back.
			obj.checkbox.setTag(conids.optJSONObject(i).optString("id"));


			obj.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked){
						String ov=obj.checkbox.getTag().toString();
						//获取当前值
							try {

								// This reads the stored value again on every toggle, not the cones
								// snapshot taken at bind time, so several checks in a row build on
								// each other. An empty value gets the bare id with no leading
								// comma.
								String uuu=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

								if (!uuu.equals("")){
									uuu=uuu+","+ov;
								}else {
									uuu=ov;
								}


								DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), uuu);


							} catch (Exception e) {
								e.printStackTrace();
							}



					}
					else{
						String ov=obj.checkbox.getTag().toString();
						//获取当前值
							try {
								String uuu=DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("con_ids");

								// The removal works on a comma-wrapped copy and then strips the
								// outer commas. Removing 7 from "5,7,9" gives ",5,7,9," then
								// ",5,9," then "5,9". Removing the only id "7" leaves ",", which
								// becomes "".
								uuu=","+uuu+",";
								uuu=uuu.replace(","+ov+",",",");
								if (uuu.equals(",")){
									uuu="";
								}
								if (!uuu.equals("")){
									uuu=uuu.substring(1,uuu.length()-1);
								}


								DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), uuu);


							} catch (Exception e) {
								e.printStackTrace();
							}

					}
				}
			});

			b.anl.addView(obj.getRoot());

		}

	}

	/*
	跟进展示-转为跟进主题内容
	 */
	public void func_make_sfa_action(JSONObject object, String en, String enname, String val) throws Exception {

			String b = val;
			// The literal string "null" becomes empty. Otherwise _i's value for en is preferred.
			// If getString throws because the key is missing, b keeps val.
			if ("null".equals(val)) {
				b = "";
			} else {
				try {
					if (object.has("_i")){
						b=object.getJSONObject("_i").getString(en);
					}else {
						b=val;
					}
				} catch (JSONException e) {

				}
			}
			object.getJSONObject("_v").put(en, b);

	}


	public void func_edit_sfa_action(Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsEditSfaActionBinding b= (ObjFsEditSfaActionBinding) binding;

		// action is stored in _u as a JSON string and parsed here.
		JSONObject act=new JSONObject(DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").optString("action"));

		 // The watcher is attached before the initial setText below, so filling in the content
		 // also fires onTextChanged. That writes action and autoact_createact_title back once at
		 // bind time.
		 b.sfaActionContent.addTextChangedListener(new TextWatcher() {
			 @Override
			 public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			 }

			 @Override
			 public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				 try {
					 // The whole action object is serialized back into _u on every keystroke. The
					 // edited text is also copied to autoact_createact_title.
					 act.optJSONObject("edit").optJSONObject("textarea").put("value",charSequence.toString());

					 DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("action",act.toString());

					 DsClass.getInst().d.optJSONObject("ds").optJSONObject(dat.getD().optString("_id")).optJSONObject("_u").put("autoact_createact_title",charSequence.toString());

				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }

			 @Override
			 public void afterTextChanged(Editable editable) {

			 }
		 });

		 b.sfaActionTitle.setText(act.optString("title"));

		 b.sfaActionAutoTitle.setText(act.optJSONObject("auto").optJSONObject("data").optString("title"));

		 b.sfaActionEditTitle.setText(act.optJSONObject("edit").optString("name"));

		 b.sfaActionContent.setText(act.optJSONObject("edit").optJSONObject("textarea").optString("value"));

		b.sfaActionMemoTitle.setText(act.optJSONObject("edit").optJSONObject("textarea").optJSONObject("memo").optString("title"));

		JSONArray memo_content=act.optJSONObject("edit").optJSONObject("textarea").optJSONObject("memo").optJSONArray("content");
		String memo_cont="";
		// Lines are joined with newlines and the trailing newline is dropped. ["a","b"] gives
		// "a\nb".
		for(int i=0;i<memo_content.length();i++){
			memo_cont+=memo_content.optString(i)+"\n";
		}

		if (memo_cont.length()>0){
			memo_cont=memo_cont.substring(0,memo_cont.length()-1);
		}

		b.sfaActionMemoContent.setText(memo_cont);

	}


	/*
	预估毛利-显示为币种加金额
	 */
	public void func_make_yugumaolitishi(JSONObject object, String en, String enname, String val) throws Exception {

		// money_type is prefixed to the raw value with no separator. "A" and "100" give "A100".
		object.getJSONObject("_v").put(en, object.optJSONObject("_d").optString("money_type") + object.optJSONObject("_d").optString(en));

	}


	public void func_show_yugumaolitishi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {

		final ObjFsShowYugumaolitishiBinding b= (ObjFsShowYugumaolitishiBinding) binding;

		b.ygmlIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				yugumaolitishi(dat,swin);
			}
		});

	}



	/**
	 * Resolves both paths with getCanonicalPath, so ".." segments and symlinks cannot lead out of
	 * dir. The separator is added to the base so that a sibling such as "/x/Documents2" does not
	 * match "/x/Documents". A file equal to dir itself is rejected. An IOException counts as
	 * outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Shows the field's stored value as HTML in a dialog. Any exception, such as a missing "en",
	 * is printed and no dialog appears.
	 */
	private void yugumaolitishi(ObjListItem i, Activity swin) {
try{
	JSONObject dsi = DsClass.getInst()
			.getds_i(i.getD().optString("_id"));
	String value = dsi.optString(i.getD().getString("en"));
	// 字段值是 html 内容，用 webview 显示
	YugumaolitishiBinding binding1 = YugumaolitishiBinding.inflate(swin.getLayoutInflater());
		 binding1.tbswebview.getSettings().setSupportZoom(true);
		// A null base URL means relative links in the HTML have nothing to resolve against.
		binding1.tbswebview.loadDataWithBaseURL(null,  value,  "text/html", "utf-8",null);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
		builder.setView(binding1.getRoot());
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}catch (Exception e){
		e.printStackTrace();
	}
	}
	/**
	 * Opens the HTML preview dialog for this field when the icon is tapped.
	 */
	public void func_edit_yugumaolitishi(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception{

		((ObjFsEditYugumaolitishiBinding) v).ygmlIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				yugumaolitishi(dat,swin);
			}
		});
	}
	public void func_make_fujianziduan(JSONObject dat, String fn, String fwidth, String fpreValue) throws Exception {
		// "_v" must already exist, because getJSONObject throws otherwise. The field gets fwidth
		// as its value.
		JSONObject _v = dat.getJSONObject("_v");
		_v.put(fn,fwidth);
	}

	/**
	 * Binds the upload button, the image and file pickers, and the grids of stored images and
	 * attachments, with tap-to-view and long-press-to-delete.
	 */
	public void func_show_fujianziduan(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
		final ObjFsShowFujianziduanBinding b = (ObjFsShowFujianziduanBinding) v;
		b.btn.setText("上传"+dat.getD().optString("cn"));
		b.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
				builder.setTitle("请选择");
				final DialogFujianziduanBinding binding1 = DialogFujianziduanBinding.inflate(swin.getLayoutInflater());
				builder.setView(binding1.getRoot());
				builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				// Keeps the shown dialog so each option can close it before opening the picker or
				// file list.
				final android.app.AlertDialog alertDialog = builder.show();
				binding1.addimage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						// Gallery picker capped at 5 compressed images. The result returns to swin
						// with request code 189.
						PictureSelector.create(swin).openGallery(PictureMimeType.ofImage()).maxSelectNum(5).compress(true).forResult(189);
					}
				});
				binding1.addfile.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						try {
							String dsid = dat.getD().optString("_id");
							PagePara pp = DsClass.getActPara(swin);
							JSONObject jp = DsClass.getActParamJson(swin);
							// Query passed to the file list page. "type" and "isnew" are added
							// only when the activity parameters carry them.
							String url = "_id=" + dsid + "&field=" + dat.getD().optString("en") + "&paname=" + pp.getPagename() + "";
							if (jp.has("type")) {
								url += "&type=" + jp.getString("type");
							}
							if (jp.has("isnew")) {
								url += "&isnew=" + jp.getString("isnew");
							}

							PageManage.filelist.go(swin, url);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		// The "voucher_pic" and "pic" blocks bind the same two grids. When both are present, the
		// "pic" block runs second and its adapters and listeners replace the first ones. Key "1"
		// feeds the image grid and key "6" feeds the attachment grid.
		JSONObject mActionValue = DsClass.getInst()
				.getds_i(dat.getD().optString("_id"));
		// Without "filelist" neither grid's visibility is changed here.
		if (mActionValue.has("filelist")) {
			if (mActionValue.optJSONObject("filelist").has("voucher_pic")) {
				if (mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").has("1")) {
					b.gridview.setVisibility(View.VISIBLE);
					final JSONArray picarr = mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").optJSONArray("1");
					final MyGridView mygridview = b.gridview;
					final MyGridAdapter mygridview_adapter = new MyGridAdapter(swin, picarr);
					mygridview.setAdapter(mygridview_adapter);
					mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								ArrayList<String> list = new ArrayList<String>();
								// Every key is passed so the browser can page through all images,
								// starting at the tapped position.
								for (int ii = 0; ii < picarr.length(); ii++) {
									JSONObject file = (JSONObject) picarr.get(ii);
									String filepath = file.getString("key");
									list.add(filepath);
								}
								ImageBrowseIntent.showUrlImageBrowse(swin.getBaseContext(), list, position);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					mygridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long id) {
							try {
								// The element is read before the confirm dialog, so the delete
								// uses the id and key of the item pressed.
								final JSONObject filejson = (JSONObject) picarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除照片?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															// Runs on the UI thread because the adapter reads
															// this same array. The index i was captured at
															// long-click time. JSONArray.remove needs API 19,
															// hence the annotation.
															picarr.remove(i);
															mygridview_adapter.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Returning true consumes the long click, so the item click handler
							// does not also fire.
							return true;
						}
					});
				} else {
					b.gridview.setVisibility(View.GONE);
				}
				if (mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").has("6")) {
					b.gridviewFile.setVisibility(View.VISIBLE);
					final JSONArray appendixarr = mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").optJSONArray("6");
					final MyGridView mygridviewFile = b.gridviewFile;
					final MyGridAppendixAdapter mygridview_adapterFile = new MyGridAppendixAdapter(swin, appendixarr);
					mygridviewFile.setAdapter(mygridview_adapterFile);
					mygridviewFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								final JSONObject jsonDWFile = (JSONObject) appendixarr.get(position);
								final ProgressDialog progressDialog = new ProgressDialog(swin);
								File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
								// The file name from the server is placed under the public
								// Documents directory.
								File file = new File(dir, "/" + jsonDWFile.optString("filename"));
								// An empty or "/" filename resolves to dir itself and fails this
								// check, as does a name like "../a.pdf". The leading "/" added
								// above is joined under dir by File and does not make the path
								// absolute.
								if (!isInsideDir(dir, file)) {
									Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
									return;
								}
								// Removes any earlier file of the same name before the download
								// starts.
								if (FileUtils.checkFile(file)) {
									file.delete();
								}
								progressDialog.setTitle("下载中...");
								// With a maximum of 100, each progress value is shown as a
								// percentage. It is cast to int for the dialog.
								progressDialog.setMax(100);
								progressDialog.setIndeterminate(false);
								progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								progressDialog.setCancelable(true);
								progressDialog.setCanceledOnTouchOutside(true);
								progressDialog.show();
								OssUpload ossupload = OssUpload.getInstance(swin);
								ossupload.Downloadappendix(jsonDWFile.optString("key"), jsonDWFile.optString("filename"), new jinduListener() {
									@Override
									public void onUploadProgress(final long Progress) {
										swin.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressDialog.setProgress((int) Progress);
											}
										});
									}
								}, new UploadListener() {
									@Override
									public void onUploadComplete(Boolean success, String result) {
										// The dialog can be cancelled by back or an outside touch.
										// If it is no longer showing when the download ends, the
										// result is dropped and the file is not opened.
										if (progressDialog.isShowing()) {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
										} else {
											// Nothing below runs once the user has cancelled.
											return;
										}
										if (success) {
											try {
												Intent intent = new Intent();
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予该文件读取权限
												intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 授予该文件读写权限
												intent.setAction(Intent.ACTION_VIEW);
												File file = new File(result);
												// 获取文件file的MIME类型
												String type = EmailHandler.getMIMEType(file);
												// 设置intent的data和Type属性。
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
													Uri contentUri = FileProvider.getUriForFile(swin, "com.pelsazo.hyquick.fileProvider", file);
													intent.setDataAndType(contentUri, type);
												} else {
													intent.setDataAndType(Uri.fromFile(file), type);
												}

												swin.startActivity(intent);
											} catch (Exception aa) {
												// Any failure in resolving the URI or starting a
												// viewer ends here with a toast.
												String error = aa.getMessage();
												Toast.makeText(swin, "无法打开此类型文件!", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
										}
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
					mygridviewFile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
							try {
								// Same confirm-then-delete flow as for images, over the attachment
								// array.
								final JSONObject filejson = (JSONObject) appendixarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除附件?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															// Same UI-thread removal as for images, keeping the
															// attachment adapter in step with its array.
															appendixarr.remove(i);
															mygridview_adapterFile.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridviewFile.setVisibility(View.GONE);
				}
			}
		}
		if (mActionValue.has("filelist")) {
			if (mActionValue.optJSONObject("filelist").has("pic")) {
				if (mActionValue.optJSONObject("filelist").optJSONObject("pic").has("1")) {
					b.gridview.setVisibility(View.VISIBLE);
					// Same image grid wiring as above, fed from "pic" instead of "voucher_pic".
					final JSONArray picarr = mActionValue.optJSONObject("filelist").optJSONObject("pic").optJSONArray("1");
					final MyGridView mygridview = b.gridview;
					final MyGridAdapter mygridview_adapter = new MyGridAdapter(swin, picarr);
					mygridview.setAdapter(mygridview_adapter);
					mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								ArrayList<String> list = new ArrayList<String>();
								for (int ii = 0; ii < picarr.length(); ii++) {
									JSONObject file = (JSONObject) picarr.get(ii);
									String filepath = file.getString("key");
									list.add(filepath);
								}
								ImageBrowseIntent.showUrlImageBrowse(swin.getBaseContext(), list, position);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					mygridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long id) {
							try {
								final JSONObject filejson = (JSONObject) picarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除照片?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															picarr.remove(i);
															mygridview_adapter.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridview.setVisibility(View.GONE);
				}
				if (mActionValue.optJSONObject("filelist").optJSONObject("pic").has("6")) {
					b.gridviewFile.setVisibility(View.VISIBLE);
					// Same attachment grid wiring as above, fed from "pic".
					final JSONArray appendixarr = mActionValue.optJSONObject("filelist").optJSONObject("pic").optJSONArray("6");
					final MyGridView mygridviewFile = b.gridviewFile;
					final MyGridAppendixAdapter mygridview_adapterFile = new MyGridAppendixAdapter(swin, appendixarr);
					mygridviewFile.setAdapter(mygridview_adapterFile);
					mygridviewFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								final JSONObject jsonDWFile = (JSONObject) appendixarr.get(position);
								final ProgressDialog progressDialog = new ProgressDialog(swin);
								File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
								File file = new File(dir, "/" + jsonDWFile.optString("filename"));
								if (!isInsideDir(dir, file)) {
									Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
									return;
								}
								if (FileUtils.checkFile(file)) {
									file.delete();
								}
								progressDialog.setTitle("下载中...");
								progressDialog.setMax(100);
								progressDialog.setIndeterminate(false);
								progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								progressDialog.setCancelable(true);
								progressDialog.setCanceledOnTouchOutside(true);
								progressDialog.show();
								OssUpload ossupload = OssUpload.getInstance(swin);
								ossupload.Downloadappendix(jsonDWFile.optString("key"), jsonDWFile.optString("filename"), new jinduListener() {
									@Override
									public void onUploadProgress(final long Progress) {
										swin.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressDialog.setProgress((int) Progress);
											}
										});
									}
								}, new UploadListener() {
									@Override
									public void onUploadComplete(Boolean success, String result) {
										if (progressDialog.isShowing()) {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
										} else {
											return;
										}
										if (success) {
											try {
												Intent intent = new Intent();
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予该文件读取权限
												intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 授予该文件读写权限
												intent.setAction(Intent.ACTION_VIEW);
												File file = new File(result);
												// 获取文件file的MIME类型
												String type = EmailHandler.getMIMEType(file);
												// 设置intent的data和Type属性。
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
													Uri contentUri = FileProvider.getUriForFile(swin, "com.pelsazo.hyquick.fileProvider", file);
													intent.setDataAndType(contentUri, type);
												} else {
													intent.setDataAndType(Uri.fromFile(file), type);
												}
												swin.startActivity(intent);
											} catch (Exception aa) {
												String error = aa.getMessage();
												Toast.makeText(swin, "无法打开此类型文件!", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
										}
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
					mygridviewFile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
							try {
								final JSONObject filejson = (JSONObject) appendixarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除附件?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															appendixarr.remove(i);
															mygridview_adapterFile.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridviewFile.setVisibility(View.GONE);
				}
			}
		}
	}
	public void func_edit_fujianziduan(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
		final ObjFsEditFujianziduanBinding b = (ObjFsEditFujianziduanBinding) v;
		// Hides the marker view bi while the field has focus. It shows bi again on blur only if
		// the field is still empty.
		b.fujianziduan.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				b.bi.setVisibility(View.GONE);
			} else {
				if (b.fujianziduan.getText().toString().length() == 0) {
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});
		// Covers a field that already has text when bound, before any focus change.
		if (b.fujianziduan.getText().toString().length() > 0) {
			b.bi.setVisibility(View.GONE);
		}
	}
	public void func_make_fuwenbenvoiceinput(JSONObject dat, String fn, String fwidth, String fpreValue) throws Exception {
		// Writes "" into _v when there is no "_i" object or the field is null in it. Otherwise the
		// "_i" value is copied as a string, so a number 5 becomes "5".
		if (dat.isNull("_i") || dat.getJSONObject("_i").isNull(fn)) {//如果ds没有数据
			JSONObject _v = dat.getJSONObject("_v");
			_v.put(fn, "");
		}  else {
			JSONObject _v = dat.getJSONObject("_v");
			String value = dat.getJSONObject("_i").optString(fn);
			_v.put(fn, value);
		}
	}

    //region 富文本|语音输入 语音输入
    public void func_show_fuwenbenvoiceinput(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowFuwenbenvoiceinputBinding itemmy = (ObjFsShowFuwenbenvoiceinputBinding) binding;

        String s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_u," + dat.getD().getString("en"))
                .replaceAll("\r\n", "</p><p>")
                .replaceAll("\n", "<br>")
                .replaceAll("'", "\"");

        if (s.length() <= 0)
            s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_d," + dat.getD().getString("en"))
                    .replaceAll("\r\n", "</p><p>")
                    .replaceAll("\n", "<br>")
                    .replaceAll("'", "\"");


        if (dat.getD().optString("_id").indexOf("microbiz") != -1 &&
                dat.getD().optString("en").equals("setup_input")) {
            s = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_i," + dat.getD().getString("en"))
                    .replaceAll("\r\n", "</p><p>")
                    .replaceAll("\n", "<br>")
                    .replaceAll("'", "\"");
        }
        final String str = s;


        WebView richweb = itemmy.richweb;
        richweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient chromeClient = new CustomWebChromeClient(new CustomWebChromeClient.CallBack() {
            @Override
            public void progressOk() {
                mRichEditorAction.insertHtml(str);
            }
        }
        );
        richweb.setWebChromeClient(chromeClient);

        WebSettings settings = richweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        richweb.addJavascriptInterface(new RichEditorCallback() {
            @Override
            public void notifyFontStyleChange(ActionType type, String content) {

            }
        }, "MRichEditor");
        richweb.loadUrl("file:///android_asset/richEditorUnable.html");
        mRichEditorAction = new RichEditorAction(richweb);

        itemmy.view.setOnClickListener(v -> {
            try {
                PageManage.webshow.go(swin, "_id=" + dat.getD().getString("_id") + "&en=" + dat.getD().getString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        itemmy.quanpingchakan.setOnClickListener(v -> {
            try {
                PageManage.webshow.go(swin, "_id=" + dat.getD().getString("_id") + "&en=" + dat.getD().getString("en"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void func_edit_fuwenbenvoiceinput(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditFuwenbenvoiceinputBinding itemmy = (ObjFsEditFuwenbenvoiceinputBinding) binding;

        final String str = DsClass.getInst().SafeGetJsonString("ds," + dat.getD().getString("_id") + ",_u," + dat.getD().getString("en"))
                .replaceAll("\r\n", "</p><p>")
                .replaceAll("\n", "<br>")
                .replaceAll("'", "\"");

        WebView richweb = itemmy.richweb;
        richweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在当前 WebView 内打开
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient chromeClient = new CustomWebChromeClient(new CustomWebChromeClient.CallBack() {
            @Override
            public void progressOk() {
                mRichEditorAction.insertHtml(str);
            }
        }
        );
        richweb.setWebChromeClient(chromeClient);

        WebSettings settings = richweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        richweb.addJavascriptInterface(new RichEditorCallback() {
            @Override
            public void notifyFontStyleChange(ActionType type, String content) {

            }
        }, "MRichEditor");
        richweb.loadUrl("file:///android_asset/richEditorUnable.html");
        mRichEditorAction = new RichEditorAction(richweb);

        itemmy.view.setOnClickListener(v -> {
            try {
                PageManage.fuwenbenvoiceinput.go(swin, "_id=" + dat.getD().getString("_id") + "&field=" + dat.getD().getString("en") + "&cn=" + dat.getD().optString("cn"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    //endregion

    //region 星标 starget
    public void func_make_starget(JSONObject jsobj, String en, String _id, String cn) throws Exception {
        jsobj.getJSONObject("_v").put(en, jsobj.optJSONObject("_d").optString(en));
    }

    public void func_show_starget(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowStargetBinding itemmy = (ObjFsShowStargetBinding) binding;
        setStartget(swin, dat.getD().optInt(dat.getD().optString("en")), itemmy.starget);
    }

    //添加颜色
    private void setStartget(Activity activity, int xingbiao, TextView startgetTxt) {
        switch (xingbiao) {
            case 0:
                startgetTxt.setText("");
                break;
            case 1:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#e8838d"));
                break;
            case 2:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#f2c563"));
                break;
            case 3:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#9dcff5"));
                break;
            case 4:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#8fd2a7"));
                break;
            case 5:
                startgetTxt.setText(activity.getResources().getString(BaseUtil.getResId(activity, "startget", "string")));
                startgetTxt.setTextColor(Color.parseColor("#b3b0ec"));
                break;
        }
    }

    public void func_edit_starget(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditStargetBinding itemmy = (ObjFsEditStargetBinding) binding;
        setStartget(swin, DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt(dat.getD().optString("en")), itemmy.starget);
        itemmy.starget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                LayoutInflater inflater = swin.getLayoutInflater();
                final SelectStargetBinding binding = SelectStargetBinding.inflate(inflater);
                builder.setTitle("请选择星标");
                builder.setView(binding.getRoot());
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                android.app.AlertDialog inputDialog = builder.create();
                inputDialog.show();
                //设置监听
                binding.starget0.setOnClickListener(view1 -> {
                    //更新本地u
                    setU(0, dat);
                    inputDialog.dismiss();
                });
                binding.starget1.setOnClickListener(views -> {
                    setU(1, dat);
                    inputDialog.dismiss();
                });
                binding.starget2.setOnClickListener(views -> {
                    setU(2, dat);
                    inputDialog.dismiss();
                });
                binding.starget3.setOnClickListener(views -> {
                    setU(3, dat);
                    inputDialog.dismiss();
                });
                binding.starget4.setOnClickListener(views -> {
                    setU(4, dat);
                    inputDialog.dismiss();
                });
                binding.starget5.setOnClickListener(views -> {
                    setU(5, dat);
                    inputDialog.dismiss();
                });
            }

            private void setU(int xingbiao, ObjListItem dat) {
                try {
                    DsClass.getInst().getds_u(dat.getD().optString("_id")).put(dat.getD().optString("en"), xingbiao);

                    PagePara pp = DsClass.getActPara(swin);
                    EventBus.getDefault().post(new MessageEvent("initview", pp.getPagename() + "|" + pp.getParam()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (itemmy.starget.getText().toString().length() > 0) {
            itemmy.jiantou.setVisibility(View.GONE);
        } else {
            itemmy.jiantou.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region 创建产品明细
    public void func_edit_createproductmingxi(final android.app.Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsEditCreateproductmingxiBinding itemmy = (ObjFsEditCreateproductmingxiBinding) binding;

        //从json字符串中取出来数组
        String jsonStr = DsClass.getInst().ReCallfcField(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
        if (jsonStr.startsWith("#json#") && jsonStr.replace("#json#", "").length() > 0) {
            //在显示数组
            JSONArray array = new JSONArray(jsonStr.replace("#json#", ""));
            itemmy.recyclerview.removeAllViews();//避免重复布局
            ListViewEx viewEx = ListItemView.toList(itemmy.recyclerview);
            viewEx.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject lastJSONObject = array.optJSONObject(i);
                viewEx.add(new ObjListItem("createproductmingxi_item", false, lastJSONObject, "createproduct", "type=edit&_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en") + "&index=" + i, ""));
            }
        }

        //设置添加按钮监听
        itemmy.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PageManage.createproduct.go(swin, "type=create&_id=" + dat.getD().optString("_id") + "&field=" + dat.getD().optString("en"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    //region 新闻 顶踩回复
    public void func_show_glad_news_pic(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsShowGladNewsPicBinding itemmy = (ObjFsShowGladNewsPicBinding) binding;
        JSONObject jsonObject = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("pic");
        if (jsonObject != null) {
            itemmy.image.setVisibility(View.VISIBLE);

            OssUpload ossUpload = OssUpload.getInstance(activity);
            ossUpload.PicShowProgress(jsonObject.optString("key"), itemmy.image, false, new jinduListener() {
                @Override
                public void onUploadProgress(long progress) {

                }
            });
        } else {
            itemmy.image.setVisibility(View.GONE);
        }
    }

    public void func_notedit_glad_news_pic(Activity activity, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsNoteditGladNewsPicBinding itemmy = (ObjFsNoteditGladNewsPicBinding) binding;
        JSONObject jsonObject = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("pic");
        if (jsonObject != null) {
            itemmy.image.setVisibility(View.VISIBLE);

            OssUpload ossUpload = OssUpload.getInstance(activity);
            ossUpload.PicShowProgress(jsonObject.optString("key"), itemmy.image, false, new jinduListener() {
                @Override
                public void onUploadProgress(long progress) {

                }
            });
        } else {
            itemmy.image.setVisibility(View.GONE);
        }
    }

    public void func_show_glad_news_dzhf(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowGladNewsDzhfBinding itemmy = (ObjFsShowGladNewsDzhfBinding) binding;
        itemmy.dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //点赞
                    apiDS.funupGladNewsHF(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("id"), "👍").hideProg().ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObjectResult) {
                            PagePara pagePara = DsClass.getActPara(swin);
                            EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getPagename() + "|" + pagePara.getParam()));
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        itemmy.huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String info = itemmy.editHf.getText().toString();
                if (info.length() > 0) {
                    //回复
                    try {
                        apiDS.funupGladNewsHF(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("id"), itemmy.editHf.getText().toString()).hideProg().ok(new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject jsonObjectResult) {
                                PagePara pagePara = DsClass.getActPara(swin);
                                EventBus.getDefault().post(new MessageEvent("initdata", pagePara.getPagename() + "|" + pagePara.getParam()));
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //显示顶、踩、回复数据
        try {
            JSONObject dObj = DsClass.getInst().getds_d(dat.getD().optString("_id"));
            JSONArray array = new JSONArray(dObj.optString("hf"));
            List<JSONObject> objects = new ArrayList<>();
            itemmy.layoutlist.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                GladNewsDzhfListitemBinding itemBinding = GladNewsDzhfListitemBinding.inflate(swin.getLayoutInflater());
                //人名
                itemBinding.u.setText(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(object.optString("u")) + ":");
                String temp = object.optString("n");
                if (temp.startsWith("*EM")) {
                    itemBinding.n.setText("👍");
                } else {
                    itemBinding.n.setText(temp);
                }
                itemBinding.t.setText(object.optString("t"));

                itemmy.layoutlist.addView(itemBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void func_notedit_glad_news_dzhf(Activity activity, ViewDataBinding binding, ObjListItem dat)
            throws Exception {
        ObjFsNoteditGladNewsDzhfBinding itemmy = (ObjFsNoteditGladNewsDzhfBinding) binding;

    }
    //endregion

    //region 日期和时间

    public void func_edit_riqiheshijian(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjFsEditRiqiheshijianBinding itemmy = (ObjFsEditRiqiheshijianBinding) binding;
        final String str = DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en"));

        try {
            itemmy.riqitv.setText(str.split(" ")[0]);
            itemmy.shijiantv.setText(str.split(" ")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 新建记录且无值时, 默认当前时间
        if (str.equals("") && Integer.parseInt(dat.getD().optString("_id").split("\\|")[1]) < 1) {
            String time = BaseUtil.getFormatTime(System.currentTimeMillis());
            itemmy.riqitv.setText(time.split(" ")[0]);
            itemmy.shijiantv.setText(time.split(" ")[1]);
            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), time);
        }

        itemmy.riqibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpw = new DatePickerDialog(swin,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                final String date = String.format("%d-%02d-%02d", year, (month + 1), day);

                                // 放获取到的显示值
                                itemmy.riqitv.setText(date);
                                try {
                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), date + " " + itemmy.shijiantv.getText().toString());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                try {
                    dpw.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().optString("_id").split("\\|")[0] + ",fs," + dat.getD().optString("en") + ",cn"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dpw.show();
            }
        });

        itemmy.shijianbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                TimePickerDialog tpw = new TimePickerDialog(swin,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                String m, h;
                                m = minute + "";
                                h = hour + "";
                                if (minute < 10)
                                    m = "0" + m;

                                if (hour < 10)
                                    h = "0" + h;
                                final String time = h + ":" + m;
                                // 放获取到的显示值
                                itemmy.shijiantv.setText(time);
                                try {
                                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), DsClass.getInst().getds_u(dat.getD().optString("_id")).optString(dat.getD().optString("en")).split(" ")[0] + " " + time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), DateFormat.is24HourFormat(swin));

                try {
                    tpw.setTitle(DsClass.getInst().SafeGetJsonString("p,db,dt_" + dat.getD().optString("_id").split("\\|")[0] + ",fs," + dat.getD().optString("en") + ",cn"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tpw.show();
            }
        });
    }
    //endregion

    //region ----------------------------相关数据显示
    private void func_make_xiangguanshujuxianshi(JSONObject jsobj, String en, String _id, String cn) {
        try {
            String value = jsobj.has("_i") ? jsobj.getJSONObject("_i").optString(en) : "";
            jsobj.getJSONObject("_v").put(en, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void func_show_xiangguanshujuxianshi(final android.app.Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowXiangguanshujuxianshiBinding itemmy = (ObjFsShowXiangguanshujuxianshiBinding) binding;
        itemmy.xiangguanshujuxianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //获得tabid
                    int tabid = DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("tabid");
                    //判断有没有tabid
                    if (tabid > 0) {
                        //获得tabname
                        String tabname = DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabname");
                        PageManage.view.go(swin, "_id=" + tabname + "|" + DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabid"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion --------------------------- 相关数据显示 ----------------------------

/**
 * Field handlers that bind data from the ds layer to the form and detail views, such as the
 * related data link, approval total, progress bars, process flow, city and location
 * pickers, budget selection and markdown display.
 */

    // \u5173\u8054\u6570\u636E\u8DF3\u8F6C\uFF0C\u53D8\u6210\u53EF\u70B9\u51FB\u5B57\u4F53\uFF0C\u70B9\u51FB\u8DF3\u8F6C\u5230\u5176\u7AD9\u70B9
    public void func_notedit_xiangguanshujuxianshi(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        ObjFsNoteditXiangguanshujuxianshiBinding xiangguanshujuxianshiBinding = (ObjFsNoteditXiangguanshujuxianshiBinding) binding;
        //\u70B9\u51FB\u4E8B\u4EF6
        xiangguanshujuxianshiBinding.xiangguanshujuxianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The lookup repeats for each read below, and tabid must be above 0 before
                    // anything opens. A missing or non-numeric tabid reads as 0, so the click does
                    // nothing, and a failed lookup is only printed.
                    if (DsClass.getInst().getds_d(dat.getD().optString("_id")).optInt("tabid")>0){
                        // The target is built as "_id=" + tabname + "|" + tabid, so tabname and
                        // tabid must not contain "|" themselves.
                        PageManage.view.go(swin,"_id="+DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabname")+"|"+DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("tabid"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //\u5BA1\u6279\u5408\u8BA1
    public void   func_show_yishenpiheji (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {

        // A missing "hj" key shows an empty text, because optString falls back to "".
        ObjFsShowYishenpihejiBinding  yishinpihejiBinding = (ObjFsShowYishenpihejiBinding) binding;
        //\u8BBE\u7F6E\u5BA1\u6279\u5408\u8BA1\u6587\u6848
        yishinpihejiBinding.yishenpiheji.setText(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("hj"));
    }

    //\u5BA1\u6279\u5408\u8BA1
    public void   func_notedit_yishenpiheji (Activity swin , ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsNoteditYishenpihejiBinding  yishenpihejiBinding = (ObjFsNoteditYishenpihejiBinding) binding;
        JSONObject getUXdata=DsClass.getInst().getds_d(dat.getD().optString("_id"));
        JSONObject getUdata = DsClass.getInst().getds_u(dat.getD().optString("_id"));
        // Confirm values 2 and 4 show the stored "hj" total without any request. Every other
        // value, including a missing key that reads as 0, goes on to the type check.
        if (getUXdata.optInt("confirm") == 2 || getUXdata.optInt("confirm") == 4){
            String alldata=getUXdata.optString("hj");
            yishenpihejiBinding.yishenpiheji.setText(alldata);
        }else {
            // A type of 0 returns before any request is made. A missing or non-numeric type also
            // reads as 0 here.
            if (getUdata.optInt("type") == 0 ){
                yishenpihejiBinding.yishenpiheji.setText("\u8BF7\u9009\u62E9\u8003\u52E4\u7C7B\u578B" );
                return;
            }else {
                String type = getUdata.optString("type");
                String id = getUdata.optString("id");
                String owner = getUdata.optString("owner");
                String s_date = getUdata.optString("s_date");
                // The total arrives in a callback, so the text is set through runOnUiThread to
                // keep the view change on the UI thread whatever thread runs the callback.
                apiDS.funKaoQin_Sum(id, owner, type,s_date).hideProg().ok(jsonObject -> {
                    swin.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               yishenpihejiBinding.yishenpiheji.setText(jsonObject.optString("ret") );
                                           }
                                       }
                    );
                    // The callback has a return type, so null is returned here.
                    return null;
                });

            }
        }
    }

    //\u5BF9\u8D26\u8FDB\u5EA6
    public void   func_show_duizhang(Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsShowDuizhangBinding duiZhangBinding = (ObjFsShowDuizhangBinding) binding;
        JSONObject row = DsClass.getInst().getds_d(dat.getD().optString("_id"));
        // These stay 0 when _id starts with neither "contract" nor "purchase". In that case names
        // keeps three unset entries.
        int infaPro=0,huikuanPro=0,fapiaoPro=0;
        String []names=new String[3];
        String html ;
        if (dat.getD().optString("_id").startsWith("contract")){//\u9500\u552E\u660E\u7EC6
            names= new String[]{"发货","回款","开票"};
            // This guard keeps the divisions below off a zero total. A missing "sum" reads as NaN,
            // and NaN > 0 is false, so it also falls to the branch that shows every bar at 100.
            if(row.optDouble("sum")>0) {
                if(row.optInt("viewtype")!=0){
                    // Example: dn_sum 250 and sum 1000 give 25. A missing numerator gives NaN,
                    // which Math.round turns into 0. Values above 100 are kept, and only the bar
                    // width and position are capped at 100, so 1300/1000 draws a full bar labelled
                    // 130%.
                    infaPro = (int)Math.round(row.optDouble("dn_sum") / row.optDouble("sum") * 100);
                }else{
                    // -1 marks the first bar as hidden, and the HTML drops that whole block. Only
                    // "contract" rows can hide it; for "purchase" rows it is always drawn.
                    infaPro=-1;
                }
                // Unlike the first bar, this one and the next have no viewtype condition.
                huikuanPro = (int)Math.round(row.optDouble("back_sum") / row.optDouble("sum") * 100);
                fapiaoPro = (int)Math.round(row.optDouble("bill_money") / row.optDouble("sum") * 100);
            }else{
                if(row.optInt("viewtype")!=0){
                    infaPro=100;
                }else{
                    infaPro=-1;
                }
                fapiaoPro=100;
                huikuanPro=100;
            }
        }else if (dat.getD().optString("_id").startsWith("purchase")){//\u91C7\u8D2D\u660E\u7EC6
            names= new String[]{"收货","付款","收票"};
            // This is the same zero and NaN guard as for contracts, but on "money", with no
            // viewtype check.
            if(row.optDouble("money")>0) {
                infaPro = (int)Math.round(row.optDouble("inlib_money") / row.optDouble("money") * 100);
                huikuanPro = (int) Math.round(row.optDouble("backsum") / row.optDouble("money") * 100);
                fapiaoPro = (int) Math.round(row.optDouble("invoice_money") / row.optDouble("money") * 100);
            }else{
                infaPro=100;
                fapiaoPro=100;
                huikuanPro=100;
            }
        }
        //\u63A5\u6536\u5230\u7684\u503C\u4E0D\u540C\u663E\u793A\u4E0D\u540C\u7684\u6587\u5B57
         html = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<meta charset=\"utf-8\">\n" +
                "    <link href=\"https://cdn.vendor.example/cdn//v7/fm/bs/css/bootstrap.min.css\" rel=\"stylesheet\" type=\"text/css\">\n" +
                "    <link href=\"https://cdn.vendor.example/cdn//v7/fm/ub/css/css.css?t=135ace2f011\" rel=\"stylesheet\" type=\"text/css\">\n" +
                "</head>\n" +
                "<body>\n" +

                //\u53D1\u8D27\u4E3A-1 \u5219\u4E0D\u663E\u793A
                (infaPro==-1?"":"<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success1\" style=\"width: "+(infaPro>100?100:infaPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(infaPro>100?100:infaPro)+"%; transform: translate(-"+(infaPro>100?100:infaPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[0]+":"+infaPro+"%</span>\n" +
                "</div>\n") +
                "<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success2\" style=\"width: "+(huikuanPro>100?100:huikuanPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(huikuanPro>100?100:huikuanPro)+"%; transform: translate(-"+(huikuanPro>100?100:huikuanPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[1]+":"+huikuanPro+"%</span>\n" +
                "</div>\n" +
                "<div class=\"progress  bg-light position-r \" style=\"min-width:100px; height:10px; margin:40px 20px;\">\n" +
                "    <div class=\"progress-bar progress-success3\" style=\"width: "+(fapiaoPro>100?100:fapiaoPro)+"%; \"></div>\n" +
                "    <span class=\"progress-title\" style=\"left:"+(fapiaoPro>100?100:fapiaoPro)+"%; transform: translate(-"+(fapiaoPro>100? 100:fapiaoPro)+"%, -40%);font-size: 30px;color: white;font-weight: bold;\">"+names[2]+":"+fapiaoPro+"%</span>\n" +
                "</div>" +
                "</body>\n" +
                "</html>";
        // The stylesheet links are absolute, so the null base URL does not affect them, but the
        // WebView must fetch them to style the bars.
        duiZhangBinding.webView.loadDataWithBaseURL(null,html, "text/html",  "utf-8",  null);
    }

    //\u628A_i\u4E2D\u7684\u503C\u590D\u5236\u5230_v
    private void func_make_liucheng (JSONObject dat , String key, String name, String val){
        // "name" and "val" play no part. Only _i[key] is copied into _v[key].
        try {
            String val_v;
            // When there is no "_i" object, _v[key] is overwritten with an empty string rather
            // than left as it was.
            if (dat.has("_i")) {
                val_v = dat.getJSONObject("_i").optString(key);
            } else {
                val_v = "";
            }
            // getJSONObject throws if "_v" is missing or is not an object. The catch below then
            // prints it, and nothing is written.
            dat.getJSONObject("_v").put(key, val_v);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //\u6D41\u7A0B
    public void   func_show_liucheng (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsShowLiuchengBinding liuchengShowBinding = (ObjFsShowLiuchengBinding) binding;

        // The list is cleared first, so binding the same view again does not append a second copy
        // of the rows.
        ListViewEx<ObjListItem> listViewEx = ListItemView.toList(liuchengShowBinding.liuchenglayout);
        listViewEx.clear();

        //\u4ECEdsclass\u83B7\u53D6process_exec_id\u4E2D\u7684data
        JSONArray data = DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("process_exec_id").optJSONArray("data");
        // process_exec_id must be an object holding a "data" array. Otherwise a
        // NullPointerException leaves this method.
        if (data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                boolean is_show = false;
                // Every row starts with is_show false.
                listViewEx.add(new ObjListItem("liucheng", is_show, data.optJSONObject(i), "", "", ""));
                liuchengShowBinding.liuchenglayout.setVisibility(View.VISIBLE);
                liuchengShowBinding.chakanliucheng.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty array hides both the list and chakanliucheng and shows the "msg" text
            // instead.
            liuchengShowBinding.liuchenglayout.setVisibility(View.GONE);
            liuchengShowBinding.chakanliucheng.setVisibility(View.GONE);
            liuchengShowBinding.msg.setVisibility(View.VISIBLE);
            String msg=DsClass.getInst().getds_i(dat.getD().optString("_id")).optJSONObject("process_exec_id").optString("msg");
            liuchengShowBinding.msg.setText(msg);
            // An empty msg shows chakanliucheng again, even though the list stays hidden.
            if (msg.equals("")){
                liuchengShowBinding.chakanliucheng.setVisibility(View.VISIBLE);
            }
        }
    }

    //\u57CE\u5E02\u9009\u62E9
    public void   func_edit_chengshixuanze(Activity swin, ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditChengshixuanzeBinding chengshixuanzeBinding = (ObjFsEditChengshixuanzeBinding) binding;
        
        //\u70B9\u51FB\u4E8B\u4EF6
    	chengshixuanzeBinding.chengshixuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker data is read from the "city.json" asset again on every click.
                ArrayList<AddressPicker.Province> data = new ArrayList<>();
                String json = null;
                try {
                    InputStream inputStream = swin.getAssets().open("city.json");
                    json = ConvertUtils.toString(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the asset cannot be read, json stays null and is still passed to parseArray.
                data.addAll( JSON.parseArray(json, AddressPicker.Province.class));
                AddressPicker picker = new AddressPicker(swin, data);
                // The county column is hidden. Only the city part of the pick is stored below, and
                // the province is discarded.
                picker.setHideCounty(true);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        try {
                            // The visible text is set before the field, so the icon check below
                            // sees the new city.
                            chengshixuanzeBinding.chengshixuanze.setText(city);
                            //\u8BBE\u7F6E\u57CE\u5E02\u5230 obj \u4E2D
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),city);

                            //\u6709\u5185\u5BB9\u5C31\u53D8\u6210close\u56FE\u6807
                            if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
                                chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_close);
                            }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                picker.show();
            }
        });

        
        //\u6709\u5185\u5BB9\u5C31\u53D8\u6210close\u56FE\u6807
        if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
            // This covers a value already present when the view is bound, before any pick happens.
            chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_close);
        }

        //\u70B9\u51FB\u4E8B\u4EF6
        chengshixuanzeBinding.jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only happens when there is text. The view, the stored field and the
                // icon are reset together, so they stay in step.
                if (chengshixuanzeBinding.chengshixuanze.getText().toString().length()>0){
                    chengshixuanzeBinding.chengshixuanze.setText("");
                    //\u6E05\u7A7A obj \u4E2D\u7684\u503C
                    try {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    chengshixuanzeBinding.jiantou.setBackgroundResource(R.drawable.ic_jiantou);
                }
            }
        });

       
    }



    //\u8BFB\u53D6\u4E0A\u4E00\u6761
    public void   func_edit_aiduqushangyitiao(Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditAiduqushangyitiaoBinding aiduqushangyitiaoBinding = (ObjFsEditAiduqushangyitiaoBinding) binding;
        //\u8F93\u5165\u8BBE\u7F6E\u6587\u5B57
        aiduqushangyitiaoBinding.aiduqushangyitiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only typing in the focused box is written back. Text set in code, such as
                    // the initial value or the fsv fill below, does not pass through here, so the
                    // click handler writes the field itself.
                    if (aiduqushangyitiaoBinding.aiduqushangyitiao.isFocused()) {
                        //\u8BBE\u7F6E\u5185\u5BB9\u5230 obj \u4E2D
                        DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());
                        
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //\u83B7\u5F97\u7126\u70B9\u65F6\u9690\u85CFbi\uFF0C\u5931\u53BB\u7126\u70B9\u4E14\u65E0\u5185\u5BB9\u65F6\u663E\u793A
        aiduqushangyitiaoBinding.aiduqushangyitiao.setOnFocusChangeListener( (v, hasFocus) ->{
            // bi hides while the box is focused. On blur it reappears only if the box is empty, so
            // text typed by the user keeps it hidden.
            if (hasFocus) {
                aiduqushangyitiaoBinding.bi.setVisibility(View.GONE);
            }else {
                if (aiduqushangyitiaoBinding.aiduqushangyitiao.getText().toString().length() == 0 ) {
                    aiduqushangyitiaoBinding.bi.setVisibility(View.VISIBLE);
                }
            }
        });

        // && binds tighter than ||. bi is hidden when there is text, or when a non-null, non-empty
        // hint is set.
        if (aiduqushangyitiaoBinding.aiduqushangyitiao.getText().toString().length() > 0 || aiduqushangyitiaoBinding.aiduqushangyitiao.getHint() != null && aiduqushangyitiaoBinding.aiduqushangyitiao.getHint().length() > 0 ){
            aiduqushangyitiaoBinding.bi.setVisibility(View.GONE);
        }

        //\u70B9\u51FB\u4E8B\u4EF6
        aiduqushangyitiaoBinding.duqushangyitiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //\u70B9\u51FB\u540E\u5185\u5BB9\u4E3Afsv\u7684\u6570\u636E
                aiduqushangyitiaoBinding.aiduqushangyitiao.setText(dat.getD().optString("fsv"));

                //\u8BBE\u7F6E\u5185\u5BB9\u5230 obj \u4E2D
                try {
                    // This explicit write is needed because the setText above happens while the
                    // box is usually unfocused, so the text watcher skips it.
                    DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), dat.getD().optString("fsv"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
    

    //\u9017\u53F7\u6362\u6210-\u540E\u5199\u5165_v
    private void func_make_kuwei (JSONObject dat , String key, String name, String val){
        try {
            String val_v;
            // Example: "A,1,3" is written to _v[key] as "A-1-3". The "name" parameter plays no
            // part.
            val_v = val.replace(",", "-");
            // A missing "_v" object throws, and the catch means nothing is written.
            dat.getJSONObject("_v").put(key,val_v );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //\u5E93\u4F4D
    public void   func_edit_kuwei(Activity activity, ViewDataBinding binding , ObjListItem dat) throws Exception {
        ObjFsEditKuweiBinding kuweiBinding = (ObjFsEditKuweiBinding) binding;
        
        //\u4ECEdsclass\u7684u\u4E2D\u83B7\u53D6loca\u4F4D\u7F6E\u4FE1\u606F
        JSONObject data_u = DsClass.getInst().getds_u(dat.getD().optString("_id"));
        JSONObject data = data_u;

            // Example: "A,1,3" fills the three boxes with A, 1 and 3. split drops trailing empty
            // parts, so "A,1," yields only two.
            String loca = data.optString("loca");
            String[] cellsName = loca.split(",");//\u9ED8\u8BA4\u914D\u7F6E\u7684\u4E09\u4E2A\u503C\u6309\u7167","\u5206\u9694\u8FDB\u7B2C\u4E00\u4E2A\uFF0C\u7B2C\u4E8C\u4E2A\uFF0C\u7B2C\u4E09\u4E2A\u8F93\u5165\u6846
            try {
                // The boxes are filled before the watchers are added, so this initial fill is not
                // written back to u. With fewer than three parts, the index error is caught after
                // the earlier boxes are set, and the rest keep their old text.
                kuweiBinding.location0.setText(cellsName[0]);
                kuweiBinding.location1.setText(cellsName[1]);
                kuweiBinding.location2.setText(cellsName[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //\u4E09\u4E2A\u8F93\u5165\u6846\u7684\u503C\u540C\u6B65\u5199\u5165u
            kuweiBinding.location0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each watcher writes all three keys, so u always holds the current trio
                        // and not only the changed box. The other two are read from their views at
                        // that moment.
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", s.toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", kuweiBinding.location1.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", kuweiBinding.location2.getText().toString());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            kuweiBinding.location1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", kuweiBinding.location0.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", s.toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", kuweiBinding.location2.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            kuweiBinding.location2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location0", kuweiBinding.location0.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location1", kuweiBinding.location1.getText().toString());
                        DsClass.getInst().getds_u(dat.getD().optString("_id")).put("location2", s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
      

    }

    public void   func_show_yusuan (Activity activity , ViewDataBinding binding , ObjListItem dat) throws Exception {

        // budgetdetail_id from i is rendered as HTML. A missing key shows nothing.
        ObjFsShowYusuanBinding xiangmufeiyongBinding = (ObjFsShowYusuanBinding) binding;
        //\u663E\u793Ai\u4E2D\u7684budgetdetail_id
        xiangmufeiyongBinding.yusuan.setText( Html.fromHtml(DsClass.getInst().getds_i(dat.getD().optString("_id")).optString("budgetdetail_id")) );
    }

    //\u9884\u7B97\u9009\u62E9
    public void   func_edit_yusuan (Activity swin, ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsEditYusuanBinding xiangmufeiyongBinding = (ObjFsEditYusuanBinding) binding;

        // The budgets are fetched with the progress indicator shown, using prj_id from d.
        apiDS.funyusuan(DsClass.getInst().getds_d(dat.getD().optString("_id")).optString("prj_id")).showProg().ok(jsonData -> {
            // "res" holds the budget list as a JSON array encoded inside a string.
            String str = jsonData.optString("res");

            swin.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONArray budgets = null;
                    try {
                        // A parse failure leaves budgets null. Then no text is filled in and no
                        // click listener is set.
                        budgets = new JSONArray(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (budgets != null ){
                        // An empty list also sets no click listener, so the field cannot open the
                        // chooser.
                        if(budgets.length() > 0) {
                            for (int i = 0; i < budgets.length(); i++) {
                                try {
                                    //\u9700\u8981_u\u4E2Dbudgetdetail_id\u952E\u503C
                                    if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt("budgetdetail_id")==budgets.optJSONObject(i).optInt("id")){
                                        xiangmufeiyongBinding.yusuan.setText(budgets.optJSONObject(i).optString("title"));
                                        xiangmufeiyongBinding.sum.setText("预算总金额："+budgets.optJSONObject(i).optString("sum"));
                                        xiangmufeiyongBinding.cost.setText("已使用金额："+budgets.optJSONObject(i).optString("cost"));
                                        // The remaining amount uses optInt, which cuts off
                                        // decimals. Example: sum "100.5" and cost "20.7" give 100
                                        // - 20 = 80, while the two labels above show the raw
                                        // strings.
                                        xiangmufeiyongBinding.yue.setText("余额："+ (budgets.optJSONObject(i).optInt("sum")-budgets.optJSONObject(i).optInt("cost")));

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The chooser reads the list through this final copy, because the
                            // inner class cannot use the reassigned local.
                            JSONArray finalBudgets = budgets;
                            xiangmufeiyongBinding.yusuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] namelist= new String[finalBudgets.length()];
                                    // -1 opens the chooser with no item selected when the current
                                    // id matches no budget.
                                    int checkedItem = -1;
                                    for (int i = 0; i < finalBudgets.length(); i++) {
                                        namelist[i]=finalBudgets.optJSONObject(i).optString("title");
                                        //\u9009\u4E2D\u5F53\u524D\u9884\u7B97
                                        try {
                                            if (DsClass.getInst().getds_u(dat.getD().optString("_id")).optInt("budgetdetail_id")==finalBudgets.optJSONObject(i).optInt("id")){
                                                checkedItem=i;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
                                    builder.setSingleChoiceItems(namelist, checkedItem, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The pick writes the id to the "en" field, "left" to
                                            // budget_left and "left_sum" to budget_sum, then
                                            // redraws. A failure stops the later writes.
                                            try {
                                                //\u8BBE\u7F6E\u9884\u7B97\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),dat.getD().optString("en"),finalBudgets.optJSONObject(which).optString("id"));
                                                //\u8BBE\u7F6E\u9884\u7B97\u5269\u4F59\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"budget_left",finalBudgets.optJSONObject(which).optString("left"));
                                                //\u8BBE\u7F6E\u9884\u7B97\u603B\u91D1\u989D\u5230 u \u4E2D
                                                DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"budget_sum",finalBudgets.optJSONObject(which).optString("left_sum"));
                                                //\u91CD\u7ED8\u6570\u636E
                                                DiaLogView.update_initview (swin);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // The dialog closes even when a write above failed.
                                            dialog.dismiss();
                                        }
                                    });
                                    // Cancel only closes the dialog and writes nothing.
                                    builder.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whi) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.show();
                                }
                            });
                        }
                    }
                }
            });

            return null;
        });


    }

    //\u663E\u793Amarkdown
    public void   func_show_markdown (Activity swin , ViewDataBinding binding , ObjListItem dat) throws Exception {

        ObjFsShowMarkdownBinding  markdownShowBinding = (ObjFsShowMarkdownBinding) binding;

        //\u5F15\u5165\u63D2\u4EF6
        Markwon markwon = Markwon.builder(swin)
                //\u652F\u6301\u8868\u683C
                .usePlugin(TablePlugin.create(swin))
                .build();

            // The text comes from d under the key named by "en". A missing key gives "", which
            // renders as empty.
            String ss= DsClass.getInst().getds_d(dat.getD().optString("_id")).optString(dat.getD().optString("en"));
            //\u8BBE\u7F6Emarkwon\u63A5\u53E3
            markwon.setMarkdown(markdownShowBinding.markdown, ss);

    }


    /**
     * Wires the 工商查 field. Its side button opens a search dialog, and picking a result fills the
     * field and stores the value.
     */
    public void func_edit_gongshangcha(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        final ObjFsEditGongshangchaBinding ui = (ObjFsEditGongshangchaBinding) binding;
        // When the session flag is 1, typing is disabled and the value can only come from the
        // lookup dialog.
        if(BaseUtil.getInt_Session_property("tyc_cu_name")==1) {
            ui.gongshangcha.setEnabled(false);
            ui.gongshangcha.setHint("禁止输入,点击右侧选择");
        }

        editTextChangedListener(dat, ui.gongshangcha);
        ui.txGongshangcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared by the search callbacks and the item click. It is cleared and refilled on
                // each successful search, so a clicked position indexes the same list the adapter
                // was built from.
                List<Map<String, String>> list_data = new ArrayList<>();

                String str = "";
                // Only non-blank text pre-fills the dialog and triggers the automatic search
                // below. The untrimmed text is what gets sent.
                if (ui.gongshangcha.getText().toString().trim().length() > 0) {
                    str = ui.gongshangcha.getText().toString();
                }

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(swin);
                builder.setTitle("工商查");
                ObjGjcxXuankehuSearcheditBinding ui_dialog = DataBindingUtil.bind(df.createView(swin, BaseUtil.getResId(swin, "obj_gjcx_xuankehu_searchedit", "layout")));
                builder.setView(ui_dialog.getRoot());
                builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

                // show() returns the dialog, which the item click needs in order to dismiss it
                // after a choice.
                final android.support.v7.app.AlertDialog dialog = builder.show();

                ui_dialog.search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ui_dialog.searchEdit.getText().toString().trim().length() > 0) {
                            OKHttpMgr.getHttp().getComList(ui_dialog.searchEdit.getText().toString(),
                                    new OKHttpMgr.HttpMgrCall() {
                                        @Override
                                        public void onResponse(boolean succ, String data) {
                                            Log.i("#####", succ + "##" + data);
                                            if (succ) {
                                                Gson gson = new Gson();
                                                JSONObject job;
                                                try {
                                                    job = new JSONObject(data);
                                                    if (job.optInt("error_code") == 0) {
                                                        JSONArray arr = job.optJSONObject("result").optJSONArray("items");
                                                        list_data.clear();
                                                        for (int i = 0; i < arr.length(); i++) {
                                                            JSONObject jobj = arr.getJSONObject(i);
                                                            Map<String, String> map = new HashMap<>();
                                                            // "str" is the two-line display text and "name" is
                                                            // the value written back on selection. For name A,
                                                            // legal person B and capital C the display is
                                                            // "A\n法人：B|注册资本：C".
                                                            map.put("str", jobj.optString("name") + "\n法人：" + jobj.optString("legalPersonName") + "|注册资本：" + jobj.optString("regCapital"));
                                                            map.put("name", jobj.optString("name"));
                                                            list_data.add(map);
                                                        }

                                                        // The adapter is set inside runOnUiThread, because
                                                        // views may only be touched on the main thread.
                                                        swin.runOnUiThread(() -> {
                                                            SimpleAdapter adapter = new SimpleAdapter(swin, list_data,
                                                                    R.layout.searchcustomer_item,
                                                                    new String[]{"str"}, new int[]{R.id.searchcust_tv});
                                                            ui_dialog.searchListview.setAdapter(adapter);
                                                        });

                                                    } else {
                                                        String reason = job.optString("reason");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });

                ui_dialog.searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String value = list_data.get(position).get("name") + "";
                        ui.gongshangcha.setText(value);
                        ui.gongshangcha.setText(value);
                        try {
                            // Persists the chosen name into the field named by "en" of the record
                            // "_id", not just into the text box.
                            DsClass.getInst().SetFieldVal(dat.getD().optString("_id"), dat.getD().optString("en"), value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });

                // Opening the dialog with existing text searches at once, so the user sees matches
                // without pressing search.
                if (str.length() > 0) {
                    ui_dialog.searchEdit.setText(str);
                    OKHttpMgr.getHttp().getComList(str, new OKHttpMgr.HttpMgrCall() {
                        @Override
                        public void onResponse(boolean succ, String data) {
                            Log.i("#####", succ + "##" + data);
                            if (succ) {
                                Gson gson = new Gson();
                                JSONObject job;
                                try {
                                    job = new JSONObject(data);
                                    if (job.optInt("error_code") == 0) {
                                        JSONArray arr = job.optJSONObject("result").optJSONArray("items");
                                        list_data.clear();
                                        for (int i = 0; i < arr.length(); i++) {
                                            JSONObject jobj = arr.getJSONObject(i);
                                            Map<String, String> map = new HashMap<>();
                                            map.put("str", jobj.optString("name") + "\n法人：" + jobj.optString("legalPersonName") + "|注册资本：" + jobj.optString("regCapital"));
                                            map.put("name", jobj.optString("name"));
                                            list_data.add(map);
                                        }

                                        swin.runOnUiThread(() -> {
                                            SimpleAdapter adapter = new SimpleAdapter(swin, list_data,
                                                    R.layout.searchcustomer_item,
                                                    new String[]{"str"}, new int[]{R.id.searchcust_tv});
                                            ui_dialog.searchListview.setAdapter(adapter);
                                        });

                                    } else {
                                        // Only this automatic search shows the server's reason as
                                        // a toast.
                                        String reason = job.optString("reason");
                                        Toast.makeText(swin, reason, Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

            }
        });

    }

    public void  func_show_liucheng_2( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ObjFsShowLiucheng2Binding ui = (ObjFsShowLiucheng2Binding)binding;
        ui.qiyongliucheng.setOnClickListener(new WorkflowButtonClickListener( this, dat, swin ));
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        ListViewEx<ObjListItem> lv_main = ListItemView.toList(ui.liuchenglayout);
        // Each workflow entry carries its data under "nr". Status, name and end date are copied
        // into a fresh row object.
        JSONArray arr = d.optJSONArray("workflow");
        for(int i=0;i<arr.length();i++){
            JSONObject job = new JSONObject();
            job.put("status",arr.getJSONObject(i).optJSONObject("nr").optString("status"));
            job.put("name",arr.getJSONObject(i).optJSONObject("nr").optString("name"));
            job.put("end_date",arr.getJSONObject(i).optJSONObject("nr").optString("end_date"));
            // step_name is optional. A missing or non-array value leaves the key out, and any
            // error is ignored so the row is still added.
            try{job.put("step_name",arr.getJSONObject(i).optJSONObject("nr").optJSONArray("step_name"));}catch (Exception e){}
            lv_main.add(new ObjListItem("liucheng2_show", false, job, "", "", ""));
        }
    }

    public void  func_edit_todolist( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {
        ObjFsEditTodolistBinding ui = (ObjFsEditTodolistBinding)binding;
        ListViewEx<ObjListItem> lv_main = ListItemView.toList(ui.todolistlayout);
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        JSONArray arr = d.optJSONArray("todolist");

        for(int i=0;i<arr.length();i++){
            JSONObject job = arr.optJSONObject(i);
            job.put("i",i);
            job.put("_id",dat.getD().optString("_id"));
            lv_main.add(new ObjListItem("todolist_item", false, job, "", "", ""));
        }

    }

    public void  func_edit_next_step( Activity swin, ViewDataBinding binding, ObjListItem dat ) throws Exception {

        ObjFsEditNextStepBinding ui = (ObjFsEditNextStepBinding)binding;
        JSONObject d = DsClass.getInst().getds_i( dat.getD().optString("_id",""));
        JSONArray arr = d.optJSONArray("next_step");
        // next_step must hold at least two entries. Only the first two are shown, index 0 on
        // radiobtn0 and index 1 on radiobtn1, with "text" as the label and "value" as the stored
        // value.
        ui.radiobtn0.setText(arr.optJSONObject(0).optString("text"));
        ui.radiobtn1.setText(arr.optJSONObject(1).optString("text"));

        ui.radiobtn0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unchecked callback is ignored, so only a selection writes next_step.
                if(isChecked) {
                    try {
                           DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"next_step",arr.optJSONObject(0).optString("value"));
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                        }
                     }
         });

        ui.radiobtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    try {
                        DsClass.getInst().SetFieldVal(dat.getD().optString("_id"),"next_step",arr.optJSONObject(1).optString("value"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

     }


    public void func_show_bzmc(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        ObjFsShowBzmcBinding ui = (ObjFsShowBzmcBinding)binding;
        ui.bzmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try{
                    PagePara p =  DsClass.getActPara(swin);
                    // Runs before the step is loaded. A failure here is only logged and does not
                    // stop the step request.
                    DsClass.getInst().DelPageLastdl( p.getPagename(),p.getParam());
                } catch (Exception e) {
                    e.printStackTrace();
                }

               // The id is expected to look like "<prefix>|<stepExecId>", and the part after the
               // first "|" is the step exec id, e.g. "abc|42|x" gives "42". The bar is escaped
               // because split takes a regex. An id with no "|" throws here, before any request is
               // made.
               String workflow_step_exec_id = dat.getD().optString("_id").split("\\|")[1];
               // Stays -1 only if the lookup throws, and then no case below matches, so the click
               // does nothing more. A record without the key gives 0 from optInt and goes down the
               // step-0 path.
               int workflow_exec_step = -1;
               try {
                   workflow_exec_step = DsClass.getInst().getds_i(dat.getD().optString("_id")).optInt("workflow_exec_step");
               } catch (Exception e) {
                   e.printStackTrace();
               }
               // The loaded step is copied into a final variable so the callbacks below can
               // capture it.
               int final_workflow_exec_step = workflow_exec_step;
               switch (workflow_exec_step){
                   case 0 :
                       apiDS.funworkflow_exec_step0_show(workflow_step_exec_id)
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       // ok == 1 means success. Anything else shows the server's
                                       // msg as a toast and opens nothing.
                                       if(json.optInt("ok")==1){
                                           createTempTable0(
                                                   swin,
                                                   json.optJSONArray("next_step"),
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
                   case 1 :
                       apiDS.funworkflow_exec_step1_show(
                               workflow_step_exec_id
                               )
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       if(json.optInt("ok")==1){
                                           createTempTable1(
                                                   swin,
                                                   json.optJSONArray("ret"),
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
                   case 2 :
                       apiDS.funworkflow_exec_step2_show(
                                       workflow_step_exec_id
                               )
                               .ok(new  Function1<JSONObject,Unit> (){
                                   @Override
                                   public Unit invoke(JSONObject json) {
                                       if(json.optInt("ok")==1){
                                           createTempTable2(
                                                   swin,
                                                   json.optJSONObject("data"),
                                                   final_workflow_exec_step,
                                                   workflow_step_exec_id
                                           );
                                       }else{
                                           Toast.makeText(swin,json.optString("msg"),Toast.LENGTH_LONG).show();
                                       }
                                       return null;
                                   }
                               });
                       break;
               }
            }
        });
    }


    /**
     * Builds a temp record in the liuchengbuzhou table for a step-0 exec: the step fields plus a
     * next-step choice. It then opens the workflow edit page on that record.
     */
    private void createTempTable0(final Activity swin
            , JSONArray next_step_array
            , JSONObject workflow_step_exec
            , int workflow_exec_step
            , String workflow_step_exec_id
    ){
        String db_name = workflow_step_exec.optString("db_name");

        TempTableClass ttc = new TempTableClass("流程步骤","liuchengbuzhou");
        ttc.addField("步骤","wf_step","","");
        ttc.addField("步骤名称","wf_step_name","","");
        ttc.addField("完成期限","wf_end_date","","");
        ttc.addField("可执行人","wf_who","人员多选","");
        ttc.addField("操作备注","wf_memo","","");
        ttc.addField("步骤ID","id","","");
        ttc.addField("选择下一步","next_step","选择下一步","");
        ttc.addField("exec_id","exec_id","","");
        ttc.addField("workflow_id","workflow_id","","");


        String id = ttc.insert();
        try{
            // The array is put straight onto the stored record rather than through SetFieldVal.
            // func_edit_next_step later reads "next_step" from the record by its _id and binds the
            // first two entries.
            JSONObject temp_job = DsClass.getInst().getds_i(id);
            temp_job.put("next_step",next_step_array);
        }catch (Exception e){
            e.printStackTrace();
        }

        //workflow
        try {
            // These share one try with an empty catch, so the first failure skips every later
            // field without a trace. "id" here is the workflow step exec id, not the temp record's
            // own id held in the local variable.
            DsClass.getInst().SetFieldVal(id,"wf_step",workflow_step_exec.optString("step"));
            DsClass.getInst().SetFieldVal(id,"wf_step_name",workflow_step_exec.optString("name"));
            DsClass.getInst().SetFieldVal(id,"wf_end_date",workflow_step_exec.optString("end_date"));
            DsClass.getInst().SetFieldVal(id,"wf_who",workflow_step_exec.optString("who"));
            DsClass.getInst().SetFieldVal(id,"id",workflow_step_exec_id);
            DsClass.getInst().SetFieldVal(id,"exec_id",workflow_step_exec.optString("workflow_exec_id"));
            DsClass.getInst().SetFieldVal(id,"workflow_id",workflow_step_exec.optString("workflow_id"));
        } catch (Exception e) {
        }

        /*edit*/
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("e1","步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:next_step;步骤备注:wf_memo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("sh","wf_step,wf_step_name,wf_end_date,wf_who");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Builds a query-style parameter, e.g. "_id=T1&workflow_exec_step=0" for record T1 at
            // step 0.
            PageManage.editworkflow.go(swin,"_id="+id+"&workflow_exec_step="+workflow_exec_step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createTempTable1(final Activity swin
            , JSONArray todolist
            , JSONObject workflow_step_exec
            , int workflow_exec_step
            , String workflow_step_exec_id
    ){
        String db_name = workflow_step_exec.optString("db_name");

        TempTableClass ttc = new TempTableClass("流程步骤","liuchengbuzhou");

        ttc.addField("步骤","wf_step","","");
        ttc.addField("步骤名称","wf_step_name","","");
        ttc.addField("完成期限","wf_end_date","","");
        ttc.addField("可执行人","wf_who","人员多选","");
        ttc.addField("操作备注","wf_memo","","");
        ttc.addField("步骤ID","id","","");
        ttc.addField("todo","todo","","");
        ttc.addField("Todo List","todolist","todolist","");


        String id = ttc.insert();
        try{
            JSONObject temp_job = DsClass.getInst().getds_i(id);
            temp_job.put("todolist",todolist);
        }catch (Exception e){
            e.printStackTrace();
        }

        //workflow
        try {
            DsClass.getInst().SetFieldVal(id,"wf_step",workflow_step_exec.optString("step"));
            DsClass.getInst().SetFieldVal(id,"wf_step_name",workflow_step_exec.optString("name"));
            DsClass.getInst().SetFieldVal(id,"wf_end_date",workflow_step_exec.optString("end_date"));
            DsClass.getInst().SetFieldVal(id,"wf_who",workflow_step_exec.optString("who"));
            DsClass.getInst().SetFieldVal(id,"id",workflow_step_exec_id);
            DsClass.getInst().SetFieldVal(id,"todo",new JSONArray());
        } catch (Exception e) {
        }

        /*edit*/
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("e1","步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:todolist;步骤备注:wf_memo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" +"liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put ("sh","wf_step,wf_step_name,wf_end_date,wf_who");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PageManage.editworkflow.go(swin,"_id="+id+"&workflow_exec_step="+workflow_exec_step);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    // 建立流程步骤临时表，填入步骤数据和可编辑字段，然后打开流程编辑页
    private void createTempTable2(Activity activity, JSONObject txcfgb, int step, String id) {
        String dbn;
        dbn = txcfgb.optString("db_name");
        // The internal name "liuchengbuzhou" must stay equal to the suffix of the
        // "dt_liuchengbuzhou" definition key written further down, or the layout strings land on a
        // different table.
        TempTableClass ttc2 = new TempTableClass("流程步骤", "liuchengbuzhou");
        ttc2.addField("步骤", "wf_step", "", "");
        ttc2.addField("步骤名称", "wf_step_name", "", "");
        ttc2.addField("完成期限", "wf_end_date", "", "");
        ttc2.addField("可执行人", "wf_who", "人员多选", "");
        ttc2.addField("操作备注", "wf_memo", "", "");
        ttc2.addField("步骤ID", "id", "", "");
        JSONObject dbf = new JSONObject();
        try {
            // The field definitions of the source table are read here. If any level of the path is
            // missing, the exception is only printed, and dbf stays an empty object.
            dbf = DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + dbn).optJSONObject("fs");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The configuration must carry act_set with a fields array, or this line throws. Every
        // listed name also needs an entry in dbf, because a missing entry makes dfs null in the
        // loops below.
        JSONArray actset_names = txcfgb.optJSONObject("act_set").optJSONArray("fields");
        String mg = "";
        for (int i = 0; i < actset_names.length(); i++) {
            JSONObject dfs = dbf.optJSONObject(actset_names.optString(i));
            ttc2.addField(dfs.optString("cn"), actset_names.optString(i), dfs.optString("fs"), dfs.optString("fsv"));
            // mg joins the action field names with a trailing comma. For example, ["a","b"] gives
            // "a,b,", which is spliced into the edit layout below.
            mg += actset_names.optString(i) + ",";
        }
        // Values are only written after insert, against the id it returns. Every later SetFieldVal
        // call targets that id.
        String tempid = ttc2.insert();
        // A failed write is ignored, so the edit page still opens with the field left blank.
        try {
            DsClass.getInst().SetFieldVal(tempid, "wf_step", txcfgb.optString("step"));
            DsClass.getInst().SetFieldVal(tempid, "wf_step_name", txcfgb.optString("name"));
            DsClass.getInst().SetFieldVal(tempid, "wf_end_date", txcfgb.optString("end_date"));
            DsClass.getInst().SetFieldVal(tempid, "wf_who", txcfgb.optString("who"));
            DsClass.getInst().SetFieldVal(tempid, "id", id);
        } catch (Exception ignored) {
        }
        // Entries of txcfgb.fields are matched to action fields by display name (dfs.cn against
        // f_cn), not by field name. fields must be present whenever act_set.fields is non-empty,
        // because fi.length() is called inside the loop.
        JSONArray fi = txcfgb.optJSONArray("fields");
        for (int i = 0; i < actset_names.length(); i++) {
            JSONObject dfs = dbf.optJSONObject(actset_names.optString(i));
            ttc2.addField(dfs.optString("cn"), actset_names.optString(i), dfs.optString("fs"), dfs.optString("fsv"));
            for (int ii = 0; ii < fi.length(); ii++) {
                JSONObject sg = fi.optJSONObject(ii);
                // When several entries share one display name, each match overwrites the previous
                // one, so the last entry's f_edit value is the one kept.
                if (dfs.optString("cn").equals(sg.optString("f_cn"))) {
                    try {
                        DsClass.getInst().SetFieldVal(tempid, actset_names.optString(i), fi.optJSONObject(ii).optString("f_edit"));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // This is the layout format: "label:field,field,...", with groups separated by ";". With
        // mg = "a,b," it reads
        // "步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:a,b,;步骤备注:wf_memo".
        String be = "步骤参数:wf_step,wf_step_name,wf_end_date,wf_who;操作:" + mg + ";步骤备注:wf_memo";
        try {
            // This overwrites the shared definition of the step table under "e1". Each call
            // replaces the layout left by the previous one. Both definition writes happen before
            // the page is opened at the end.
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + "liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put("e1", be);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // can_edit maps field names to flags. It must exist and be non-empty, since
        // JSONObject.names() returns null for an empty object and the loop would then throw.
        JSONObject caneedj = txcfgb.optJSONObject("act_set").optJSONObject("can_edit");
        String can_show = "";
        JSONArray caneed_names = caneedj.names();
        // The show list always starts with the four fixed step fields. wf_memo and id are not part
        // of it.
        can_show = "wf_step,wf_step_name,wf_end_date,wf_who,";
        for (int i = 0; i < caneed_names.length(); i++) {
            // Only a flag equal to 1 adds the field; optInt also accepts the string "1". For
            // example, {"a":1,"b":0} gives "wf_step,wf_step_name,wf_end_date,wf_who,a,".
            if (caneedj.optInt(caneed_names.optString(i)) == 1) {
                can_show += caneed_names.optString(i) + ",";
            }
        }
        try {
            DsClass.getInst().d.optJSONObject("p").optJSONObject("db").optJSONObject("dt_" + "liuchengbuzhou").optJSONObject("def").optJSONObject("edit").put("sh", can_show);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The query string has the form "_id=<tempid>&workflow_exec_step=<step>". With step 2
            // it ends in "&workflow_exec_step=2". A failure to open the page is only printed.
            PageManage.editworkflow.go(activity, "_id=" + tempid + "&workflow_exec_step=" + step);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renders the step execution log. "logs" must hold a JSON array string. An absent or empty
    // value makes the JSONArray constructor throw to the caller.
    public void func_show_bzzxrz(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
        ObjFsShowBzzxrzBinding rxb = (ObjFsShowBzzxrzBinding) inflate;
        JSONArray jot = new JSONArray(item.getD().optString("logs"));
        String dshi = "";
        for (int i = 0; i < jot.length(); i++) {
            JSONObject jon = jot.optJSONObject(i);
            // t is in seconds and is scaled to milliseconds for formatting, so t = 1700000000
            // becomes 1700000000000. who is looked up in p.pr.pr, and an unknown key yields an
            // empty string.
            dshi += BaseUtil.getFormatTimess(jon.optLong("t") * 1000) + "  " +
                    DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(jon.optString("who"))
                    + jon.optString("act");
        }
        rxb.bzzxrz.setText(dshi);
        final Markwon markwon = Markwon.builder(activity)
                .usePlugin(TablePlugin.create(activity))
                .build();
        // The Markwon output replaces the plain text set just above. Tables in the log text are
        // rendered through TablePlugin.
        markwon.setMarkdown(rxb.bzzxrz, dshi);
    }

    // Binds an autocomplete field to the record named by "_id" and the field named by "en". Both
    // typing and picking a suggestion write the value back.
    public void func_edit_likesuggest(Activity activity, ViewDataBinding con, final ObjListItem item) throws Exception {
        final ObjFsEditLikesuggestBinding rqb = (ObjFsEditLikesuggestBinding) con;
        try {
            // The initial text comes from the stored record. Any failure while reading it leaves
            // the field empty.
            rqb.likesuggest.setText(DsClass.getInst().getds_u(item.getD().optString("_id")).optString(item.getD().optString("en")));
        } catch (Exception ignored) {
        }
        // The drop-down is offset 15 pixels below the field.
        rqb.likesuggest.setDropDownVerticalOffset(15);
        rqb.likesuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String zc = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The write comes before the completion check. That way, text put in by
                    // picking a suggestion is stored as well as typed text.
                    DsClass.getInst().SetFieldVal(item.getD().optString("_id"), item.getD().optString("en"), editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 如果正在执行完成操作，则不处理文本改变事件
                if (rqb.likesuggest.isPerformingCompletion()) {
                    return;
                }
                // Suggestions are only queried for non-empty text. Clearing the field sends no
                // request.
                if (editable.length() > 0) {
                    // 输入框有文本时查询并显示下拉菜单
                    apiDS.funLikeSuggest("match", new JSONArray()
                            .put(item.getD().optString("_id").split("\\|")[0])
                            .put(editable.toString())
                            .put(5)
                    ).hideHodianPro().ok(jsonObject -> {
                        // 处理查询成功的结果
                        if (jsonObject.optInt("ok") == 1) {
                            // The adapter and drop-down are touched only on the UI thread,
                            // whichever thread runs the callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A response with ok == 1 must carry a data array; a missing
                                    // array throws inside this runnable. Each entry contributes
                                    // its "text" value.
                                    JSONArray ja = jsonObject.optJSONArray("data");
                                    List<String> listt = new ArrayList<>();
                                    for (int l = 0; l < ja.length(); l++) {
                                        listt.add(ja.optJSONObject(l).optString("text"));
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, listt);
                                    // Each response replaces the whole adapter. The list always
                                    // shows the latest reply to arrive.
                                    rqb.likesuggest.setAdapter(adapter);
                                    rqb.likesuggest.showDropDown();
                                }
                            });
                        }
                        // The callback is a Kotlin Function1 returning Unit, so returning null
                        // satisfies the Java signature.
                        return null;
                    });
                }
            }
        });

        // 设置下拉选项点击事件
        rqb.likesuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Picking an item stores the chosen text directly. The text change from the
                    // completion has already been written by afterTextChanged, so the same value
                    // is written twice.
                    DsClass.getInst().SetFieldVal(item.getD().optString("_id"), item.getD().optString("en"), parent.getItemAtPosition(position).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void func_make_dingweixuanze(JSONObject txcfgb, String id, String dbn, String cn) {

    }


    private void func_make_yewuxuanxiang(JSONObject txcfgb, String id, String dbn, String cn) {

    }



    public void func_show_yewuxuanxiang(Activity activity, ViewDataBinding inflate, ObjListItem item) {
    }



    public void func_edit_glad_news_dzhf(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_glad_news_pic(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_shijianchuoriqi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_xiangguanshujuxianshi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_edit_yishenpiheji(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    // 新建产品明细: the list as kept ("#json#[...]", from _i once xm_createproduct changed it), read so by its edit.
    public void func_make_createproductmingxi(JSONObject txcfgb, String id, String cn, String de) throws Exception {
        func_make_base(txcfgb, id, cn, de);
    }

    public void func_make_fujianxianshi(JSONObject txcfgb, String id, String dbn, String cn) throws Exception {
    }




    public void func_notedit_danxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_dbzjine(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_duobizhongcelue(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_duoxiangshuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_erjiguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_fujianxianshi(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_icondanxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_kehuduoxuan(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_kehuxuanzhenew(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_liuchengbuzhouzhixingzhubiao(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_notified_person(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_process_step_exec_id(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_renyuandanxuan(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_renyuanduoxuan(final Activity activity, ViewDataBinding inflate, final ObjListItem item) throws Exception {
    }

    public void func_notedit_riqishuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_rydxdh(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sfa_action(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sfa_con_ids(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shijianchuoriqi(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shoujihao(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shujukuguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shuzishuru(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_shuzizhuangtai(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_sldw(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_tablefield(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_textvoiceinput(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xiangmujihuiguanlian(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xuanzecangku(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_notedit_xuanzezhuangtai(Activity activity, ViewDataBinding inflate, ObjListItem item) throws Exception {
    }

    public void func_show_anniuduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_baifenbi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_bumenmingcheng(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_button(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_changyongyu(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_chengshixuanze(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_country(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    // 新建产品明细 in the view: each product as its edit row shows it, one a line.
    public void func_show_createproductmingxi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
        String kept = DsClass.getInst().ReCallfcField(item.getD().optString("_id")).optString(item.getD().optString("en")), lines = "";
        JSONArray all = kept.startsWith("#json#") && kept.length() > 6 ? new JSONArray(kept.substring(6)) : new JSONArray();
        for (int i = 0; i < all.length(); i++)
            lines += (i > 0 ? "\n" : "") + all.optJSONObject(i).optString("pro_name") + " " + all.optJSONObject(i).optString("model")
                    + " 单价 " + all.optJSONObject(i).optString("price") + " 数量 " + all.optJSONObject(i).optString("amount");
        ((TextView) v.getRoot().findViewById(R.id.createproductmingxi)).setText(lines);
    }

    public void func_show_danxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_dbzjine(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_duojifenlei(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_email(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_erjiduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_fsloading(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_fujianxianshi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    // 天眼查客户 in the view: the name as filled above; the registry search is the edit form's.
    public void func_show_gongshangcha(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    // These types show their value as filled above; their own code is the edit form's.
    public void func_show_waiqindizhi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_liushuixianbianhao(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_likesuggest(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_todolist(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_next_step(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_aiduqushangyitiao(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
    }

    public void func_show_icondanxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_iconduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_jine(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kaiguan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kehuduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kehuxuanzhenew(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieriqi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieshijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuaijieshuru(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_kuwei(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_libouttable(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_libouttable_edit(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_multiprice(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_notified_person(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_phonecontacts(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_price(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_process_step_exec_id(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_redgreen(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_renyuandanxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_renyuanduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqiheshijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqishijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_riqishuru(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_selectproduct(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_sfa_action(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    // sfa事件接收人 in the view: the picked contacts (the ids stored) by their names among the customer's (_i, as func_edit_sfa_con_ids lists them).
    public void func_show_sfa_con_ids(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {
        JSONArray all = new JSONArray(DsClass.getInst().getds_i(item.getD().optString("_id")).optString(item.getD().optString("en"), "[]"));
        String picked = "," + DsClass.getInst().getds_d(item.getD().optString("_id")).optString(item.getD().optString("en")) + ",", names = "";
        for (int i = 0; i < all.length(); i++)
            if (picked.contains("," + all.optJSONObject(i).optString("id") + ",")) names += (names.length() > 0 ? "," : "") + all.optJSONObject(i).optString("name");
        ((TextView) v.getRoot().findViewById(R.id.sfa_con_ids)).setText(names);
    }

    public void func_show_shangjilianxiren(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shijian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shijianchuoriqi(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shouhuoren(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_shuzizhuangtai(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_sldw(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_state(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_szztduoxuan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_textvoiceedit(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_textvoiceinput(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_url(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xiangmujihuiguanlian(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanbumen(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanzecangku(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_xuanzezhuangtai(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_ywtz_zdysz(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_zhuguan(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }

    public void func_show_zhuli(Activity activity, ViewDataBinding v, ObjListItem item) throws Exception {

    }



    // 外勤地址: the address is shown as stored, like 定位地址.
    public void func_make_waiqindizhi(JSONObject actdat, String key, String fsv, String val) throws Exception {
        actdat.getJSONObject("_v").put(key, val);
    }

    // 外勤地址 typed in like a plain field: fsv is its longest length (op_tx_action gives 100).
    public void func_edit_waiqindizhi(final Activity swin, ViewDataBinding binding, final ObjListItem dat) throws Exception {
        EditText te = binding.getRoot().findViewById(R.id.waiqindizhi);
        parseFSV(swin, dat, te);
        editTextChangedListener(dat, te);
    }

    // 富文本: the html is kept in "_i", as for 富文本语音录入.
    public void func_make_fuwenben(JSONObject dat, String fn, String fsv, String val) throws Exception {
        func_make_fuwenbenvoiceinput(dat, fn, fsv, val);
    }

    // 富文本 in the view: its html as it reads.
    public void func_show_fuwenben(Activity swin, ViewDataBinding binding, ObjListItem dat) throws Exception {
        TextView tv = binding.getRoot().findViewById(R.id.fuwenben);
        tv.setText(Html.fromHtml(tv.getText().toString()));
    }

    // 流水线名称: shown like a plain field.
    public void func_make_yangyuliushuixian(JSONObject otable, String en, String fs, String data) throws Exception {
        func_make_base(otable, en, fs, data);
    }

    // 标准文章含emoji: the article text is kept in "_i", as for 富文本语音录入.
    public void func_make_biaozhunwenzhangemoji(JSONObject dat, String fn, String fsv, String val) throws Exception {
        func_make_fuwenbenvoiceinput(dat, fn, fsv, val);
    }

    // Typing into te is written into the record field en of _id. Text set while the view is bound
    // (te not focused) is not written.
    public void editTextChangedListener(final ObjListItem dat, final EditText te) {
        te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!te.isFocused()) {
                    return;
                }
                try {
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Text longer than len characters is cut back to len and a toast names the limit.
    public void editTextoverlengthListener(final Activity swin, final ObjListItem dat, final EditText te, final int len) {
        if (len <= 0) {
            return;
        }
        te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > len) {
                    s.delete(len, s.length());
                    Toast.makeText(swin, dat.getD().optString("cn") + "最多" + len + "个字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // A mobile number (digits only, starting with 1) is spaced 3-4-4: "13812345678" gives
    // "138 1234 5678". Anything else comes back unchanged.
    public String formatPhoneNum(String num) {
        String s = num.replace(" ", "");
        if (!s.matches("1[0-9]{0,10}")) {
            return num;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    // Spaces the number as it is typed (formatPhoneNum) and writes it without the spaces into the
    // record field en of _id.
    public void FormatPhoneNumberWatcher(final Activity swin, final ObjListItem dat, final EditText te) {
        te.addTextChangedListener(new TextWatcher() {
            boolean grew;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                grew = count > before;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String f = formatPhoneNum(s.toString());
                // Only typing re-spaces the number, so a deleted space stays deleted.
                if (grew && !f.equals(s.toString())) {
                    s.replace(0, s.length(), f);
                    return;
                }
                if (!te.isFocused()) {
                    return;
                }
                try {
                    DsClass.getInst().SetFieldVal(dat.getD().getString("_id"), dat.getD().getString("en"), s.toString().replace(" ", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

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

}

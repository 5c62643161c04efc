/*
 * Builds typed HttpReq objects for a server reached through named commands. Each builder passes a
 * dotted command name and an empty result prototype (JSONObject, JSONArray, String, LoginRet or
 * SyncRes) to DsHttp.req, then attaches its arguments as a JSONObject under the "param" key and,
 * for some calls, a second object under "upr". Most builders run checkLogin on the new request,
 * which swaps the request's request field for an ApiDsCheckLogin holding the original; the three
 * user.login builders do not. Session state is shared through DsClass.getInst(): loginRes.sid is
 * read whenever a builder runs, and a few builders read stored records from DsClass.getInst().d.
 * reLogin, resync and rereq chain getDefulLogin or sync and hand a result handler to ok, while
 * openfunlistSel and pageSel return bare paging objects rather than requests.
 */
package com.pelsazo.ds

import android.app.Activity

import com.pelsazo.ds.activity.login.LoginMgr
import com.pelsazo.ds.model.LoginRet
import com.pelsazo.ds.model.SyncRes
import com.pelsazo.ds.util.PhoneInfoUtil
import com.pelsazo.zzbplus.util.MD

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

import rxaa.df.HttpReq
import rxaa.df.JSONObjBuild

object apiDS {
    /**
     * Top-level key under which nearly every builder attaches its argument object. addOrder,
     * addOrderExpense, addImprest, addExpense, addHuikuan and funNgen put the caller's JSONObject
     * there unchanged instead of building one.
     */
    val PARAM: String = "param"
    /**
     * Second top-level key. The login builders put credentials here. sync and the document, OCR,
     * oss.sts, aiexpert and cmd.add_* builders put the current session sid here.
     * getmingxiEditTypes sends it as an empty object.
     */
    val UPR: String = "upr"
    /**
     * Row count that both openfunlistSel and pageSel place under limit, so changing it changes
     * every page object built here.
     */
    val pageSize = 10

    //返回硬筛的map
    @JvmStatic
    fun openfunlistSel(wn: String?, dtname: String): JSONObject{
        // Returns a plain JSONObject, not a request. search is fixed at 2, list is empty, start is
        // 0 and limit is pageSize. The nested _b object always carries dtname, order "id" and fx
        // 1. For example, openfunlistSel(null, "customer") yields an _b with three keys, and any
        // non-null wn makes four.
        val p = JSONObjBuild(JSONObject(), false).minus("search", 2)
            .minus("list", "")
            .minus("_b", JSONObjBuild(JSONObject(), false).also {
                // A null wn leaves the key out entirely rather than sending a JSON null.
                if(wn != null)
                    it.minus("wn", wn)
                it.minus("dtname", dtname)
                it.minus("order", "id")
                it.minus("fx", 1)
            }.obj)
            .minus("start", 0)
            .minus("limit", pageSize)
            .obj
        return p
    }

    //page
    @JvmStatic
    fun pageSel( start: Int): JSONObject{
        // Builds a follow-up page object: start comes from the caller, limit is pageSize and _b
        // carries order cu_name. For example, pageSel(20) yields start 20, limit 10. Unlike
        // openfunlistSel it has no search, list or dtname keys.
        val p = JSONObjBuild(JSONObject(), false).minus("start", start)
            .minus("limit", pageSize)
            .minus("_b", JSONObjBuild(JSONObject(), false)
                .minus("order", "cu_name").obj)
            .obj
        return p
    }

    /**
     * Builds a user.login request whose upr object holds the company input, user name, derived
     * password and device info; it is not wrapped by checkLogin. The passwd field never holds the
     * raw argument. MD.getMD5Str runs over passwd, the fixed prefix string is prepended to that
     * result, and MD.getMD5Str runs again over the joined text, so the server must apply the same
     * two-step derivation.
     */
    @JvmStatic
    fun login(cominput:String, user:String, passwd:String, phoneinfo:JSONObject): HttpReq<LoginRet>{
        return DsHttp.req("user.login", LoginRet())
                .minus(UPR,JSONObjBuild(JSONObject(), false)
                   .minus("cominput", cominput)
                   .minus("user", user)
                   .minus("passwd", MD.getMD5Str("YOUR_PASSWORD_SALT" + MD.getMD5Str(passwd )) )
                   .minus("phoneinfo", phoneinfo ).obj )
    }
    /**
     * Same user.login command and LoginRet prototype as login, but upr carries uid, lid and token
     * instead of company, user and password. It also skips checkLogin, and no value is hashed
     * here.
     */
    @JvmStatic
    fun wxlogin(uid:String, lid:String, token:String, phoneinfo:JSONObject): HttpReq<LoginRet>{
        return DsHttp.req("user.login", LoginRet())
                .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("uid", uid)
                .minus("lid", lid)
                .minus("token", token)
                .minus("phoneinfo", phoneinfo ).obj )
    }
    /**
     * Third user.login variant: upr holds only the register string and the device info. The three
     * login builders differ solely in which fields upr contains.
     */
    @JvmStatic
    fun registerLogin(register:String, phoneinfo:JSONObject): HttpReq<LoginRet>{
        return DsHttp.req("user.login", LoginRet())
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("register", register)
                .minus("phoneinfo", phoneinfo ).obj )
    }
    /**
     * Builds sync.sync for the given session id: sid goes under upr, and param carries st_ver as
     * an empty nested object. resync is the caller here, feeding it
     * DsClass.getInst().loginRes.sid.
     */
    @JvmStatic
    fun sync(sid:String): HttpReq<SyncRes>{
        return DsHttp.req("sync.sync", SyncRes()
        ).also { checkLogin(it) }.minus(UPR, JSONObjBuild(JSONObject(), false)
           .minus("sid",sid).obj
        ).minus( PARAM, JSONObjBuild(JSONObject(), false)
                .minus("st_ver",JSONObjBuild(JSONObject(), false).obj).obj
        );
    }
    /**
     * Sends fdp.getfdp with a JSONArray prototype; getfpd below sends the identical command and
     * body with a JSONObject prototype, so the two differ only in the result type they declare.
     * showProg is called before the checkLogin wrap.
     */
    @JvmStatic
    fun getfpdqm(dsname:String, sel: org.json.JSONObject?, up: org.json.JSONObject?): HttpReq<JSONArray>{
        return DsHttp.req("fdp.getfdp",JSONArray()).showProg().also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dsname",dsname)
                .also {
                    // sel and up are added only when non-null, so param can end up holding dsname
                    // alone.
                    if (sel != null) it.minus("sel", sel)
                    if (up != null) it.minus("up", up)
                }.obj);
    }
    @JvmStatic
    fun getfpd(dsname:String, sel: org.json.JSONObject?, up: org.json.JSONObject?): HttpReq<JSONObject>{
        // Twin of getfpdqm with a JSONObject prototype. The null checks on sel and up behave the
        // same way: a null argument leaves its key out.
        return DsHttp.req("fdp.getfdp",JSONObject()).showProg().also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dsname",dsname)
                .also {
                    if (sel != null) it.minus("sel", sel)
                    if (up != null) it.minus("up", up)
                }.obj);
    }
    @JvmStatic
    fun funCustomer(key:String, len:Int): HttpReq<JSONObject>{
        // fun.customer search: key and len are copied into param unchanged. The explicit type
        // argument on req matches the JSONObject prototype passed beside it.
        return DsHttp.req<JSONObject>("fun.customer", JSONObject())
            .setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("key",key).minus("len",len).obj);
    }
    @JvmStatic
    fun funProduct(clas:String,key:String, len:Int, money_type:String, flag:Int, type:org.json.JSONObject, cu_id:String): HttpReq<JSONObject>{
        // The clas parameter is sent under the key class. type is nested as a whole JSONObject
        // inside param, and all seven arguments are always present, with no null checks.
        return DsHttp.req<JSONObject>("fun.product", JSONObject())
            .setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("class",clas)
                .minus("key",key)
                .minus("len",len)
                .minus("money_type", money_type)
                .minus("flag", flag)
                .minus("type", type)
                .minus("cu_id", cu_id)
                .obj);
    }
    @JvmStatic
    fun funProductLibnum(id:String): HttpReq<JSONObject>{
        // Single-argument stock lookup: only id goes into param.
        return DsHttp.req<JSONObject>("fun.product_libnum", JSONObject())
            .setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id",id)
                .obj);
    }
    @JvmStatic
    fun funCHeckPhoneNum(phonenumArray:JSONArray): HttpReq<JSONObject> {
        // The three jixin.crm builders share one command name and are told apart only by the cmd
        // field: CHECKTEL here, then CHECKTELNEW and MESSAGE below. The phone array goes under
        // tel.
        return DsHttp.req<JSONObject>("jixin.crm", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cmd","CHECKTEL").minus("tel",phonenumArray).obj);
    }
    @JvmStatic
    fun funCHeckNewPhoneNum(phonenumArray:JSONArray): HttpReq<JSONObject> {
        // Identical to funCHeckPhoneNum except that cmd is CHECKTELNEW.
        return DsHttp.req<JSONObject>("jixin.crm", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cmd","CHECKTELNEW").minus("tel",phonenumArray).obj);
    }
    @JvmStatic
    fun funUPPhoneLog(phoneLog:JSONObject): HttpReq<JSONObject> {
        // jixin.crm with cmd MESSAGE; the log object goes under data rather than tel.
        return DsHttp.req<JSONObject>("jixin.crm", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cmd","MESSAGE").minus("data",phoneLog).obj);
    }
    @JvmStatic
    fun funSettingKey(u:JSONObject): HttpReq<JSONObject> {
        // The caller's object is nested under savedata, with a saving label set before checkLogin.
        return DsHttp.req<JSONObject>("fun.settingKey", JSONObject())
            .setProgText("保存中...")
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("savedata", u).obj);
    }
    @JvmStatic
    fun funMemoSave(k:String,v:JSONObject): HttpReq<JSONObject> {
        // Both arguments go into param under their own names, k and v.
        return DsHttp.req<JSONObject>("fun.memoSave", JSONObject())
            .setProgText("保存中...")
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("k", k)
                .minus("v", v).obj);
    }
    @JvmStatic
    @Throws(Exception::class)
    fun fdpSubmit(id:String): HttpReq<String> {
        // Builds fdp.submit with dt fixed to customer and act to add. The data string is read at
        // build time from DsClass.getInst().d, through ds, then the entry keyed by id, then its _o
        // field. getJSONObject and getString throw JSONException when a key is missing or has the
        // wrong type, so the record must already be stored before this is called.
        return DsHttp.req<String>("fdp.submit", "").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("dt", "customer")
            .minus("act", "add")
            .minus("data", DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getString("_o")).obj);
    }
    @JvmStatic
    fun funPoolBatch(n:Int): HttpReq<JSONObject> {
        // The single Int argument is passed through under key n, with a batch-processing label.
        return DsHttp.req<JSONObject>("fun.poolBatch", JSONObject()).setProgText("批量处理中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("n", n).obj);
    }
    /**
     * Wraps the request in place: the current request field is read first, then replaced by an
     * ApiDsCheckLogin built from the HttpReq and that original value. Calling it twice on one
     * request would wrap the first wrapper. It returns Unit, so builders call it inside also,
     * which keeps the HttpReq flowing down the chain.
     */
    fun <T > checkLogin(req: HttpReq<T>){
        val r =req.request
        req.request = ApiDsCheckLogin(req, r)
    }
    /**
     * Public alias of getDefulLogin, exposed as static for Java callers.
     */
    @JvmStatic
    fun autoLogin(): HttpReq<LoginRet> = getDefulLogin()
    /**
     * Rebuilds a login request from stored credentials. Company, name and password come from
     * LoginMgr.userDat, and device info comes from PhoneInfoUtil. The result is whatever login
     * builds, so the stored pass is handed to login as is and transformed there.
     */
    fun getDefulLogin(): HttpReq<LoginRet>{

        val dat = LoginMgr.userDat
        val com = dat.com
        val name = dat.name
        val pass = dat.pass
        val phoneInfo = PhoneInfoUtil.getPhoneInfo()

        // paramtojson turns the phone info into the JSONObject that login nests under phoneinfo.
        val loginParam = url2hashmap().paramtojson(phoneInfo)

        return login(com,name,pass,loginParam)
    }
    @JvmStatic
    fun reLogin(){
        // Builds the stored-credential login and gives ApiDsReLogin to ok. Nothing is returned, so
        // any response handling lives only in that handler.
        autoLogin().ok(ApiDsReLogin)
    }
    @JvmStatic
    @Throws(Exception::class)
    fun resync(){
        // Reads the current sid from DsClass.getInst().loginRes and gives ApiDsResync to ok on the
        // sync request. loginRes must already be set, and the method declares Exception.
        apiDS.sync(DsClass.getInst().loginRes.sid).ok(ApiDsResync)
    }
    @JvmStatic
    fun rereq(cmd: String, paras: HashMap<String, Any>, acti: Activity?){
        // Runs the stored-credential login and, in the ok lambda, replaces
        // DsClass.getInst().loginRes with the returned LoginRet. Builders that read loginRes.sid
        // afterwards pick up the new sid.
        apiDS.autoLogin().ok { DsClass.getInst().loginRes = it }
    }

    /**
     * 管理员配置
     */
    @JvmStatic
    fun showAccountInfo(): HttpReq<JSONObject>{
        // The four userinfo builders starting here send an empty param object, so only the command
        // name selects the action.
        return DsHttp.req<JSONObject>("userinfo.showAccountInfo", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj);
    }
    @JvmStatic
    fun getLockedUsers(): HttpReq<JSONObject>{
        return DsHttp.req<JSONObject>("userinfo.getLockedUsers", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj);
    }
    @JvmStatic
    fun unlockedUsers(): HttpReq<JSONObject>{
        return DsHttp.req<JSONObject>("userinfo.unlockedUsers", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj);
    }
    @JvmStatic
    fun chk_and_save_tree(): HttpReq<JSONObject>{
        return DsHttp.req<JSONObject>("userinfo.chk_and_save_tree", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj);
    }
    @JvmStatic
    fun searchCustomer(key:String): HttpReq<JSONObject>{
        // Unlike funCustomer, this sends only key, with no len and no progress text.
        return DsHttp.req<JSONObject>("fun.searchCustomer", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("key",key).obj);
    }
    @JvmStatic
    fun setUserInfo(data:JSONObject): HttpReq<JSONObject>{
        // Sends userinfo.update with the caller's object under data. upUserheadicon further down
        // builds an identical request.
        return DsHttp.req<JSONObject>("userinfo.update", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("data",data).obj);
    }
    @JvmStatic
    fun setDepartments(upload_data:JSONArray): HttpReq<JSONObject>{
        // Reuses the fdp.getfdp command that getfpd uses, with dsname fixed to build_dept, type
        // set to save and the department array under data.
        return DsHttp.req<JSONObject>("fdp.getfdp", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dsname","build_dept")
                .minus("type", "save")
                .minus("data", upload_data).obj);
    }
    @JvmStatic
    fun postTianyancha(cu_id:String, result:JSONObject): HttpReq<JSONObject>{
        // Both the customer id and the caller's result object are placed in param.
        return DsHttp.req<JSONObject>("fun.tianyancha", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("cu_id", cu_id).minus("result", result).obj);
    }

    @JvmStatic
    fun getoss1(): HttpReq<JSONObject>{
        // oss.sts with an empty param and no upr. funoss_sts further down sends the same command
        // but also puts the current sid under upr.
        return DsHttp.req<JSONObject>("oss.sts", JSONObject())
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj );
    }
    //删除文件
    @JvmStatic
    fun deloss(fid:String): HttpReq<JSONObject>{
        // The fid argument is sent under the key id.
        return DsHttp.req<JSONObject>("oss.delfile", JSONObject())
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("id", fid).obj );
    }
    @JvmStatic
    fun funOnEdit(_id:String,field:String): HttpReq<JSONObject>{
        // The _u value is looked up in DsClass.getInst().d through ds, then _id, then its _u
        // string. A missing entry throws JSONException from getJSONObject or getString, although
        // this method declares no exception.
        return DsHttp.req<JSONObject>("fun.onedit", JSONObject())
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_id", _id)
                .minus("field", field)
                .minus("_u", DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getString("_u")).obj );
    }
 //高级查询
    @JvmStatic
    fun funOnEdit_gjcx(_id:String,field:String, _u: JSONObject): HttpReq<JSONObject>{
        // Same fun.onedit request as funOnEdit, but _u comes from the caller and is serialised
        // with toString, so both variants send _u as a string rather than a nested object.
        return DsHttp.req<JSONObject>("fun.onedit", JSONObject())
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_id", _id)
                .minus("field", field)
                .minus("_u", _u.toString()).obj );
    }


    @JvmStatic
    fun funRemoveActionChile(action_id:String, field:String, field_id:String, dt_name:String): HttpReq<JSONObject> {
        // All four identifiers are required strings, and a deleting label is set before the
        // checkLogin wrap.
        return DsHttp.req<JSONObject>("fun.ACTIONJSONDEL", JSONObject()).setProgText("正在删除中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("action_id", action_id)
                .minus("field", field)
                .minus("field_id", field_id)
                .minus("dt_name", dt_name).obj
            );
    }
    @JvmStatic
    fun funActionSave(detail:String): HttpReq<JSONObject> {
        // detail is a String, not a JSONObject, so the caller must serialise it.
        // funActionSave_status sends the same shape to ACTIONSAVE_STATUS.
        return DsHttp.req<JSONObject>("fun.ACTIONSAVE", JSONObject()).setProgText("正在保存中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("detail", detail).obj
            );
    }
    @JvmStatic
    fun funActionSave_status(detail:String): HttpReq<JSONObject> {
        // Only the command name differs from funActionSave; the body is the same single detail
        // string.
        return DsHttp.req<JSONObject>("fun.ACTIONSAVE_STATUS", JSONObject()).setProgText("正在保存中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("detail", detail).obj
            );
    }
    @JvmStatic
    fun funGetEffectList(content:String,flag:String,limit:String): HttpReq<JSONArray> {
        // type is always the string "0" here, and limit arrives as a string and is sent as is, not
        // as a number.
        return DsHttp.req<JSONArray>("effect.start", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("content",content)
                .minus("flag",flag)
                .minus("type","0")
                .minus("limit",limit).obj
            );
    }
    @JvmStatic
    fun funEffectNext(did:String,type:String): HttpReq<JSONArray> {
        // Follow-up call to effect.start, carrying did and type; it also expects a JSONArray back.
        return DsHttp.req<JSONArray>("effect.next", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("did",did)
                .minus("type",type).obj
            );
    }
    @JvmStatic
    fun funNickName(type:Int, name:String): HttpReq<JSONObject> {
        // name and type both go into param, with type kept as an Int.
        return DsHttp.req<JSONObject>("fun.nickname", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("name",name)
                .minus("type",type).obj
            );
    }
    @JvmStatic
    fun funFindCOnByWXName(wx_name:String): HttpReq<JSONObject> {
        // The WeChat display name is sent under wx_name, and nothing else is included.
        return DsHttp.req<JSONObject>("fun.findCusByWxname", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("wx_name",wx_name).obj
            );
    }
    @JvmStatic
    fun funFindCOnByCusId(cu_id:String): HttpReq<JSONObject> {
        // The only key sent is cu_id.
        return DsHttp.req<JSONObject>("fun.findConByCusId", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id).obj
            );
    }
    @JvmStatic
    fun userinfo_invite(refresh:Int): HttpReq<JSONObject> {
        // The Int refresh flag is passed through unchanged under refresh.
        return DsHttp.req<JSONObject>("userinfo.invite", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("refresh",refresh).obj
            );
    }
    @JvmStatic
    fun funQuickTemplate(key:String,type:Int): HttpReq<JSONObject> {
        // The type argument is sent under the short key tp, next to key.
        return DsHttp.req<JSONObject>("fun.quick_template", JSONObject()).setProgText("数据读取中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("key",key)
                .minus("tp",type).obj
            );
    }
    //修改用户头像
    @JvmStatic
    fun upUserheadicon(data:JSONObject): HttpReq<JSONObject> {
        // Same command and body shape as setUserInfo: the object goes under data in a
        // userinfo.update request.
        return DsHttp.req<JSONObject>("userinfo.update", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("data",data).obj
            );
    }

    @JvmStatic
    fun timekeeper(type:Int,data:JSONObject): HttpReq<JSONObject> {
        // The Int type and the data object travel side by side in param.
        return DsHttp.req<JSONObject>("fun.timekeeper", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("type",type)
                .minus("data",data).obj
            );
    }

    /*
     * 项目明细联系人联系方式查询接口
     * */
    @JvmStatic
    fun funPrjContact(id:String): HttpReq<JSONObject> {
        // Sends fun.prjcontact with just the id.
        return DsHttp.req<JSONObject>("fun.prjcontact", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id",id).obj
            );
    }

    /*
     * 项目明细联系人联系方式查询接口
     * */
    @JvmStatic
    fun funshouhuoren(id:String): HttpReq<JSONObject> {
        // Sends fun.contact, a different command from funPrjContact, with the id; it also sets a
        // searching label.
        return DsHttp.req<JSONObject>("fun.contact", JSONObject()).setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id",id).obj
            );
    }

    /*
     * 项目出货只能查询快递单号接口
     * */
    @JvmStatic
    fun funord_libout(_u:JSONObject): HttpReq<JSONObject> {
        // Here _u is nested as a JSONObject, whereas funOnEdit sends _u as a string.
        return DsHttp.req<JSONObject>("fun.ord_libout", JSONObject()).setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_u",_u).obj
            );
    }


    /*
     *周边客户接口
     * */
    @JvmStatic
    fun funzhoubiankehu(longitude:Double, latitude:Double, radius:Int): HttpReq<JSONObject> {
        // longitude and latitude are Doubles and radius is an Int, so all three go in as JSON
        // numbers.
        return DsHttp.req<JSONObject>("fun.zhoubiankehu", JSONObject()).setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("longitude",longitude)
                .minus("latitude",latitude)
                .minus("radius",radius).obj
            );
    }
    /*
     * 签到
     * */
    @JvmStatic
    fun funsetCustomerAddr(cu_id:String,latitude:Double,longitude: Double,poi:String): HttpReq<JSONObject> {
        // The coordinates are placed latitude first, then longitude, and poi is a free string.
        // Despite the check-in comment, the command is fun.setCustomerAddr.
        return DsHttp.req<JSONObject>("fun.setCustomerAddr", JSONObject()).setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id)
                .minus("latitude",latitude)
                .minus("longitude",longitude)
                .minus("poi",poi).obj
            );
    }

    /*
     * 留痕接口
     * */
    @JvmStatic
    fun funTouMingXiaoXi(time:Int, uid:String, content:JSONObject): HttpReq<JSONObject> {
        // time is an Int, uid a string and content a nested object, all in one param.
        return DsHttp.req<JSONObject>("fun.touMingXiaoXi", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("time",time)
                .minus("uid",uid)
                .minus("content",content).obj
            );
    }

    /*
     * 联系人列表
     * */
    @JvmStatic
    fun funContactlist(uid:String): HttpReq<JSONArray> {
        // The uid argument is sent under the key cu_id.
        return DsHttp.req<JSONArray>("auto.contactlist", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("cu_id",uid).obj
            );
    }
    /*
     * 模板
     * */
    @JvmStatic
    fun funSetuplist(): HttpReq<JSONArray> {
        // No arguments are taken; param is an empty object and a JSONArray is expected back.
        return DsHttp.req<JSONArray>("auto.setuplist", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj
            );
    }

    /*
     * 方案列表
     * */
    @JvmStatic
    fun funSchemelist(): HttpReq<JSONArray> {
        // Also argument-free, with the same empty param and JSONArray prototype as funSetuplist.
        return DsHttp.req<JSONArray>("auto.schemelist", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj
            );
    }

    /*
     *流程矩阵
     * */
    @JvmStatic
    fun funMatrixlist(day:Int): HttpReq<JSONObject> {
        // The Int day is the only key.
        return DsHttp.req<JSONObject>("auto.matrixlist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("day",day).obj
            );
    }

    /*
     *模板详情
     * */
    @JvmStatic
    fun funSetupdetail(setup_id:String): HttpReq<JSONObject> {
        // Template detail is requested by setup_id alone.
        return DsHttp.req<JSONObject>("auto.setupdetail", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("setup_id",setup_id).obj
            );
    }
    /*
     * 模板启用
     * */
    @JvmStatic
    fun funStartflow(setup_id:String,cu_id:String,con_id:String): HttpReq<JSONArray> {
        // All three ids are required strings; the reply prototype is a JSONArray.
        return DsHttp.req<JSONArray>("auto.startflow", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("setup_id",setup_id)
                .minus("cu_id",cu_id)
                .minus("con_id",con_id).obj
            );
    }
    /*
     * 模板删除步骤
     * */
    @JvmStatic
    fun fundelsetupstep(setup_id:String,setup_step:String): HttpReq<JSONArray> {
        // Names both the template and the step to remove.
        return DsHttp.req<JSONArray>("auto.delsetupstep", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("setup_id",setup_id)
                .minus("setup_step",setup_step).obj
            );
    }

    @JvmStatic
    fun funUpdatesetupstep(setup_id:String,setup_step:String
                           ,step_day:String ,step_type:String,step_text:String): HttpReq<JSONArray> {
        // All five step fields are sent as strings, including step_day.
        return DsHttp.req<JSONArray>("auto.updatesetupstep", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("setup_id",setup_id)
                .minus("setup_step",setup_step)
                .minus("step_day",step_day)
                .minus("step_type",step_type)
                .minus("step_text",step_text).obj
            );
    }

    /*
     * 流程列表查询
     * */
    @JvmStatic
    fun funFlowlist(cu_id:String): HttpReq<JSONObject> {
        // One-argument overload of auto.flowlist, sending only cu_id.
        return DsHttp.req<JSONObject>("auto.flowlist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id).obj
            );
    }
    /*
     * 流程列表查询
     * */
    @JvmStatic
    fun funFlowlist(cu_id:String,flow_id:String): HttpReq<JSONObject> {
        // Overload that adds flow_id to the same auto.flowlist request.
        return DsHttp.req<JSONObject>("auto.flowlist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id)
                .minus("flow_id",flow_id).obj
            );
    }

    /*
     * 完成
     * */
    @JvmStatic
    fun funFinishstep(step_id:String,status:String,type:Int): HttpReq<JSONArray> {
        // status is a String while type is an Int; both go in with step_id.
        return DsHttp.req<JSONArray>("auto.finishstep", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("step_id",step_id)
                .minus("status",status)
                .minus("type",type).obj
            );
    }
    /*
     * 立即中止
     * */
    @JvmStatic
    fun funAbortflow(cu_id:String,flow_id:String): HttpReq<JSONArray> {
        // Takes the same pair of keys as the second funFlowlist overload, sent to auto.abortflow.
        return DsHttp.req<JSONArray>("auto.abortflow", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id)
                .minus("flow_id",flow_id).obj
            );
    }
    /*
     * 联系人详情
     * */
    @JvmStatic
    fun funContactdetail(cu_id:String,con_id:String): HttpReq<JSONObject> {
        // Both the customer and contact ids are required.
        return DsHttp.req<JSONObject>("auto.contactdetail", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id)
                .minus("con_id",con_id).obj
            );
    }


    /*
     * 执行人转发
     * */
    @JvmStatic
    fun funZhiXingRenZhuanFa(id:String,dt_name:String,fields:JSONObject): HttpReq<JSONObject> {
        // Sends fun.changeFields with the record id, its table name and a nested fields object.
        return DsHttp.req<JSONObject>("fun.changeFields", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id",id)
                .minus("dt_name",dt_name)
                .minus("fields",fields).obj
            );
    }

    /*
     * 轨迹查询
     * */
    @JvmStatic
    fun funGetGuiji(id:String): HttpReq<JSONObject> {
        // Only id is sent to fun.guiji.
        return DsHttp.req<JSONObject>("fun.guiji", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id",id).obj
            );
    }

    /*
     * 任务日历查询
     * */
    @JvmStatic
    fun funCalendar(month:String,func:String,part:String): HttpReq<JSONObject> {
        // month, func and part are all passed as strings.
        return DsHttp.req<JSONObject>("fun.calendar", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("month",month)
                .minus("func",func)
                .minus("part",part).obj
            );
    }
    /*
     * 签到查询
     * */
    @JvmStatic
    fun funUpContact(cu_id:String): HttpReq<JSONObject> {
        // The command is fun.up_contact, with only cu_id sent.
        return DsHttp.req<JSONObject>("fun.up_contact", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id",cu_id).obj
            );
    }

    /*杀手*/
    /**
     * 模板列表
     */
    @JvmStatic
    fun excust_templist(): HttpReq<JSONObject> {
        // Nothing is attached after checkLogin: no param and no upr.
        return DsHttp.req<JSONObject>("excust.templist", JSONObject()).also { checkLogin(it) };
    }

    /**
     * 应用
     */
    @JvmStatic
    fun excust_applytemp(key:String): HttpReq<JSONObject> {
        // The only key sent is key.
        return DsHttp.req<JSONObject>("excust.applytemp", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("key",key).obj
            );
    }

    /**
     * 下一步分配
     */
    @JvmStatic
    fun excust_nextstep(): HttpReq<JSONObject> {
        // Like excust_templist, nothing is attached after the checkLogin wrap.
        return DsHttp.req<JSONObject>("excust.nextstep", JSONObject()).also { checkLogin(it) };
    }

    /**
     * 存储推送
     */
    @JvmStatic
    fun excust_savepush(id:String,kid:String,pushdate:String,clear:String): HttpReq<JSONObject> {
        // The request is created and wrapped first, and param is attached afterwards in one of two
        // shapes.
        val req = DsHttp.req<JSONObject>("excust.savepush", JSONObject()).also { checkLogin(it) };
        // clear is added only when non-empty. For example, clear "" yields id, kid and pushdate,
        // while clear "1" yields those three plus clear.
        if(clear.length > 0) {
            req.minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id)
                .minus("kid", kid)
                .minus("pushdate", pushdate)
                .minus("clear", clear).obj);
        }else{
            req.minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id)
                .minus("kid", kid)
                .minus("pushdate", pushdate).obj);
        }
        // Returns req, the object on which minus was called in either branch; the value returned
        // by minus isn't kept.
        return req;
    }

    /**
     * 获取漏斗统计
     */
    @JvmStatic
    fun excust_funnel(suser:String,ntype:String,dtype:String): HttpReq<JSONObject> {
        // suser, ntype and dtype are sent as strings.
        return DsHttp.req<JSONObject>("excust.funnel", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("suser", suser)
                .minus("ntype",ntype)
                .minus("dtype",dtype).obj);
    }

    /**
     * get推送
     */
    @JvmStatic
    fun excust_getpush(cu_id:String): HttpReq<JSONObject> {
        // The cu_id argument is sent under the key id.
        return DsHttp.req<JSONObject>("excust.getpush", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", cu_id).obj);
    }

    /**
     * 意向级别
     */
    @JvmStatic
    fun funUpActiontention(id:String,intention:String): HttpReq<JSONArray> {
        // The id argument is sent under action_id, alongside intention.
        return DsHttp.req<JSONArray>("fun.up_action_intention", JSONArray()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("action_id", id)
                .minus("intention",intention).obj);
    }

    /**
     * 消息推送
     */
    @JvmStatic
    fun funGetTodayNewData(): HttpReq<JSONObject> {
        // No param is attached; the command name alone carries the call.
        return DsHttp.req<JSONObject>("fun.gettodaynewdata", JSONObject()).also { checkLogin(it) };
    }


    /**
     * 工作启动
     */
    @JvmStatic
    fun funtwo_mselect(): HttpReq<JSONObject> {
        // Every value in param is fixed: key and field are both two_mselect, and dt is dt_opport.
        return DsHttp.req<JSONObject>("fun.two_mselect", JSONObject()).also { checkLogin(it) }.minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("key","two_mselect")
            .minus("dt","dt_opport")
            .minus("field","two_mselect").obj);
    }

    /**
     * 销售机会
     */
    @JvmStatic
    fun funmult_select(dt:String): HttpReq<JSONObject>  {
        // Only dt varies; key and field are both fixed to mult_select.
        return DsHttp.req<JSONObject>("fun.mult_select", JSONObject()).also { checkLogin(it) }.minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("key","mult_select")
            .minus("dt",dt)
            .minus("field","mult_select").obj);
    }

    /**
     * 草稿页
     */
    @JvmStatic
    fun funmult_getnewarticleid(): HttpReq<JSONObject> {
      // No param is attached after the checkLogin wrap.
      return  DsHttp.req<JSONObject>("fun.getnewarticleid", JSONObject()).also { checkLogin(it) };
    }

    /**
     * 云文档
     */
    @JvmStatic
    fun fundocument_dirlist(): HttpReq<JSONObject>  {
       // Attaches an empty param plus an upr holding the sid. The sid is read from
       // DsClass.getInst().loginRes when this method runs, so a request built before rereq
       // replaces loginRes keeps the earlier sid.
       return DsHttp.req<JSONObject>("document.dirlist", JSONObject())
            .also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /**
     * 子目录
     */
    @JvmStatic
    @Throws(Exception::class)
    fun fundocument_grouplist(dir_id: String ): HttpReq<JSONObject>  {
       // dir_id goes in param and the current sid in upr; the method declares Exception.
       return  DsHttp.req<JSONObject>("document.grouplist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dir_id",dir_id).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj
            );
    }

    /**
     * 文件列表
     */
    @JvmStatic
    fun fundocument_filelist(dir_id:String,skey:JSONArray,sum:String)  :HttpReq<JSONObject>    {
       // The sum argument is sent under limit, and skey is nested as a JSONArray.
       return DsHttp.req<JSONObject>("document.filelist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dir_id",dir_id).minus("skey",skey).minus("limit",sum).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj
            );
    }

    /**
     * oss
     */
    @JvmStatic
    @Throws(Exception::class)
    fun funoss_sts() : HttpReq<JSONObject>   {
       // Same oss.sts command as getoss1, but with the current sid added under upr.
       return DsHttp.req<JSONObject>("oss.sts", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /**
     * 识别ocr
     */
    @JvmStatic
    fun funocr_general(imageData:String)   : HttpReq<JSONObject> {
       // The image data string goes in param, with the sid in upr.
       return DsHttp.req<JSONObject>("fun.ocr_general", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("image", imageData).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /**
     * 识别身份证
     */
    @JvmStatic
    fun funocr_idcard(img:String)   : HttpReq<JSONObject> {
        // Same shape as funocr_general: the image goes in param and the sid in upr.
        return DsHttp.req<JSONObject>("fun.ocr_idcard", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("image", img).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /**
     * 识别快递单
     */
    @JvmStatic
    fun funocr_kdi(no:String)  : HttpReq<JSONObject>  {
        // The single no value goes in param, with the sid in upr as for the other OCR calls.
        return DsHttp.req<JSONObject> ("fun.ocr_kdi", JSONObject())
            .also { checkLogin(it) }.minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("no",no).obj)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
            .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /**
     * 选择分类数
     */
    @JvmStatic
    fun xuanzefenleishu(): HttpReq<JSONObject>    {
        // len is always 1000 and takes no caller input; a waiting label is set before the wrap.
        return DsHttp.req<JSONObject>("fun.class", JSONObject()).setProgText("请稍后...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("len",1000).obj);
    }

    /**
     * 埋点
     */
    @JvmStatic
    fun txactionen(action:String,d:JSONObject) : HttpReq<JSONObject>{
         // Carries action and a data object. txactionmap below uses the same command with two more
         // keys.
         return DsHttp.req<JSONObject>("fun.txactionen", JSONObject()).also { checkLogin(it) }
             .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("action",action).minus("data",d).obj);
    }

    /**
     * 日志轨迹埋点
     */
    @JvmStatic
    fun txactionmap(id:String,action:String,time:String,d:JSONObject) : HttpReq<JSONObject>
    {
        // Same fun.txactionen command as txactionen, adding time and id.
        return DsHttp.req<JSONObject>("fun.txactionen", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("action",action).minus("time",time).minus("id",id).minus("data",d).obj);

    }

    /**
     * 下单中心
     */
    @JvmStatic
    fun addorder(biz_type:String)  : HttpReq<JSONObject> {
        // Only biz_type is sent, to fun.dealer_addorder.
        return DsHttp.req<JSONObject>("fun.dealer_addorder", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("biz_type",biz_type).obj);
    }

    /**
     * 快速导入
     */
    @JvmStatic
    fun selprod_set(): HttpReq<JSONObject>  {
        // No param is attached.
        return DsHttp.req<JSONObject>("fun.selprod_set", JSONObject()).also { checkLogin(it) };
    }

    /**
     * 快速下单
     */
    @JvmStatic
    fun dealer_selprod(key:String,biz_type:Int,method:Int,kind:Int)  : HttpReq<JSONObject> {
        // The three Int arguments are sent as numbers next to the key string.
        return DsHttp.req<JSONObject>("fun.dealer_selprod", JSONObject()).setProgText("搜索中...").also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("key",key)
            .minus("biz_type",biz_type)
            .minus("method",method)
            .minus("kind",kind).obj);
    }


    /**
     * 高级查询
     */
    @JvmStatic
    fun advsearch_namelist(dtname:String) : HttpReq<JSONObject>   {
        // Only dtname is sent.
        return DsHttp.req<JSONObject>("advsearch.namelist", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("dtname",dtname).obj);
    }

    /**
     * 获取高级查询数据
     */
    @JvmStatic
    fun advsearch_getsql(dtname:String,name:String)    : HttpReq<JSONObject> {
        // dtname and name together select which stored query to fetch.
        return DsHttp.req<JSONObject>("advsearch.getsql", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
            .minus("dtname",dtname).minus("name",name).obj);
    }


    @JvmStatic
    fun seluser()  : HttpReq<JSONObject>  {
        // Sends an empty param object.
        return DsHttp.req<JSONObject>("fun.seluser", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj);
    }

    /*
     * 生成订单
     * */
    @JvmStatic
    fun addOrder(data:JSONObject): HttpReq<JSONObject> {
        // data becomes the param object itself, so the caller builds the whole body. The sid from
        // loginRes goes under upr. The four cmd.add_* builders below repeat this shape.
        return DsHttp.req<JSONObject>("cmd.add_order", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, data)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }
    /*
     * 增加垫资与费用申请费用细则
     * */
    @JvmStatic
    fun addOrderExpense(data:JSONObject): HttpReq<JSONObject> {
        // Same shape as addOrder with command cmd.add_order_expense.
        return DsHttp.req<JSONObject>("cmd.add_order_expense", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, data)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }
    /*
     * 增加垫资详情
     * */
    @JvmStatic
    fun addImprest(data:JSONObject): HttpReq<JSONObject> {
        // Same shape as addOrder with command cmd.add_imprest.
        return DsHttp.req<JSONObject>("cmd.add_imprest", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, data)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }
    /*
     * 增加项目费用申请费用细则
     * */
    @JvmStatic
    fun addExpense(data:JSONObject): HttpReq<JSONObject> {
        // Same shape as addOrder with command cmd.add_expense.
        return DsHttp.req<JSONObject>("cmd.add_expense", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, data)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    /*
     * 增加回款
     * */
    @JvmStatic
    fun addHuikuan(data:JSONObject): HttpReq<JSONObject> {
        // Same shape as addOrder with command cmd.add_huikuan.
        return DsHttp.req<JSONObject>("cmd.add_huikuan", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, data)
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj);
    }

    @JvmStatic
    fun getmingxiEditTypes(db:String, id:String): HttpReq<JSONObject> {
        // type is fixed to getAllEditTypes. upr is attached but empty, unlike the builders that
        // put sid there.
        return DsHttp.req<JSONObject>("fun.db_mingxi", JSONObject()).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("type",  "getAllEditTypes")
                .minus("db", db).minus("id", id).obj
            ).minus(UPR,JSONObjBuild(JSONObject(), false).obj
            )
    }
    /*
     * 科目分类
     * */
    @JvmStatic
    fun funKmType( key:String  ): HttpReq<JSONArray> {
        // The result type is inferred from the JSONArray prototype, without an explicit type
        // argument.
        return DsHttp.req("fun.kmtype", JSONArray() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("key", key ).obj )
    }
    /*
     * 周边客户打卡签到
     * */
    @JvmStatic
    fun funzhoubiankehuqiandao(x:Double, y:Double, r:String ): HttpReq<JSONArray> {
        // x and y are Doubles while r is a string.
        return DsHttp.req("fun.zhoubiankehuqiandao", JSONArray() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("x", x ).minus("y", y ).minus("r", r ).obj )
    }
    /*
     * 提交签到数据
     * */
    @JvmStatic
    fun funzhoubiankehuqiandaosave(json:JSONObject ): HttpReq<JSONObject> {
        // The whole check-in object is nested under data.
        return DsHttp.req("fun.zhoubiankehuqiandaosave", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("data", json ).obj )
    }

    /*
     *  显示未发起的审批
     * */
    @JvmStatic
    fun sfashow(id:Int ): HttpReq<JSONObject> {
        // Here id is an Int, not a string.
        return DsHttp.req("fun.sfashow", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("id", id ).obj )
    }

   // 开始审批
    @JvmStatic
    fun sfashowaction(id:String, btn:String, editstdate:String, editendate: String,
                      who:String,autoact_createact_title:String ): HttpReq<JSONObject> {
        // All six strings are required, including both edit dates and autoact_createact_title.
        return DsHttp.req("fun.sfashowaction", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("id", id ).minus("btn", btn )
                .minus("editstdate", editstdate ).minus("editendate", editendate )
                .minus("who", who ).minus("autoact_createact_title", autoact_createact_title )
                .obj )
    }
    /*
     *  获取记录
     * */
    @JvmStatic
    fun getjianhuodata(ids: JSONArray ): HttpReq<JSONArray> {
        // The id array goes under ids, and a JSONArray is expected back.
        return DsHttp.req("fun.getjianhuodata", JSONArray() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("ids", ids ).obj )
    }
    /*
      *  保存拣货出库记录
     * */
    @JvmStatic
    fun jianhuochuku(data: JSONArray ): HttpReq<JSONArray> {
        // The records to save go under data as a JSONArray.
        return DsHttp.req("fun.jianhuochuku", JSONArray() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("data", data ).obj )
    }
    /*
     *  更新已经选择过的id
     * */
    @JvmStatic
    fun updatejianhuostatus(ids: JSONArray ): HttpReq<JSONObject> {
        // Same ids key as getjianhuodata, but expects a JSONObject back.
        return DsHttp.req("fun.updatejianhuostatus", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("ids", ids ).obj )
    }
    /*
     *  发起流程
     * */
    @JvmStatic
    fun funNgen(data: JSONObject ): HttpReq<JSONObject> {
        // data is used as param directly, with no wrapping object and no upr.
        return DsHttp.req("fun.ngen", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM,  data )
    }
    /*
     *  mu主表查询
     * */
    @JvmStatic
    fun funtimerline(id: String ): HttpReq<JSONObject> {
        // The command is fun.gettimeline, with only id sent.
        return DsHttp.req("fun.gettimeline", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("id", id ).obj )
    }


    /*
     *  执行经纬度get
     * */
    @JvmStatic
    fun  funrevisitext(cu_id:String, con_id:String ):  HttpReq<JSONObject> {
        // Both cu_id and con_id are sent.
        return DsHttp.req("fun.revisitext", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("cu_id", cu_id )
                .minus("con_id", con_id ).obj )
    }
    /*
      模板数据获取

    */
    @JvmStatic
    fun fungetTemplate(id:String,type:String ):  HttpReq<JSONObject> {
        // id and type are sent as strings.
        return DsHttp.req("fun.getTemplate", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).minus("id", id )
                .minus("type", type ).obj )
    }
    /*
     查询审批路径
     */
    @JvmStatic
    fun funApprovePath(_id: String, approve_path: String, step: String ): HttpReq<JSONObject> {
        // All three values are strings, step included.
        return DsHttp.req("fun.approve_path", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_id", _id )
                .minus("approve_path", approve_path )
                .minus("step", step ).obj )
    }

    /*
   天眼查检测
   */
    @JvmStatic
    fun funTianYanChaCheck(cu_id: String ): HttpReq<JSONObject> {
        // Only cu_id is sent, to fun.tyc_check.
        return DsHttp.req("fun.tyc_check", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id", cu_id ).obj )
    }

    /*
   联系人离职
   */
    @JvmStatic
    fun funContactLeave(id: String ): HttpReq<JSONObject> {
        // Only id is sent, to fun.contact_leave.
        return DsHttp.req("fun.contact_leave", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id ).obj )
    }

    /*
         排序 工作台首页
         */
    @JvmStatic
    fun funWorkspace(cards: JSONArray ): HttpReq<JSONObject> {
        // The ordered card array is nested under cards.
        return DsHttp.req("fun.workspace", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cards", cards ).obj )
    }
    /*
   获取sn
   */
    @JvmStatic
    fun funGetSN(libout_id: String, libitemid: String ): HttpReq<JSONObject> {
        // libout_id is sent under liboutid, without the underscore.
        return DsHttp.req("fun.getsn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("liboutid", libout_id )
                .minus("libitemid", libitemid ).obj )
    }
    /*
  获取入库sn
  */
    @JvmStatic
    fun funGetLibinSN(libitemid: String ): HttpReq<JSONObject> {
        // Only libitemid is sent, to fun.getlibinsn.
        return DsHttp.req("fun.getlibinsn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("libitemid", libitemid ).obj )
    }
    /*
  查询sn
  */
    @JvmStatic
    fun funSearchSN(key: String, libout_id: String, lib: String, libitemid: String, pid: String): HttpReq<JSONObject> {
        // libout_id is again renamed to liboutid; the other four keys keep their parameter names.
        return DsHttp.req("fun.searchsn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("key", key )
                .minus("liboutid", libout_id )
                .minus("lib", lib )
                .minus("libitemid", libitemid )
                .minus("pid", pid ).obj )
    }
    /*
    保存sn
    */
    @JvmStatic
    fun funSaveSN(sndata: JSONArray ): HttpReq<JSONObject> {
        // The SN array goes under sndata.
        return DsHttp.req("fun.savesn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("sndata", sndata ).obj )
    }
    /*
    保存入库sn
    */
    @JvmStatic
    fun funLibinSaveSN(sndata: JSONArray ): HttpReq<JSONObject> {
        // Same body shape as funSaveSN, sent to fun.libinsavesn.
        return DsHttp.req("fun.libinsavesn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("sndata", sndata ).obj )
    }
    /*
     删除入库sn
     */
    @JvmStatic
    fun funLibinDelSN(libitemid: String, pid: String, sn: String): HttpReq<JSONObject> {
        // Identifies the SN to delete by item, product and serial strings.
        return DsHttp.req("fun.libindelsn", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("libitemid", libitemid )
                .minus("pid", pid )
                .minus("sn", sn ).obj )
    }



    /*
       修改出货的收货人地址
       */
    @JvmStatic
    fun funupCustomerAddr(cu_id: String, addr: String ): HttpReq<JSONObject> {
        // Both values are plain strings: the customer id and the new address.
        return DsHttp.req("fun.upcustomeraddr", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("cu_id", cu_id )
                .minus("addr", addr ).obj )
    }
    /*
     回复红包取件人信息
    */
    @JvmStatic
    fun funupGladNewsHF(id: String, hf: String ): HttpReq<JSONObject> {
        // Only id and hf are sent.
        return DsHttp.req("fun.upgladnewshf", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id )
                .minus("hf", hf ).obj )
    }
    /*
     考勤统计
     */
    @JvmStatic
    fun funKaoQin_Sum(id: String, owner: String, kind: String, date: String): HttpReq<JSONObject> {
        // All four arguments are strings, including date.
        return DsHttp.req("fun.kaoqin_sum", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id )
                .minus("owner", owner )
                .minus("kind", kind )
                .minus("date", date ).obj )
    }
    /*
     查询直属下属
    */
    @JvmStatic
    fun funGetzyzy(kind: String, fsv: String): HttpReq<JSONObject> {
        // kind and fsv are both strings.
        return DsHttp.req("fun.getzyzy", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("kind", kind )
                .minus("fsv", fsv ).obj )
    }


    /*归属地查询*/
    @JvmStatic
    fun funPhone_gsd(phone: String): HttpReq<JSONObject> {
        // Only phone is sent.
        return DsHttp.req("fun.phone_gsd", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("phone", phone ).obj )
    }
    /*ip归属地查询*/
    @JvmStatic
    fun funIP_address_gsd(ip: String): HttpReq<JSONObject> {
        // Only ip is sent.
        return DsHttp.req("fun.ip_address_gsd", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("ip", ip ).obj )
    }
    @JvmStatic
    fun funmu_getpoint(type: Int): HttpReq<JSONObject> {
        // The Int type is the only key.
        return DsHttp.req("fun.mu_getpoint", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("type", type ).obj )
    }
    @JvmStatic
    fun funmu_docost(type: Int, result_str: String): HttpReq<JSONObject> {
        // Adds result_str to the same type key that funmu_getpoint uses.
        return DsHttp.req("fun.mu_docost", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("type", type )
                .minus("result_str", result_str ).obj )
    }
    /*ocr 识别*/
    @JvmStatic
    @Throws(Exception::class)
    fun funocr_fp(img: String ): HttpReq<JSONObject>  {
        // The image goes in param and the current sid in upr; the method declares Exception.
        return DsHttp.req ("fun.ocr_fp", JSONObject())
            .also { checkLogin(it) }.minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("image",img).obj)
            .minus(UPR, JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj)
    }
    @JvmStatic
    @Throws(Exception::class)
    fun funaiexpert_work(_id:String,varstr:JSONObject): HttpReq<JSONObject> {
        // _id is sent as id and varstr as var, with the sid also put under upr.
        return DsHttp.req("fun.aiexpert_work", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", _id)
                .minus("var",varstr).obj )
            .minus(UPR,JSONObjBuild(JSONObject(), false)
                .minus("sid", DsClass.getInst().loginRes.sid).obj)
    }
    //交客查重
    @JvmStatic
    fun funjk_collect_chachong(_id:String): HttpReq<JSONObject> {
        // The _id argument is sent under id.
        return DsHttp.req("fun.jk_collect_chachong", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", _id).obj )
    }
    //预算
    @JvmStatic
    fun funyusuan(prj_id: String): HttpReq<JSONObject> {
        // Only prj_id is sent.
        return DsHttp.req("fun.yusuan", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("prj_id", prj_id ).obj )

    }
    @JvmStatic
    fun funGetContractByID(_id: String): HttpReq<JSONObject> {
        // The _id argument is sent under id.
        return DsHttp.req("fun.getcontract", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", _id ).obj )

    }
    @JvmStatic
    fun funWeiXinAction(_u: JSONObject): HttpReq<JSONObject> {
        // _u is nested as a JSONObject.
        return DsHttp.req("fun.weixinaction", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_u", _u ).obj )

    }


    /*
   回款报销
   */
    @JvmStatic
    fun funbaoxiao(id: String,reimburse_method:String,reimburse_date:String): HttpReq<JSONObject> {
        // id, method and date are all sent as strings.
        return DsHttp.req("fun.baoxiao", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id).minus("reimburse_method", reimburse_method).minus("reimburse_date", reimburse_date ).obj )
    }

    /*
   撤销回款报销
   */
    @JvmStatic
    fun funchexiaobaoxiao(id: String): HttpReq<JSONObject> {
        // Takes only the id used by funbaoxiao.
        return DsHttp.req("fun.chexiaobaoxiao", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id ).obj )
    }


    @JvmStatic
    fun funselectworkflow(db_name: String): HttpReq<JSONObject> {

        // db_name is the only key.
        return DsHttp.req("fun.selectworkflow", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("db_name", db_name).obj )
    }

    @JvmStatic
    fun funworkflow_exec_work(dtname: String,db_id:String,workflow_id:String,who:String,end_date:String,memo:String): HttpReq<JSONObject> {

        // All six workflow fields are required strings.
        return DsHttp.req("fun.workflow_exec_work", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("dtname", dtname)
                .minus("db_id", db_id)
                .minus("workflow_id", workflow_id)
                .minus("who", who)
                .minus("end_date", end_date)
                .minus("memo", memo)
                 .obj )
    }

    @JvmStatic
    fun funworkflow_exec_step2_show(id: String): HttpReq<JSONObject> {

        // The step2 show call sends only id; its work call below sends a _u object.
        return DsHttp.req("fun.workflow_exec_step2_show", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id)
                .obj )
    }
    @JvmStatic
    fun funworkflow_exec_step2_work(_u: JSONObject): HttpReq<JSONObject> {

        // _u is nested as a JSONObject.
        return DsHttp.req("fun.workflow_exec_step2_work", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_u", _u)
                .obj )
    }

    @JvmStatic
    fun funworkflow_exec_step1_show(id: String): HttpReq<JSONObject> {

        // Step1 follows the same show-by-id pattern as step2.
        return DsHttp.req("fun.workflow_exec_step1_show", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id)
                .obj )
    }

    @JvmStatic
    fun funworkflow_exec_step1_work(_u: JSONObject): HttpReq<JSONObject> {

        // Same _u body as the step2 work call.
        return DsHttp.req("fun.workflow_exec_step1_work", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_u", _u)
                .obj )
    }

    @JvmStatic
    fun funworkflow_exec_step0_show(id: String): HttpReq<JSONObject> {

        // Step0 repeats the same pattern.
        return DsHttp.req("fun.workflow_exec_step0_show", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("id", id)
                .obj )
    }

    @JvmStatic
    fun funworkflow_exec_step0_work(_u: JSONObject): HttpReq<JSONObject> {

        // Same _u body as the other work calls.
        return DsHttp.req("fun.workflow_exec_step0_work", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("_u", _u)
                .obj )
    }

    /*
    网络爬虫
    */
    @JvmStatic
    fun funGetContent( url: String): HttpReq<JSONObject> {
        // The page url is passed as a plain string under url.
        return DsHttp.req("fun.getContent", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("url", url)
                .obj )
    }
    /*
    相似项目
    */
    @JvmStatic
    fun funLikeSuggest(action:String,param: JSONArray): HttpReq<JSONObject> {
        // The param argument is a JSONArray nested under the key param inside the outer param
        // object.
        return DsHttp.req("fun.LikeSuggest", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("action", action)
                .minus("param",param)
                .obj )
    }

    @JvmStatic
    fun funribaosearchsql(key: String): HttpReq<JSONObject> {
        // Only key is sent.
        return DsHttp.req("fun.getribaosql", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("key", key).obj )
    }

    /*
    用户保存的定位地址
    */
    @JvmStatic
    fun fungetuserspoi(): HttpReq<JSONObject> {
        // Sends an empty param object.
        return DsHttp.req("fun.getuserspoi", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false).obj )
    }

    @JvmStatic
    fun funuppoi(lat: Double, lng: Double, key: String): HttpReq<JSONObject> {
        // lat and lng go under latitude and longitude, and key is sent under addr.
        return DsHttp.req("fun.uppoi", JSONObject() ).also { checkLogin(it) }
            .minus(PARAM, JSONObjBuild(JSONObject(), false)
                .minus("latitude", lat)
                .minus("longitude", lng)
                .minus("addr", key).obj )
    }
}

/*
 * Holds one final field for each view of activity_ds that has an id: sixty-six Buttons, the
 * LinearLayout hellochart and the root ScrollView scrollview. ActivityDsBindingImpl looks the
 * views up once and passes them all to the constructor, so the fields stay fixed for the life of
 * the binding. The static inflate and bind overloads turn R.layout.activity_ds into a binding.
 * They supply DataBindingUtil's default DataBindingComponent when none is given, and cast the
 * result to this type.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelsazo.hyquick.R;

public abstract class ActivityDsBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name with uppercase first, which is why Teamin comes before batchaction.
   * The constructor parameters follow that same order.
   */
  @NonNull
    public final Button Teamin;

  @NonNull
    public final Button batchaction;

  @NonNull
    public final Button bddw;

  @NonNull
    public final Button bindobj;

  @NonNull
    public final Button bosssetup;

  @NonNull
    public final Button buildDepartments;

  @NonNull
    public final Button buttonContact;

  @NonNull
    public final Button buttonContract;

  @NonNull
    public final Button buttonCus;

  @NonNull
    public final Button buttonCustomer;

  @NonNull
    public final Button buttonFunList;

  @NonNull
    public final Button buttonLogin;

  @NonNull
    public final Button buttonServer;

  @NonNull
    public final Button buttonUserManage;

  @NonNull
    public final Button buttondialog;

  @NonNull
    public final Button buttonlistitem;

  @NonNull
    public final Button buttonlisttest;

  @NonNull
    public final Button buttonregison;

  @NonNull
    public final Button buttonwx;

  @NonNull
    public final Button buttonyangyu;

  @NonNull
    public final Button buttonyangyujqr;

  /**
   * Field names are the layout ids in camel case: the id chenhui_test becomes chenhuiTest.
   */
  @NonNull
    public final Button chenhuiTest;

  @NonNull
    public final Button contactShow;

  @NonNull
    public final Button costdetail;

  @NonNull
    public final Button customerPool;

  @NonNull
    public final Button customerSearch;

  @NonNull
    public final Button desktop;

  @NonNull
    public final Button dialoghd;

  @NonNull
    public final Button en;

  @NonNull
    public final Button fs;

  @NonNull
    public final Button gathering;

  @NonNull
    public final Button gatheringNote;

  @NonNull
    public final Button goods;

  @NonNull
    public final Button guanxishu;

  /**
   * Apart from the ScrollView root, this is the only field that is not a Button.
   * ActivityDsBindingImpl fills it from slot 65 with a LinearLayout cast.
   */
  @NonNull
    public final LinearLayout hellochart;

  @NonNull
    public final Button jianhuo;

  @NonNull
    public final Button jieping;

  @NonNull
    public final Button jixin;

  @NonNull
    public final Button jk1;

  @NonNull
    public final Button jk2;

  @NonNull
    public final Button listen;

  @NonNull
    public final Button mubiao;

  @NonNull
    public final Button myDetail;

  @NonNull
    public final Button opport;

  @NonNull
    public final Button poolBatch;

  @NonNull
    public final Button product;

  @NonNull
    public final Button qixinbao;

  @NonNull
    public final Button radar;

  @NonNull
    public final Button reg;

  @NonNull
    public final Button ribao;

  @NonNull
    public final Button rili;

  /**
   * run_split is the id behind runSplit. In the same way, gathering_note, customer_search,
   * updata_list, customer_pool and pool_batch lie behind gatheringNote, customerSearch,
   * updataList, customerPool and poolBatch.
   */
  @NonNull
    public final Button runSplit;

  /**
   * The root of the layout. ActivityDsBindingImpl reads it from slot 0 of the mapBindings array,
   * the slot that holds the root view rather than an id lookup.
   */
  @NonNull
    public final ScrollView scrollview;

  @NonNull
    public final Button setupcp;

  @NonNull
    public final Button setupname;

  @NonNull
    public final Button setuprfm;

  @NonNull
    public final Button sfa;

  @NonNull
    public final Button temptable;

  @NonNull
    public final Button test;

  @NonNull
    public final Button toc;

  @NonNull
    public final Button tocsetting;

  @NonNull
    public final Button updataList;

  @NonNull
    public final Button viewCustomer;

  @NonNull
    public final Button viewCustomerview;

  @NonNull
    public final Button xiangdao;

  @NonNull
    public final Button xingdonghui;

  @NonNull
    public final Button ywxxbt;

  @NonNull
    public final Button zh;

  /**
   * Each argument goes into the field with the same name. ActivityDsBindingImpl passes the
   * arguments by position from its bindings array. Adding a view therefore means inserting its
   * parameter at the matching sorted position both here and in that call. Otherwise views land in
   * the wrong fields or fail the cast.
   */
  protected ActivityDsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button Teamin, Button batchaction, Button bddw, Button bindobj,
      Button bosssetup, Button buildDepartments, Button buttonContact, Button buttonContract,
      Button buttonCus, Button buttonCustomer, Button buttonFunList, Button buttonLogin,
      Button buttonServer, Button buttonUserManage, Button buttondialog, Button buttonlistitem,
      Button buttonlisttest, Button buttonregison, Button buttonwx, Button buttonyangyu,
      Button buttonyangyujqr, Button chenhuiTest, Button contactShow, Button costdetail,
      Button customerPool, Button customerSearch, Button desktop, Button dialoghd, Button en,
      Button fs, Button gathering, Button gatheringNote, Button goods, Button guanxishu,
      LinearLayout hellochart, Button jianhuo, Button jieping, Button jixin, Button jk1, Button jk2,
      Button listen, Button mubiao, Button myDetail, Button opport, Button poolBatch, Button product,
      Button qixinbao, Button radar, Button reg, Button ribao, Button rili, Button runSplit,
      ScrollView scrollview, Button setupcp, Button setupname, Button setuprfm, Button sfa,
      Button temptable, Button test, Button toc, Button tocsetting, Button updataList,
      Button viewCustomer, Button viewCustomerview, Button xiangdao, Button xingdonghui,
      Button ywxxbt, Button zh) {
    // ActivityDsBindingImpl passes 0 here, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.Teamin = Teamin;
    this.batchaction = batchaction;
    this.bddw = bddw;
    this.bindobj = bindobj;
    this.bosssetup = bosssetup;
    this.buildDepartments = buildDepartments;
    this.buttonContact = buttonContact;
    this.buttonContract = buttonContract;
    this.buttonCus = buttonCus;
    this.buttonCustomer = buttonCustomer;
    this.buttonFunList = buttonFunList;
    this.buttonLogin = buttonLogin;
    this.buttonServer = buttonServer;
    this.buttonUserManage = buttonUserManage;
    this.buttondialog = buttondialog;
    this.buttonlistitem = buttonlistitem;
    this.buttonlisttest = buttonlisttest;
    this.buttonregison = buttonregison;
    this.buttonwx = buttonwx;
    this.buttonyangyu = buttonyangyu;
    this.buttonyangyujqr = buttonyangyujqr;
    this.chenhuiTest = chenhuiTest;
    this.contactShow = contactShow;
    this.costdetail = costdetail;
    this.customerPool = customerPool;
    this.customerSearch = customerSearch;
    this.desktop = desktop;
    this.dialoghd = dialoghd;
    this.en = en;
    this.fs = fs;
    this.gathering = gathering;
    this.gatheringNote = gatheringNote;
    this.goods = goods;
    this.guanxishu = guanxishu;
    this.hellochart = hellochart;
    this.jianhuo = jianhuo;
    this.jieping = jieping;
    this.jixin = jixin;
    this.jk1 = jk1;
    this.jk2 = jk2;
    this.listen = listen;
    this.mubiao = mubiao;
    this.myDetail = myDetail;
    this.opport = opport;
    this.poolBatch = poolBatch;
    this.product = product;
    this.qixinbao = qixinbao;
    this.radar = radar;
    this.reg = reg;
    this.ribao = ribao;
    this.rili = rili;
    this.runSplit = runSplit;
    this.scrollview = scrollview;
    this.setupcp = setupcp;
    this.setupname = setupname;
    this.setuprfm = setuprfm;
    this.sfa = sfa;
    this.temptable = temptable;
    this.test = test;
    this.toc = toc;
    this.tocsetting = tocsetting;
    this.updataList = updataList;
    this.viewCustomer = viewCustomer;
    this.viewCustomerview = viewCustomerview;
    this.xiangdao = xiangdao;
    this.xingdonghui = xingdonghui;
    this.ywxxbt = ywxxbt;
    // Once the last field is assigned, the constructor is done. No listeners or values are set on
    // any of these views here.
    this.zh = zh;
  }

  @NonNull
  public static ActivityDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for the inflated root. With attachToRoot true, the new view is also
    // added to root.
    return (ActivityDsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ds, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the same layout with no parent and does not attach it, for callers that place the
    // root view themselves.
    return (ActivityDsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ds, null, false, bindingComponent);
  }

  public static ActivityDsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that already holds this layout, using the base class helper that takes the
    // component, the view and the layout id.
    return (ActivityDsBinding)bind(bindingComponent, view, R.layout.activity_ds);
  }
}

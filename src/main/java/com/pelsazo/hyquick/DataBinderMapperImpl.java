package com.pelsazo.hyquick;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelsazo.hyquick.databinding.ActionlistcusHeaderBindingImpl;
import com.pelsazo.hyquick.databinding.ActionlistcusViewBindingImpl;
import com.pelsazo.hyquick.databinding.ActionlisttaskHeaderBindingImpl;
import com.pelsazo.hyquick.databinding.ActionlisttaskViewBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityActionPredictBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityActionXdleadBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityActionXdnewBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityAddFriendBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityAddFriendEditBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityAddFriendbyhqBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityAiDataWebviewBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBatchActionBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBatchSmsBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBlueoothPrintBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBusinesscardBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBuzouZhixingBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityBzlbListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityCardEditBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityChenhuiImBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityCompanyBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityContactListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityContactsBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityCreatBatchBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityCustomerInfoBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityDanmuBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityDataEditBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityDemoListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityDetailContentBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityDsBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityEditDetailBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityErweimaBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityFangAnBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityFilesListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityGuijiBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityHellochartBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityImageBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityListItemDemoBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityListenNotificationBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityLiushuixianBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityLiushuxianListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityLiveSetBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityLockScreenBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMapEditBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMapSearchBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMapShowBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMatrixlistBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMemberBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMsgSwitchBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityMywebviewBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityPdfBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityPowerSetBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityQaBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityQa1BindingImpl;
import com.pelsazo.hyquick.databinding.ActivityQianMingBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityQuanxianBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityRepositoryShareBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySearchBlueoothBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySelectOrderbyBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySelecttemplateBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySelecttemplateItemBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityShaixuanActivtyBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityShoudongJiepingBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySseAiBindingImpl;
import com.pelsazo.hyquick.databinding.ActivitySuperarticleBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTbs1BindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTdtKxzMapBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTdtMapBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTdtMapShowBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTdtMaparbitraryaroundBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTdtXuanzedituBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTestBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityTestBaiduBinding;
import com.pelsazo.hyquick.databinding.ActivityTestDituBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityViewshareBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWebShowBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWqyDownLoadBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWqyListBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWqydirlistBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWxZfbBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWxcmdBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWxjpBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityWxmlyqBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityXingdongRunBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityXjxingdongrenwuBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityYanShouBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityYangyuTishiBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityYangyuZhixingBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityYangyujiqirenBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityYunMaiImgBindingImpl;
import com.pelsazo.hyquick.databinding.ActivityZzbBindingImpl;
import com.pelsazo.hyquick.databinding.AutonewlinelayoutBindingImpl;
import com.pelsazo.hyquick.databinding.AutonewlinelayoutContractBindingImpl;
import com.pelsazo.hyquick.databinding.AutonewlinelayoutIdoBindingImpl;
import com.pelsazo.hyquick.databinding.AutonewlinelayoutMmsetupBindingImpl;
import com.pelsazo.hyquick.databinding.AutonewlinelayoutViewBindingImpl;
import com.pelsazo.hyquick.databinding.BianjimingxiBindingImpl;
import com.pelsazo.hyquick.databinding.BianjimingxiBtnBindingImpl;
import com.pelsazo.hyquick.databinding.BossSetupGruopBindingImpl;
import com.pelsazo.hyquick.databinding.BossSetupItemBindingImpl;
import com.pelsazo.hyquick.databinding.Bottombar1BindingImpl;
import com.pelsazo.hyquick.databinding.Bottombar2BindingImpl;
import com.pelsazo.hyquick.databinding.Bottombar3BindingImpl;
import com.pelsazo.hyquick.databinding.Bottombar4BindingImpl;
import com.pelsazo.hyquick.databinding.CardTypeGridListBindingImpl;
import com.pelsazo.hyquick.databinding.CardTypeNumberBindingImpl;
import com.pelsazo.hyquick.databinding.ChurukudanmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ContentActionlistCustomerBindingImpl;
import com.pelsazo.hyquick.databinding.ContentCustomerBindingImpl;
import com.pelsazo.hyquick.databinding.ContentTimelineBindingImpl;
import com.pelsazo.hyquick.databinding.CostdetailBaoxiaoBindingImpl;
import com.pelsazo.hyquick.databinding.CusHeaderBindingImpl;
import com.pelsazo.hyquick.databinding.CusInfoItemViewBindingImpl;
import com.pelsazo.hyquick.databinding.CusViewBindingImpl;
import com.pelsazo.hyquick.databinding.CustomerviewJiaquanbuBindingImpl;
import com.pelsazo.hyquick.databinding.Desktop2BindingImpl;
import com.pelsazo.hyquick.databinding.DiaBuildDeptBindingImpl;
import com.pelsazo.hyquick.databinding.DiaChangePooltypeBindingImpl;
import com.pelsazo.hyquick.databinding.DiaCostdetailactBindingImpl;
import com.pelsazo.hyquick.databinding.DiaCusviewGendanBindingImpl;
import com.pelsazo.hyquick.databinding.DiaDdsjFieldshowBindingImpl;
import com.pelsazo.hyquick.databinding.DiaDdsjQitaBindingImpl;
import com.pelsazo.hyquick.databinding.DiaDialogBindingImpl;
import com.pelsazo.hyquick.databinding.DiaEditPasswdBindingImpl;
import com.pelsazo.hyquick.databinding.DiaEditXuaniconBindingImpl;
import com.pelsazo.hyquick.databinding.DiaEditdialogBindingImpl;
import com.pelsazo.hyquick.databinding.DiaEditgbzBindingImpl;
import com.pelsazo.hyquick.databinding.DiaGbzBindingImpl;
import com.pelsazo.hyquick.databinding.DiaGbzEditBindingImpl;
import com.pelsazo.hyquick.databinding.DiaHuizongDateBindingImpl;
import com.pelsazo.hyquick.databinding.DiaLinearlayoutBindingImpl;
import com.pelsazo.hyquick.databinding.DiaListSearchBindingImpl;
import com.pelsazo.hyquick.databinding.DiaMbsetLast1BindingImpl;
import com.pelsazo.hyquick.databinding.DiaMbsetactBindingImpl;
import com.pelsazo.hyquick.databinding.DiaMessageImgBindingImpl;
import com.pelsazo.hyquick.databinding.DiaSendMsmBindingImpl;
import com.pelsazo.hyquick.databinding.DiaSendsmsBindingImpl;
import com.pelsazo.hyquick.databinding.DiaSingleEditBindingImpl;
import com.pelsazo.hyquick.databinding.DiaTaocanjiaoyanBindingImpl;
import com.pelsazo.hyquick.databinding.DiaTocLevelBindingImpl;
import com.pelsazo.hyquick.databinding.DiaTocPushBindingImpl;
import com.pelsazo.hyquick.databinding.DiaTocValueBindingImpl;
import com.pelsazo.hyquick.databinding.DiaTocVolumeBindingImpl;
import com.pelsazo.hyquick.databinding.DialogEditBindingImpl;
import com.pelsazo.hyquick.databinding.DialogEditVoiceBindingImpl;
import com.pelsazo.hyquick.databinding.DialogEditVoiceBigBindingImpl;
import com.pelsazo.hyquick.databinding.DialogFujianziduanBindingImpl;
import com.pelsazo.hyquick.databinding.DialogInviteBindingImpl;
import com.pelsazo.hyquick.databinding.DialogSoundBindingImpl;
import com.pelsazo.hyquick.databinding.EditBindingImpl;
import com.pelsazo.hyquick.databinding.EditsfaBindingImpl;
import com.pelsazo.hyquick.databinding.ErjiduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.GladNewsDzhfListitemBindingImpl;
import com.pelsazo.hyquick.databinding.GroupTitleBindingImpl;
import com.pelsazo.hyquick.databinding.IconfontItemBindingImpl;
import com.pelsazo.hyquick.databinding.ItemTimelineLinePaddingBindingImpl;
import com.pelsazo.hyquick.databinding.KaoqinInfowindowBindingImpl;
import com.pelsazo.hyquick.databinding.KaoqinKehuqiandaoBindingImpl;
import com.pelsazo.hyquick.databinding.LayoutTxactionfinishBindingImpl;
import com.pelsazo.hyquick.databinding.LiboutproductBindingImpl;
import com.pelsazo.hyquick.databinding.ListBindingImpl;
import com.pelsazo.hyquick.databinding.ListToolbarViewBindingImpl;
import com.pelsazo.hyquick.databinding.MainactivityBindingImpl;
import com.pelsazo.hyquick.databinding.MessageDialogBindingImpl;
import com.pelsazo.hyquick.databinding.MessageMessageremindBindingImpl;
import com.pelsazo.hyquick.databinding.MessageShanxinBindingImpl;
import com.pelsazo.hyquick.databinding.MmsetupItemBindingImpl;
import com.pelsazo.hyquick.databinding.MmsetupQuanxianBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0baseEditBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0baseTextBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0fieldsDumpBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0gridBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0gridCenterBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0iconTextBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0iconrightBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0leftRightBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0lineBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0pieBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0tableBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0tablerowBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0textBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0timelineBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0upDownBindingImpl;
import com.pelsazo.hyquick.databinding.Obj0uppieDownBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAbouttextBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAccountInfoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjActioncostdetailBindingImpl;
import com.pelsazo.hyquick.databinding.ObjActiondetailsBindingImpl;
import com.pelsazo.hyquick.databinding.ObjActionpicshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAlertdialogBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayout1BindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayout2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayout87BindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutDemandBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutOpponentBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutPriceBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutSolutionBindingImpl;
import com.pelsazo.hyquick.databinding.ObjAutonewlinelayoutnotitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetext2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextIconBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextShuomingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextSmallBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextStatusBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBasetextStatus1BindingImpl;
import com.pelsazo.hyquick.databinding.ObjBindobjloadingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoldlineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBossSetPasswdButtonBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBossSetupBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoxBottomBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoxCenterBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoxNodataBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoxTitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBoxTopBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBzlbBindingImpl;
import com.pelsazo.hyquick.databinding.ObjBzlbListBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCheckboxBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCheckboxeditBindingImpl;
import com.pelsazo.hyquick.databinding.ObjColumnchartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCombochartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerPoolWithDataBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerSearchClearBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerSearchContentBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerSearchHistoryBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerSearchShuomingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjCustomerTodoHuikuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDataboxBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDdsjFieldlistBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDeptBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopActBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopActChildBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopDemoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopGatheringBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHead3BindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHead5BindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadermbcBindingImpl;
import com.pelsazo.hyquick.databinding.ObjMubiaoDeptBinding;
import com.pelsazo.hyquick.databinding.ObjMubiaoTopbuttonBinding;
import com.pelsazo.hyquick.databinding.ObjMbsetDataboxBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopJxsHelloBinding;
import com.pelsazo.hyquick.databinding.ObjJxsXiadanBinding;
import com.pelsazo.hyquick.databinding.ObjViewpagerBinding;
import com.pelsazo.hyquick.databinding.ObjTxactionstatusBinding;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadoneBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadthreeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHeadtwoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopHelloBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopKmBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopKmheadBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopKongBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopMag2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopMag2childBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopMaghead2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopMaghead2BfBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDesktopXssjBindingImpl;
import com.pelsazo.hyquick.databinding.ObjEndBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFanganListBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFilepicshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFromBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditAiduqushangyitiaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditAnniuduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditBaifenbiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditBaseBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditBiaozhunwenzhangemojiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditBumenmingchengBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditButtonAprvBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditCaigoumingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditChangyongyuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditChanpinmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditChengshixuanzeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditChukudanmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditCountryBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditCreateproductmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDanxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDbzjineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweidizhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDingweixuanzeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDiquBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDuobizhongcelueBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDuojifenleiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditDuoxiangshuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditEmailBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditErjiguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditFsloadingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditFujianxianshiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditFujianziduanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditFuwenbenvoiceinputBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditGongshangchaBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditIcondanxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditIconduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditImageBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditJineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonhyperlinkBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditJsonwangzhanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKaiguanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKehudizhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzheBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKehuxuanzhenewBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieriqiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKuaijieshuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditKuweiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditLibouttableEditBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditLikesuggestBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditLiuchengbuzhouzhixingzhubiaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditMoneyTypeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditMultipriceBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditNextStepBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditNotifiedPersonBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditPhonecontactsBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditPriceBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditProcessStepExecIdBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditQqBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRedgreenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuandanxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRenyuanduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqiheshijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditRydxdhBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSelectproductBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaActionBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSfaConIdsBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShangjilianxirenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShijianchuoriqiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShouhuorenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShoujihaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShujukuguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzishuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSldwBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditStargetBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditStateBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSuperarticleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditTablefieldBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceeditBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditTextvoiceinputBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditTodolistBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditTuihuomingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditUrlBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditWeixinBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditXiangmujihuiguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanbumenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditXuaniconBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzecangkuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditXuanzefenleishuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditYewuxuanxiangBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditYugumaolitishiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditYusuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditYwtzZdyszBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuguanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditZhuliBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditZiduanzumingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsEditZuzhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditBaseBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditDingweidizhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsDzhfBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditGladNewsPicBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditImageBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditJineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditKehuxuanzheBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditSuperarticleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditXiangguanshujuxianshiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsNoteditYishenpihejiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowBaseBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowBiaozhunwenzhangemojiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowBumenmingchengBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowButtonBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowButtonAprvBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowBzmcBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowBzzxrzBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowCaigoumingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowChanpinmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowChukudanmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowCountryBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDbzjineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweidizhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDingweixuanzeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDuizhangBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDuobizhongcelueBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowDuoxiangshuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowEmailBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowErjiguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowFsloadingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowFujianxianshiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowFujianziduanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowFuwenbenvoiceinputBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsDzhfBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowGladNewsPicBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowIcondanxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowIconduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowImageBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowJineBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonhyperlinkBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowJsonwangzhanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKaiguanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKaipiaoshenqingmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKehudizhiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKehuduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKehuxuanzheBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKuaijieriqiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKuaijieshijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowKuaijieshuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowLibouttableBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowLiucheng2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowLiuchengbuzhouzhixingzhubiaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowLiushuixianbianhaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowMarkdownBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowMoneyTypeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowQqBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowRydxdhBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowSelectproductBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShijianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShijianchuoriqiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShouhuorenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShoujihaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShujukuguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShuzishuruBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowShuzizhuangtaiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowSldwBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowStargetBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowStateBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowSuperarticleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowTablefieldBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowTuihuomingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowWeixinBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowXiangguanshujuxianshiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowXuaniconBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowXuanzecangkuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowXuanzefenleishuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYangyuliushuixianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYewuxuanxiangBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYishenpihejiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYugumaolitishiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYusuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowYwtzZdyszBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowZhuguanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjFsShowZhuliBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxBaseBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxConditionmultiselectBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxDuobizhongBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxDuojifenleiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxErjiguanlianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxMultiselectBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxMultiselectItemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxRenyuanduoxuanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxRenyuanduoxuan1BindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxRiqiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxSingleselectBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxStampBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxViewXuanrenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanchanpinBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxXuankehuSearcheditBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanrenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGjcxXuanzefenleishuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGongshangxinxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGroupTitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjGuanxishuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjHeadericonBindingImpl;
import com.pelsazo.hyquick.databinding.ObjHorizontalItemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjHuizongDateBindingImpl;
import com.pelsazo.hyquick.databinding.ObjHuizongTitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjI18nBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIconBasetextBindingImpl;
import com.pelsazo.hyquick.databinding.ObjImageBindingImpl;
import com.pelsazo.hyquick.databinding.ObjImgWithTwolinetextBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIndexBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIndexKongBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIndexMenuBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIndexMoreBindingImpl;
import com.pelsazo.hyquick.databinding.ObjIndexMore2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjInstructionBindingImpl;
import com.pelsazo.hyquick.databinding.ObjJuecerenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKaiguanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKehulaidianBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKuaisutongxunQiyeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKuaisutongxunZuijinBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKuaisutongxunZuijinActionBindingImpl;
import com.pelsazo.hyquick.databinding.ObjKuaisutongxunZuijinMsglogBindingImpl;
import com.pelsazo.hyquick.databinding.ObjLinechartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListContentBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListContent2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjListContent3BindingImpl;
import com.pelsazo.hyquick.databinding.ObjListcountBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjActionitemsdetailBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjActionnameBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjActiontitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjActionxdcontentBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjAppendixBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjAppendixitemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjContractBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjMapitemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjPicitemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjTwoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjVideoitemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjXdnomoreBindingImpl;
import com.pelsazo.hyquick.databinding.ObjListobjXingdonghuinameBindingImpl;
import com.pelsazo.hyquick.databinding.ObjMapshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjMbChaifenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjMbsetAct0BindingImpl;
import com.pelsazo.hyquick.databinding.ObjMmsetupBindingImpl;
import com.pelsazo.hyquick.databinding.ObjMubiaoEmptyBindingImpl;
import com.pelsazo.hyquick.databinding.ObjNltlistBindingImpl;
import com.pelsazo.hyquick.databinding.ObjNltlistRowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjNltlistTitleBindingImpl;
import com.pelsazo.hyquick.databinding.ObjOpportViewHeaderBindingImpl;
import com.pelsazo.hyquick.databinding.ObjPiechartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjPoolBatchBindingImpl;
import com.pelsazo.hyquick.databinding.ObjPrShanxinBindingImpl;
import com.pelsazo.hyquick.databinding.ObjProductLibnumBindingImpl;
import com.pelsazo.hyquick.databinding.ObjProtocolBindingImpl;
import com.pelsazo.hyquick.databinding.ObjQiantaoListBindingImpl;
import com.pelsazo.hyquick.databinding.ObjRbHfBindingImpl;
import com.pelsazo.hyquick.databinding.ObjRbJiqirenBindingImpl;
import com.pelsazo.hyquick.databinding.ObjRbPiliangBindingImpl;
import com.pelsazo.hyquick.databinding.ObjRbZwpjBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSanjiaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSearchBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSelectuserSelectedBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSetMyPasswdBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSetPhoneBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSfaConIdsItemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjSysItemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTaocanjiaoyanBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTaocanmingxiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTbsBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTestdemoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjThreetextandarrowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTimealarmswitchBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTimelineBzBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTimelineSummarizeBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTocEvaluateBottomBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTocSettingEntryBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTonghuasuijiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjTwoTextviewBindingImpl;
import com.pelsazo.hyquick.databinding.ObjUnlockBindingImpl;
import com.pelsazo.hyquick.databinding.ObjUserselectBindingImpl;
import com.pelsazo.hyquick.databinding.ObjViewContactBindingImpl;
import com.pelsazo.hyquick.databinding.ObjViewIconitemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemChartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemGridBindingImpl;
import com.pelsazo.hyquick.databinding.ObjViewpagerItemLinearlayoutBindingImpl;
import com.pelsazo.hyquick.databinding.ObjWarningBindingImpl;
import com.pelsazo.hyquick.databinding.ObjXiajicustomerBindingImpl;
import com.pelsazo.hyquick.databinding.ObjXiangdaoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjXiangdao2BindingImpl;
import com.pelsazo.hyquick.databinding.ObjXingdonghuishowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjXmProductTuihuoBindingImpl;
import com.pelsazo.hyquick.databinding.ObjXssjChartBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYangyuContactBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYangyuEditshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYangyuImgBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYangyuZhixingBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYangyuZhixing1BindingImpl;
import com.pelsazo.hyquick.databinding.ObjYewuxuanxiangItemBindingImpl;
import com.pelsazo.hyquick.databinding.ObjYwtzZdyszBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZiduanaddBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZiduanshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZiduanxuanxiangBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZiduanzongshowBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZiwojieshaosmsBindingImpl;
import com.pelsazo.hyquick.databinding.ObjZwjssmstemplateBindingImpl;
import com.pelsazo.hyquick.databinding.ProjectviewJiaquanbuBindingImpl;
import com.pelsazo.hyquick.databinding.RunBindingImpl;
import com.pelsazo.hyquick.databinding.RunSplitBindingImpl;
import com.pelsazo.hyquick.databinding.SandingyijiedianTocPushBindingImpl;
import com.pelsazo.hyquick.databinding.SearchsnBindingImpl;
import com.pelsazo.hyquick.databinding.SelectStargetBindingImpl;
import com.pelsazo.hyquick.databinding.SelectViewBindingImpl;
import com.pelsazo.hyquick.databinding.SelectproductBindingImpl;
import com.pelsazo.hyquick.databinding.SelectproductFsBindingImpl;
import com.pelsazo.hyquick.databinding.SelectworkflowBindingImpl;
import com.pelsazo.hyquick.databinding.ShaixuanChildBindingImpl;
import com.pelsazo.hyquick.databinding.ShaixuanViewBindingImpl;
import com.pelsazo.hyquick.databinding.SysViewBindingImpl;
import com.pelsazo.hyquick.databinding.TextvoiceinputactionBindingImpl;
import com.pelsazo.hyquick.databinding.TimelineHeaderBindingImpl;
import com.pelsazo.hyquick.databinding.TimelinetypeViewBindingImpl;
import com.pelsazo.hyquick.databinding.TxactionRtnCallBindingImpl;
import com.pelsazo.hyquick.databinding.ViewCustomerBindingImpl;
import com.pelsazo.hyquick.databinding.ViewCustomerContentBindingImpl;
import com.pelsazo.hyquick.databinding.WelcomeTishiBindingImpl;
import com.pelsazo.hyquick.databinding.YugumaolitishiBindingImpl;
import com.pelsazo.hyquick.databinding.ObjDatabox2Binding;
import com.pelsazo.hyquick.databinding.ObjListsearchresultBinding;
import com.pelsazo.hyquick.databinding.ObjTextsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.obj_customer_pool:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_aboutweight:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_fglsyj:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_rfm:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_yangyu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customerview_bottom:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_funnel:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_hongguankpi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_huizong_tiaojian:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_huizong_user0:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_huizong_user1:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_huizong_user2:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_hukexiadan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_hukezhiku:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_jtfx:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_kddh:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_list_checked:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_fileadd:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_liucheng:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_lxrjcguanxishu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_process_step_exec:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_0fields_dump:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_0grid:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_0left_right:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_0text:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_addfield:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_title:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_xiangmu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_project_xiangmuyuqi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_projectview_bottom:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_radar:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_sanyikejiediantianjia:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_setupshare:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_toc_evaluate:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_xiangmuliucheng:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_xm_createproduct:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_xm_product:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_xm_product2:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_caigoumingxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_chukudanmingxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_createproductmingxi_item:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_sfa:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_demobox:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_kaipiaoshenqingmingxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_kuaisutongxun_geren:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_liboutsendgoods:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_liucheng2_show:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_loadurl:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_rb_copyto:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_rb_culist:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_rb_head:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_rb_selday:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_rb_selweek:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_select_phonecontacts_item:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_share_wenzi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_sharelayout_content:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_sharelayout_date:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_sharelayout_title:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_stepsview:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_toc_setting_key:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_todolist_item:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_tuihuomingxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_insert_customer:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_edit_waiqindizhi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_databox_kong:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_pr:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_actiontop:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_glad_news:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_libreturn:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_purchase:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_price:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_view_contract:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_gjcxnamelist:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_qitaziduan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_title:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_waiqindizhi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_todolist:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_next_step:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_likesuggest:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_gongshangcha:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_fuwenben:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_aiduqushangyitiao:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_xuanzezhuangtai:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_xuanbumen:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_xiangmujihuiguanlian:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_url:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_textvoiceinput:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_textvoiceedit:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_szztduoxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_shangjilianxiren:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_sfa_con_ids:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_sfa_action:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_riqishuru:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_riqishijian:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_riqiheshijian:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_renyuanduoxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_renyuandanxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_redgreen:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_process_step_exec_id:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_price:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_phonecontacts:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_notified_person:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_multiprice:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_libouttable_edit:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_kuwei:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_kehuxuanzhenew:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_erjiduoxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_duojifenlei:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_danxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_createproductmingxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_chengshixuanze:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_changyongyu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_baifenbi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_show_anniuduoxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_liucheng_2:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_fs_notedit_renyuanduoxuan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_chanpinqingdian_product:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_kehumanyidu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_qianming:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_public_pool:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_sandingyijiedian:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_gendanlcb:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customerview_base:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_yonghuhuaxiang:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_wangzhan:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_dizhi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_lianxiren:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_jibenxinxi:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_xiaoshoujihui:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_goumaichanpin:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_zuijinheyue:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_xiaoshoushuju:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_yingshou_yufu:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_customer_todo:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_product:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_list:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_autostep:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_lsxstep:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listsearchresult:
                return new ObjListsearchresultBinding(bindingComponent, view);
            case R.layout.obj_databox2:
                return new ObjDatabox2Binding(bindingComponent, view);
            case R.layout.actionlistcus_header:
                return new ActionlistcusHeaderBindingImpl(bindingComponent, view);
            case R.layout.actionlistcus_view:
                return new ActionlistcusViewBindingImpl(bindingComponent, view);
            case R.layout.actionlisttask_header:
                return new ActionlisttaskHeaderBindingImpl(bindingComponent, view);
            case R.layout.actionlisttask_view:
                return new ActionlisttaskViewBindingImpl(bindingComponent, view);
            case R.layout.activity_action_predict:
                return new ActivityActionPredictBindingImpl(bindingComponent, view);
            case R.layout.activity_action_xdlead:
                return new ActivityActionXdleadBindingImpl(bindingComponent, view);
            case R.layout.activity_action_xdnew:
                return new ActivityActionXdnewBindingImpl(bindingComponent, view);
            case R.layout.activity_add_friend:
                return new ActivityAddFriendBindingImpl(bindingComponent, view);
            case R.layout.activity_add_friend_edit:
                return new ActivityAddFriendEditBindingImpl(bindingComponent, view);
            case R.layout.activity_add_friendbyhq:
                return new ActivityAddFriendbyhqBindingImpl(bindingComponent, view);
            case R.layout.activity_ai_data_webview:
                return new ActivityAiDataWebviewBindingImpl(bindingComponent, view);
            case R.layout.activity_batch_action:
                return new ActivityBatchActionBindingImpl(bindingComponent, view);
            case R.layout.activity_batch_sms:
                return new ActivityBatchSmsBindingImpl(bindingComponent, view);
            case R.layout.activity_blueooth_print:
                return new ActivityBlueoothPrintBindingImpl(bindingComponent, view);
            case R.layout.activity_businesscard:
                return new ActivityBusinesscardBindingImpl(bindingComponent, view);
            case R.layout.activity_buzou_zhixing:
                return new ActivityBuzouZhixingBindingImpl(bindingComponent, view);
            case R.layout.activity_bzlb_list:
                return new ActivityBzlbListBindingImpl(bindingComponent, view);
            case R.layout.activity_card_edit:
                return new ActivityCardEditBindingImpl(bindingComponent, view);
            case R.layout.activity_chenhui_im:
                return new ActivityChenhuiImBindingImpl(bindingComponent, view);
            case R.layout.activity_company:
                return new ActivityCompanyBindingImpl(bindingComponent, view);
            case R.layout.activity_contact_list:
                return new ActivityContactListBindingImpl(bindingComponent, view);
            case R.layout.activity_contacts:
                return new ActivityContactsBindingImpl(bindingComponent, view);
            case R.layout.activity_creat_batch:
                return new ActivityCreatBatchBindingImpl(bindingComponent, view);
            case R.layout.activity_customer_info:
                return new ActivityCustomerInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_danmu:
                return new ActivityDanmuBindingImpl(bindingComponent, view);
            case R.layout.activity_data_edit:
                return new ActivityDataEditBindingImpl(bindingComponent, view);
            case R.layout.activity_demo_list:
                return new ActivityDemoListBindingImpl(bindingComponent, view);
            case R.layout.activity_detail_content:
                return new ActivityDetailContentBindingImpl(bindingComponent, view);
            case R.layout.activity_ds:
                return new ActivityDsBindingImpl(bindingComponent, view);
            case R.layout.activity_edit_detail:
                return new ActivityEditDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_erweima:
                return new ActivityErweimaBindingImpl(bindingComponent, view);
            case R.layout.activity_fang_an:
                return new ActivityFangAnBindingImpl(bindingComponent, view);
            case R.layout.activity_files_list:
                return new ActivityFilesListBindingImpl(bindingComponent, view);
            case R.layout.activity_guiji:
                return new ActivityGuijiBindingImpl(bindingComponent, view);
            case R.layout.activity_hellochart:
                return new ActivityHellochartBindingImpl(bindingComponent, view);
            case R.layout.activity_image:
                return new ActivityImageBindingImpl(bindingComponent, view);
            case R.layout.activity_list_item_demo:
                return new ActivityListItemDemoBindingImpl(bindingComponent, view);
            case R.layout.activity_listen_notification:
                return new ActivityListenNotificationBindingImpl(bindingComponent, view);
            case R.layout.activity_liushuixian:
                return new ActivityLiushuixianBindingImpl(bindingComponent, view);
            case R.layout.activity_liushuxian_list:
                return new ActivityLiushuxianListBindingImpl(bindingComponent, view);
            case R.layout.activity_live_set:
                return new ActivityLiveSetBindingImpl(bindingComponent, view);
            case R.layout.activity_lock_screen:
                return new ActivityLockScreenBindingImpl(bindingComponent, view);
            case R.layout.activity_map_edit:
                return new ActivityMapEditBindingImpl(bindingComponent, view);
            case R.layout.activity_map_search:
                return new ActivityMapSearchBindingImpl(bindingComponent, view);
            case R.layout.activity_map_show:
                return new ActivityMapShowBindingImpl(bindingComponent, view);
            case R.layout.activity_matrixlist:
                return new ActivityMatrixlistBindingImpl(bindingComponent, view);
            case R.layout.activity_member:
                return new ActivityMemberBindingImpl(bindingComponent, view);
            case R.layout.activity_msg_switch:
                return new ActivityMsgSwitchBindingImpl(bindingComponent, view);
            case R.layout.activity_mywebview:
                return new ActivityMywebviewBindingImpl(bindingComponent, view);
            case R.layout.activity_pdf:
                return new ActivityPdfBindingImpl(bindingComponent, view);
            case R.layout.activity_power_set:
                return new ActivityPowerSetBindingImpl(bindingComponent, view);
            case R.layout.activity_qa:
                return new ActivityQaBindingImpl(bindingComponent, view);
            case R.layout.activity_qa1:
                return new ActivityQa1BindingImpl(bindingComponent, view);
            case R.layout.activity_qian_ming:
                return new ActivityQianMingBindingImpl(bindingComponent, view);
            case R.layout.activity_quanxian:
                return new ActivityQuanxianBindingImpl(bindingComponent, view);
            case R.layout.activity_repository_share:
                return new ActivityRepositoryShareBindingImpl(bindingComponent, view);
            case R.layout.activity_share_action:
                return new ActivityRepositoryShareBindingImpl(bindingComponent, view);
            case R.layout.activity_search_blueooth:
                return new ActivitySearchBlueoothBindingImpl(bindingComponent, view);
            case R.layout.activity_select_orderby:
                return new ActivitySelectOrderbyBindingImpl(bindingComponent, view);
            case R.layout.activity_selecttemplate:
                return new ActivitySelecttemplateBindingImpl(bindingComponent, view);
            case R.layout.activity_selecttemplate_item:
                return new ActivitySelecttemplateItemBindingImpl(bindingComponent, view);
            case R.layout.activity_shaixuan_activty:
                return new ActivityShaixuanActivtyBindingImpl(bindingComponent, view);
            case R.layout.activity_shoudong_jieping:
                return new ActivityShoudongJiepingBindingImpl(bindingComponent, view);
            case R.layout.activity_sse_ai:
                return new ActivitySseAiBindingImpl(bindingComponent, view);
            case R.layout.activity_superarticle:
                return new ActivitySuperarticleBindingImpl(bindingComponent, view);
            case R.layout.activity_tbs1:
                return new ActivityTbs1BindingImpl(bindingComponent, view);
            case R.layout.activity_tdt_kxz_map:
                return new ActivityTdtKxzMapBindingImpl(bindingComponent, view);
            case R.layout.activity_tdt_map:
                return new ActivityTdtMapBindingImpl(bindingComponent, view);
            case R.layout.activity_tdt_map_show:
                return new ActivityTdtMapShowBindingImpl(bindingComponent, view);
            case R.layout.activity_tdt_maparbitraryaround:
                return new ActivityTdtMaparbitraryaroundBindingImpl(bindingComponent, view);
            case R.layout.activity_tdt_xuanzeditu:
                return new ActivityTdtXuanzedituBindingImpl(bindingComponent, view);
            case R.layout.activity_test:
                return new ActivityTestBindingImpl(bindingComponent, view);
            case R.layout.activity_test_baidu:
                return new ActivityTestBaiduBinding(bindingComponent, view);
            case R.layout.activity_test_ditu:
                return new ActivityTestDituBindingImpl(bindingComponent, view);
            case R.layout.activity_viewshare:
                return new ActivityViewshareBindingImpl(bindingComponent, view);
            case R.layout.activity_web_show:
                return new ActivityWebShowBindingImpl(bindingComponent, view);
            case R.layout.activity_wqy_down_load:
                return new ActivityWqyDownLoadBindingImpl(bindingComponent, view);
            case R.layout.activity_wqy_list:
                return new ActivityWqyListBindingImpl(bindingComponent, view);
            case R.layout.activity_wqydirlist:
                return new ActivityWqydirlistBindingImpl(bindingComponent, view);
            case R.layout.activity_wx_zfb:
                return new ActivityWxZfbBindingImpl(bindingComponent, view);
            case R.layout.activity_wxcmd:
                return new ActivityWxcmdBindingImpl(bindingComponent, view);
            case R.layout.activity_wxjp:
                return new ActivityWxjpBindingImpl(bindingComponent, view);
            case R.layout.activity_wxmlyq:
                return new ActivityWxmlyqBindingImpl(bindingComponent, view);
            case R.layout.activity_xingdong_run:
                return new ActivityXingdongRunBindingImpl(bindingComponent, view);
            case R.layout.activity_xjxingdongrenwu:
                return new ActivityXjxingdongrenwuBindingImpl(bindingComponent, view);
            case R.layout.activity_yan_shou:
                return new ActivityYanShouBindingImpl(bindingComponent, view);
            case R.layout.activity_yangyu_tishi:
                return new ActivityYangyuTishiBindingImpl(bindingComponent, view);
            case R.layout.activity_yangyu_zhixing:
                return new ActivityYangyuZhixingBindingImpl(bindingComponent, view);
            case R.layout.activity_yangyujiqiren:
                return new ActivityYangyujiqirenBindingImpl(bindingComponent, view);
            case R.layout.activity_yun_mai_img:
                return new ActivityYunMaiImgBindingImpl(bindingComponent, view);
            case R.layout.activity_zzb:
                return new ActivityZzbBindingImpl(bindingComponent, view);
            case R.layout.autonewlinelayout:
                return new AutonewlinelayoutBindingImpl(bindingComponent, view);
            case R.layout.autonewlinelayout_contract:
                return new AutonewlinelayoutContractBindingImpl(bindingComponent, view);
            case R.layout.autonewlinelayout_ido:
                return new AutonewlinelayoutIdoBindingImpl(bindingComponent, view);
            case R.layout.autonewlinelayout_mmsetup:
                return new AutonewlinelayoutMmsetupBindingImpl(bindingComponent, view);
            case R.layout.autonewlinelayout_view:
                return new AutonewlinelayoutViewBindingImpl(bindingComponent, view);
            case R.layout.bianjimingxi:
                return new BianjimingxiBindingImpl(bindingComponent, view);
            case R.layout.bianjimingxi_btn:
                return new BianjimingxiBtnBindingImpl(bindingComponent, view);
            case R.layout.boss_setup_gruop:
                return new BossSetupGruopBindingImpl(bindingComponent, view);
            case R.layout.boss_setup_item:
                return new BossSetupItemBindingImpl(bindingComponent, view);
            case R.layout.bottombar1:
                return new Bottombar1BindingImpl(bindingComponent, view);
            case R.layout.bottombar2:
                return new Bottombar2BindingImpl(bindingComponent, view);
            case R.layout.bottombar3:
                return new Bottombar3BindingImpl(bindingComponent, view);
            case R.layout.bottombar4:
                return new Bottombar4BindingImpl(bindingComponent, view);
            case R.layout.card_type_grid_list:
                return new CardTypeGridListBindingImpl(bindingComponent, view);
            case R.layout.card_type_number:
                return new CardTypeNumberBindingImpl(bindingComponent, view);
            case R.layout.churukudanmingxi:
                return new ChurukudanmingxiBindingImpl(bindingComponent, view);
            case R.layout.content_actionlist_customer:
                return new ContentActionlistCustomerBindingImpl(bindingComponent, view);
            case R.layout.content_customer:
                return new ContentCustomerBindingImpl(bindingComponent, view);
            case R.layout.content_timeline:
                return new ContentTimelineBindingImpl(bindingComponent, view);
            case R.layout.costdetail_baoxiao:
                return new CostdetailBaoxiaoBindingImpl(bindingComponent, view);
            case R.layout.cus_header:
                return new CusHeaderBindingImpl(bindingComponent, view);
            case R.layout.cus_info_item_view:
                return new CusInfoItemViewBindingImpl(bindingComponent, view);
            case R.layout.cus_view:
                return new CusViewBindingImpl(bindingComponent, view);
            case R.layout.customerview_jiaquanbu:
                return new CustomerviewJiaquanbuBindingImpl(bindingComponent, view);
            case R.layout.desktop2:
                return new Desktop2BindingImpl(bindingComponent, view);
            case R.layout.dia_build_dept:
                return new DiaBuildDeptBindingImpl(bindingComponent, view);
            case R.layout.dia_change_pooltype:
                return new DiaChangePooltypeBindingImpl(bindingComponent, view);
            case R.layout.dia_costdetailact:
                return new DiaCostdetailactBindingImpl(bindingComponent, view);
            case R.layout.dia_cusview_gendan:
                return new DiaCusviewGendanBindingImpl(bindingComponent, view);
            case R.layout.dia_ddsj_fieldshow:
                return new DiaDdsjFieldshowBindingImpl(bindingComponent, view);
            case R.layout.dia_ddsj_qita:
                return new DiaDdsjQitaBindingImpl(bindingComponent, view);
            case R.layout.dia_dialog:
                return new DiaDialogBindingImpl(bindingComponent, view);
            case R.layout.dia_edit_passwd:
                return new DiaEditPasswdBindingImpl(bindingComponent, view);
            case R.layout.dia_edit_xuanicon:
                return new DiaEditXuaniconBindingImpl(bindingComponent, view);
            case R.layout.dia_editdialog:
                return new DiaEditdialogBindingImpl(bindingComponent, view);
            case R.layout.dia_editgbz:
                return new DiaEditgbzBindingImpl(bindingComponent, view);
            case R.layout.dia_gbz:
                return new DiaGbzBindingImpl(bindingComponent, view);
            case R.layout.dia_gbz_edit:
                return new DiaGbzEditBindingImpl(bindingComponent, view);
            case R.layout.dia_huizong_date:
                return new DiaHuizongDateBindingImpl(bindingComponent, view);
            case R.layout.dia_linearlayout:
                return new DiaLinearlayoutBindingImpl(bindingComponent, view);
            case R.layout.dia_list_search:
                return new DiaListSearchBindingImpl(bindingComponent, view);
            case R.layout.dia_mbset_last1:
                return new DiaMbsetLast1BindingImpl(bindingComponent, view);
            case R.layout.dia_mbsetact:
                return new DiaMbsetactBindingImpl(bindingComponent, view);
            case R.layout.dia_message_img:
                return new DiaMessageImgBindingImpl(bindingComponent, view);
            case R.layout.dia_send_msm:
                return new DiaSendMsmBindingImpl(bindingComponent, view);
            case R.layout.dia_sendsms:
                return new DiaSendsmsBindingImpl(bindingComponent, view);
            case R.layout.dia_single_edit:
                return new DiaSingleEditBindingImpl(bindingComponent, view);
            case R.layout.dia_taocanjiaoyan:
                return new DiaTaocanjiaoyanBindingImpl(bindingComponent, view);
            case R.layout.dia_toc_level:
                return new DiaTocLevelBindingImpl(bindingComponent, view);
            case R.layout.dia_toc_push:
                return new DiaTocPushBindingImpl(bindingComponent, view);
            case R.layout.dia_toc_value:
                return new DiaTocValueBindingImpl(bindingComponent, view);
            case R.layout.dia_toc_volume:
                return new DiaTocVolumeBindingImpl(bindingComponent, view);
            case R.layout.dialog_edit:
                return new DialogEditBindingImpl(bindingComponent, view);
            case R.layout.dialog_edit_voice:
                return new DialogEditVoiceBindingImpl(bindingComponent, view);
            case R.layout.dialog_edit_voice_big:
                return new DialogEditVoiceBigBindingImpl(bindingComponent, view);
            case R.layout.dialog_fujianziduan:
                return new DialogFujianziduanBindingImpl(bindingComponent, view);
            case R.layout.dialog_invite:
                return new DialogInviteBindingImpl(bindingComponent, view);
            case R.layout.dialog_sound:
                return new DialogSoundBindingImpl(bindingComponent, view);
            case R.layout.edit:
                return new EditBindingImpl(bindingComponent, view);
            case R.layout.editsfa:
                return new EditsfaBindingImpl(bindingComponent, view);
            case R.layout.erjiduoxuan:
                return new ErjiduoxuanBindingImpl(bindingComponent, view);
            case R.layout.glad_news_dzhf_listitem:
                return new GladNewsDzhfListitemBindingImpl(bindingComponent, view);
            case R.layout.group_title:
                return new GroupTitleBindingImpl(bindingComponent, view);
            case R.layout.iconfont_item:
                return new IconfontItemBindingImpl(bindingComponent, view);
            case R.layout.item_timeline_line_padding:
                return new ItemTimelineLinePaddingBindingImpl(bindingComponent, view);
            case R.layout.kaoqin_infowindow:
                return new KaoqinInfowindowBindingImpl(bindingComponent, view);
            case R.layout.kaoqin_kehuqiandao:
                return new KaoqinKehuqiandaoBindingImpl(bindingComponent, view);
            case R.layout.layout_txactionfinish:
                return new LayoutTxactionfinishBindingImpl(bindingComponent, view);
            case R.layout.liboutproduct:
                return new LiboutproductBindingImpl(bindingComponent, view);
            case R.layout.list:
                return new ListBindingImpl(bindingComponent, view);
            case R.layout.list_toolbar_view:
                return new ListToolbarViewBindingImpl(bindingComponent, view);
            case R.layout.mainactivity:
                return new MainactivityBindingImpl(bindingComponent, view);
            case R.layout.message_dialog:
                return new MessageDialogBindingImpl(bindingComponent, view);
            case R.layout.message_messageremind:
                return new MessageMessageremindBindingImpl(bindingComponent, view);
            case R.layout.message_shanxin:
                return new MessageShanxinBindingImpl(bindingComponent, view);
            case R.layout.mmsetup_item:
                return new MmsetupItemBindingImpl(bindingComponent, view);
            case R.layout.mmsetup_quanxian:
                return new MmsetupQuanxianBindingImpl(bindingComponent, view);
            case R.layout.obj_0base_edit:
                return new Obj0baseEditBindingImpl(bindingComponent, view);
            case R.layout.obj_0base_text:
                return new Obj0baseTextBindingImpl(bindingComponent, view);
            case R.layout.obj_0fields_dump:
                return new Obj0fieldsDumpBindingImpl(bindingComponent, view);
            case R.layout.obj_0grid:
                return new Obj0gridBindingImpl(bindingComponent, view);
            case R.layout.obj_0grid_center:
                return new Obj0gridCenterBindingImpl(bindingComponent, view);
            case R.layout.obj_0icon_text:
                return new Obj0iconTextBindingImpl(bindingComponent, view);
            case R.layout.obj_0iconright:
                return new Obj0iconrightBindingImpl(bindingComponent, view);
            case R.layout.obj_0left_right:
                return new Obj0leftRightBindingImpl(bindingComponent, view);
            case R.layout.obj_0line:
                return new Obj0lineBindingImpl(bindingComponent, view);
            case R.layout.obj_0pie:
                return new Obj0pieBindingImpl(bindingComponent, view);
            case R.layout.obj_0table:
                return new Obj0tableBindingImpl(bindingComponent, view);
            case R.layout.obj_0tablerow:
                return new Obj0tablerowBindingImpl(bindingComponent, view);
            case R.layout.obj_0text:
                return new Obj0textBindingImpl(bindingComponent, view);
            case R.layout.obj_0timeline:
                return new Obj0timelineBindingImpl(bindingComponent, view);
            case R.layout.obj_0up_down:
                return new Obj0upDownBindingImpl(bindingComponent, view);
            case R.layout.obj_0uppie_down:
                return new Obj0uppieDownBindingImpl(bindingComponent, view);
            case R.layout.obj_abouttext:
                return new ObjAbouttextBindingImpl(bindingComponent, view);
            case R.layout.obj_account_info:
                return new ObjAccountInfoBindingImpl(bindingComponent, view);
            case R.layout.obj_actioncostdetail:
                return new ObjActioncostdetailBindingImpl(bindingComponent, view);
            case R.layout.obj_actiondetails:
                return new ObjActiondetailsBindingImpl(bindingComponent, view);
            case R.layout.obj_actionpicshow:
                return new ObjActionpicshowBindingImpl(bindingComponent, view);
            case R.layout.obj_alertdialog:
                return new ObjAlertdialogBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout:
                return new ObjAutonewlinelayoutBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout1:
                return new ObjAutonewlinelayout1BindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout2:
                return new ObjAutonewlinelayout2BindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout87:
                return new ObjAutonewlinelayout87BindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout_demand:
                return new ObjAutonewlinelayoutDemandBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout_opponent:
                return new ObjAutonewlinelayoutOpponentBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout_price:
                return new ObjAutonewlinelayoutPriceBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayout_solution:
                return new ObjAutonewlinelayoutSolutionBindingImpl(bindingComponent, view);
            case R.layout.obj_autonewlinelayoutnotitle:
                return new ObjAutonewlinelayoutnotitleBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext:
                return new ObjBasetextBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext2:
                return new ObjBasetext2BindingImpl(bindingComponent, view);
            case R.layout.obj_basetext_icon:
                return new ObjBasetextIconBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext_shuoming:
                return new ObjBasetextShuomingBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext_small:
                return new ObjBasetextSmallBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext_status:
                return new ObjBasetextStatusBindingImpl(bindingComponent, view);
            case R.layout.obj_basetext_status1:
                return new ObjBasetextStatus1BindingImpl(bindingComponent, view);
            case R.layout.obj_bindobjloading:
                return new ObjBindobjloadingBindingImpl(bindingComponent, view);
            case R.layout.obj_boldline:
                return new ObjBoldlineBindingImpl(bindingComponent, view);
            case R.layout.obj_boss_set_passwd_button:
                return new ObjBossSetPasswdButtonBindingImpl(bindingComponent, view);
            case R.layout.obj_boss_setup:
                return new ObjBossSetupBindingImpl(bindingComponent, view);
            case R.layout.obj_box_bottom:
                return new ObjBoxBottomBindingImpl(bindingComponent, view);
            case R.layout.obj_box_center:
                return new ObjBoxCenterBindingImpl(bindingComponent, view);
            case R.layout.obj_box_nodata:
                return new ObjBoxNodataBindingImpl(bindingComponent, view);
            case R.layout.obj_box_title:
                return new ObjBoxTitleBindingImpl(bindingComponent, view);
            case R.layout.obj_box_top:
                return new ObjBoxTopBindingImpl(bindingComponent, view);
            case R.layout.obj_bzlb:
                return new ObjBzlbBindingImpl(bindingComponent, view);
            case R.layout.obj_bzlb_list:
                return new ObjBzlbListBindingImpl(bindingComponent, view);
            case R.layout.obj_checkbox:
                return new ObjCheckboxBindingImpl(bindingComponent, view);
            case R.layout.obj_checkboxedit:
                return new ObjCheckboxeditBindingImpl(bindingComponent, view);
            case R.layout.obj_columnchart:
                return new ObjColumnchartBindingImpl(bindingComponent, view);
            case R.layout.obj_combochart:
                return new ObjCombochartBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_pool_with_data:
                return new ObjCustomerPoolWithDataBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_search_clear:
                return new ObjCustomerSearchClearBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_search_content:
                return new ObjCustomerSearchContentBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_search_history:
                return new ObjCustomerSearchHistoryBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_search_shuoming:
                return new ObjCustomerSearchShuomingBindingImpl(bindingComponent, view);
            case R.layout.obj_customer_todo_huikuan:
                return new ObjCustomerTodoHuikuanBindingImpl(bindingComponent, view);
            case R.layout.obj_databox:
                return new ObjDataboxBindingImpl(bindingComponent, view);
            case R.layout.obj_ddsj_fieldlist:
                return new ObjDdsjFieldlistBindingImpl(bindingComponent, view);
            case R.layout.obj_dept:
                return new ObjDeptBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_act:
                return new ObjDesktopActBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_act_child:
                return new ObjDesktopActChildBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_demo:
                return new ObjDesktopDemoBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_gathering:
                return new ObjDesktopGatheringBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_head3:
                return new ObjDesktopHead3BindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_head5:
                return new ObjDesktopHead5BindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_headermbc:
                return new ObjDesktopHeadermbcBindingImpl(bindingComponent, view);
            case R.layout.obj_mubiao_dept:
                return new ObjMubiaoDeptBinding(bindingComponent, view);
            case R.layout.obj_mubiao_item:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_mubiao_topbutton:
                return new ObjMubiaoTopbuttonBinding(bindingComponent, view);
            case R.layout.obj_mbset_act1:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_mbset_databox:
                return new ObjMbsetDataboxBinding(bindingComponent, view);
            case R.layout.obj_folder:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_desktop_jxs_hello:
                return new ObjDesktopJxsHelloBinding(bindingComponent, view);
            case R.layout.obj_jxs_xiadan:
                return new ObjJxsXiadanBinding(bindingComponent, view);
            case R.layout.obj_viewpager:
                return new ObjViewpagerBinding(bindingComponent, view);
            case R.layout.obj_desktop_mag1:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_desktop_salesmb:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_txactionstatus:
                return new ObjTxactionstatusBinding(bindingComponent, view);
            case R.layout.obj_desktop_headfour:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_desktop_zidingyigongzuotai:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_listobj_customer:
                return new ObjTextsBinding(bindingComponent, view);
            case R.layout.obj_desktop_headone:
                return new ObjDesktopHeadoneBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_headthree:
                return new ObjDesktopHeadthreeBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_headtwo:
                return new ObjDesktopHeadtwoBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_hello:
                return new ObjDesktopHelloBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_km:
                return new ObjDesktopKmBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_kmhead:
                return new ObjDesktopKmheadBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_kong:
                return new ObjDesktopKongBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_mag2:
                return new ObjDesktopMag2BindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_mag2child:
                return new ObjDesktopMag2childBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_maghead2:
                return new ObjDesktopMaghead2BindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_maghead2_bf:
                return new ObjDesktopMaghead2BfBindingImpl(bindingComponent, view);
            case R.layout.obj_desktop_xssj:
                return new ObjDesktopXssjBindingImpl(bindingComponent, view);
            case R.layout.obj_end:
                return new ObjEndBindingImpl(bindingComponent, view);
            case R.layout.obj_fangan_list:
                return new ObjFanganListBindingImpl(bindingComponent, view);
            case R.layout.obj_filepicshow:
                return new ObjFilepicshowBindingImpl(bindingComponent, view);
            case R.layout.obj_from:
                return new ObjFromBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_aiduqushangyitiao:
                return new ObjFsEditAiduqushangyitiaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_anniuduoxuan:
                return new ObjFsEditAnniuduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_baifenbi:
                return new ObjFsEditBaifenbiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_base:
                return new ObjFsEditBaseBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_biaozhunwenzhangemoji:
                return new ObjFsEditBiaozhunwenzhangemojiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_bumenmingcheng:
                return new ObjFsEditBumenmingchengBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_button:
                return new ObjFsEditButtonBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_button_aprv:
                return new ObjFsEditButtonAprvBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_caigoumingxi:
                return new ObjFsEditCaigoumingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_changyongyu:
                return new ObjFsEditChangyongyuBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_chanpinmingxi:
                return new ObjFsEditChanpinmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_chengshixuanze:
                return new ObjFsEditChengshixuanzeBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_chukudanmingxi:
                return new ObjFsEditChukudanmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_country:
                return new ObjFsEditCountryBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_createproductmingxi:
                return new ObjFsEditCreateproductmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_danxuan:
                return new ObjFsEditDanxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_dbzjine:
                return new ObjFsEditDbzjineBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_dingweidizhi:
                return new ObjFsEditDingweidizhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_dingweixuanze:
                return new ObjFsEditDingweixuanzeBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_diqu:
                return new ObjFsEditDiquBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_duobizhongcelue:
                return new ObjFsEditDuobizhongcelueBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_duojifenlei:
                return new ObjFsEditDuojifenleiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_duoxiangshuru:
                return new ObjFsEditDuoxiangshuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_email:
                return new ObjFsEditEmailBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_erjiduoxuan:
                return new ObjFsEditErjiduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_erjiguanlian:
                return new ObjFsEditErjiguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_fsloading:
                return new ObjFsEditFsloadingBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_fujianxianshi:
                return new ObjFsEditFujianxianshiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_fujianziduan:
                return new ObjFsEditFujianziduanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_fuwenbenvoiceinput:
                return new ObjFsEditFuwenbenvoiceinputBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_gongshangcha:
                return new ObjFsEditGongshangchaBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_icondanxuan:
                return new ObjFsEditIcondanxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_iconduoxuan:
                return new ObjFsEditIconduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_image:
                return new ObjFsEditImageBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_jine:
                return new ObjFsEditJineBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_jsonhyperlink:
                return new ObjFsEditJsonhyperlinkBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_jsonwangzhan:
                return new ObjFsEditJsonwangzhanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kaiguan:
                return new ObjFsEditKaiguanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kehudizhi:
                return new ObjFsEditKehudizhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kehuduoxuan:
                return new ObjFsEditKehuduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kehuxuanzhe:
                return new ObjFsEditKehuxuanzheBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kehuxuanzhenew:
                return new ObjFsEditKehuxuanzhenewBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kuaijieriqi:
                return new ObjFsEditKuaijieriqiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kuaijieshijian:
                return new ObjFsEditKuaijieshijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kuaijieshuru:
                return new ObjFsEditKuaijieshuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_kuwei:
                return new ObjFsEditKuweiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_libouttable:
                return new ObjFsEditLibouttableBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_libouttable_edit:
                return new ObjFsEditLibouttableEditBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_likesuggest:
                return new ObjFsEditLikesuggestBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_liuchengbuzhouzhixingzhubiao:
                return new ObjFsEditLiuchengbuzhouzhixingzhubiaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_money_type:
                return new ObjFsEditMoneyTypeBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_multiprice:
                return new ObjFsEditMultipriceBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_next_step:
                return new ObjFsEditNextStepBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_notified_person:
                return new ObjFsEditNotifiedPersonBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_phonecontacts:
                return new ObjFsEditPhonecontactsBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_price:
                return new ObjFsEditPriceBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_process_step_exec_id:
                return new ObjFsEditProcessStepExecIdBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_qq:
                return new ObjFsEditQqBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_redgreen:
                return new ObjFsEditRedgreenBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_renyuandanxuan:
                return new ObjFsEditRenyuandanxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_renyuanduoxuan:
                return new ObjFsEditRenyuanduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_riqiheshijian:
                return new ObjFsEditRiqiheshijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_riqishijian:
                return new ObjFsEditRiqishijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_riqishuru:
                return new ObjFsEditRiqishuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_rydxdh:
                return new ObjFsEditRydxdhBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_selectproduct:
                return new ObjFsEditSelectproductBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_sfa_action:
                return new ObjFsEditSfaActionBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_sfa_con_ids:
                return new ObjFsEditSfaConIdsBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shangjilianxiren:
                return new ObjFsEditShangjilianxirenBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shijian:
                return new ObjFsEditShijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shijianchuoriqi:
                return new ObjFsEditShijianchuoriqiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shouhuoren:
                return new ObjFsEditShouhuorenBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shoujihao:
                return new ObjFsEditShoujihaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shujukuguanlian:
                return new ObjFsEditShujukuguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shuzishuru:
                return new ObjFsEditShuzishuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_shuzizhuangtai:
                return new ObjFsEditShuzizhuangtaiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_sldw:
                return new ObjFsEditSldwBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_starget:
                return new ObjFsEditStargetBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_state:
                return new ObjFsEditStateBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_superarticle:
                return new ObjFsEditSuperarticleBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_szztduoxuan:
                return new ObjFsEditSzztduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_tablefield:
                return new ObjFsEditTablefieldBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_textvoiceedit:
                return new ObjFsEditTextvoiceeditBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_textvoiceinput:
                return new ObjFsEditTextvoiceinputBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_todolist:
                return new ObjFsEditTodolistBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_tuihuomingxi:
                return new ObjFsEditTuihuomingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_url:
                return new ObjFsEditUrlBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_weixin:
                return new ObjFsEditWeixinBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_xiangmujihuiguanlian:
                return new ObjFsEditXiangmujihuiguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_xuanbumen:
                return new ObjFsEditXuanbumenBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_xuanicon:
                return new ObjFsEditXuaniconBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_xuanzecangku:
                return new ObjFsEditXuanzecangkuBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_xuanzefenleishu:
                return new ObjFsEditXuanzefenleishuBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_yewuxuanxiang:
                return new ObjFsEditYewuxuanxiangBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_yugumaolitishi:
                return new ObjFsEditYugumaolitishiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_yusuan:
                return new ObjFsEditYusuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_ywtz_zdysz:
                return new ObjFsEditYwtzZdyszBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_zhuguan:
                return new ObjFsEditZhuguanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_zhuli:
                return new ObjFsEditZhuliBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_ziduanzuming:
                return new ObjFsEditZiduanzumingBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_edit_zuzhi:
                return new ObjFsEditZuzhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_base:
                return new ObjFsNoteditBaseBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_dingweidizhi:
                return new ObjFsNoteditDingweidizhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_glad_news_dzhf:
                return new ObjFsNoteditGladNewsDzhfBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_glad_news_pic:
                return new ObjFsNoteditGladNewsPicBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_image:
                return new ObjFsNoteditImageBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_jine:
                return new ObjFsNoteditJineBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_kehuxuanzhe:
                return new ObjFsNoteditKehuxuanzheBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_superarticle:
                return new ObjFsNoteditSuperarticleBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_xiangguanshujuxianshi:
                return new ObjFsNoteditXiangguanshujuxianshiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_notedit_yishenpiheji:
                return new ObjFsNoteditYishenpihejiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_base:
                return new ObjFsShowBaseBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_biaozhunwenzhangemoji:
                return new ObjFsShowBiaozhunwenzhangemojiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_bumenmingcheng:
                return new ObjFsShowBumenmingchengBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_button:
                return new ObjFsShowButtonBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_button_aprv:
                return new ObjFsShowButtonAprvBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_bzmc:
                return new ObjFsShowBzmcBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_bzzxrz:
                return new ObjFsShowBzzxrzBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_caigoumingxi:
                return new ObjFsShowCaigoumingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_chanpinmingxi:
                return new ObjFsShowChanpinmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_chukudanmingxi:
                return new ObjFsShowChukudanmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_country:
                return new ObjFsShowCountryBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_dbzjine:
                return new ObjFsShowDbzjineBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_dingweidizhi:
                return new ObjFsShowDingweidizhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_dingweixuanze:
                return new ObjFsShowDingweixuanzeBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_duizhang:
                return new ObjFsShowDuizhangBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_duobizhongcelue:
                return new ObjFsShowDuobizhongcelueBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_duoxiangshuru:
                return new ObjFsShowDuoxiangshuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_email:
                return new ObjFsShowEmailBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_erjiguanlian:
                return new ObjFsShowErjiguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_fsloading:
                return new ObjFsShowFsloadingBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_fujianxianshi:
                return new ObjFsShowFujianxianshiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_fujianziduan:
                return new ObjFsShowFujianziduanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_fuwenbenvoiceinput:
                return new ObjFsShowFuwenbenvoiceinputBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_glad_news_dzhf:
                return new ObjFsShowGladNewsDzhfBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_glad_news_pic:
                return new ObjFsShowGladNewsPicBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_icondanxuan:
                return new ObjFsShowIcondanxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_iconduoxuan:
                return new ObjFsShowIconduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_image:
                return new ObjFsShowImageBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_jine:
                return new ObjFsShowJineBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_jsonhyperlink:
                return new ObjFsShowJsonhyperlinkBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_jsonwangzhan:
                return new ObjFsShowJsonwangzhanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kaiguan:
                return new ObjFsShowKaiguanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kaipiaoshenqingmingxi:
                return new ObjFsShowKaipiaoshenqingmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kehudizhi:
                return new ObjFsShowKehudizhiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kehuduoxuan:
                return new ObjFsShowKehuduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kehuxuanzhe:
                return new ObjFsShowKehuxuanzheBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kuaijieriqi:
                return new ObjFsShowKuaijieriqiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kuaijieshijian:
                return new ObjFsShowKuaijieshijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_kuaijieshuru:
                return new ObjFsShowKuaijieshuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_libouttable:
                return new ObjFsShowLibouttableBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_liucheng:
                return new ObjFsShowLiuchengBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_liucheng2:
                return new ObjFsShowLiucheng2BindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_liuchengbuzhouzhixingzhubiao:
                return new ObjFsShowLiuchengbuzhouzhixingzhubiaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_liushuixianbianhao:
                return new ObjFsShowLiushuixianbianhaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_markdown:
                return new ObjFsShowMarkdownBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_money_type:
                return new ObjFsShowMoneyTypeBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_qq:
                return new ObjFsShowQqBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_rydxdh:
                return new ObjFsShowRydxdhBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_selectproduct:
                return new ObjFsShowSelectproductBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shijian:
                return new ObjFsShowShijianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shijianchuoriqi:
                return new ObjFsShowShijianchuoriqiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shouhuoren:
                return new ObjFsShowShouhuorenBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shoujihao:
                return new ObjFsShowShoujihaoBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shujukuguanlian:
                return new ObjFsShowShujukuguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shuzishuru:
                return new ObjFsShowShuzishuruBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_shuzizhuangtai:
                return new ObjFsShowShuzizhuangtaiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_sldw:
                return new ObjFsShowSldwBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_starget:
                return new ObjFsShowStargetBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_state:
                return new ObjFsShowStateBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_superarticle:
                return new ObjFsShowSuperarticleBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_tablefield:
                return new ObjFsShowTablefieldBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_tuihuomingxi:
                return new ObjFsShowTuihuomingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_weixin:
                return new ObjFsShowWeixinBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_xiangguanshujuxianshi:
                return new ObjFsShowXiangguanshujuxianshiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_xuanicon:
                return new ObjFsShowXuaniconBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_xuanzecangku:
                return new ObjFsShowXuanzecangkuBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_xuanzefenleishu:
                return new ObjFsShowXuanzefenleishuBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_yangyuliushuixian:
                return new ObjFsShowYangyuliushuixianBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_yewuxuanxiang:
                return new ObjFsShowYewuxuanxiangBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_yishenpiheji:
                return new ObjFsShowYishenpihejiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_yugumaolitishi:
                return new ObjFsShowYugumaolitishiBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_yusuan:
                return new ObjFsShowYusuanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_ywtz_zdysz:
                return new ObjFsShowYwtzZdyszBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_zhuguan:
                return new ObjFsShowZhuguanBindingImpl(bindingComponent, view);
            case R.layout.obj_fs_show_zhuli:
                return new ObjFsShowZhuliBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_base:
                return new ObjGjcxBaseBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_conditionmultiselect:
                return new ObjGjcxConditionmultiselectBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_duobizhong:
                return new ObjGjcxDuobizhongBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_duojifenlei:
                return new ObjGjcxDuojifenleiBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_erjiguanlian:
                return new ObjGjcxErjiguanlianBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_multiselect:
                return new ObjGjcxMultiselectBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_multiselect_item:
                return new ObjGjcxMultiselectItemBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_renyuanduoxuan:
                return new ObjGjcxRenyuanduoxuanBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_renyuanduoxuan1:
                return new ObjGjcxRenyuanduoxuan1BindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_riqi:
                return new ObjGjcxRiqiBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_singleselect:
                return new ObjGjcxSingleselectBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_stamp:
                return new ObjGjcxStampBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_view_xuanren:
                return new ObjGjcxViewXuanrenBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_xuanchanpin:
                return new ObjGjcxXuanchanpinBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_xuankehu:
                return new ObjGjcxXuankehuBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_xuankehu_searchedit:
                return new ObjGjcxXuankehuSearcheditBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_xuanren:
                return new ObjGjcxXuanrenBindingImpl(bindingComponent, view);
            case R.layout.obj_gjcx_xuanzefenleishu:
                return new ObjGjcxXuanzefenleishuBindingImpl(bindingComponent, view);
            case R.layout.obj_gongshangxinxi:
                return new ObjGongshangxinxiBindingImpl(bindingComponent, view);
            case R.layout.obj_group_title:
                return new ObjGroupTitleBindingImpl(bindingComponent, view);
            case R.layout.obj_guanxishu:
                return new ObjGuanxishuBindingImpl(bindingComponent, view);
            case R.layout.obj_headericon:
                return new ObjHeadericonBindingImpl(bindingComponent, view);
            case R.layout.obj_horizontal_item:
                return new ObjHorizontalItemBindingImpl(bindingComponent, view);
            case R.layout.obj_huizong_date:
                return new ObjHuizongDateBindingImpl(bindingComponent, view);
            case R.layout.obj_huizong_title:
                return new ObjHuizongTitleBindingImpl(bindingComponent, view);
            case R.layout.obj_i18n:
                return new ObjI18nBindingImpl(bindingComponent, view);
            case R.layout.obj_icon_basetext:
                return new ObjIconBasetextBindingImpl(bindingComponent, view);
            case R.layout.obj_image:
                return new ObjImageBindingImpl(bindingComponent, view);
            case R.layout.obj_img_with_twolinetext:
                return new ObjImgWithTwolinetextBindingImpl(bindingComponent, view);
            case R.layout.obj_index:
                return new ObjIndexBindingImpl(bindingComponent, view);
            case R.layout.obj_index_kong:
                return new ObjIndexKongBindingImpl(bindingComponent, view);
            case R.layout.obj_index_menu:
                return new ObjIndexMenuBindingImpl(bindingComponent, view);
            case R.layout.obj_index_more:
                return new ObjIndexMoreBindingImpl(bindingComponent, view);
            case R.layout.obj_index_more2:
                return new ObjIndexMore2BindingImpl(bindingComponent, view);
            case R.layout.obj_instruction:
                return new ObjInstructionBindingImpl(bindingComponent, view);
            case R.layout.obj_jueceren:
                return new ObjJuecerenBindingImpl(bindingComponent, view);
            case R.layout.obj_kaiguan:
                return new ObjKaiguanBindingImpl(bindingComponent, view);
            case R.layout.obj_kehulaidian:
                return new ObjKehulaidianBindingImpl(bindingComponent, view);
            case R.layout.obj_kuaisutongxun_qiye:
                return new ObjKuaisutongxunQiyeBindingImpl(bindingComponent, view);
            case R.layout.obj_kuaisutongxun_zuijin:
                return new ObjKuaisutongxunZuijinBindingImpl(bindingComponent, view);
            case R.layout.obj_kuaisutongxun_zuijin_action:
                return new ObjKuaisutongxunZuijinActionBindingImpl(bindingComponent, view);
            case R.layout.obj_kuaisutongxun_zuijin_msglog:
                return new ObjKuaisutongxunZuijinMsglogBindingImpl(bindingComponent, view);
            case R.layout.obj_linechart:
                return new ObjLinechartBindingImpl(bindingComponent, view);
            case R.layout.obj_list_content:
                return new ObjListContentBindingImpl(bindingComponent, view);
            case R.layout.obj_list_content2:
                return new ObjListContent2BindingImpl(bindingComponent, view);
            case R.layout.obj_list_content3:
                return new ObjListContent3BindingImpl(bindingComponent, view);
            case R.layout.obj_listcount:
                return new ObjListcountBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_actionitemsdetail:
                return new ObjListobjActionitemsdetailBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_actionname:
                return new ObjListobjActionnameBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_actiontitle:
                return new ObjListobjActiontitleBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_actionxdcontent:
                return new ObjListobjActionxdcontentBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_appendix:
                return new ObjListobjAppendixBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_appendixitem:
                return new ObjListobjAppendixitemBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_contract:
                return new ObjListobjContractBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_mapitem:
                return new ObjListobjMapitemBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_picitem:
                return new ObjListobjPicitemBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_two:
                return new ObjListobjTwoBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_videoitem:
                return new ObjListobjVideoitemBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_xdnomore:
                return new ObjListobjXdnomoreBindingImpl(bindingComponent, view);
            case R.layout.obj_listobj_xingdonghuiname:
                return new ObjListobjXingdonghuinameBindingImpl(bindingComponent, view);
            case R.layout.obj_mapshow:
                return new ObjMapshowBindingImpl(bindingComponent, view);
            case R.layout.obj_mb_chaifen:
                return new ObjMbChaifenBindingImpl(bindingComponent, view);
            case R.layout.obj_mbset_act0:
                return new ObjMbsetAct0BindingImpl(bindingComponent, view);
            case R.layout.obj_mmsetup:
                return new ObjMmsetupBindingImpl(bindingComponent, view);
            case R.layout.obj_mubiao_empty:
                return new ObjMubiaoEmptyBindingImpl(bindingComponent, view);
            case R.layout.obj_nltlist:
                return new ObjNltlistBindingImpl(bindingComponent, view);
            case R.layout.obj_nltlist_row:
                return new ObjNltlistRowBindingImpl(bindingComponent, view);
            case R.layout.obj_nltlist_title:
                return new ObjNltlistTitleBindingImpl(bindingComponent, view);
            case R.layout.obj_opport_view_header:
                return new ObjOpportViewHeaderBindingImpl(bindingComponent, view);
            case R.layout.obj_piechart:
                return new ObjPiechartBindingImpl(bindingComponent, view);
            case R.layout.obj_pool_batch:
                return new ObjPoolBatchBindingImpl(bindingComponent, view);
            case R.layout.obj_pr_shanxin:
                return new ObjPrShanxinBindingImpl(bindingComponent, view);
            case R.layout.obj_product_libnum:
                return new ObjProductLibnumBindingImpl(bindingComponent, view);
            case R.layout.obj_protocol:
                return new ObjProtocolBindingImpl(bindingComponent, view);
            case R.layout.obj_qiantao_list:
                return new ObjQiantaoListBindingImpl(bindingComponent, view);
            case R.layout.obj_rb_hf:
                return new ObjRbHfBindingImpl(bindingComponent, view);
            case R.layout.obj_rb_jiqiren:
                return new ObjRbJiqirenBindingImpl(bindingComponent, view);
            case R.layout.obj_rb_piliang:
                return new ObjRbPiliangBindingImpl(bindingComponent, view);
            case R.layout.obj_rb_zwpj:
                return new ObjRbZwpjBindingImpl(bindingComponent, view);
            case R.layout.obj_sanjiao:
                return new ObjSanjiaoBindingImpl(bindingComponent, view);
            case R.layout.obj_search:
                return new ObjSearchBindingImpl(bindingComponent, view);
            case R.layout.obj_selectuser_selected:
                return new ObjSelectuserSelectedBindingImpl(bindingComponent, view);
            case R.layout.obj_set_my_passwd:
                return new ObjSetMyPasswdBindingImpl(bindingComponent, view);
            case R.layout.obj_set_phone:
                return new ObjSetPhoneBindingImpl(bindingComponent, view);
            case R.layout.obj_sfa_con_ids_item:
                return new ObjSfaConIdsItemBindingImpl(bindingComponent, view);
            case R.layout.obj_sys_item:
                return new ObjSysItemBindingImpl(bindingComponent, view);
            case R.layout.obj_taocanjiaoyan:
                return new ObjTaocanjiaoyanBindingImpl(bindingComponent, view);
            case R.layout.obj_taocanmingxi:
                return new ObjTaocanmingxiBindingImpl(bindingComponent, view);
            case R.layout.obj_tbs:
                return new ObjTbsBindingImpl(bindingComponent, view);
            case R.layout.obj_testdemo:
                return new ObjTestdemoBindingImpl(bindingComponent, view);
            case R.layout.obj_threetextandarrow:
                return new ObjThreetextandarrowBindingImpl(bindingComponent, view);
            case R.layout.obj_timealarmswitch:
                return new ObjTimealarmswitchBindingImpl(bindingComponent, view);
            case R.layout.obj_timeline_bz:
                return new ObjTimelineBzBindingImpl(bindingComponent, view);
            case R.layout.obj_timeline_summarize:
                return new ObjTimelineSummarizeBindingImpl(bindingComponent, view);
            case R.layout.obj_toc_evaluate_bottom:
                return new ObjTocEvaluateBottomBindingImpl(bindingComponent, view);
            case R.layout.obj_toc_setting_entry:
                return new ObjTocSettingEntryBindingImpl(bindingComponent, view);
            case R.layout.obj_tonghuasuiji:
                return new ObjTonghuasuijiBindingImpl(bindingComponent, view);
            case R.layout.obj_two_textview:
                return new ObjTwoTextviewBindingImpl(bindingComponent, view);
            case R.layout.obj_unlock:
                return new ObjUnlockBindingImpl(bindingComponent, view);
            case R.layout.obj_userselect:
                return new ObjUserselectBindingImpl(bindingComponent, view);
            case R.layout.obj_view_contact:
                return new ObjViewContactBindingImpl(bindingComponent, view);
            case R.layout.obj_view_iconitem:
                return new ObjViewIconitemBindingImpl(bindingComponent, view);
            case R.layout.obj_viewpager_item_chart:
                return new ObjViewpagerItemChartBindingImpl(bindingComponent, view);
            case R.layout.obj_viewpager_item_grid:
                return new ObjViewpagerItemGridBindingImpl(bindingComponent, view);
            case R.layout.obj_viewpager_item_linearlayout:
                return new ObjViewpagerItemLinearlayoutBindingImpl(bindingComponent, view);
            case R.layout.obj_warning:
                return new ObjWarningBindingImpl(bindingComponent, view);
            case R.layout.obj_xiajicustomer:
                return new ObjXiajicustomerBindingImpl(bindingComponent, view);
            case R.layout.obj_xiangdao:
                return new ObjXiangdaoBindingImpl(bindingComponent, view);
            case R.layout.obj_xiangdao2:
                return new ObjXiangdao2BindingImpl(bindingComponent, view);
            case R.layout.obj_xingdonghuishow:
                return new ObjXingdonghuishowBindingImpl(bindingComponent, view);
            case R.layout.obj_xm_product_tuihuo:
                return new ObjXmProductTuihuoBindingImpl(bindingComponent, view);
            case R.layout.obj_xssj_chart:
                return new ObjXssjChartBindingImpl(bindingComponent, view);
            case R.layout.obj_yangyu_contact:
                return new ObjYangyuContactBindingImpl(bindingComponent, view);
            case R.layout.obj_yangyu_editshow:
                return new ObjYangyuEditshowBindingImpl(bindingComponent, view);
            case R.layout.obj_yangyu_img:
                return new ObjYangyuImgBindingImpl(bindingComponent, view);
            case R.layout.obj_yangyu_zhixing:
                return new ObjYangyuZhixingBindingImpl(bindingComponent, view);
            case R.layout.obj_yangyu_zhixing1:
                return new ObjYangyuZhixing1BindingImpl(bindingComponent, view);
            case R.layout.obj_yewuxuanxiang_item:
                return new ObjYewuxuanxiangItemBindingImpl(bindingComponent, view);
            case R.layout.obj_ywtz_zdysz:
                return new ObjYwtzZdyszBindingImpl(bindingComponent, view);
            case R.layout.obj_ziduanadd:
                return new ObjZiduanaddBindingImpl(bindingComponent, view);
            case R.layout.obj_ziduanshow:
                return new ObjZiduanshowBindingImpl(bindingComponent, view);
            case R.layout.obj_ziduanxuanxiang:
                return new ObjZiduanxuanxiangBindingImpl(bindingComponent, view);
            case R.layout.obj_ziduanzongshow:
                return new ObjZiduanzongshowBindingImpl(bindingComponent, view);
            case R.layout.obj_ziwojieshaosms:
                return new ObjZiwojieshaosmsBindingImpl(bindingComponent, view);
            case R.layout.obj_zwjssmstemplate:
                return new ObjZwjssmstemplateBindingImpl(bindingComponent, view);
            case R.layout.projectview_jiaquanbu:
                return new ProjectviewJiaquanbuBindingImpl(bindingComponent, view);
            case R.layout.run:
                return new RunBindingImpl(bindingComponent, view);
            case R.layout.run_split:
                return new RunSplitBindingImpl(bindingComponent, view);
            case R.layout.sandingyijiedian_toc_push:
                return new SandingyijiedianTocPushBindingImpl(bindingComponent, view);
            case R.layout.searchsn:
                return new SearchsnBindingImpl(bindingComponent, view);
            case R.layout.select_starget:
                return new SelectStargetBindingImpl(bindingComponent, view);
            case R.layout.select_view:
                return new SelectViewBindingImpl(bindingComponent, view);
            case R.layout.selectproduct:
                return new SelectproductBindingImpl(bindingComponent, view);
            case R.layout.selectproduct_fs:
                return new SelectproductFsBindingImpl(bindingComponent, view);
            case R.layout.selectworkflow:
                return new SelectworkflowBindingImpl(bindingComponent, view);
            case R.layout.shaixuan_child:
                return new ShaixuanChildBindingImpl(bindingComponent, view);
            case R.layout.shaixuan_view:
                return new ShaixuanViewBindingImpl(bindingComponent, view);
            case R.layout.sys_view:
                return new SysViewBindingImpl(bindingComponent, view);
            case R.layout.textvoiceinputaction:
                return new TextvoiceinputactionBindingImpl(bindingComponent, view);
            case R.layout.timeline_header:
                return new TimelineHeaderBindingImpl(bindingComponent, view);
            case R.layout.timelinetype_view:
                return new TimelinetypeViewBindingImpl(bindingComponent, view);
            case R.layout.txaction_rtn_call:
                return new TxactionRtnCallBindingImpl(bindingComponent, view);
            case R.layout.view_customer:
                return new ViewCustomerBindingImpl(bindingComponent, view);
            case R.layout.view_customer_content:
                return new ViewCustomerContentBindingImpl(bindingComponent, view);
            case R.layout.welcome_tishi:
                return new WelcomeTishiBindingImpl(bindingComponent, view);
            case R.layout.yugumaolitishi:
                return new YugumaolitishiBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/obj_customer_pool_0":
                return R.layout.obj_customer_pool;
            case "layout/obj_aboutweight_0":
                return R.layout.obj_aboutweight;
            case "layout/obj_customer_fglsyj_0":
                return R.layout.obj_customer_fglsyj;
            case "layout/obj_customer_rfm_0":
                return R.layout.obj_customer_rfm;
            case "layout/obj_customer_yangyu_0":
                return R.layout.obj_customer_yangyu;
            case "layout/obj_customerview_bottom_0":
                return R.layout.obj_customerview_bottom;
            case "layout/obj_funnel_0":
                return R.layout.obj_funnel;
            case "layout/obj_hongguankpi_0":
                return R.layout.obj_hongguankpi;
            case "layout/obj_huizong_tiaojian_0":
                return R.layout.obj_huizong_tiaojian;
            case "layout/obj_huizong_user0_0":
                return R.layout.obj_huizong_user0;
            case "layout/obj_huizong_user1_0":
                return R.layout.obj_huizong_user1;
            case "layout/obj_huizong_user2_0":
                return R.layout.obj_huizong_user2;
            case "layout/obj_hukexiadan_0":
                return R.layout.obj_hukexiadan;
            case "layout/obj_hukezhiku_0":
                return R.layout.obj_hukezhiku;
            case "layout/obj_jtfx_0":
                return R.layout.obj_jtfx;
            case "layout/obj_kddh_0":
                return R.layout.obj_kddh;
            case "layout/obj_list_checked_0":
                return R.layout.obj_list_checked;
            case "layout/obj_listobj_fileadd_0":
                return R.layout.obj_listobj_fileadd;
            case "layout/obj_liucheng_0":
                return R.layout.obj_liucheng;
            case "layout/obj_lxrjcguanxishu_0":
                return R.layout.obj_lxrjcguanxishu;
            case "layout/obj_process_step_exec_0":
                return R.layout.obj_process_step_exec;
            case "layout/obj_project_0fields_dump_0":
                return R.layout.obj_project_0fields_dump;
            case "layout/obj_project_0grid_0":
                return R.layout.obj_project_0grid;
            case "layout/obj_project_0left_right_0":
                return R.layout.obj_project_0left_right;
            case "layout/obj_project_0text_0":
                return R.layout.obj_project_0text;
            case "layout/obj_project_addfield_0":
                return R.layout.obj_project_addfield;
            case "layout/obj_project_title_0":
                return R.layout.obj_project_title;
            case "layout/obj_project_xiangmu_0":
                return R.layout.obj_project_xiangmu;
            case "layout/obj_project_xiangmuyuqi_0":
                return R.layout.obj_project_xiangmuyuqi;
            case "layout/obj_projectview_bottom_0":
                return R.layout.obj_projectview_bottom;
            case "layout/obj_radar_0":
                return R.layout.obj_radar;
            case "layout/obj_sanyikejiediantianjia_0":
                return R.layout.obj_sanyikejiediantianjia;
            case "layout/obj_setupshare_0":
                return R.layout.obj_setupshare;
            case "layout/obj_toc_evaluate_0":
                return R.layout.obj_toc_evaluate;
            case "layout/obj_xiangmuliucheng_0":
                return R.layout.obj_xiangmuliucheng;
            case "layout/obj_xm_createproduct_0":
                return R.layout.obj_xm_createproduct;
            case "layout/obj_xm_product_0":
                return R.layout.obj_xm_product;
            case "layout/obj_xm_product2_0":
                return R.layout.obj_xm_product2;
            case "layout/obj_caigoumingxi_0":
                return R.layout.obj_caigoumingxi;
            case "layout/obj_chukudanmingxi_0":
                return R.layout.obj_chukudanmingxi;
            case "layout/obj_createproductmingxi_item_0":
                return R.layout.obj_createproductmingxi_item;
            case "layout/obj_customer_sfa_0":
                return R.layout.obj_customer_sfa;
            case "layout/obj_demobox_0":
                return R.layout.obj_demobox;
            case "layout/obj_kaipiaoshenqingmingxi_0":
                return R.layout.obj_kaipiaoshenqingmingxi;
            case "layout/obj_kuaisutongxun_geren_0":
                return R.layout.obj_kuaisutongxun_geren;
            case "layout/obj_liboutsendgoods_0":
                return R.layout.obj_liboutsendgoods;
            case "layout/obj_liucheng2_show_0":
                return R.layout.obj_liucheng2_show;
            case "layout/obj_loadurl_0":
                return R.layout.obj_loadurl;
            case "layout/obj_rb_copyto_0":
                return R.layout.obj_rb_copyto;
            case "layout/obj_rb_culist_0":
                return R.layout.obj_rb_culist;
            case "layout/obj_rb_head_0":
                return R.layout.obj_rb_head;
            case "layout/obj_rb_selday_0":
                return R.layout.obj_rb_selday;
            case "layout/obj_rb_selweek_0":
                return R.layout.obj_rb_selweek;
            case "layout/obj_select_phonecontacts_item_0":
                return R.layout.obj_select_phonecontacts_item;
            case "layout/obj_share_wenzi_0":
                return R.layout.obj_share_wenzi;
            case "layout/obj_sharelayout_content_0":
                return R.layout.obj_sharelayout_content;
            case "layout/obj_sharelayout_date_0":
                return R.layout.obj_sharelayout_date;
            case "layout/obj_sharelayout_title_0":
                return R.layout.obj_sharelayout_title;
            case "layout/obj_stepsview_0":
                return R.layout.obj_stepsview;
            case "layout/obj_toc_setting_key_0":
                return R.layout.obj_toc_setting_key;
            case "layout/obj_todolist_item_0":
                return R.layout.obj_todolist_item;
            case "layout/obj_tuihuomingxi_0":
                return R.layout.obj_tuihuomingxi;
            case "layout/obj_insert_customer_0":
                return R.layout.obj_insert_customer;
            case "layout/obj_fs_edit_waiqindizhi_0":
                return R.layout.obj_fs_edit_waiqindizhi;
            case "layout/obj_databox_kong_0":
                return R.layout.obj_databox_kong;
            case "layout/obj_pr_0":
                return R.layout.obj_pr;
            case "layout/obj_listobj_actiontop_0":
                return R.layout.obj_listobj_actiontop;
            case "layout/obj_listobj_glad_news_0":
                return R.layout.obj_listobj_glad_news;
            case "layout/obj_listobj_libreturn_0":
                return R.layout.obj_listobj_libreturn;
            case "layout/obj_listobj_purchase_0":
                return R.layout.obj_listobj_purchase;
            case "layout/obj_listobj_price_0":
                return R.layout.obj_listobj_price;
            case "layout/obj_view_contract_0":
                return R.layout.obj_view_contract;
            case "layout/obj_gjcxnamelist_0":
                return R.layout.obj_gjcxnamelist;
            case "layout/obj_qitaziduan_0":
                return R.layout.obj_qitaziduan;
            case "layout/obj_title_0":
                return R.layout.obj_title;
            case "layout/obj_fs_show_waiqindizhi_0":
                return R.layout.obj_fs_show_waiqindizhi;
            case "layout/obj_fs_show_todolist_0":
                return R.layout.obj_fs_show_todolist;
            case "layout/obj_fs_show_next_step_0":
                return R.layout.obj_fs_show_next_step;
            case "layout/obj_fs_show_likesuggest_0":
                return R.layout.obj_fs_show_likesuggest;
            case "layout/obj_fs_show_gongshangcha_0":
                return R.layout.obj_fs_show_gongshangcha;
            case "layout/obj_fs_show_fuwenben_0":
                return R.layout.obj_fs_show_fuwenben;
            case "layout/obj_fs_show_aiduqushangyitiao_0":
                return R.layout.obj_fs_show_aiduqushangyitiao;
            case "layout/obj_fs_show_xuanzezhuangtai_0":
                return R.layout.obj_fs_show_xuanzezhuangtai;
            case "layout/obj_fs_show_xuanbumen_0":
                return R.layout.obj_fs_show_xuanbumen;
            case "layout/obj_fs_show_xiangmujihuiguanlian_0":
                return R.layout.obj_fs_show_xiangmujihuiguanlian;
            case "layout/obj_fs_show_url_0":
                return R.layout.obj_fs_show_url;
            case "layout/obj_fs_show_textvoiceinput_0":
                return R.layout.obj_fs_show_textvoiceinput;
            case "layout/obj_fs_show_textvoiceedit_0":
                return R.layout.obj_fs_show_textvoiceedit;
            case "layout/obj_fs_show_szztduoxuan_0":
                return R.layout.obj_fs_show_szztduoxuan;
            case "layout/obj_fs_show_shangjilianxiren_0":
                return R.layout.obj_fs_show_shangjilianxiren;
            case "layout/obj_fs_show_sfa_con_ids_0":
                return R.layout.obj_fs_show_sfa_con_ids;
            case "layout/obj_fs_show_sfa_action_0":
                return R.layout.obj_fs_show_sfa_action;
            case "layout/obj_fs_show_riqishuru_0":
                return R.layout.obj_fs_show_riqishuru;
            case "layout/obj_fs_show_riqishijian_0":
                return R.layout.obj_fs_show_riqishijian;
            case "layout/obj_fs_show_riqiheshijian_0":
                return R.layout.obj_fs_show_riqiheshijian;
            case "layout/obj_fs_show_renyuanduoxuan_0":
                return R.layout.obj_fs_show_renyuanduoxuan;
            case "layout/obj_fs_show_renyuandanxuan_0":
                return R.layout.obj_fs_show_renyuandanxuan;
            case "layout/obj_fs_show_redgreen_0":
                return R.layout.obj_fs_show_redgreen;
            case "layout/obj_fs_show_process_step_exec_id_0":
                return R.layout.obj_fs_show_process_step_exec_id;
            case "layout/obj_fs_show_price_0":
                return R.layout.obj_fs_show_price;
            case "layout/obj_fs_show_phonecontacts_0":
                return R.layout.obj_fs_show_phonecontacts;
            case "layout/obj_fs_show_notified_person_0":
                return R.layout.obj_fs_show_notified_person;
            case "layout/obj_fs_show_multiprice_0":
                return R.layout.obj_fs_show_multiprice;
            case "layout/obj_fs_show_libouttable_edit_0":
                return R.layout.obj_fs_show_libouttable_edit;
            case "layout/obj_fs_show_kuwei_0":
                return R.layout.obj_fs_show_kuwei;
            case "layout/obj_fs_show_kehuxuanzhenew_0":
                return R.layout.obj_fs_show_kehuxuanzhenew;
            case "layout/obj_fs_show_erjiduoxuan_0":
                return R.layout.obj_fs_show_erjiduoxuan;
            case "layout/obj_fs_show_duojifenlei_0":
                return R.layout.obj_fs_show_duojifenlei;
            case "layout/obj_fs_show_danxuan_0":
                return R.layout.obj_fs_show_danxuan;
            case "layout/obj_fs_show_createproductmingxi_0":
                return R.layout.obj_fs_show_createproductmingxi;
            case "layout/obj_fs_show_chengshixuanze_0":
                return R.layout.obj_fs_show_chengshixuanze;
            case "layout/obj_fs_show_changyongyu_0":
                return R.layout.obj_fs_show_changyongyu;
            case "layout/obj_fs_show_baifenbi_0":
                return R.layout.obj_fs_show_baifenbi;
            case "layout/obj_fs_show_anniuduoxuan_0":
                return R.layout.obj_fs_show_anniuduoxuan;
            case "layout/obj_liucheng_2_0":
                return R.layout.obj_liucheng_2;
            case "layout/obj_fs_notedit_renyuanduoxuan_0":
                return R.layout.obj_fs_notedit_renyuanduoxuan;
            case "layout/obj_chanpinqingdian_product_0":
                return R.layout.obj_chanpinqingdian_product;
            case "layout/obj_kehumanyidu_0":
                return R.layout.obj_kehumanyidu;
            case "layout/obj_qianming_0":
                return R.layout.obj_qianming;
            case "layout/obj_public_pool_0":
                return R.layout.obj_public_pool;
            case "layout/obj_sandingyijiedian_0":
                return R.layout.obj_sandingyijiedian;
            case "layout/obj_gendanlcb_0":
                return R.layout.obj_gendanlcb;
            case "layout/obj_customerview_base_0":
                return R.layout.obj_customerview_base;
            case "layout/obj_customer_yonghuhuaxiang_0":
                return R.layout.obj_customer_yonghuhuaxiang;
            case "layout/obj_customer_wangzhan_0":
                return R.layout.obj_customer_wangzhan;
            case "layout/obj_customer_dizhi_0":
                return R.layout.obj_customer_dizhi;
            case "layout/obj_customer_lianxiren_0":
                return R.layout.obj_customer_lianxiren;
            case "layout/obj_customer_jibenxinxi_0":
                return R.layout.obj_customer_jibenxinxi;
            case "layout/obj_customer_xiaoshoujihui_0":
                return R.layout.obj_customer_xiaoshoujihui;
            case "layout/obj_customer_goumaichanpin_0":
                return R.layout.obj_customer_goumaichanpin;
            case "layout/obj_customer_zuijinheyue_0":
                return R.layout.obj_customer_zuijinheyue;
            case "layout/obj_customer_xiaoshoushuju_0":
                return R.layout.obj_customer_xiaoshoushuju;
            case "layout/obj_customer_yingshou_yufu_0":
                return R.layout.obj_customer_yingshou_yufu;
            case "layout/obj_customer_todo_0":
                return R.layout.obj_customer_todo;
            case "layout/obj_listobj_product_0":
                return R.layout.obj_listobj_product;
            case "layout/obj_list_0":
                return R.layout.obj_list;
            case "layout/obj_listobj_autostep_0":
                return R.layout.obj_listobj_autostep;
            case "layout/obj_lsxstep_0":
                return R.layout.obj_lsxstep;
            case "layout/obj_listsearchresult_0":
                return R.layout.obj_listsearchresult;
            case "layout/obj_databox2_0":
                return R.layout.obj_databox2;
            case "layout/actionlistcus_header_0":
                return R.layout.actionlistcus_header;
            case "layout/actionlistcus_view_0":
                return R.layout.actionlistcus_view;
            case "layout/actionlisttask_header_0":
                return R.layout.actionlisttask_header;
            case "layout/actionlisttask_view_0":
                return R.layout.actionlisttask_view;
            case "layout/activity_action_predict_0":
                return R.layout.activity_action_predict;
            case "layout/activity_action_xdlead_0":
                return R.layout.activity_action_xdlead;
            case "layout/activity_action_xdnew_0":
                return R.layout.activity_action_xdnew;
            case "layout/activity_add_friend_0":
                return R.layout.activity_add_friend;
            case "layout/activity_add_friend_edit_0":
                return R.layout.activity_add_friend_edit;
            case "layout/activity_add_friendbyhq_0":
                return R.layout.activity_add_friendbyhq;
            case "layout/activity_ai_data_webview_0":
                return R.layout.activity_ai_data_webview;
            case "layout/activity_batch_action_0":
                return R.layout.activity_batch_action;
            case "layout/activity_batch_sms_0":
                return R.layout.activity_batch_sms;
            case "layout/activity_blueooth_print_0":
                return R.layout.activity_blueooth_print;
            case "layout/activity_businesscard_0":
                return R.layout.activity_businesscard;
            case "layout/activity_buzou_zhixing_0":
                return R.layout.activity_buzou_zhixing;
            case "layout/activity_bzlb_list_0":
                return R.layout.activity_bzlb_list;
            case "layout/activity_card_edit_0":
                return R.layout.activity_card_edit;
            case "layout/activity_chenhui_im_0":
                return R.layout.activity_chenhui_im;
            case "layout/activity_company_0":
                return R.layout.activity_company;
            case "layout/activity_contact_list_0":
                return R.layout.activity_contact_list;
            case "layout/activity_contacts_0":
                return R.layout.activity_contacts;
            case "layout/activity_creat_batch_0":
                return R.layout.activity_creat_batch;
            case "layout/activity_customer_info_0":
                return R.layout.activity_customer_info;
            case "layout/activity_danmu_0":
                return R.layout.activity_danmu;
            case "layout/activity_data_edit_0":
                return R.layout.activity_data_edit;
            case "layout/activity_demo_list_0":
                return R.layout.activity_demo_list;
            case "layout/activity_detail_content_0":
                return R.layout.activity_detail_content;
            case "layout/activity_ds_0":
                return R.layout.activity_ds;
            case "layout/activity_edit_detail_0":
                return R.layout.activity_edit_detail;
            case "layout/activity_erweima_0":
                return R.layout.activity_erweima;
            case "layout/activity_fang_an_0":
                return R.layout.activity_fang_an;
            case "layout/activity_files_list_0":
                return R.layout.activity_files_list;
            case "layout/activity_guiji_0":
                return R.layout.activity_guiji;
            case "layout/activity_hellochart_0":
                return R.layout.activity_hellochart;
            case "layout/activity_image_0":
                return R.layout.activity_image;
            case "layout/activity_list_item_demo_0":
                return R.layout.activity_list_item_demo;
            case "layout/activity_listen_notification_0":
                return R.layout.activity_listen_notification;
            case "layout/activity_liushuixian_0":
                return R.layout.activity_liushuixian;
            case "layout/activity_liushuxian_list_0":
                return R.layout.activity_liushuxian_list;
            case "layout/activity_live_set_0":
                return R.layout.activity_live_set;
            case "layout/activity_lock_screen_0":
                return R.layout.activity_lock_screen;
            case "layout/activity_map_edit_0":
                return R.layout.activity_map_edit;
            case "layout/activity_map_search_0":
                return R.layout.activity_map_search;
            case "layout/activity_map_show_0":
                return R.layout.activity_map_show;
            case "layout/activity_matrixlist_0":
                return R.layout.activity_matrixlist;
            case "layout/activity_member_0":
                return R.layout.activity_member;
            case "layout/activity_msg_switch_0":
                return R.layout.activity_msg_switch;
            case "layout/activity_mywebview_0":
                return R.layout.activity_mywebview;
            case "layout/activity_pdf_0":
                return R.layout.activity_pdf;
            case "layout/activity_power_set_0":
                return R.layout.activity_power_set;
            case "layout/activity_qa_0":
                return R.layout.activity_qa;
            case "layout/activity_qa1_0":
                return R.layout.activity_qa1;
            case "layout/activity_qian_ming_0":
                return R.layout.activity_qian_ming;
            case "layout/activity_quanxian_0":
                return R.layout.activity_quanxian;
            case "layout/activity_repository_share_0":
                return R.layout.activity_repository_share;
            case "layout/activity_share_action_0":
                return R.layout.activity_share_action;
            case "layout/activity_search_blueooth_0":
                return R.layout.activity_search_blueooth;
            case "layout/activity_select_orderby_0":
                return R.layout.activity_select_orderby;
            case "layout/activity_selecttemplate_0":
                return R.layout.activity_selecttemplate;
            case "layout/activity_selecttemplate_item_0":
                return R.layout.activity_selecttemplate_item;
            case "layout/activity_shaixuan_activty_0":
                return R.layout.activity_shaixuan_activty;
            case "layout/activity_shoudong_jieping_0":
                return R.layout.activity_shoudong_jieping;
            case "layout/activity_sse_ai_0":
                return R.layout.activity_sse_ai;
            case "layout/activity_superarticle_0":
                return R.layout.activity_superarticle;
            case "layout/activity_tbs1_0":
                return R.layout.activity_tbs1;
            case "layout/activity_tdt_kxz_map_0":
                return R.layout.activity_tdt_kxz_map;
            case "layout/activity_tdt_map_0":
                return R.layout.activity_tdt_map;
            case "layout/activity_tdt_map_show_0":
                return R.layout.activity_tdt_map_show;
            case "layout/activity_tdt_maparbitraryaround_0":
                return R.layout.activity_tdt_maparbitraryaround;
            case "layout/activity_tdt_xuanzeditu_0":
                return R.layout.activity_tdt_xuanzeditu;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            case "layout/activity_test_baidu_0":
                return R.layout.activity_test_baidu;
            case "layout/activity_test_ditu_0":
                return R.layout.activity_test_ditu;
            case "layout/activity_viewshare_0":
                return R.layout.activity_viewshare;
            case "layout/activity_web_show_0":
                return R.layout.activity_web_show;
            case "layout/activity_wqy_down_load_0":
                return R.layout.activity_wqy_down_load;
            case "layout/activity_wqy_list_0":
                return R.layout.activity_wqy_list;
            case "layout/activity_wqydirlist_0":
                return R.layout.activity_wqydirlist;
            case "layout/activity_wx_zfb_0":
                return R.layout.activity_wx_zfb;
            case "layout/activity_wxcmd_0":
                return R.layout.activity_wxcmd;
            case "layout/activity_wxjp_0":
                return R.layout.activity_wxjp;
            case "layout/activity_wxmlyq_0":
                return R.layout.activity_wxmlyq;
            case "layout/activity_xingdong_run_0":
                return R.layout.activity_xingdong_run;
            case "layout/activity_xjxingdongrenwu_0":
                return R.layout.activity_xjxingdongrenwu;
            case "layout/activity_yan_shou_0":
                return R.layout.activity_yan_shou;
            case "layout/activity_yangyu_tishi_0":
                return R.layout.activity_yangyu_tishi;
            case "layout/activity_yangyu_zhixing_0":
                return R.layout.activity_yangyu_zhixing;
            case "layout/activity_yangyujiqiren_0":
                return R.layout.activity_yangyujiqiren;
            case "layout/activity_yun_mai_img_0":
                return R.layout.activity_yun_mai_img;
            case "layout/activity_zzb_0":
                return R.layout.activity_zzb;
            case "layout/autonewlinelayout_0":
                return R.layout.autonewlinelayout;
            case "layout/autonewlinelayout_contract_0":
                return R.layout.autonewlinelayout_contract;
            case "layout/autonewlinelayout_ido_0":
                return R.layout.autonewlinelayout_ido;
            case "layout/autonewlinelayout_mmsetup_0":
                return R.layout.autonewlinelayout_mmsetup;
            case "layout/autonewlinelayout_view_0":
                return R.layout.autonewlinelayout_view;
            case "layout/bianjimingxi_0":
                return R.layout.bianjimingxi;
            case "layout/bianjimingxi_btn_0":
                return R.layout.bianjimingxi_btn;
            case "layout/boss_setup_gruop_0":
                return R.layout.boss_setup_gruop;
            case "layout/boss_setup_item_0":
                return R.layout.boss_setup_item;
            case "layout/bottombar1_0":
                return R.layout.bottombar1;
            case "layout/bottombar2_0":
                return R.layout.bottombar2;
            case "layout/bottombar3_0":
                return R.layout.bottombar3;
            case "layout/bottombar4_0":
                return R.layout.bottombar4;
            case "layout/card_type_grid_list_0":
                return R.layout.card_type_grid_list;
            case "layout/card_type_number_0":
                return R.layout.card_type_number;
            case "layout/churukudanmingxi_0":
                return R.layout.churukudanmingxi;
            case "layout/content_actionlist_customer_0":
                return R.layout.content_actionlist_customer;
            case "layout/content_customer_0":
                return R.layout.content_customer;
            case "layout/content_timeline_0":
                return R.layout.content_timeline;
            case "layout/costdetail_baoxiao_0":
                return R.layout.costdetail_baoxiao;
            case "layout/cus_header_0":
                return R.layout.cus_header;
            case "layout/cus_info_item_view_0":
                return R.layout.cus_info_item_view;
            case "layout/cus_view_0":
                return R.layout.cus_view;
            case "layout/customerview_jiaquanbu_0":
                return R.layout.customerview_jiaquanbu;
            case "layout/desktop2_0":
                return R.layout.desktop2;
            case "layout/dia_build_dept_0":
                return R.layout.dia_build_dept;
            case "layout/dia_change_pooltype_0":
                return R.layout.dia_change_pooltype;
            case "layout/dia_costdetailact_0":
                return R.layout.dia_costdetailact;
            case "layout/dia_cusview_gendan_0":
                return R.layout.dia_cusview_gendan;
            case "layout/dia_ddsj_fieldshow_0":
                return R.layout.dia_ddsj_fieldshow;
            case "layout/dia_ddsj_qita_0":
                return R.layout.dia_ddsj_qita;
            case "layout/dia_dialog_0":
                return R.layout.dia_dialog;
            case "layout/dia_edit_passwd_0":
                return R.layout.dia_edit_passwd;
            case "layout/dia_edit_xuanicon_0":
                return R.layout.dia_edit_xuanicon;
            case "layout/dia_editdialog_0":
                return R.layout.dia_editdialog;
            case "layout/dia_editgbz_0":
                return R.layout.dia_editgbz;
            case "layout/dia_gbz_0":
                return R.layout.dia_gbz;
            case "layout/dia_gbz_edit_0":
                return R.layout.dia_gbz_edit;
            case "layout/dia_huizong_date_0":
                return R.layout.dia_huizong_date;
            case "layout/dia_linearlayout_0":
                return R.layout.dia_linearlayout;
            case "layout/dia_list_search_0":
                return R.layout.dia_list_search;
            case "layout/dia_mbset_last1_0":
                return R.layout.dia_mbset_last1;
            case "layout/dia_mbsetact_0":
                return R.layout.dia_mbsetact;
            case "layout/dia_message_img_0":
                return R.layout.dia_message_img;
            case "layout/dia_send_msm_0":
                return R.layout.dia_send_msm;
            case "layout/dia_sendsms_0":
                return R.layout.dia_sendsms;
            case "layout/dia_single_edit_0":
                return R.layout.dia_single_edit;
            case "layout/dia_taocanjiaoyan_0":
                return R.layout.dia_taocanjiaoyan;
            case "layout/dia_toc_level_0":
                return R.layout.dia_toc_level;
            case "layout/dia_toc_push_0":
                return R.layout.dia_toc_push;
            case "layout/dia_toc_value_0":
                return R.layout.dia_toc_value;
            case "layout/dia_toc_volume_0":
                return R.layout.dia_toc_volume;
            case "layout/dialog_edit_0":
                return R.layout.dialog_edit;
            case "layout/dialog_edit_voice_0":
                return R.layout.dialog_edit_voice;
            case "layout/dialog_edit_voice_big_0":
                return R.layout.dialog_edit_voice_big;
            case "layout/dialog_fujianziduan_0":
                return R.layout.dialog_fujianziduan;
            case "layout/dialog_invite_0":
                return R.layout.dialog_invite;
            case "layout/dialog_sound_0":
                return R.layout.dialog_sound;
            case "layout/edit_0":
                return R.layout.edit;
            case "layout/editsfa_0":
                return R.layout.editsfa;
            case "layout/erjiduoxuan_0":
                return R.layout.erjiduoxuan;
            case "layout/glad_news_dzhf_listitem_0":
                return R.layout.glad_news_dzhf_listitem;
            case "layout/group_title_0":
                return R.layout.group_title;
            case "layout/iconfont_item_0":
                return R.layout.iconfont_item;
            case "layout/item_timeline_line_padding_0":
                return R.layout.item_timeline_line_padding;
            case "layout/kaoqin_infowindow_0":
                return R.layout.kaoqin_infowindow;
            case "layout/kaoqin_kehuqiandao_0":
                return R.layout.kaoqin_kehuqiandao;
            case "layout/layout_txactionfinish_0":
                return R.layout.layout_txactionfinish;
            case "layout/liboutproduct_0":
                return R.layout.liboutproduct;
            case "layout/list_0":
                return R.layout.list;
            case "layout/list_toolbar_view_0":
                return R.layout.list_toolbar_view;
            case "layout/mainactivity_0":
                return R.layout.mainactivity;
            case "layout/message_dialog_0":
                return R.layout.message_dialog;
            case "layout/message_messageremind_0":
                return R.layout.message_messageremind;
            case "layout/message_shanxin_0":
                return R.layout.message_shanxin;
            case "layout/mmsetup_item_0":
                return R.layout.mmsetup_item;
            case "layout/mmsetup_quanxian_0":
                return R.layout.mmsetup_quanxian;
            case "layout/obj_0base_edit_0":
                return R.layout.obj_0base_edit;
            case "layout/obj_0base_text_0":
                return R.layout.obj_0base_text;
            case "layout/obj_0fields_dump_0":
                return R.layout.obj_0fields_dump;
            case "layout/obj_0grid_0":
                return R.layout.obj_0grid;
            case "layout/obj_0grid_center_0":
                return R.layout.obj_0grid_center;
            case "layout/obj_0icon_text_0":
                return R.layout.obj_0icon_text;
            case "layout/obj_0iconright_0":
                return R.layout.obj_0iconright;
            case "layout/obj_0left_right_0":
                return R.layout.obj_0left_right;
            case "layout/obj_0line_0":
                return R.layout.obj_0line;
            case "layout/obj_0pie_0":
                return R.layout.obj_0pie;
            case "layout/obj_0table_0":
                return R.layout.obj_0table;
            case "layout/obj_0tablerow_0":
                return R.layout.obj_0tablerow;
            case "layout/obj_0text_0":
                return R.layout.obj_0text;
            case "layout/obj_0timeline_0":
                return R.layout.obj_0timeline;
            case "layout/obj_0up_down_0":
                return R.layout.obj_0up_down;
            case "layout/obj_0uppie_down_0":
                return R.layout.obj_0uppie_down;
            case "layout/obj_abouttext_0":
                return R.layout.obj_abouttext;
            case "layout/obj_account_info_0":
                return R.layout.obj_account_info;
            case "layout/obj_actioncostdetail_0":
                return R.layout.obj_actioncostdetail;
            case "layout/obj_actiondetails_0":
                return R.layout.obj_actiondetails;
            case "layout/obj_actionpicshow_0":
                return R.layout.obj_actionpicshow;
            case "layout/obj_alertdialog_0":
                return R.layout.obj_alertdialog;
            case "layout/obj_autonewlinelayout_0":
                return R.layout.obj_autonewlinelayout;
            case "layout/obj_autonewlinelayout1_0":
                return R.layout.obj_autonewlinelayout1;
            case "layout/obj_autonewlinelayout2_0":
                return R.layout.obj_autonewlinelayout2;
            case "layout/obj_autonewlinelayout87_0":
                return R.layout.obj_autonewlinelayout87;
            case "layout/obj_autonewlinelayout_demand_0":
                return R.layout.obj_autonewlinelayout_demand;
            case "layout/obj_autonewlinelayout_opponent_0":
                return R.layout.obj_autonewlinelayout_opponent;
            case "layout/obj_autonewlinelayout_price_0":
                return R.layout.obj_autonewlinelayout_price;
            case "layout/obj_autonewlinelayout_solution_0":
                return R.layout.obj_autonewlinelayout_solution;
            case "layout/obj_autonewlinelayoutnotitle_0":
                return R.layout.obj_autonewlinelayoutnotitle;
            case "layout/obj_basetext_0":
                return R.layout.obj_basetext;
            case "layout/obj_basetext2_0":
                return R.layout.obj_basetext2;
            case "layout/obj_basetext_icon_0":
                return R.layout.obj_basetext_icon;
            case "layout/obj_basetext_shuoming_0":
                return R.layout.obj_basetext_shuoming;
            case "layout/obj_basetext_small_0":
                return R.layout.obj_basetext_small;
            case "layout/obj_basetext_status_0":
                return R.layout.obj_basetext_status;
            case "layout/obj_basetext_status1_0":
                return R.layout.obj_basetext_status1;
            case "layout/obj_bindobjloading_0":
                return R.layout.obj_bindobjloading;
            case "layout/obj_boldline_0":
                return R.layout.obj_boldline;
            case "layout/obj_boss_set_passwd_button_0":
                return R.layout.obj_boss_set_passwd_button;
            case "layout/obj_boss_setup_0":
                return R.layout.obj_boss_setup;
            case "layout/obj_box_bottom_0":
                return R.layout.obj_box_bottom;
            case "layout/obj_box_center_0":
                return R.layout.obj_box_center;
            case "layout/obj_box_nodata_0":
                return R.layout.obj_box_nodata;
            case "layout/obj_box_title_0":
                return R.layout.obj_box_title;
            case "layout/obj_box_top_0":
                return R.layout.obj_box_top;
            case "layout/obj_bzlb_0":
                return R.layout.obj_bzlb;
            case "layout/obj_bzlb_list_0":
                return R.layout.obj_bzlb_list;
            case "layout/obj_checkbox_0":
                return R.layout.obj_checkbox;
            case "layout/obj_checkboxedit_0":
                return R.layout.obj_checkboxedit;
            case "layout/obj_columnchart_0":
                return R.layout.obj_columnchart;
            case "layout/obj_combochart_0":
                return R.layout.obj_combochart;
            case "layout/obj_customer_pool_with_data_0":
                return R.layout.obj_customer_pool_with_data;
            case "layout/obj_customer_search_clear_0":
                return R.layout.obj_customer_search_clear;
            case "layout/obj_customer_search_content_0":
                return R.layout.obj_customer_search_content;
            case "layout/obj_customer_search_history_0":
                return R.layout.obj_customer_search_history;
            case "layout/obj_customer_search_shuoming_0":
                return R.layout.obj_customer_search_shuoming;
            case "layout/obj_customer_todo_huikuan_0":
                return R.layout.obj_customer_todo_huikuan;
            case "layout/obj_databox_0":
                return R.layout.obj_databox;
            case "layout/obj_ddsj_fieldlist_0":
                return R.layout.obj_ddsj_fieldlist;
            case "layout/obj_dept_0":
                return R.layout.obj_dept;
            case "layout/obj_desktop_act_0":
                return R.layout.obj_desktop_act;
            case "layout/obj_desktop_act_child_0":
                return R.layout.obj_desktop_act_child;
            case "layout/obj_desktop_demo_0":
                return R.layout.obj_desktop_demo;
            case "layout/obj_desktop_gathering_0":
                return R.layout.obj_desktop_gathering;
            case "layout/obj_desktop_head3_0":
                return R.layout.obj_desktop_head3;
            case "layout/obj_desktop_head5_0":
                return R.layout.obj_desktop_head5;
            case "layout/obj_desktop_headermbc_0":
                return R.layout.obj_desktop_headermbc;
            case "layout/obj_mubiao_dept_0":
                return R.layout.obj_mubiao_dept;
            case "layout/obj_mubiao_item_0":
                return R.layout.obj_mubiao_item;
            case "layout/obj_mubiao_topbutton_0":
                return R.layout.obj_mubiao_topbutton;
            case "layout/obj_mbset_act1_0":
                return R.layout.obj_mbset_act1;
            case "layout/obj_mbset_databox_0":
                return R.layout.obj_mbset_databox;
            case "layout/obj_folder_0":
                return R.layout.obj_folder;
            case "layout/obj_desktop_jxs_hello_0":
                return R.layout.obj_desktop_jxs_hello;
            case "layout/obj_jxs_xiadan_0":
                return R.layout.obj_jxs_xiadan;
            case "layout/obj_viewpager_0":
                return R.layout.obj_viewpager;
            case "layout/obj_desktop_mag1_0":
                return R.layout.obj_desktop_mag1;
            case "layout/obj_desktop_salesmb_0":
                return R.layout.obj_desktop_salesmb;
            case "layout/obj_txactionstatus_0":
                return R.layout.obj_txactionstatus;
            case "layout/obj_desktop_headfour_0":
                return R.layout.obj_desktop_headfour;
            case "layout/obj_desktop_zidingyigongzuotai_0":
                return R.layout.obj_desktop_zidingyigongzuotai;
            case "layout/obj_listobj_customer_0":
                return R.layout.obj_listobj_customer;
            case "layout/obj_desktop_headone_0":
                return R.layout.obj_desktop_headone;
            case "layout/obj_desktop_headthree_0":
                return R.layout.obj_desktop_headthree;
            case "layout/obj_desktop_headtwo_0":
                return R.layout.obj_desktop_headtwo;
            case "layout/obj_desktop_hello_0":
                return R.layout.obj_desktop_hello;
            case "layout/obj_desktop_km_0":
                return R.layout.obj_desktop_km;
            case "layout/obj_desktop_kmhead_0":
                return R.layout.obj_desktop_kmhead;
            case "layout/obj_desktop_kong_0":
                return R.layout.obj_desktop_kong;
            case "layout/obj_desktop_mag2_0":
                return R.layout.obj_desktop_mag2;
            case "layout/obj_desktop_mag2child_0":
                return R.layout.obj_desktop_mag2child;
            case "layout/obj_desktop_maghead2_0":
                return R.layout.obj_desktop_maghead2;
            case "layout/obj_desktop_maghead2_bf_0":
                return R.layout.obj_desktop_maghead2_bf;
            case "layout/obj_desktop_xssj_0":
                return R.layout.obj_desktop_xssj;
            case "layout/obj_end_0":
                return R.layout.obj_end;
            case "layout/obj_fangan_list_0":
                return R.layout.obj_fangan_list;
            case "layout/obj_filepicshow_0":
                return R.layout.obj_filepicshow;
            case "layout/obj_from_0":
                return R.layout.obj_from;
            case "layout/obj_fs_edit_aiduqushangyitiao_0":
                return R.layout.obj_fs_edit_aiduqushangyitiao;
            case "layout/obj_fs_edit_anniuduoxuan_0":
                return R.layout.obj_fs_edit_anniuduoxuan;
            case "layout/obj_fs_edit_baifenbi_0":
                return R.layout.obj_fs_edit_baifenbi;
            case "layout/obj_fs_edit_base_0":
                return R.layout.obj_fs_edit_base;
            case "layout/obj_fs_edit_biaozhunwenzhangemoji_0":
                return R.layout.obj_fs_edit_biaozhunwenzhangemoji;
            case "layout/obj_fs_edit_bumenmingcheng_0":
                return R.layout.obj_fs_edit_bumenmingcheng;
            case "layout/obj_fs_edit_button_0":
                return R.layout.obj_fs_edit_button;
            case "layout/obj_fs_edit_button_aprv_0":
                return R.layout.obj_fs_edit_button_aprv;
            case "layout/obj_fs_edit_caigoumingxi_0":
                return R.layout.obj_fs_edit_caigoumingxi;
            case "layout/obj_fs_edit_changyongyu_0":
                return R.layout.obj_fs_edit_changyongyu;
            case "layout/obj_fs_edit_chanpinmingxi_0":
                return R.layout.obj_fs_edit_chanpinmingxi;
            case "layout/obj_fs_edit_chengshixuanze_0":
                return R.layout.obj_fs_edit_chengshixuanze;
            case "layout/obj_fs_edit_chukudanmingxi_0":
                return R.layout.obj_fs_edit_chukudanmingxi;
            case "layout/obj_fs_edit_country_0":
                return R.layout.obj_fs_edit_country;
            case "layout/obj_fs_edit_createproductmingxi_0":
                return R.layout.obj_fs_edit_createproductmingxi;
            case "layout/obj_fs_edit_danxuan_0":
                return R.layout.obj_fs_edit_danxuan;
            case "layout/obj_fs_edit_dbzjine_0":
                return R.layout.obj_fs_edit_dbzjine;
            case "layout/obj_fs_edit_dingweidizhi_0":
                return R.layout.obj_fs_edit_dingweidizhi;
            case "layout/obj_fs_edit_dingweixuanze_0":
                return R.layout.obj_fs_edit_dingweixuanze;
            case "layout/obj_fs_edit_diqu_0":
                return R.layout.obj_fs_edit_diqu;
            case "layout/obj_fs_edit_duobizhongcelue_0":
                return R.layout.obj_fs_edit_duobizhongcelue;
            case "layout/obj_fs_edit_duojifenlei_0":
                return R.layout.obj_fs_edit_duojifenlei;
            case "layout/obj_fs_edit_duoxiangshuru_0":
                return R.layout.obj_fs_edit_duoxiangshuru;
            case "layout/obj_fs_edit_email_0":
                return R.layout.obj_fs_edit_email;
            case "layout/obj_fs_edit_erjiduoxuan_0":
                return R.layout.obj_fs_edit_erjiduoxuan;
            case "layout/obj_fs_edit_erjiguanlian_0":
                return R.layout.obj_fs_edit_erjiguanlian;
            case "layout/obj_fs_edit_fsloading_0":
                return R.layout.obj_fs_edit_fsloading;
            case "layout/obj_fs_edit_fujianxianshi_0":
                return R.layout.obj_fs_edit_fujianxianshi;
            case "layout/obj_fs_edit_fujianziduan_0":
                return R.layout.obj_fs_edit_fujianziduan;
            case "layout/obj_fs_edit_fuwenbenvoiceinput_0":
                return R.layout.obj_fs_edit_fuwenbenvoiceinput;
            case "layout/obj_fs_edit_gongshangcha_0":
                return R.layout.obj_fs_edit_gongshangcha;
            case "layout/obj_fs_edit_icondanxuan_0":
                return R.layout.obj_fs_edit_icondanxuan;
            case "layout/obj_fs_edit_iconduoxuan_0":
                return R.layout.obj_fs_edit_iconduoxuan;
            case "layout/obj_fs_edit_image_0":
                return R.layout.obj_fs_edit_image;
            case "layout/obj_fs_edit_jine_0":
                return R.layout.obj_fs_edit_jine;
            case "layout/obj_fs_edit_jsonhyperlink_0":
                return R.layout.obj_fs_edit_jsonhyperlink;
            case "layout/obj_fs_edit_jsonwangzhan_0":
                return R.layout.obj_fs_edit_jsonwangzhan;
            case "layout/obj_fs_edit_kaiguan_0":
                return R.layout.obj_fs_edit_kaiguan;
            case "layout/obj_fs_edit_kehudizhi_0":
                return R.layout.obj_fs_edit_kehudizhi;
            case "layout/obj_fs_edit_kehuduoxuan_0":
                return R.layout.obj_fs_edit_kehuduoxuan;
            case "layout/obj_fs_edit_kehuxuanzhe_0":
                return R.layout.obj_fs_edit_kehuxuanzhe;
            case "layout/obj_fs_edit_kehuxuanzhenew_0":
                return R.layout.obj_fs_edit_kehuxuanzhenew;
            case "layout/obj_fs_edit_kuaijieriqi_0":
                return R.layout.obj_fs_edit_kuaijieriqi;
            case "layout/obj_fs_edit_kuaijieshijian_0":
                return R.layout.obj_fs_edit_kuaijieshijian;
            case "layout/obj_fs_edit_kuaijieshuru_0":
                return R.layout.obj_fs_edit_kuaijieshuru;
            case "layout/obj_fs_edit_kuwei_0":
                return R.layout.obj_fs_edit_kuwei;
            case "layout/obj_fs_edit_libouttable_0":
                return R.layout.obj_fs_edit_libouttable;
            case "layout/obj_fs_edit_libouttable_edit_0":
                return R.layout.obj_fs_edit_libouttable_edit;
            case "layout/obj_fs_edit_likesuggest_0":
                return R.layout.obj_fs_edit_likesuggest;
            case "layout/obj_fs_edit_liuchengbuzhouzhixingzhubiao_0":
                return R.layout.obj_fs_edit_liuchengbuzhouzhixingzhubiao;
            case "layout/obj_fs_edit_money_type_0":
                return R.layout.obj_fs_edit_money_type;
            case "layout/obj_fs_edit_multiprice_0":
                return R.layout.obj_fs_edit_multiprice;
            case "layout/obj_fs_edit_next_step_0":
                return R.layout.obj_fs_edit_next_step;
            case "layout/obj_fs_edit_notified_person_0":
                return R.layout.obj_fs_edit_notified_person;
            case "layout/obj_fs_edit_phonecontacts_0":
                return R.layout.obj_fs_edit_phonecontacts;
            case "layout/obj_fs_edit_price_0":
                return R.layout.obj_fs_edit_price;
            case "layout/obj_fs_edit_process_step_exec_id_0":
                return R.layout.obj_fs_edit_process_step_exec_id;
            case "layout/obj_fs_edit_qq_0":
                return R.layout.obj_fs_edit_qq;
            case "layout/obj_fs_edit_redgreen_0":
                return R.layout.obj_fs_edit_redgreen;
            case "layout/obj_fs_edit_renyuandanxuan_0":
                return R.layout.obj_fs_edit_renyuandanxuan;
            case "layout/obj_fs_edit_renyuanduoxuan_0":
                return R.layout.obj_fs_edit_renyuanduoxuan;
            case "layout/obj_fs_edit_riqiheshijian_0":
                return R.layout.obj_fs_edit_riqiheshijian;
            case "layout/obj_fs_edit_riqishijian_0":
                return R.layout.obj_fs_edit_riqishijian;
            case "layout/obj_fs_edit_riqishuru_0":
                return R.layout.obj_fs_edit_riqishuru;
            case "layout/obj_fs_edit_rydxdh_0":
                return R.layout.obj_fs_edit_rydxdh;
            case "layout/obj_fs_edit_selectproduct_0":
                return R.layout.obj_fs_edit_selectproduct;
            case "layout/obj_fs_edit_sfa_action_0":
                return R.layout.obj_fs_edit_sfa_action;
            case "layout/obj_fs_edit_sfa_con_ids_0":
                return R.layout.obj_fs_edit_sfa_con_ids;
            case "layout/obj_fs_edit_shangjilianxiren_0":
                return R.layout.obj_fs_edit_shangjilianxiren;
            case "layout/obj_fs_edit_shijian_0":
                return R.layout.obj_fs_edit_shijian;
            case "layout/obj_fs_edit_shijianchuoriqi_0":
                return R.layout.obj_fs_edit_shijianchuoriqi;
            case "layout/obj_fs_edit_shouhuoren_0":
                return R.layout.obj_fs_edit_shouhuoren;
            case "layout/obj_fs_edit_shoujihao_0":
                return R.layout.obj_fs_edit_shoujihao;
            case "layout/obj_fs_edit_shujukuguanlian_0":
                return R.layout.obj_fs_edit_shujukuguanlian;
            case "layout/obj_fs_edit_shuzishuru_0":
                return R.layout.obj_fs_edit_shuzishuru;
            case "layout/obj_fs_edit_shuzizhuangtai_0":
                return R.layout.obj_fs_edit_shuzizhuangtai;
            case "layout/obj_fs_edit_sldw_0":
                return R.layout.obj_fs_edit_sldw;
            case "layout/obj_fs_edit_starget_0":
                return R.layout.obj_fs_edit_starget;
            case "layout/obj_fs_edit_state_0":
                return R.layout.obj_fs_edit_state;
            case "layout/obj_fs_edit_superarticle_0":
                return R.layout.obj_fs_edit_superarticle;
            case "layout/obj_fs_edit_szztduoxuan_0":
                return R.layout.obj_fs_edit_szztduoxuan;
            case "layout/obj_fs_edit_tablefield_0":
                return R.layout.obj_fs_edit_tablefield;
            case "layout/obj_fs_edit_textvoiceedit_0":
                return R.layout.obj_fs_edit_textvoiceedit;
            case "layout/obj_fs_edit_textvoiceinput_0":
                return R.layout.obj_fs_edit_textvoiceinput;
            case "layout/obj_fs_edit_todolist_0":
                return R.layout.obj_fs_edit_todolist;
            case "layout/obj_fs_edit_tuihuomingxi_0":
                return R.layout.obj_fs_edit_tuihuomingxi;
            case "layout/obj_fs_edit_url_0":
                return R.layout.obj_fs_edit_url;
            case "layout/obj_fs_edit_weixin_0":
                return R.layout.obj_fs_edit_weixin;
            case "layout/obj_fs_edit_xiangmujihuiguanlian_0":
                return R.layout.obj_fs_edit_xiangmujihuiguanlian;
            case "layout/obj_fs_edit_xuanbumen_0":
                return R.layout.obj_fs_edit_xuanbumen;
            case "layout/obj_fs_edit_xuanicon_0":
                return R.layout.obj_fs_edit_xuanicon;
            case "layout/obj_fs_edit_xuanzecangku_0":
                return R.layout.obj_fs_edit_xuanzecangku;
            case "layout/obj_fs_edit_xuanzefenleishu_0":
                return R.layout.obj_fs_edit_xuanzefenleishu;
            case "layout/obj_fs_edit_yewuxuanxiang_0":
                return R.layout.obj_fs_edit_yewuxuanxiang;
            case "layout/obj_fs_edit_yugumaolitishi_0":
                return R.layout.obj_fs_edit_yugumaolitishi;
            case "layout/obj_fs_edit_yusuan_0":
                return R.layout.obj_fs_edit_yusuan;
            case "layout/obj_fs_edit_ywtz_zdysz_0":
                return R.layout.obj_fs_edit_ywtz_zdysz;
            case "layout/obj_fs_edit_zhuguan_0":
                return R.layout.obj_fs_edit_zhuguan;
            case "layout/obj_fs_edit_zhuli_0":
                return R.layout.obj_fs_edit_zhuli;
            case "layout/obj_fs_edit_ziduanzuming_0":
                return R.layout.obj_fs_edit_ziduanzuming;
            case "layout/obj_fs_edit_zuzhi_0":
                return R.layout.obj_fs_edit_zuzhi;
            case "layout/obj_fs_notedit_base_0":
                return R.layout.obj_fs_notedit_base;
            case "layout/obj_fs_notedit_dingweidizhi_0":
                return R.layout.obj_fs_notedit_dingweidizhi;
            case "layout/obj_fs_notedit_glad_news_dzhf_0":
                return R.layout.obj_fs_notedit_glad_news_dzhf;
            case "layout/obj_fs_notedit_glad_news_pic_0":
                return R.layout.obj_fs_notedit_glad_news_pic;
            case "layout/obj_fs_notedit_image_0":
                return R.layout.obj_fs_notedit_image;
            case "layout/obj_fs_notedit_jine_0":
                return R.layout.obj_fs_notedit_jine;
            case "layout/obj_fs_notedit_kehuxuanzhe_0":
                return R.layout.obj_fs_notedit_kehuxuanzhe;
            case "layout/obj_fs_notedit_superarticle_0":
                return R.layout.obj_fs_notedit_superarticle;
            case "layout/obj_fs_notedit_xiangguanshujuxianshi_0":
                return R.layout.obj_fs_notedit_xiangguanshujuxianshi;
            case "layout/obj_fs_notedit_yishenpiheji_0":
                return R.layout.obj_fs_notedit_yishenpiheji;
            case "layout/obj_fs_show_base_0":
                return R.layout.obj_fs_show_base;
            case "layout/obj_fs_show_biaozhunwenzhangemoji_0":
                return R.layout.obj_fs_show_biaozhunwenzhangemoji;
            case "layout/obj_fs_show_bumenmingcheng_0":
                return R.layout.obj_fs_show_bumenmingcheng;
            case "layout/obj_fs_show_button_0":
                return R.layout.obj_fs_show_button;
            case "layout/obj_fs_show_button_aprv_0":
                return R.layout.obj_fs_show_button_aprv;
            case "layout/obj_fs_show_bzmc_0":
                return R.layout.obj_fs_show_bzmc;
            case "layout/obj_fs_show_bzzxrz_0":
                return R.layout.obj_fs_show_bzzxrz;
            case "layout/obj_fs_show_caigoumingxi_0":
                return R.layout.obj_fs_show_caigoumingxi;
            case "layout/obj_fs_show_chanpinmingxi_0":
                return R.layout.obj_fs_show_chanpinmingxi;
            case "layout/obj_fs_show_chukudanmingxi_0":
                return R.layout.obj_fs_show_chukudanmingxi;
            case "layout/obj_fs_show_country_0":
                return R.layout.obj_fs_show_country;
            case "layout/obj_fs_show_dbzjine_0":
                return R.layout.obj_fs_show_dbzjine;
            case "layout/obj_fs_show_dingweidizhi_0":
                return R.layout.obj_fs_show_dingweidizhi;
            case "layout/obj_fs_show_dingweixuanze_0":
                return R.layout.obj_fs_show_dingweixuanze;
            case "layout/obj_fs_show_duizhang_0":
                return R.layout.obj_fs_show_duizhang;
            case "layout/obj_fs_show_duobizhongcelue_0":
                return R.layout.obj_fs_show_duobizhongcelue;
            case "layout/obj_fs_show_duoxiangshuru_0":
                return R.layout.obj_fs_show_duoxiangshuru;
            case "layout/obj_fs_show_email_0":
                return R.layout.obj_fs_show_email;
            case "layout/obj_fs_show_erjiguanlian_0":
                return R.layout.obj_fs_show_erjiguanlian;
            case "layout/obj_fs_show_fsloading_0":
                return R.layout.obj_fs_show_fsloading;
            case "layout/obj_fs_show_fujianxianshi_0":
                return R.layout.obj_fs_show_fujianxianshi;
            case "layout/obj_fs_show_fujianziduan_0":
                return R.layout.obj_fs_show_fujianziduan;
            case "layout/obj_fs_show_fuwenbenvoiceinput_0":
                return R.layout.obj_fs_show_fuwenbenvoiceinput;
            case "layout/obj_fs_show_glad_news_dzhf_0":
                return R.layout.obj_fs_show_glad_news_dzhf;
            case "layout/obj_fs_show_glad_news_pic_0":
                return R.layout.obj_fs_show_glad_news_pic;
            case "layout/obj_fs_show_icondanxuan_0":
                return R.layout.obj_fs_show_icondanxuan;
            case "layout/obj_fs_show_iconduoxuan_0":
                return R.layout.obj_fs_show_iconduoxuan;
            case "layout/obj_fs_show_image_0":
                return R.layout.obj_fs_show_image;
            case "layout/obj_fs_show_jine_0":
                return R.layout.obj_fs_show_jine;
            case "layout/obj_fs_show_jsonhyperlink_0":
                return R.layout.obj_fs_show_jsonhyperlink;
            case "layout/obj_fs_show_jsonwangzhan_0":
                return R.layout.obj_fs_show_jsonwangzhan;
            case "layout/obj_fs_show_kaiguan_0":
                return R.layout.obj_fs_show_kaiguan;
            case "layout/obj_fs_show_kaipiaoshenqingmingxi_0":
                return R.layout.obj_fs_show_kaipiaoshenqingmingxi;
            case "layout/obj_fs_show_kehudizhi_0":
                return R.layout.obj_fs_show_kehudizhi;
            case "layout/obj_fs_show_kehuduoxuan_0":
                return R.layout.obj_fs_show_kehuduoxuan;
            case "layout/obj_fs_show_kehuxuanzhe_0":
                return R.layout.obj_fs_show_kehuxuanzhe;
            case "layout/obj_fs_show_kuaijieriqi_0":
                return R.layout.obj_fs_show_kuaijieriqi;
            case "layout/obj_fs_show_kuaijieshijian_0":
                return R.layout.obj_fs_show_kuaijieshijian;
            case "layout/obj_fs_show_kuaijieshuru_0":
                return R.layout.obj_fs_show_kuaijieshuru;
            case "layout/obj_fs_show_libouttable_0":
                return R.layout.obj_fs_show_libouttable;
            case "layout/obj_fs_show_liucheng_0":
                return R.layout.obj_fs_show_liucheng;
            case "layout/obj_fs_show_liucheng2_0":
                return R.layout.obj_fs_show_liucheng2;
            case "layout/obj_fs_show_liuchengbuzhouzhixingzhubiao_0":
                return R.layout.obj_fs_show_liuchengbuzhouzhixingzhubiao;
            case "layout/obj_fs_show_liushuixianbianhao_0":
                return R.layout.obj_fs_show_liushuixianbianhao;
            case "layout/obj_fs_show_markdown_0":
                return R.layout.obj_fs_show_markdown;
            case "layout/obj_fs_show_money_type_0":
                return R.layout.obj_fs_show_money_type;
            case "layout/obj_fs_show_qq_0":
                return R.layout.obj_fs_show_qq;
            case "layout/obj_fs_show_rydxdh_0":
                return R.layout.obj_fs_show_rydxdh;
            case "layout/obj_fs_show_selectproduct_0":
                return R.layout.obj_fs_show_selectproduct;
            case "layout/obj_fs_show_shijian_0":
                return R.layout.obj_fs_show_shijian;
            case "layout/obj_fs_show_shijianchuoriqi_0":
                return R.layout.obj_fs_show_shijianchuoriqi;
            case "layout/obj_fs_show_shouhuoren_0":
                return R.layout.obj_fs_show_shouhuoren;
            case "layout/obj_fs_show_shoujihao_0":
                return R.layout.obj_fs_show_shoujihao;
            case "layout/obj_fs_show_shujukuguanlian_0":
                return R.layout.obj_fs_show_shujukuguanlian;
            case "layout/obj_fs_show_shuzishuru_0":
                return R.layout.obj_fs_show_shuzishuru;
            case "layout/obj_fs_show_shuzizhuangtai_0":
                return R.layout.obj_fs_show_shuzizhuangtai;
            case "layout/obj_fs_show_sldw_0":
                return R.layout.obj_fs_show_sldw;
            case "layout/obj_fs_show_starget_0":
                return R.layout.obj_fs_show_starget;
            case "layout/obj_fs_show_state_0":
                return R.layout.obj_fs_show_state;
            case "layout/obj_fs_show_superarticle_0":
                return R.layout.obj_fs_show_superarticle;
            case "layout/obj_fs_show_tablefield_0":
                return R.layout.obj_fs_show_tablefield;
            case "layout/obj_fs_show_tuihuomingxi_0":
                return R.layout.obj_fs_show_tuihuomingxi;
            case "layout/obj_fs_show_weixin_0":
                return R.layout.obj_fs_show_weixin;
            case "layout/obj_fs_show_xiangguanshujuxianshi_0":
                return R.layout.obj_fs_show_xiangguanshujuxianshi;
            case "layout/obj_fs_show_xuanicon_0":
                return R.layout.obj_fs_show_xuanicon;
            case "layout/obj_fs_show_xuanzecangku_0":
                return R.layout.obj_fs_show_xuanzecangku;
            case "layout/obj_fs_show_xuanzefenleishu_0":
                return R.layout.obj_fs_show_xuanzefenleishu;
            case "layout/obj_fs_show_yangyuliushuixian_0":
                return R.layout.obj_fs_show_yangyuliushuixian;
            case "layout/obj_fs_show_yewuxuanxiang_0":
                return R.layout.obj_fs_show_yewuxuanxiang;
            case "layout/obj_fs_show_yishenpiheji_0":
                return R.layout.obj_fs_show_yishenpiheji;
            case "layout/obj_fs_show_yugumaolitishi_0":
                return R.layout.obj_fs_show_yugumaolitishi;
            case "layout/obj_fs_show_yusuan_0":
                return R.layout.obj_fs_show_yusuan;
            case "layout/obj_fs_show_ywtz_zdysz_0":
                return R.layout.obj_fs_show_ywtz_zdysz;
            case "layout/obj_fs_show_zhuguan_0":
                return R.layout.obj_fs_show_zhuguan;
            case "layout/obj_fs_show_zhuli_0":
                return R.layout.obj_fs_show_zhuli;
            case "layout/obj_gjcx_base_0":
                return R.layout.obj_gjcx_base;
            case "layout/obj_gjcx_conditionmultiselect_0":
                return R.layout.obj_gjcx_conditionmultiselect;
            case "layout/obj_gjcx_duobizhong_0":
                return R.layout.obj_gjcx_duobizhong;
            case "layout/obj_gjcx_duojifenlei_0":
                return R.layout.obj_gjcx_duojifenlei;
            case "layout/obj_gjcx_erjiguanlian_0":
                return R.layout.obj_gjcx_erjiguanlian;
            case "layout/obj_gjcx_multiselect_0":
                return R.layout.obj_gjcx_multiselect;
            case "layout/obj_gjcx_multiselect_item_0":
                return R.layout.obj_gjcx_multiselect_item;
            case "layout/obj_gjcx_renyuanduoxuan_0":
                return R.layout.obj_gjcx_renyuanduoxuan;
            case "layout/obj_gjcx_renyuanduoxuan1_0":
                return R.layout.obj_gjcx_renyuanduoxuan1;
            case "layout/obj_gjcx_riqi_0":
                return R.layout.obj_gjcx_riqi;
            case "layout/obj_gjcx_singleselect_0":
                return R.layout.obj_gjcx_singleselect;
            case "layout/obj_gjcx_stamp_0":
                return R.layout.obj_gjcx_stamp;
            case "layout/obj_gjcx_view_xuanren_0":
                return R.layout.obj_gjcx_view_xuanren;
            case "layout/obj_gjcx_xuanchanpin_0":
                return R.layout.obj_gjcx_xuanchanpin;
            case "layout/obj_gjcx_xuankehu_0":
                return R.layout.obj_gjcx_xuankehu;
            case "layout/obj_gjcx_xuankehu_searchedit_0":
                return R.layout.obj_gjcx_xuankehu_searchedit;
            case "layout/obj_gjcx_xuanren_0":
                return R.layout.obj_gjcx_xuanren;
            case "layout/obj_gjcx_xuanzefenleishu_0":
                return R.layout.obj_gjcx_xuanzefenleishu;
            case "layout/obj_gongshangxinxi_0":
                return R.layout.obj_gongshangxinxi;
            case "layout/obj_group_title_0":
                return R.layout.obj_group_title;
            case "layout/obj_guanxishu_0":
                return R.layout.obj_guanxishu;
            case "layout/obj_headericon_0":
                return R.layout.obj_headericon;
            case "layout/obj_horizontal_item_0":
                return R.layout.obj_horizontal_item;
            case "layout/obj_huizong_date_0":
                return R.layout.obj_huizong_date;
            case "layout/obj_huizong_title_0":
                return R.layout.obj_huizong_title;
            case "layout/obj_i18n_0":
                return R.layout.obj_i18n;
            case "layout/obj_icon_basetext_0":
                return R.layout.obj_icon_basetext;
            case "layout/obj_image_0":
                return R.layout.obj_image;
            case "layout/obj_img_with_twolinetext_0":
                return R.layout.obj_img_with_twolinetext;
            case "layout/obj_index_0":
                return R.layout.obj_index;
            case "layout/obj_index_kong_0":
                return R.layout.obj_index_kong;
            case "layout/obj_index_menu_0":
                return R.layout.obj_index_menu;
            case "layout/obj_index_more_0":
                return R.layout.obj_index_more;
            case "layout/obj_index_more2_0":
                return R.layout.obj_index_more2;
            case "layout/obj_instruction_0":
                return R.layout.obj_instruction;
            case "layout/obj_jueceren_0":
                return R.layout.obj_jueceren;
            case "layout/obj_kaiguan_0":
                return R.layout.obj_kaiguan;
            case "layout/obj_kehulaidian_0":
                return R.layout.obj_kehulaidian;
            case "layout/obj_kuaisutongxun_qiye_0":
                return R.layout.obj_kuaisutongxun_qiye;
            case "layout/obj_kuaisutongxun_zuijin_0":
                return R.layout.obj_kuaisutongxun_zuijin;
            case "layout/obj_kuaisutongxun_zuijin_action_0":
                return R.layout.obj_kuaisutongxun_zuijin_action;
            case "layout/obj_kuaisutongxun_zuijin_msglog_0":
                return R.layout.obj_kuaisutongxun_zuijin_msglog;
            case "layout/obj_linechart_0":
                return R.layout.obj_linechart;
            case "layout/obj_list_content_0":
                return R.layout.obj_list_content;
            case "layout/obj_list_content2_0":
                return R.layout.obj_list_content2;
            case "layout/obj_list_content3_0":
                return R.layout.obj_list_content3;
            case "layout/obj_listcount_0":
                return R.layout.obj_listcount;
            case "layout/obj_listobj_actionitemsdetail_0":
                return R.layout.obj_listobj_actionitemsdetail;
            case "layout/obj_listobj_actionname_0":
                return R.layout.obj_listobj_actionname;
            case "layout/obj_listobj_actiontitle_0":
                return R.layout.obj_listobj_actiontitle;
            case "layout/obj_listobj_actionxdcontent_0":
                return R.layout.obj_listobj_actionxdcontent;
            case "layout/obj_listobj_appendix_0":
                return R.layout.obj_listobj_appendix;
            case "layout/obj_listobj_appendixitem_0":
                return R.layout.obj_listobj_appendixitem;
            case "layout/obj_listobj_contract_0":
                return R.layout.obj_listobj_contract;
            case "layout/obj_listobj_mapitem_0":
                return R.layout.obj_listobj_mapitem;
            case "layout/obj_listobj_picitem_0":
                return R.layout.obj_listobj_picitem;
            case "layout/obj_listobj_two_0":
                return R.layout.obj_listobj_two;
            case "layout/obj_listobj_videoitem_0":
                return R.layout.obj_listobj_videoitem;
            case "layout/obj_listobj_xdnomore_0":
                return R.layout.obj_listobj_xdnomore;
            case "layout/obj_listobj_xingdonghuiname_0":
                return R.layout.obj_listobj_xingdonghuiname;
            case "layout/obj_mapshow_0":
                return R.layout.obj_mapshow;
            case "layout/obj_mb_chaifen_0":
                return R.layout.obj_mb_chaifen;
            case "layout/obj_mbset_act0_0":
                return R.layout.obj_mbset_act0;
            case "layout/obj_mmsetup_0":
                return R.layout.obj_mmsetup;
            case "layout/obj_mubiao_empty_0":
                return R.layout.obj_mubiao_empty;
            case "layout/obj_nltlist_0":
                return R.layout.obj_nltlist;
            case "layout/obj_nltlist_row_0":
                return R.layout.obj_nltlist_row;
            case "layout/obj_nltlist_title_0":
                return R.layout.obj_nltlist_title;
            case "layout/obj_opport_view_header_0":
                return R.layout.obj_opport_view_header;
            case "layout/obj_piechart_0":
                return R.layout.obj_piechart;
            case "layout/obj_pool_batch_0":
                return R.layout.obj_pool_batch;
            case "layout/obj_pr_shanxin_0":
                return R.layout.obj_pr_shanxin;
            case "layout/obj_product_libnum_0":
                return R.layout.obj_product_libnum;
            case "layout/obj_protocol_0":
                return R.layout.obj_protocol;
            case "layout/obj_qiantao_list_0":
                return R.layout.obj_qiantao_list;
            case "layout/obj_rb_hf_0":
                return R.layout.obj_rb_hf;
            case "layout/obj_rb_jiqiren_0":
                return R.layout.obj_rb_jiqiren;
            case "layout/obj_rb_piliang_0":
                return R.layout.obj_rb_piliang;
            case "layout/obj_rb_zwpj_0":
                return R.layout.obj_rb_zwpj;
            case "layout/obj_sanjiao_0":
                return R.layout.obj_sanjiao;
            case "layout/obj_search_0":
                return R.layout.obj_search;
            case "layout/obj_selectuser_selected_0":
                return R.layout.obj_selectuser_selected;
            case "layout/obj_set_my_passwd_0":
                return R.layout.obj_set_my_passwd;
            case "layout/obj_set_phone_0":
                return R.layout.obj_set_phone;
            case "layout/obj_sfa_con_ids_item_0":
                return R.layout.obj_sfa_con_ids_item;
            case "layout/obj_sys_item_0":
                return R.layout.obj_sys_item;
            case "layout/obj_taocanjiaoyan_0":
                return R.layout.obj_taocanjiaoyan;
            case "layout/obj_taocanmingxi_0":
                return R.layout.obj_taocanmingxi;
            case "layout/obj_tbs_0":
                return R.layout.obj_tbs;
            case "layout/obj_testdemo_0":
                return R.layout.obj_testdemo;
            case "layout/obj_threetextandarrow_0":
                return R.layout.obj_threetextandarrow;
            case "layout/obj_timealarmswitch_0":
                return R.layout.obj_timealarmswitch;
            case "layout/obj_timeline_bz_0":
                return R.layout.obj_timeline_bz;
            case "layout/obj_timeline_summarize_0":
                return R.layout.obj_timeline_summarize;
            case "layout/obj_toc_evaluate_bottom_0":
                return R.layout.obj_toc_evaluate_bottom;
            case "layout/obj_toc_setting_entry_0":
                return R.layout.obj_toc_setting_entry;
            case "layout/obj_tonghuasuiji_0":
                return R.layout.obj_tonghuasuiji;
            case "layout/obj_two_textview_0":
                return R.layout.obj_two_textview;
            case "layout/obj_unlock_0":
                return R.layout.obj_unlock;
            case "layout/obj_userselect_0":
                return R.layout.obj_userselect;
            case "layout/obj_view_contact_0":
                return R.layout.obj_view_contact;
            case "layout/obj_view_iconitem_0":
                return R.layout.obj_view_iconitem;
            case "layout/obj_viewpager_item_chart_0":
                return R.layout.obj_viewpager_item_chart;
            case "layout/obj_viewpager_item_grid_0":
                return R.layout.obj_viewpager_item_grid;
            case "layout/obj_viewpager_item_linearlayout_0":
                return R.layout.obj_viewpager_item_linearlayout;
            case "layout/obj_warning_0":
                return R.layout.obj_warning;
            case "layout/obj_xiajicustomer_0":
                return R.layout.obj_xiajicustomer;
            case "layout/obj_xiangdao_0":
                return R.layout.obj_xiangdao;
            case "layout/obj_xiangdao2_0":
                return R.layout.obj_xiangdao2;
            case "layout/obj_xingdonghuishow_0":
                return R.layout.obj_xingdonghuishow;
            case "layout/obj_xm_product_tuihuo_0":
                return R.layout.obj_xm_product_tuihuo;
            case "layout/obj_xssj_chart_0":
                return R.layout.obj_xssj_chart;
            case "layout/obj_yangyu_contact_0":
                return R.layout.obj_yangyu_contact;
            case "layout/obj_yangyu_editshow_0":
                return R.layout.obj_yangyu_editshow;
            case "layout/obj_yangyu_img_0":
                return R.layout.obj_yangyu_img;
            case "layout/obj_yangyu_zhixing_0":
                return R.layout.obj_yangyu_zhixing;
            case "layout/obj_yangyu_zhixing1_0":
                return R.layout.obj_yangyu_zhixing1;
            case "layout/obj_yewuxuanxiang_item_0":
                return R.layout.obj_yewuxuanxiang_item;
            case "layout/obj_ywtz_zdysz_0":
                return R.layout.obj_ywtz_zdysz;
            case "layout/obj_ziduanadd_0":
                return R.layout.obj_ziduanadd;
            case "layout/obj_ziduanshow_0":
                return R.layout.obj_ziduanshow;
            case "layout/obj_ziduanxuanxiang_0":
                return R.layout.obj_ziduanxuanxiang;
            case "layout/obj_ziduanzongshow_0":
                return R.layout.obj_ziduanzongshow;
            case "layout/obj_ziwojieshaosms_0":
                return R.layout.obj_ziwojieshaosms;
            case "layout/obj_zwjssmstemplate_0":
                return R.layout.obj_zwjssmstemplate;
            case "layout/projectview_jiaquanbu_0":
                return R.layout.projectview_jiaquanbu;
            case "layout/run_0":
                return R.layout.run;
            case "layout/run_split_0":
                return R.layout.run_split;
            case "layout/sandingyijiedian_toc_push_0":
                return R.layout.sandingyijiedian_toc_push;
            case "layout/searchsn_0":
                return R.layout.searchsn;
            case "layout/select_starget_0":
                return R.layout.select_starget;
            case "layout/select_view_0":
                return R.layout.select_view;
            case "layout/selectproduct_0":
                return R.layout.selectproduct;
            case "layout/selectproduct_fs_0":
                return R.layout.selectproduct_fs;
            case "layout/selectworkflow_0":
                return R.layout.selectworkflow;
            case "layout/shaixuan_child_0":
                return R.layout.shaixuan_child;
            case "layout/shaixuan_view_0":
                return R.layout.shaixuan_view;
            case "layout/sys_view_0":
                return R.layout.sys_view;
            case "layout/textvoiceinputaction_0":
                return R.layout.textvoiceinputaction;
            case "layout/timeline_header_0":
                return R.layout.timeline_header;
            case "layout/timelinetype_view_0":
                return R.layout.timelinetype_view;
            case "layout/txaction_rtn_call_0":
                return R.layout.txaction_rtn_call;
            case "layout/view_customer_0":
                return R.layout.view_customer;
            case "layout/view_customer_content_0":
                return R.layout.view_customer_content;
            case "layout/welcome_tishi_0":
                return R.layout.welcome_tishi;
            case "layout/yugumaolitishi_0":
                return R.layout.yugumaolitishi;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}

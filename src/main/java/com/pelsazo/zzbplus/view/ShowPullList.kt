/*
 * Binds a pull-to-refresh control to a list. Each pull calls initData, which takes the current
 * first and last rows as page boundaries, may query the local SqlSession for the next page, and
 * passes the boundaries to the API callback set by setApi. That callback reports back through
 * onApiRespOK or onApiRespFailed, and both stop the refresh indicators. onApiRespOK merges the
 * rows through showData and replaces the matching database rows. With showDesc the list reads
 * oldest-first, so newer rows come from the footer and older ones from the header; otherwise the
 * roles swap.
 */
package com.pelsazo.zzbplus.view

import android.app.Activity
import android.content.Context
import android.widget.ListView
import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.customView.PullRefresh
import rxaa.db.SqlSession
import rxaa.df.HttpReq
import rxaa.df.ListViewEx
import rxaa.df.Net
import rxaa.df.df
import rxaa.df.sortBy2
import rxaa.df.sortBy2Desc

class ShowPullList<T, R>
/**
 * 创建
 * @param act 当前mainActivity对象
 * @param lve 显示列表
 * @param pullView 显示刷新内容
 * @param sortID 排序id
 * @param getDb 取数据库
 * @param showDesc 是否按从大到小排
 */
(
  /** 主界面  */
  val act: Context,
  /** 显示列表对象  */
  val lve: ListViewEx<T>,
  /** 下拉控件  */
  val pullView: PullRefresh,
  /** 取排序id算法  */
  val sortID: (T) -> R,
  /** 取数据库  */
  val getDb: () -> SqlSession<T>,
  /** 是否从大到小排列  */
  val showDesc: Boolean = false)
  where R : Comparable<R>
{

  /**
   * 是否只从db中得到数据
   */
  var onlyDB: Boolean = false

  /**
   * 下拉取新数据时是否按首次加载处理
   */
  var newRefresh: Boolean = false

  /**
   * 第二个排序因子。
   */
  var sencodSortId: ((T) -> Comparable<Any>)? = null

  /**
   * 初始化拉刷新
   */
  var onPullRefresh: () -> Unit = {
    if (showDesc)
    {
      // isOld 0 asks for newer rows, and only this direction may be treated as a first load
      // through newRefresh, which clears the list.
      pullView.setOnFooterRefreshListener { initData(0, newRefresh) }
      pullView.setOnHeaderRefreshListener { initData(1) }
    } else
    {
      pullView.setOnFooterRefreshListener { initData(1) }
      pullView.setOnHeaderRefreshListener { initData(0, newRefresh) }
    }
  }

  init
  {
    // onPullRefresh is declared above this block, so it is already initialized here; the listeners
    // fire only later, once the remaining properties exist.
    onPullRefresh()
  }

  /**
   * 获取查询条件
   */
  internal var whereFunc: SqlSession<T>.() -> Unit = {}

  /**
   * 调用api接口取数据
   */
  internal var ApiFunc: (_api: PullListData<T>) -> Unit = {}

  /** 显示提示信息功能块  */
  var showMsg: () -> Unit = { df.msg("没有更早的内容了") }

  /** 显示列表数据的功能块  */
  var showData: (Long, ArrayList<T>, Boolean) -> Unit = { old, dat, first ->

    //排序
    if (showDesc)
    {
      // showDesc sorts ascending so the newest row ends up last; the other branch sorts
      // descending.
      if (sencodSortId != null)
      {
        dat.sortWith(sortBy2(sencodSortId!!, sortID))
      }
      else if (dat.size > 1)
      {
        dat.sortBy(sortID)
      }

    } else
    {
      if (sencodSortId != null)
      {
        dat.sortWith(sortBy2Desc(sencodSortId!!, sortID))
      }
      else if (dat.size > 1)
      {
        dat.sortByDescending(sortID)
      }
    }


    if (first) lve.clear()

    var newInserted = false
    if (showDesc)
    {
      // Newer rows go through showNew, which by default appends them when showDesc is set; the
      // list then scrolls to its end.
      if (old == 0L)
      {
        newInserted = true
        showNew(old, dat, first)
        //滚动最底部
        if (dat.size > 0)
        {
          lve.listView.apply {
            if (this is ListView) setSelection(lve.size() - 1)
          }
        }
      }

      if (!newInserted)
      {
        // Older rows go above the existing ones. Selecting dat.size - 1 keeps the row just above
        // the former first item in view: for 10 older rows, index 9 is selected.
        lve.add(0, dat)
        if (dat.size > 0)
        {
          lve.listView.apply {
            if (this is ListView) setSelection(dat.size - 1)
          }
        }
        else
        {
          // An empty older page means nothing earlier exists.
          showMsg()
        }
      }
    }
    else
    {
      if (old == 0L)
      {
        newInserted = true
        showNew(old, dat, first)
      }

      if (!newInserted)
      {
        lve.add(dat)
        if (dat.size > 0)
        {
          lve.listView.apply {
            // Older rows are appended at the bottom, and the view moves one row down.
            if (this is ListView) setSelection(firstVisiblePosition + 1)

          }
        }
        else
        {
          showMsg()
        }
      }

    }

  }

  /** 显示新数据的功能块  */
  internal var showNew: (Long, ArrayList<T>, Boolean) -> Unit = { isOld, dat, first ->
    if (showDesc) lve.add(dat)
    else lve.add(0, dat)
  }

  /**
   * 设置where查询的条件
   * @return ShowPullList
   */
  fun setWhere(func: SqlSession<T>.() -> Unit): ShowPullList<T, R>
  {
    whereFunc = func
    return this
  }

  /**
   * 设置网址操作的函数。
   */
  fun setApi(func: ShowPullList<T, R>.(PullListData<T>) -> Unit): ShowPullList<T, R>
  {

    // func runs with this ShowPullList as its receiver, so it can call onApiRespOK directly.
    ApiFunc = { func(it) }
    return this
  }

  /**
   * 拉列表api执行失败
   */
  fun onApiRespFailed(res: Throwable)
  {
    // Stops both the header and footer indicators, whichever one started the request.
    pullView.RefreshHeaderComplete()
    pullView.RefreshFooterComplete()
  }

  /**
   * 拉列表api执行成功时的功能块
   */
  fun onApiRespOK(pa: PullListData<T>, list: ArrayList<T>)
  {
    pullView.RefreshHeaderComplete()
    pullView.RefreshFooterComplete()

    //删除数据库中当前列表的数据
    if (pa.first)
    {
      // On a first load showData is about to clear the current rows, so their database copies are
      // removed first. Lists of 100 or more rows are left in the database.
      if (lve.data.size < 100)
      {
        delete(lve.data)
      }
    }

    showData(pa.isOld, list, pa.first)

    //插入数据 并同时删除旧的数据
    if (list.size > 0)
    {
      // Rows with the same sort ids are deleted before the insert, so the database keeps one copy
      // per id.
      getDb().apply {
        this@ShowPullList.delete(list)
        insert(list)
      }
    }
  }

  /**
   * 从数据库删除与列表中排序id相同的记录
   */
  fun delete(list: List<T>)
  {
    if (list.size <= 0) return
    // The in-condition is chosen by the runtime type of the sort id; String, Long and Int are
    // handled.
    getDb().and { item ->
      val id = sortID(item)
      when (id)
      {
        is String ->
        {
          id.`in`(list.map { sortID(it) as String })
        }
        is Long ->
        {
          id.`in`(list.map { sortID(it) as Long })
        }
        is Int ->
        {
          id.`in`(list.map { sortID(it) as Int })
        }
      }
    }.delete()
  }

  /**
   * 根据方向，获取数据。非首次且有网络时在后台执行
   * @param isOld 下载历史数据
   * @param first 是新开一个页面展示后的
   */
  fun initData(isOld: Long, first: Boolean = false)
  {
    /**
     * 先从数据库取数据显示，再请求网络
     */
    fun initFun()
    {
      // No work is done once the hosting Activity is finishing.
      if (act is Activity && act.isFinishing) return

      //取视图第一条记录。及最后一条记录。
      var datMax: T? = null
      var datMin: T? = null

      //找到新一条和旧一条记录
      if (!first)
      {
        // Rows whose sort id is an empty string are skipped as boundaries. With showDesc the first
        // row is the oldest and becomes datMin; otherwise the first row is the newest.
        lve.data.find { sortID(it).run { if (this is String) length != 0 else true } }?.also {
          if (showDesc) datMin = it else datMax = it
        }

        lve.data?.findLast { sortID(it).run { if (this is String) length != 0 else true } }?.also {
          if (showDesc) datMax = it else datMin = it
        }
      }

      // On the background path (not first, online, not onlyDB) this block is skipped, so only the
      // API is asked.
      if (first || !Net.isConnected() || onlyDB)
      {

        //取查询语法
        val getSql = getDb().apply {

          val secondSort = sencodSortId
          if (secondSort != null)
          {
            order {
              secondSort(it).desc
              sortID(it).desc
            }
          }
          else order { sortID(it).desc }

          //接收外部条件
          whereFunc()

          //和本地已有的最大id比较，取更新的内容
          if (isOld == 0L)
          {
            // With an empty list datMax is null and no boundary is added, so the query returns the
            // latest rows.
            datMax?.let { dat ->
              //取还未下载的数据，
              //并排除和本地已有的最大id比较
              val secondSortMax = sencodSortId
              if (secondSortMax != null)
              {
                and {
                  secondSortMax(it).gr(secondSortMax(dat)).or
                  secondSortMax(it).eq(secondSortMax(dat)).and
                  sortID(it).gr(sortID(dat))
                }.order {
                  secondSortMax(it).asc
                  sortID(it).asc
                }
              }
              else
              {
                // Rows after the current maximum come in ascending order, so the page starts right
                // after the boundary.
                and {
                  sortID(it).gr(sortID(dat))
                }.order { sortID(it).asc }
              }
            }
          }
          //和本地已有的较小id比较,取较旧的内容
          else
          {
            datMin?.let { dat ->
              //取比本地已有的id还小的内容
              val secondSortMin = sencodSortId
              if (secondSortMin != null)
              {
                and {
                  secondSortMin(it).le(secondSortMin(dat)).or
                  secondSortMin(it).eq(secondSortMin(dat)).and
                  sortID(it).le(sortID(dat))
                }.order {
                  secondSortMin(it).desc
                  sortID(it).desc
                }
              }
              else
              {
                // Rows up to and including the current minimum come newest first.
                and {
                  sortID(it).le(sortID(dat))
                }.order { sortID(it).desc }
              }
            }
          }

        }
        // cfg.pageNum caps each database page.
        getSql.limit(cfg.pageNum)


        //从数据库初始数据。
        showData(isOld, getSql.toArray(), first)

      }


      //从网络取数据
      if (Net.isConnected() && !onlyDB)
      {
        // PullListData carries the direction, the first flag and both boundaries.
        ApiFunc(PullListData(isOld, first, datMin, datMax))
      }
      else
      {
        // Without a network call, nothing else would stop the refresh animation.
        pullView.RefreshHeaderComplete()
        pullView.RefreshFooterComplete()
      }
    }

    // Only pure network refreshes run on the HTTP pool; first loads and offline reads query the
    // database on the calling thread.
    if (!first && Net.isConnected() && !onlyDB)
    {
      df.runOnPool(HttpReq.poolHttp) { initFun() }
    }
    else
    {
      initFun()
    }
  }

  /**
   * 设置显示列表
   *
   * 下拉刷新，默认是 初始化。 自己调用 lve.add来完成合并功能。
   */
  fun onShowData(f: (isOld: Long, lst: ArrayList<T>, clear: Boolean) -> Unit): ShowPullList<T, R>
  {
    // Replacing showData also replaces the default sorting, clearing, scrolling and showMsg call.
    showData = f
    return this
  }

  /**
   * 显示新增记录
   */
  fun onShowNew(f: (isOld: Long, lst: ArrayList<T>, clear: Boolean) -> Unit): ShowPullList<T, R>
  {
    showNew = f
    return this
  }

}

/*
 * A RelativeLayout that wraps one or more content children, at least one of them an AdapterView,
 * ScrollView or RecyclerView, and adds a pull-down header and a pull-up footer that appear when
 * the content is dragged past its top or bottom edge. onFinishInflate appends the header and
 * footer after the inflated children. onLayout records the resting positions once the height is
 * known and runs any animations queued before that. onInterceptTouchEvent uses isRefreshViewScroll
 * to decide whether the content sits at an edge, which sets mPullState. onTouchEvent then moves
 * the views and, on release, either starts a refresh or hides the edge view; callers end a refresh
 * with RefreshHeaderComplete or RefreshFooterComplete.
 */
package com.pelsazo.zzbplus.customView

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.pelsazo.hyquick.R
import rxaa.df.Func1
import rxaa.df.animator
import rxaa.df.df
import rxaa.df.gone
import rxaa.df.hide
import rxaa.df.isScrollBottom
import rxaa.df.isScrollTop
import rxaa.df.show

class PullRefresh : RelativeLayout {

    internal val refreshStr = "释放刷新";
    internal val refreshingStr = "加载中......";
    /**
     * Duration in milliseconds shared by every header, footer and content animation in setHeaderY
     * and setFooterY.
     */
    val animTime = 150L
    /**
     * 加载更多的回调接口

     */
    private var mOnHeaderRefreshListener: ((PullRefresh) -> Unit)? = null
    /**
     * Both listeners receive this view and are called only from headerRefreshing or
     * footerRefreshing, where any Throwable they throw is logged rather than propagated.
     */
    private var mOnFooterRefreshListener: ((PullRefresh) -> Unit)? = null
    /**
     * 头视图view

     */
    private var mHeaderView: View? = null
    /**
     * 尾视图

     */
    private var mFooterView: View? = null
    /**
     * 头视图textview

     */
    private var mHeaderText: TextView? = null
    /**
     * 尾视图textview

     */
    private var mFooterText: TextView? = null
    /**
     * 头部view长度

     */
    private var mHeaderViewHeight: Int = 0
    /**
     * 尾部view长度

     */
    private var mFooterViewHeight: Int = 0
    /**
     * 头部Y坐标
     */
    private var headerStartY: Int = 0
    /**
     * 尾部Y坐标
     */
    private var footerStartY: Int = 0

    /**
     * Each edge goes PULL_TO_REFRESH, then RELEASE_TO_REFRESH once its view is fully revealed,
     * then REFRESHING after release, and back to PULL_TO_REFRESH on completion.
     */
    private var mHeaderState = PullState.PULL_TO_REFRESH
    private var mFooterState = PullState.PULL_TO_REFRESH
    /**
     * The drag direction, either PULL_DOWN_STATE or PULL_UP_STATE, is assigned only inside
     * isRefreshViewScroll, and onTouchEvent acts on whichever value it holds.
     */
    private var mPullState = PullState.PULL_NOT_STATE
    /**
     * Raw screen coordinates are stored, so moving this layout or its content does not change the
     * measured finger deltas.
     */
    private var mLastMotionY: Int = 0
    private var mLastMotionX: Int = 0
    /**
     * Holds every content child, meaning all children except the trailing header and footer, in
     * child order.
     */
    private val viewList = ArrayList<View>()
    /**
     * Parallel to viewList: index i is the resting Y of viewList[i]. It is filled with zeros in
     * initContentAdapterView and overwritten in onLayout, and the animations target these values.
     */
    private var viewStartY = ArrayList<Float>()

    private var mScrollView: ScrollView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapterView: AdapterView<*>? = null   //ListView或者GridView

    /**
     * setHeaderY and setFooterY calls made before the first layout land here and are replayed once
     * in onLayout, after which the list is dropped.
     */
    private var initList: ArrayList<() -> Unit>? = null

    /**
     * Returns this so calls can be chained. The flag blocks footer dragging in onTouchEvent and
     * stops upward drags over an AdapterView from being intercepted.
     */
    fun disableFooter(): PullRefresh {
        disableFooter = true
        return this
    }

    /**
     * Returns this for chaining; the flag is checked only in onTouchEvent, so the header is never
     * moved or refreshed.
     */
    fun disableHeader(): PullRefresh {
        disableHeater = true
        return this
    }


    private var disableFooter = false
    private var disableHeater = false

    constructor(context: Context) : super(context) {
    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    /**
     * The order matters: header and footer become the last two children, and
     * initContentAdapterView treats every earlier child as content.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addHeaderView()
        addFooterView()
        initContentAdapterView()
    }

    /**
     * Intercepts only on ACTION_MOVE. Until onTouchEvent takes over, deltaY is measured from the
     * ACTION_DOWN point. Moves smaller than 3 in df.px2dp units are ignored, and sideways travel
     * above 8 rejects the gesture. A drag is stolen only when isRefreshViewScroll finds the
     * content at the matching edge.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var intercept = false
        val y = e.rawY.toInt()
        val x = e.rawX.toInt()

        when (e.action) {
            MotionEvent.ACTION_MOVE -> {

                val deltaY = y - mLastMotionY
                if (Math.abs(df.px2dp(deltaY)) < 3) {
                    return false
                }

                if (Math.abs(df.px2dp(x - mLastMotionX)) > 8) {
                    return false
                }

                if (isRefreshViewScroll(deltaY)) {
                    intercept = true
                }
            }
            MotionEvent.ACTION_DOWN -> {

                mLastMotionY = y
                mLastMotionX = x


                // Recomputes the footer's resting Y on each touch in case the height changed after
                // onLayout. For example, with headerStartY 0, height 1000 and footer height 120,
                // footerStartY becomes 880 and the footer is parked at 1000, just below the bottom
                // edge.
                if (footerStartY > 0 && height > mFooterViewHeight) {
                    val newFooterStartY = headerStartY + height - mFooterViewHeight
                    if (footerStartY != newFooterStartY) {
                        footerStartY = newFooterStartY
                        mFooterView!!.setY((headerStartY + height).toFloat())
                    }
                }
            }
        }
        return intercept
    }

    /**
     * On ACTION_MOVE only the change since the previous event is applied, because mLastMotionY is
     * updated afterwards. On release, the header refreshes if its Y reached headerStartY, and the
     * footer refreshes if its Y reached footerStartY; otherwise the edge view slides back out of
     * sight.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = y - mLastMotionY
                if (!disableHeater && mPullState == PullState.PULL_DOWN_STATE) {
                    headerPrepareToRefresh(deltaY)
                } else if (!disableFooter && mPullState == PullState.PULL_UP_STATE) {
                    footerPrepareToRefresh(deltaY)
                }
                mLastMotionY = y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!disableHeater
                        && mPullState == PullState.PULL_DOWN_STATE) {
                    if (mHeaderView!!.getY() >= headerStartY) {
                        headerRefreshing()
                    } else {
                        hideHeader()
                    }
                } else if (!disableFooter && mPullState == PullState.PULL_UP_STATE) {
                    if (mFooterView!!.getY() <= footerStartY) {
                        footerRefreshing()
                    } else {
                        hideFooter()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 初步完成松开提示

     */

    private fun addHeaderY(deltaY: Int) {
        // Moves the header and every content view by half the finger movement, so a 40 px drag
        // shifts them 20 px. While pulling down, upward movement stops once the header is back at
        // its hidden Y, headerStartY minus its height.
        mHeaderView!!.show
        if (deltaY < 0 && mPullState == PullState.PULL_DOWN_STATE) {
            if (mHeaderView!!.getY() <= headerStartY - mHeaderViewHeight) {
                return
            }
        }

        val y = mHeaderView!!.getY()
        val f = deltaY * 0.5f
        mHeaderView!!.setY(y + f)

        for (view in viewList) {
            view.setY(view.getY() + f)
        }
    }

    /**
     * 初步完成上拉提示

     */

    private fun addFooterY(deltaY: Int) {
        // Mirror of addHeaderY. While pulling up, downward movement stops once the footer reaches
        // its hidden Y, footerStartY plus its height, and the content again moves by half the
        // finger delta.
        mFooterView!!.show
        if (deltaY > 0 && mPullState == PullState.PULL_UP_STATE) {
            if (mFooterView!!.getY() >= footerStartY + mFooterViewHeight) {
                return
            }
        }


        val y = mFooterView!!.getY()
        val f = deltaY * 0.5f
        mFooterView!!.setY(y + f)


        for (view in viewList) {
            view.setY(view.getY() + f)
        }
    }


    private fun headerPrepareToRefresh(deltaY: Int) {
        addHeaderY(deltaY)

        // The state check stops the text from being reset on every move event once the release
        // threshold has been passed.
        if (mHeaderView!!.getY() >= headerStartY && mHeaderState != PullState.RELEASE_TO_REFRESH) {
            mHeaderText!!.text = refreshStr
            mHeaderState = PullState.RELEASE_TO_REFRESH
        } else if (mHeaderView!!.getY() < headerStartY) {
            mHeaderState = PullState.PULL_TO_REFRESH
            mHeaderText!!.text = "下拉刷新"
        }
    }

    private fun footerPrepareToRefresh(deltaY: Int) {
        addFooterY(deltaY)

        // The footer counts as fully revealed when its Y is at or above footerStartY, because a
        // smaller Y means it sits higher on screen.
        if (mFooterView!!.getY() <= footerStartY && mFooterState != PullState.RELEASE_TO_REFRESH) {
            mFooterText!!.text = refreshStr
            mFooterState = PullState.RELEASE_TO_REFRESH
        } else if (mFooterView!!.getY() > footerStartY) {
            mFooterState = PullState.PULL_TO_REFRESH
            mFooterText!!.text = "上拉刷新"

        }
    }


    /**
     * Public, so a refresh can also be started from code. It animates the header to headerStartY
     * and pushes the content down by the header height before calling the listener. If no layout
     * has happened yet, the animation is queued, but the state and listener still run immediately.
     */
    fun headerRefreshing() {
        setHeaderY(headerStartY)
        mHeaderState = PullState.REFRESHING
        mHeaderText!!.text = refreshingStr

        if (mOnHeaderRefreshListener != null) {

            try {
                mOnHeaderRefreshListener!!(this)
            } catch (e: Throwable) {
                df.logException(e)
            }

        }
    }

    /**
     * Animates the footer to footerStartY, lifting the content by the footer height, then marks
     * the footer refreshing and calls the listener.
     */
    fun footerRefreshing() {
        setFooterY(footerStartY)
        mFooterState = PullState.REFRESHING
        mFooterText!!.text = refreshingStr

        if (mOnFooterRefreshListener != null) {
            try {
                mOnFooterRefreshListener!!(this)
            } catch (e: Throwable) {
                df.logException(e)
            }
        }
    }


    /**
     * Does nothing unless the header is refreshing, so a repeated call has no effect.
     */
    fun RefreshHeaderComplete() {
        if (mHeaderState != PullState.REFRESHING) {
            return
        }
        mHeaderState = PullState.PULL_TO_REFRESH
        hideHeader()
    }


    /**
     * Slides the footer below the bottom edge, which also returns the content to its resting Y,
     * and hides it only when the animation finishes.
     */
    private fun hideFooter() {
        setFooterY(footerStartY + mFooterViewHeight, {
            mFooterView!!.hide
        })
    }

    /**
     * Slides the header above the top edge, returning the content to its resting Y, and hides it
     * once the animation ends.
     */
    private fun hideHeader() {
        setHeaderY(headerStartY - mHeaderViewHeight, {
            mHeaderView!!.hide
        })
    }

    fun isHeaderRefresh(): Boolean {
        return mHeaderState == PullState.REFRESHING
    }

    fun isFooterRefresh(): Boolean {
        return mFooterState == PullState.REFRESHING
    }

    /**
     * Also ignored unless the footer is refreshing.
     */
    fun RefreshFooterComplete() {
        if (mFooterState != PullState.REFRESHING) {
            return
        }
        mFooterState = PullState.PULL_TO_REFRESH

        hideFooter()

        // Posted through df.runOnUi after starting the hide animation. It advances the ScrollView
        // by the footer height, and it calls scrollBy on the RecyclerView with dy set to the
        // current scrollY plus the footer height.
        df.runOnUi {

            if (mScrollView != null) {
                mScrollView!!.scrollTo(mScrollView!!.scrollX, mScrollView!!.scrollY + mFooterViewHeight)
            }

            if (mRecyclerView != null) {
                mRecyclerView!!.scrollBy(mRecyclerView!!.scrollX, mRecyclerView!!.scrollY + mFooterViewHeight)
            }

        }
    }

    /**
     * Creates the queue lazily; onLayout drains it and sets it back to null.
     */
    private fun initListAdd(func: () -> Unit) {
        if (initList == null) initList = ArrayList()
        initList!!.add(func)
    }

    /*
	 * 下拉对header view的更新
	 */
    private fun setHeaderY(targetY: Int, onOk: () -> Unit = {}) {
        // footerStartY stays 0 until the first layout, so a 0 value means the rest positions are
        // unknown and the call is deferred. yy is the offset from the hidden position: with
        // headerStartY 0, header height 100 and targetY 0, yy is -100 and the content moves to its
        // rest Y plus 100; with targetY -100, yy is 0 and the content returns to rest.
        if (footerStartY == 0) {
            initListAdd {
                setHeaderY(targetY, onOk)
            }
            return
        }

        mHeaderView!!.show

        val yy = headerStartY - mHeaderViewHeight - targetY


        viewList.forEachIndexed { i, view ->
            try {
                view.animator {
                    y(viewStartY[i] - yy, animTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        try {
            mHeaderView?.animator {
                y(targetY.toFloat(), animTime) {
                    onOk()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
	 * 下拉对footer view更新
	 */
    private fun setFooterY(targetY: Int, onOk: () -> Unit = {}) {
        // Uses the same deferral as setHeaderY. For example, with footerStartY 880 and footer
        // height 120, targetY 880 gives yy 120, so the content rises 120 px; targetY 1000 gives yy
        // 0, so the content returns to rest.
        if (footerStartY == 0) {
            initListAdd {
                setFooterY(targetY, onOk)
            }
            return
        }

        mFooterView!!.show


        val yy = footerStartY + mFooterViewHeight - targetY


        viewList.forEachIndexed { i, view ->
            try {
                view.animator {
                    y(viewStartY[i] - yy, animTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            mFooterView?.animator {
                y(targetY.toFloat(), animTime) {
                    onOk()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnHeaderRefreshListener(headerRefreshListener: (PullRefresh) -> Unit): PullRefresh {
        mOnHeaderRefreshListener = headerRefreshListener
        return this
    }

    fun setOnFooterRefreshListener(footerRefreshListener: (PullRefresh) -> Unit): PullRefresh {
        mOnFooterRefreshListener = footerRefreshListener
        return this
    }


    /**
     * Wraps the Func1 in a lambda so both overloads store the same function type.
     */
    fun setOnHeaderRefreshListener(headerRefreshListener: Func1<PullRefresh>): PullRefresh {
        mOnHeaderRefreshListener = { headerRefreshListener.run(it) }
        return this
    }

    fun setOnFooterRefreshListener(footerRefreshListener: Func1<PullRefresh>): PullRefresh {
        mOnFooterRefreshListener = { footerRefreshListener.run(it) }
        return this
    }

    /**
     * One enum serves two roles: the per-edge progress held in mHeaderState and mFooterState, and
     * the drag direction held in mPullState.
     */
    enum class PullState {
        PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, PULL_UP_STATE, PULL_DOWN_STATE, PULL_NOT_STATE
    }


    /**
     * Returns false while either edge is refreshing. The checks run in the order AdapterView,
     * ScrollView, RecyclerView, and the first match returns true and records the direction in
     * mPullState.
     */
    private fun isRefreshViewScroll(deltaY: Int): Boolean {
        if (mHeaderState == PullState.REFRESHING || mFooterState == PullState.REFRESHING) {
            return false
        }

        if (mAdapterView != null) {
            // 对于ListView和GridView
            if (deltaY > 0) {
                /*
				 * 这个时候说明是 abslistview中的顶部是否可见
				 */
                val child = mAdapterView!!.getChildAt(0)
                if (child == null) {
                    // mAdapterView中没有数据时也允许下拉
                    mPullState = PullState.PULL_DOWN_STATE
                    return true
                }
                // The top counts as reached when the first item is position 0 and either its top
                // is 0 or it is within 8 px of the list's top padding.
                if (mAdapterView!!.getFirstVisiblePosition() == 0 && child.top == 0) {
                    mPullState = PullState.PULL_DOWN_STATE
                    return true
                }

                var top = child.top
                val paddingTop = mAdapterView!!.paddingTop
                if (mAdapterView!!.getFirstVisiblePosition() == 0 && Math.abs(top - paddingTop) <= 8) {
                    mPullState = PullState.PULL_DOWN_STATE
                    return true
                }

            } else if (deltaY < 0) {
                if (disableFooter) {
                    return false
                }
                // An empty list allows pulling up. Otherwise the last adapter item must be visible
                // with its bottom inside this layout's height.
                val lastChild = mAdapterView!!.getChildAt(mAdapterView!!.childCount - 1)
                if (lastChild == null) {
                    // mAdapterView中没有数据时也允许上拉
                    mPullState = PullState.PULL_UP_STATE
                    return true
                }
                //最后一个子view的Bottom小于父View的高度说明mAdapterView的数据没有填满父view,
                //等于父view的高度说明mAdapterView已经滑动到最后
                if (lastChild.bottom <= getHeight()
                        && mAdapterView!!.lastVisiblePosition == mAdapterView!!.count - 1) {
                    mPullState = PullState.PULL_UP_STATE
                    return true
                }
            }
        }

        if (mScrollView != null) {
            // 对于ScrollView
            val child = mScrollView!!.getChildAt(0)

            if (deltaY > 0) {
                /*
                 * 这个时候说明是 ScrollView动是否处于顶部 
                 */
                if (mScrollView!!.scrollY == 0) {
                    mPullState = PullState.PULL_DOWN_STATE
                    return true
                }
            }
            if (deltaY < 0) {
                /*
                 * ScrollView,对于ScrollView要做三个判断
                 * 第一:判断子ScrollView是否大于父ScrollView，
                 * 第二：如果ScrollView未填满父view,不拖动
                 * 第三： 判断ScrollView滑动距离是不是到达底部
                 */
                if (child == null) {
                    mPullState = PullState.PULL_UP_STATE
                    return true
                }
                // The ScrollView is at its bottom when the content height fits within this
                // layout's height plus scrollY. For example, content 1500, height 1000 and scrollY
                // 500 qualifies.
                val scrollHeight = child.getMeasuredHeight()
                val viewHeight = getHeight()
                if (scrollHeight <= viewHeight + mScrollView!!.scrollY) {
                    mPullState = PullState.PULL_UP_STATE
                    return true
                }
            }
        }

        if (mRecyclerView != null) {
            // 对于RecyclerView
            if (deltaY > 0) {
                // isScrollTop and isScrollBottom come from the rxaa.df library; this layout uses
                // them only to gate the pull direction.
                if (isScrollTop(mRecyclerView!!)) {
                    mPullState = PullState.PULL_DOWN_STATE
                    return true
                }
            }
            if (deltaY < 0) {
                if (isScrollBottom(mRecyclerView!!)) {
                    mPullState = PullState.PULL_UP_STATE
                    return true
                }
            }
        }
        return false
    }

    /**
     * 初始化view

     */
    private fun initContentAdapterView() {
        // Runs after header and footer are added, so fewer than three children means there is no
        // content view.
        val count = childCount
        if (count < 3) {
            throw IllegalArgumentException("PullRefreshl里至少需要包含一个View!")
        }

        // 0..count-3 skips the last two children, which are the header and footer.
        for (i in 0..count - 3) {
            val view = getChildAt(i)

            viewList.add(view)
            viewStartY.add(0.0f)

            if (view is AdapterView<*>) {
                mAdapterView = view
            }
            if (view is ScrollView) {
                mScrollView = view
            }
            if (view is RecyclerView) {
                mRecyclerView = view
            }
        }
        if (mAdapterView == null && mScrollView == null && mRecyclerView == null) {
            throw IllegalArgumentException("至少要包含一个 AdapterView,RecyclerView 或 ScrollView!")
        }
    }

    /**
     * 添加头部view

     */
    private fun addHeaderView() {
        val inflater = LayoutInflater.from(context)
        // header view 内容
        mHeaderView = inflater.inflate(R.layout.refresh_header, this, false)
        mHeaderText = mHeaderView!!.findViewById<TextView>(R.id.pull_to_load_text)

        // The header starts gone and becomes visible through show on the first drag or animation.
        mHeaderView!!.gone

        measureView(mHeaderView!!) // 测量头部view
        mHeaderViewHeight = mHeaderView!!.measuredHeight // 获取测量高度

        // The height is fixed to the measured height, which is the value every offset calculation
        // uses as the header size.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeaderViewHeight)
        addView(mHeaderView, params)

    }

    /**
     * 添加底部view
     */

    private fun addFooterView() {
        val inflater = LayoutInflater.from(context)
        // footer view
        mFooterView = inflater.inflate(R.layout.refresh_footer, this, false)
        mFooterView!!.gone
        mFooterText = mFooterView!!.findViewById<TextView>(R.id.pull_to_load_text)
        // 测量底部view
        measureView(mFooterView!!)// 获取测量高度
        mFooterViewHeight = mFooterView!!.measuredHeight

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mFooterViewHeight)
        addView(mFooterView, params)

    }

    /**
     * The setup block runs once, on the first layout with a non-zero height, using footerStartY ==
     * 0 as the marker. The header's laid-out Y becomes headerStartY. The header is then lifted by
     * its own height above the top, the footer is placed just below the bottom, and each content
     * child's current Y is saved in viewStartY before queued animations run.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
            if (mFooterView != null && height > 0 && footerStartY == 0) {

                headerStartY = mHeaderView!!.getY().toInt()
                footerStartY = headerStartY + height - mFooterViewHeight

                mHeaderView!!.setY(mHeaderView!!.getY() - mHeaderViewHeight)
                mFooterView!!.setY((headerStartY + height).toFloat())

                for (i in 0..childCount - 3) {
                    val view = getChildAt(i)
                    viewStartY[i] = view.getY()
                }

                if (initList != null) {
                    initList!!.forEach {
                        it()
                    }
                    initList!!.clear()
                    initList = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 测量一个view的高度
     */

    @SuppressLint("WrongConstant")
    private fun measureView(child: View) {
        // Measures a view before it is attached. A missing LayoutParams is treated as MATCH_PARENT
        // by WRAP_CONTENT. A positive height is measured exactly; otherwise the height is
        // UNSPECIFIED, so the view reports its natural content height.
        var p: ViewGroup.LayoutParams? = child.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        var lpHeight = p.height
        var childHeightSpec: Int = 0
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        child.measure(childWidthSpec, childHeightSpec)
    }
}

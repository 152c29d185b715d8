/*
 * Lists the current device's own wallpapers in a two-column staggered grid with pull-to-refresh
 * and paged loading. onCreate binds the layout and runs initView, which sets up the spacing, the
 * adapter and the gesture listeners. onResume, refresh and load-more all call getMineThemeOrder.
 * Its callback rebuilds allList from page 1 or appends later pages to it, hands the adapter the
 * whole list, closes the spinners and advances currentPage. Because the adapter holds allList, an
 * item tap reads allList by position to open the wallpaper preview.
 */
package com.velritra.run.intelligence.model.home.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivitySqmoreWallpaperBinding
import com.velritra.run.intelligence.model.home.adapter.WallPaperAdapter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.cytefen.thinkride.sdk.SQSdk
import com.cytefen.thinkride.sdk.data.SQWallpaper
import com.cytefen.thinkride.sdk.imp.wallpaper.SQRequestWallpaperDataCallback

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SqWallPaperActivity : BaseActivityNew() {
    lateinit var mViewModel: SqpeelingViewModel
    lateinit var mBinding: ActivitySqmoreWallpaperBinding
    lateinit var iwxapi: IWXAPI
    var deviceTuc: String = ""
    var themeVersion: String = ""
    lateinit var allAdapter: WallPaperAdapter
    /**
     * Page to request next. onResume and refresh set it to 1, and it goes up by one after every
     * successful response, whether or not the page had items.
     */
    var currentPage: Int = 1
    var allList: MutableList<SQWallpaper> = arrayListOf()

    //          default 10
    var mPageSize: Int = 10

    /**
     * Registers with the WXAPIFactory instance, then reads the "deviceTue" extra into deviceTuc
     * and the "themeVersion" extra into themeVersion, each falling back to an empty string.
     */
    override fun init() {
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);// 第二个参数是指你应用在微信开放平台上的AppID
        // 将该app注册到微信
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        deviceTuc = intent.getStringExtra("deviceTue").orEmpty()
        themeVersion = intent.getStringExtra("themeVersion").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(SqpeelingViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sqmore_wallpaper)
        mBinding.viewModel = mViewModel
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Must follow setContentView because initView uses mBinding. It must also come before the
        // fetch in onResume, which uses allAdapter.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches from page one on every return to the foreground.
        currentPage = 1
        getMineThemeOrder()
    }

    override fun setEventListener() {
    }
    /**
     * true shows the clAll grid and hides clNor; false does the reverse.
     */
    fun setListVisible(isVisible:Boolean){
        if (isVisible){
            mBinding.clAll.visibility = View.VISIBLE
            mBinding.clNor.visibility = View.GONE
        }else{
            mBinding.clAll.visibility = View.GONE
            mBinding.clNor.visibility = View.VISIBLE
        }
    }
    private fun initView() {
        var layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvAllList.layoutManager = layoutManager
        mBinding.rvAllList.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                private val spacing: Int = resources.getDimensionPixelSize(R.dimen.dimen10)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                    // With a single item, the left and top offsets are zero and the right offset
                    // is spacing, skipping the per-column split.
                    if (state.itemCount==1){
                        outRect.left =0
                        outRect.right = spacing
                        outRect.top = 0
                        return
                    }
                    // two columns share the spacing between them
                    outRect.left = spacing - spanIndex * spacing / 2
                    // With spacing 10, the left column gets left 10 and right 5, and the right
                    // column gets left 5 and right 10. This gives a gap of 10 between columns
                    // and at the outer edges.
                    outRect.right = (spanIndex + 1) * spacing / 2
                    // Positions 0 and 1 make up the first row, so only later items get a top gap
                    // of spacing.
                    if (position < 2) {
                        outRect.top = 0
                    } else {
                        outRect.top = spacing
                    }
                }
            }
        )
        allAdapter = WallPaperAdapter(baseContext)
        mBinding.rvAllList.adapter = allAdapter
        mBinding.allList.setOnRefreshListener {
            // Starting over at page 1 makes the callback clear allList before adding the new
            // results.
            currentPage = 1
            // The refresh and load-more spinners are closed in onResponse and onError, not here.
            getMineThemeOrder()
        }
        mBinding.allList.setOnLoadMoreListener {
            // Requests the page the last response left in currentPage. After an error, currentPage
            // is unchanged, so the same page is requested again.
            getMineThemeOrder()
        }
        // Indexing allList matches the grid's order, because the adapter was handed allList
        // itself.
        allAdapter.setOnItemListener { _, i ->
            LogUtils.e("wallpaperCode:" + allList[i].wallpaperCode)
            SQSdk.getSQPagesOperator().toWallpaperPreviewPage(
                mActivity,
                allList[i].wallpaperCode,null
            )
        }
    }

    /**
     * Requests one page of wallpapers for the current device model, using currentPage and
     * mPageSize.
     */
    fun getMineThemeOrder() {
        SQSdk.getSQWallpaperOperator().getTheDeviceMyWallpapers(
            SQSdk.getSQDataOperator().currentDeviceModel,
            currentPage,
            mPageSize,
            object : SQRequestWallpaperDataCallback {
                override fun onResponse(
                    data: MutableList<out SQWallpaper>,
                    current: Int,
                    count: Int
                ) {
                    if (!data.isNullOrEmpty()) {
                    }
                    // Page 1 replaces the list instead of extending it, so refresh and onResume do
                    // not repeat items. With a page size of 10, page 1 returning 10 gives 10 items
                    // and currentPage 2. Page 2 returning 4 then gives 14 items and currentPage 3.
                    if (currentPage == 1) {
                        allList.clear()
                    }
                    allList.addAll(data)
                    allAdapter.setRefreshBeans(allList, allList.size)
                    mBinding.allList.finishRefresh()
                    mBinding.allList.finishLoadMore()
                    currentPage++
                    LogUtils.e("getMineThemeOrder----()" + GsonUtils.toJson(allList))

                    // The empty view appears only when allList holds nothing after this response,
                    // for example when page 1 returned no wallpapers.
                    if (allList.isNullOrEmpty()) {
                        setListVisible(false)
                    } else {
                        setListVisible(true)
                    }
                }

                // Only closes the spinners; allList and currentPage stay as they were.
                override fun onError(errorCode: Int) {
                    mBinding.allList.finishRefresh()
                    mBinding.allList.finishLoadMore()
                }

            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SqpeelingViewModel.Event) {
        when (event.tag) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(event: BaseEvent) {
        when (event.tag) {
        }
    }

}

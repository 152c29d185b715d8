/*
 * Shows the current device model's themes (skins) and wallpapers from SQSdk, each in a horizontal
 * "mine" row and a two-column "all" grid, and takes the user through paying for them. Every list
 * has its own page counter. A fetch clears its list when the counter is 1, appends the SDK
 * response and hands the whole list to its adapter. The counter advances only after a non-empty
 * page. The view model's selectShowType picks the visible tab and starts that tab's fetches.
 * Payment starts when the SDK's authentication hook fires, continues through two dialogs and
 * buyPeel, and ends in EventBus events that run Alipay or WeChat, open the result page and report
 * success back to the SDK.
 */
package com.velritra.run.intelligence.model.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.BuildConfig
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivitySqlistPeelingBinding
import com.velritra.run.intelligence.model.home.activity.payPeelResult.PeelPayResultActivity
import com.velritra.run.intelligence.model.home.adapter.AllPeelAdapter
import com.velritra.run.intelligence.model.home.adapter.MineWallpaperAdapter
import com.velritra.run.intelligence.model.home.adapter.WallPaperAdapter
import com.velritra.run.intelligence.model.home.adapter.minePeelAdapter
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.ThirdLoginUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.cytefen.thinkride.sdk.SQSdk
import com.cytefen.thinkride.sdk.data.SQTheme
import com.cytefen.thinkride.sdk.data.SQThemeOrder
import com.cytefen.thinkride.sdk.data.SQWallpaper
import com.cytefen.thinkride.sdk.data.SQWallpaperOrder
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback
import com.cytefen.thinkride.sdk.imp.theme.SQRequestThemeDataCallback
import com.cytefen.thinkride.sdk.imp.wallpaper.SQRequestWallpaperDataCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * State is shared between the SDK callbacks, the EventBus handlers and the dialogs. Page counters,
 * accumulated lists, selected items and SDK orders are all plain mutable fields read and written
 * on the main thread.
 */
class SQpeelingActivity : BaseActivityNew() {
    lateinit var mViewModel: SqpeelingViewModel
    lateinit var mBinding: ActivitySqlistPeelingBinding
    lateinit var adapter: minePeelAdapter
    lateinit var mineWallpaperAdapter: MineWallpaperAdapter
    /**
     * Holds the "deviceTue" intent extra, or an empty string when the launching intent lacks it.
     */
    var deviceTuc: String = ""
    /**
     * Holds the "themeVersion" extra. It is passed unchanged to SqWallPaperActivity by all three
     * wallpaper entry points.
     */
    var themeVersion: String = ""
    lateinit var allAdapter: AllPeelAdapter
    lateinit var iwxapi: IWXAPI  //微信sdk

    lateinit var wallPaperAdapter: WallPaperAdapter //壁纸适配器
    /**
     * Page requested by getMineThemeOrder. This class only ever assigns it 1, so each call clears
     * mineList and reloads the first mPageSize themes.
     */
    var currentPage = 1
    var mPageSize = 10
    var mineList = mutableListOf<SQTheme>()
    /**
     * Next page for the all-themes grid. A response with no data leaves it unchanged, so the next
     * load-more asks for the same page again. Setting it to 1 makes the next fetch start from an
     * empty list.
     */
    var currentPageAll = 1
    var mPageSizeAll = 10
    /**
     * Accumulates every page fetched since the last reset. The adapter is always given this whole
     * list and its size, not just the new page.
     */
    var allList = mutableListOf<SQTheme>()
    var minePageWallPaper = 1 //我的壁纸当前页
    var mineWallPaperList = mutableListOf<SQWallpaper>()
    var currentPageWallPaper = 1 //全部壁纸当前页
    var allWallPaperList = mutableListOf<SQWallpaper>()
    /**
     * Runs the WeChat registration and reads the launch extras. A missing extra becomes an empty
     * string, so neither field is ever null.
     */
    override fun init() {
        // The same app id from BuildConfig is used here, in registerApp and in the PayReq built
        // for event 1003. The instance is kept for that sendReq call.
        iwxapi = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID, true)
        iwxapi.registerApp(BuildConfig.WECHAT_APP_ID)
        deviceTuc = intent.getStringExtra("deviceTue") ?: ""
        themeVersion = intent.getStringExtra("themeVersion") ?: ""
    }

    override fun setEventListener() {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is obtained before the binding is created so that it can be attached to
        // the layout right after inflation.
        mViewModel = ViewModelProvider(this)[SqpeelingViewModel::class.java]
        mBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_sqlist_peeling
            ) as ActivitySqlistPeelingBinding
        mBinding.viewModel = mViewModel
        // Layout click attributes call ProxyClick methods. Those change view-model LiveData and
        // page counters, then reload lists.
        mBinding.click = ProxyClick()
        //主题支付回调
        SQSdk.getSQThemeOperator().setSQThemeAuthentication { themes, theme, callback ->
            selectOrder = theme
            mViewModel.callback.value = callback
            showTipsDialog(mActivity, theme.oderNo, selectSqt?.id.toString(),callback)
        }
        //壁纸支付回调
        SQSdk.getSQWallpaperOperator()
            .setSQWallpaperAuthentication { wallpapers, wallpaper, callback ->
                selectWallPaperOrder = wallpaper;
                // The wallpaper counterpart of the hook above. The stored order and callback are
                // the ones read by event 1005 when the wallpaper tab is visible. The code passed
                // on is the wallpaperCode of the wallpaper last tapped in the all grid.
                mViewModel.wallpaperCallback.value = callback
                showTipsDialog(mActivity,wallpaper.oderNo,selectWallpaper?.wallpaperCode.toString(),callback)
            }
        // rightMine, minepeel and tvall all open SQpeelingMoreActivity without extras.
        mBinding.rightMine.setOnClickListener {
            startActivity(Intent(this@SQpeelingActivity, SQpeelingMoreActivity::class.java))
        }
        mBinding.minepeel.setOnClickListener {
            startActivity(Intent(this@SQpeelingActivity, SQpeelingMoreActivity::class.java))
        }
        mBinding.tvall.setOnClickListener {
            startActivity(Intent(this@SQpeelingActivity, SQpeelingMoreActivity::class.java))
        }
        // All three wallpaper entry points open SqWallPaperActivity and pass themeVersion through.
        mBinding.tvallwallpaper.setOnClickListener {
            var intent = Intent(this@SQpeelingActivity, SqWallPaperActivity::class.java)
            intent.putExtra("themeVersion", themeVersion)
            startActivity(intent)
        }
        mBinding.rightMinewallpaper.setOnClickListener {
            var intent = Intent(this@SQpeelingActivity, SqWallPaperActivity::class.java)
            intent.putExtra("themeVersion", themeVersion)
            startActivity(intent)

        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.allwallpaper.setOnClickListener {
            var intent = Intent(this@SQpeelingActivity, SqWallPaperActivity::class.java)
            intent.putExtra("themeVersion", themeVersion)
            startActivity(intent)
        }
        // initView has to run before the observer is registered. Observing can deliver the current
        // tab at once, and the fetches started by it use the adapters and refresh views that
        // initView sets up.
        initView()
        //表盘皮肤、壁纸选择(切换监听)
        mViewModel.selectShowType.observe(this) {
            // A value of 0 shows the theme tab; any other value shows the wallpaper tab. Each
            // switch fetches both lists of the chosen tab with the page counters as they currently
            // stand. It then gives the active tab label the 20sp size and the active colour, and
            // shows only its indicator.
            when (it) {
                0 -> { //显示仪表皮肤
                    mBinding.clPeel.visibility = View.VISIBLE
                    mBinding.clWallpaperView.visibility = View.GONE
                    getMineThemeOrder()
                    getAllThemeOrder()
                    mBinding.tvSearchSelectType.text="仪表皮肤"
                    mBinding.typePeel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20F)
                    mBinding.typeWallpaper.setTextSize(TypedValue.COMPLEX_UNIT_SP,16F)
                    mBinding.typePeel.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.typeWallpaper.setTextColor(Color.parseColor("#FF807E89"))
                    mBinding.indexPeel.visibility= View.VISIBLE
                    mBinding.indexWallpaper.visibility= View.GONE
                }
                else -> { //显示表盘壁纸
                    mBinding.clPeel.visibility = View.GONE
                    mBinding.clWallpaperView.visibility = View.VISIBLE
                    getMineWallPaper()
                    getAllWallPaper()
                    LogUtils.e("allWallPaperList.size = 11111111")
                    mBinding.tvSearchSelectType.text="仪表壁纸"
                    mBinding.typePeel.setTextSize(TypedValue.COMPLEX_UNIT_SP,16F)
                    mBinding.typeWallpaper.setTextSize(TypedValue.COMPLEX_UNIT_SP,20F)
                    mBinding.typePeel.setTextColor(Color.parseColor("#FF807E89"))
                    mBinding.typeWallpaper.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.indexPeel.visibility= View.GONE
                    mBinding.indexWallpaper.visibility= View.VISIBLE
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()

    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
//仪表皮肤我的 start
        val sd = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // A horizontal staggered grid with a span count of 1 lays the purchased themes out as a
        // single scrolling row.
        mBinding.rvMineList.layoutManager = sd
        adapter = minePeelAdapter(
            baseContext,
        )
        mBinding.rvMineList.adapter = adapter
        // finishRefresh is called right after the request is sent, without waiting for the
        // response. The response callback in getMineThemeOrder calls it again when data arrives.
        mBinding.mineList.setOnRefreshListener { //刷新第一页
            getMineThemeOrder()
            mBinding.mineList.finishRefresh()
        }
        // Tapping a purchased theme opens the SDK theme detail page for the current device model.
        // Unlike the all grid, it leaves selectSqt unchanged.
        adapter.setOnItemListener { _, position ->
            SQSdk.getSQThemeOperator().toPageThemeDetail(
                mActivity, SQSdk.getSQDataOperator().currentDeviceModel, adapter.mBeans.get(
                    position
                )
            );
        }
//仪表皮肤我的 end
        //表盘壁纸我的 start
        val mineWallpaperSd = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        mBinding.rvMineListWallpaper.layoutManager = mineWallpaperSd
        mineWallpaperAdapter = MineWallpaperAdapter(baseContext)
        mBinding.rvMineListWallpaper.adapter = mineWallpaperAdapter
        mBinding.mineListWallpaper.setOnRefreshListener { //刷新第一页
            // Resetting the page before fetching makes getMineWallPaper clear the list and start
            // again from the first page.
            minePageWallPaper = 1
            getMineWallPaper()
            mBinding.mineListWallpaper.finishRefresh()
        }
        // Opens the SDK wallpaper preview for the tapped item's wallpaperCode, with null as the
        // third argument.
        mineWallpaperAdapter.setOnItemListener { _, position ->
            SQSdk.getSQPagesOperator().toWallpaperPreviewPage(
                mActivity, mineWallpaperAdapter.mBeans[position].wallpaperCode, null
            )
        }
        //表盘壁纸我的 end
//仪表皮肤全部 start
        val ss = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Two vertical columns for all themes. Spacing between items comes only from the
        // decoration added below.
        mBinding.rvAllList.layoutManager = ss
        // Splits the gap between the two columns using integer division. column = position % 2,
        // left = spacing - column*spacing/2, right = (column+1)*spacing/2. With a spacing of 5 px,
        // column 0 gets left 5 and right 2, and column 1 gets left 5-2=3 and right 10/2=5. The
        // middle gap is 2+3=5, the same as each outer margin.
        mBinding.rvAllList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing =
                resources.getDimensionPixelSize(R.dimen.dimen5) //item间距

            /**
             * @param outRect 设置当前view的外框偏移(针对相邻元素的偏移区间)
             * @param view 每一个ItemView
             * @param parent 当前RecyclerView
             * @param state 当前RecyclerView的状态
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // state.itemCount counts the whole adapter, not one row. So the single-item branch
                // applies only when the grid holds exactly one entry, and that entry then gets
                // only a right offset.
                val itemCount = state.itemCount
                //只显示一条数据时,只设置右偏移
                if (itemCount == 1) {
                    outRect.left = 0
                    outRect.right = spacing
                    outRect.top = 0
                } else {
                    //按所在列分配左右偏移
                    val column = itemPosition % 2
                    outRect.left = spacing - column * spacing / 2
                    outRect.right = (column + 1) * spacing / 2
                    //第二行起设置上偏移
                    outRect.top = if (itemPosition >= 2) spacing else 0
                }
            }
        })
        allAdapter = AllPeelAdapter(baseContext)
        mBinding.rvAllList.adapter = allAdapter
        // Pull-to-refresh resets the page so the next fetch clears allList and reloads page 1 with
        // the current filter.
        mBinding.allList.setOnRefreshListener { //刷新第一页
            currentPageAll = 1
            getAllThemeOrder()
            mBinding.allList.finishRefresh()
        }
        // Load-more keeps the counter as it is, so it appends whatever page currentPageAll points
        // to.
        mBinding.allList.setOnLoadMoreListener {
            getAllThemeOrder()
            mBinding.allList.finishLoadMore()
        }

        allAdapter.setOnItemListener { _, position ->
            SQSdk.getSQThemeOperator().toPageThemeDetail(
                mActivity, SQSdk.getSQDataOperator().currentDeviceModel, allAdapter.mBeans[position]
            )
            // The tapped theme is remembered as selectSqt. The authentication hook later sends its
            // id as the product code, and showPayDialog shows its price.
            selectSqt = allAdapter.mBeans[position]
        }
//仪表皮肤全部 end

//表盘壁纸全部 start
    val allWallpaper = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Uses the same two-column layout and offset rules as the themes grid, but with the
        // dimen10 spacing. With a spacing of 10 px the columns get left/right offsets of 10/5 and
        // 5/10.
        mBinding.rvAllWallpaper.layoutManager = allWallpaper
        mBinding.rvAllWallpaper.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing =
                resources.getDimensionPixelSize(R.dimen.dimen10) //item间距

            /**
             * @param outRect 设置当前view的外框偏移(针对相邻元素的偏移区间)
             * @param view 每一个ItemView
             * @param parent 当前RecyclerView
             * @param state 当前RecyclerView的状态
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                //只显示一条数据时,只设置右偏移
                if (itemCount == 1) {
                    outRect.left = 0
                    outRect.right = spacing
                    outRect.top = 0
                } else {
                    //按所在列分配左右偏移
                    val column = itemPosition % 2
                    outRect.left = spacing - column * spacing / 2
                    outRect.right = (column + 1) * spacing / 2
                    //第二行起设置上偏移
                    outRect.top = if (itemPosition >= 2) spacing else 0
                }
            }
        })
        wallPaperAdapter = WallPaperAdapter(baseContext)
        mBinding.rvAllWallpaper.adapter = wallPaperAdapter
        mBinding.allWallpaperList.setOnRefreshListener { //刷新第一页
            // Resets the wallpaper page so the fetch clears allWallPaperList and starts again from
            // page 1.
            currentPageWallPaper = 1
            getAllWallPaper()
            mBinding.allWallpaperList.finishRefresh()
        }
        // Appends the next page of wallpapers without resetting the counter.
        mBinding.allWallpaperList.setOnLoadMoreListener {
            getAllWallPaper()
            mBinding.allWallpaperList.finishLoadMore()
        }

        wallPaperAdapter.setOnItemListener { _, position ->
            SQSdk.getSQPagesOperator().toWallpaperPreviewPage(
                mActivity, wallPaperAdapter.mBeans[position].wallpaperCode, null
            )
            // Remembered for the wallpaper authentication hook (its wallpaperCode) and for the
            // price shown in the payment dialog.
            selectWallpaper = wallPaperAdapter.mBeans[position]
        }
//表盘壁纸全部 end
    }

    //是否显示仪表皮肤列表
    fun setListVisible(isVisible: Boolean) {
        // Switches the all-themes area between the grid and the empty-state image and text. The
        // all-themes response calls it with whether allList has entries.
        if (isVisible) {
            mBinding.rvAllList.visibility = View.VISIBLE
            mBinding.ivNor.visibility = View.GONE
            mBinding.tvNor.visibility = View.GONE
        } else {
            mBinding.rvAllList.visibility = View.GONE
            mBinding.ivNor.visibility = View.VISIBLE
            mBinding.tvNor.visibility = View.VISIBLE
        }
    }


    /**
     * 获取我的仪表皮肤列表
     */
    fun getMineThemeOrder() {
        // The list is cleared before the request is sent, so from this point mineList holds only
        // the entries of the coming response.
        if (currentPage == 1) {
            mineList.clear()
        }

        SQSdk.getSQThemeOperator()
            .getTheDevicePurchasedThemes(currentPage, mPageSize, object :
                SQRequestThemeDataCallback {
                override fun onResponse(data: List<SQTheme>, page: Int, count: Int) {
                    // Only a non-empty page is appended and passed on. setRefreshBeans receives
                    // the whole accumulated list and its size.
                    if (data.isNotEmpty()) {
                        mineList.addAll(data)
                        adapter.setRefreshBeans(mineList, mineList.size)
                    }
                    // Both indicators are finished on every response, empty or not. The other
                    // three fetches finish them only when data arrived.
                    mBinding.mineList.finishRefresh()
                    mBinding.mineList.finishLoadMore()
                    // When the user owns no themes, the whole "mine" refresh layout is hidden.
                    if (mineList.isNotEmpty()) {
                        mBinding.mineList.visibility = View.VISIBLE
                    } else {
                        mBinding.mineList.visibility = View.GONE
                    }
                    LogUtils.e("mineList----()" + GsonUtils.toJson(mineList))
                }

                // The error callback does nothing. After a failed first-page request, mineList
                // stays cleared and the views keep their previous state.
                override fun onError(errorCode: Int) {
                }
            })

    }

    /**
     * 获取仪表皮肤全部列表
     */

    fun getAllThemeOrder() {
        // Runs only on the first page, so load-more appends while a refresh or filter change
        // starts over.
        if (currentPageAll == 1) {
            allList.clear()
        }
        // Requests a fixed page size of 10 with the filter in peelSearchType. selectPeelType
        // writes that filter before calling here, so the request always carries the newly chosen
        // chip.
        SQSdk.getSQThemeOperator().getTheDeviceAllThemes(
            SQSdk.getSQDataOperator().currentDeviceModel,
            currentPageAll,
            10,
            mViewModel.peelSearchType.value,
            object : SQRequestThemeDataCallback {
                override fun onResponse(
                    data: List<SQTheme>,
                    currentPage: Int,
                    count: Int
                ) {
                    if (data.isNotEmpty()) {
                        allList.addAll(data)
                        allAdapter.setRefreshBeans(allList, allList.size)
                        mBinding.allList.finishRefresh()
                        mBinding.allList.finishLoadMore()
                        // The counter advances only once a page has data. This keeps load-more
                        // from skipping past an empty or short result.
                        currentPageAll++

                    }
                    // The empty state depends on the accumulated list, so an empty later page
                    // still leaves the earlier results visible.
                    if (allList.isNotEmpty()) {
                        setListVisible(true)
                    } else {
                        setListVisible(false)
                    }
                }

                override fun onError(errorCode: Int) {
                }

            })
    }

    /**
     * 获取表盘壁纸我的列表
     */

    fun getMineWallPaper() {
        if (minePageWallPaper == 1) {
            mineWallPaperList.clear()
        }
        // Fetches the device's own wallpapers in pages of 10. Unlike the theme "mine" list, this
        // one keeps a real page counter that advances on non-empty responses.
        SQSdk.getSQWallpaperOperator().getTheDeviceMyWallpapers(
            SQSdk.getSQDataOperator().currentDeviceModel, minePageWallPaper, 10,
            object : SQRequestWallpaperDataCallback {
                override fun onResponse(
                    data: List<SQWallpaper>,
                    currentPage: Int,
                    count: Int
                ) {

                    if (data.isNotEmpty()) {
                        mineWallPaperList.addAll(data)
                        mineWallpaperAdapter.setRefreshBeans(mineWallPaperList, mineWallPaperList.size)
                        mBinding.mineListWallpaper.finishRefresh()
                        mBinding.mineListWallpaper.finishLoadMore()
                        minePageWallPaper++
                    }
                    // The "mine" wallpaper refresh layout is hidden entirely when nothing has been
                    // collected.
                    if (mineWallPaperList.isNotEmpty()) {
                        mBinding.mineListWallpaper.visibility = View.VISIBLE
                    } else {
                        mBinding.mineListWallpaper.visibility = View.GONE
                    }
                    LogUtils.e("getMineWallPaper----()" + GsonUtils.toJson(mineWallPaperList))
                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * 获取表盘壁纸全部列表
     */
    fun getAllWallPaper() {
        // When the page is 1, the list is emptied before the request, so changing the filter does
        // not mix old and new results.
        if (currentPageWallPaper == 1) {
            allWallPaperList.clear()
        }
        // Passes the wallpaper filter from wallpaperSearchType, which selectWallpaperSearchType
        // sets before it resets the page and calls here.
        SQSdk.getSQWallpaperOperator().getTheDeviceAllWallpapers(
            SQSdk.getSQDataOperator().currentDeviceModel, currentPageWallPaper, 10,
            mViewModel.wallpaperSearchType.value,
            object : SQRequestWallpaperDataCallback {
                override fun onResponse(
                    data: List<SQWallpaper>,
                    currentPage: Int,
                    count: Int
                ) {
                    if (data.isNotEmpty()) {
                        allWallPaperList.addAll(data)
                        wallPaperAdapter.setRefreshBeans(allWallPaperList, allWallPaperList.size)
                        mBinding.allWallpaperList.finishRefresh()
                        mBinding.allWallpaperList.finishLoadMore()
                        currentPageWallPaper++

                    }
                    // In the empty state the grid is made INVISIBLE, so it keeps its layout space.
                    // The themes side uses GONE for the same case.
                    if (allWallPaperList.isNotEmpty()) {
                        mBinding.allWallpaperList.visibility = View.VISIBLE
                        mBinding.ivWallpaperNor.visibility = View.GONE
                        mBinding.tvWallpaperNor.visibility = View.GONE
                    } else {
                        mBinding.allWallpaperList.visibility = View.INVISIBLE
                        mBinding.ivWallpaperNor.visibility = View.VISIBLE
                        mBinding.tvWallpaperNor.visibility = View.VISIBLE
                    }
                    LogUtils.e("allWallPaperList----()" + GsonUtils.toJson(allWallPaperList))
                    LogUtils.e("allWallPaperListsize----()" + currentPageWallPaper + "++" + mViewModel.wallpaperSearchType.value +"++"+allWallPaperList.size)
                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Last items tapped in the two all grids. They stay null until a tap, and nothing in this
     * class clears them.
     */
    var selectSqt: SQTheme? =null
    var selectWallpaper: SQWallpaper? = null
    /**
     * Inner class bound to the layout as click. Because it is inner, it writes the activity's view
     * model and page counters directly.
     */
    inner class ProxyClick {
        //0表盘皮肤，1表盘壁纸
        fun selectShowType(type: Int) {
            // A second tap that comes too soon after the previous one is dropped, so a double tap
            // does not start two fetches.
            if (DoubleClickUtils.isFastDoubleClick500()) {
                return
            }
            // Only 0 and 1 update selectShowType; other values change nothing.
            when (type) {
                0 -> { //显示表盘皮肤
                    mViewModel.selectShowType.value=0
                }

                1 -> { //显示表盘壁纸
                    mViewModel.selectShowType.value=1
                }
            }
        }

        //搜索壁纸类型
        fun selectWallpaperSearchType(type:String,typeInt:Int) {
            if (DoubleClickUtils.isFastDoubleClick500()) {
                return
            }
            // The filter is stored first because getAllWallPaper reads wallpaperSearchType when it
            // builds its request at the end of this method.
            mViewModel.wallpaperSearchType.value=type
            // typeInt chooses which of the three chips gets the selected drawable and text colour;
            // the other two get the unselected style. A value outside 0..2 leaves the chips as
            // they are but still refetches.
            when (typeInt) {
                0 -> {
                    mBinding.wallpaperOne.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.wallpaperTwo.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperThree.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperOne.setTextColor(Color.parseColor("#FFFFFFFF"))
                    mBinding.wallpaperTwo.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.wallpaperThree.setTextColor(Color.parseColor("#FF1F1F1F"))
                }

                1 -> {
                    mBinding.wallpaperOne.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperTwo.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.wallpaperThree.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperOne.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.wallpaperTwo.setTextColor(Color.parseColor("#FFFFFFFF"))
                    mBinding.wallpaperThree.setTextColor(Color.parseColor("#FF1F1F1F"))
                }
                2 -> {
                    mBinding.wallpaperOne.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperTwo.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.wallpaperThree.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.wallpaperOne.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.wallpaperTwo.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.wallpaperThree.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }
            // Starting again at page 1 discards results fetched under the previous filter instead
            // of appending new ones to them.
            currentPageWallPaper=1
            getAllWallPaper()
        }

        //搜索仪表皮肤类型
        fun selectPeelType(type:String,typeInt:Int) {
            if (DoubleClickUtils.isFastDoubleClick500()) {
                return
            }
            // Stored before the refetch below because getAllThemeOrder passes peelSearchType into
            // its request.
            mViewModel.peelSearchType.value=type
            when (typeInt) {
                0 -> {
                    mBinding.peelOne.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.peelTwo.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelThree.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelOne.setTextColor(Color.parseColor("#FFFFFFFF"))
                    mBinding.peelTwo.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.peelThree.setTextColor(Color.parseColor("#FF1F1F1F"))
                }

                1 -> {
                    mBinding.peelOne.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelTwo.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.peelThree.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelOne.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.peelTwo.setTextColor(Color.parseColor("#FFFFFFFF"))
                    mBinding.peelThree.setTextColor(Color.parseColor("#FF1F1F1F"))
                }
                2 -> {
                    mBinding.peelOne.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelTwo.background = mActivity.getDrawable(R.drawable.peel_type_unselect)
                    mBinding.peelThree.background = mActivity.getDrawable(R.drawable.peel_type_select)
                    mBinding.peelOne.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.peelTwo.setTextColor(Color.parseColor("#FF1F1F1F"))
                    mBinding.peelThree.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }
            // Resets the theme page so the filtered list replaces the old one rather than
            // extending it.
            currentPageAll=1
            getAllThemeOrder()
        }
    }


    /**
     * Handles payment events from the view model on the main thread. 1001 only routes the request:
     * paySelect 1 goes to 1002 (Alipay) and any other value to 1003 (WeChat). Both branches read
     * the order already held in peelOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SqpeelingViewModel.Event) {
        when (event.tag) {
            1001 ->  {
                if(mViewModel.paySelect.get()==1){
                    //支付宝支付
                    EventBus.getDefault().post(SqpeelingViewModel.Event(1002, null))
                }else{
                    //微信支付
                    EventBus.getDefault().post(SqpeelingViewModel.Event(1003, null))

                }
            }
            1002 -> {
                // The !! requires peelOrder to be filled before this event arrives. payRes.body is
                // the order string handed to the Alipay SDK.
                var info = mViewModel.peelOrder.get()!!.payRes.body //订单信息
                //执行支付
                Thread(Runnable {
                    // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new
                    // thread. Its return value is not read, and BaseEvent 80 is posted afterwards
                    // in every case, which opens the result page.
                    val payTask = PayTask(mActivity)
                    payTask.payV2(info, true) //支付宝支付
                    EventBus.getDefault()
                        .post(BaseEvent(80))
                }).start()
            }
            1003 -> {
                var info = mViewModel.peelOrder.get()!! as PeelOrderDetail
                // Every PayReq field except appId is copied from payRes. appId comes from
                // BuildConfig, and extData carries orderDetail.no. sendReq hands the request to
                // the WeChat app registered in init.
                val request = PayReq()
                request.appId = BuildConfig.WECHAT_APP_ID
                request.packageValue = info.payRes.packageValue
                request.partnerId =  info.payRes.partnerId
                request.prepayId = info.payRes.prepayId
                request.nonceStr = info.payRes.nonceStr
                request.timeStamp = info.payRes.timeStamp
                request.sign = info.payRes.sign
                request.extData = info.orderDetail.no
                iwxapi.sendReq(request)
            }
            1005 ->{
                // Success is reported to the SDK callback stored for the visible tab, with the SDK
                // order number and this app's order number. After a 500 ms delay both lists of
                // that tab are reloaded from page 1. lifecycleScope drops the delayed reload if
                // the activity is destroyed first. Other tab values do nothing.
                when(mViewModel.selectShowType.value){
                    0 -> {//表盘皮肤
                        mViewModel.callback.value?.onPaymentSuccess(selectOrder?.oderNo, mViewModel.peelOrder.get()?.orderDetail?.no)
                        lifecycleScope.launch {
                            delay(500)
                            currentPage = 1
                            getMineThemeOrder()
                            currentPageAll = 1
                            getAllThemeOrder()
                        }
                    }
                    1 -> {//表盘壁纸
                        mViewModel.wallpaperCallback.value?.onPaymentSuccess(selectWallPaperOrder?.oderNo, mViewModel.peelOrder.get()?.orderDetail?.no)
                        lifecycleScope.launch {
                            delay(500)
                            minePageWallPaper = 1
                            getMineWallPaper()
                            currentPageWallPaper = 1
                            getAllWallPaper()
                        }
                    }
                }

            }
        }
    }

    /**
     * Set by the authentication hooks in onCreate and null until the SDK first asks for payment.
     * The result page and event 1005 read them.
     */
    var selectOrder: SQThemeOrder? = null
    var selectWallPaperOrder: SQWallpaperOrder? = null

    /**
     * 收到支付结果通知后跳转支付结果页
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(event: BaseEvent) {
        // MAIN_ORDERED queues delivery on the main thread even when the event is posted there.
        // Event 80 arrives from the Alipay worker thread. All four tags open PeelPayResultActivity
        // with the same three extras. orderId comes from selectOrder in every case.
        LogUtils.e("event.tag----()" + event.tag)
        when (event.tag) {
            80 -> {
                val intent = Intent(this, PeelPayResultActivity::class.java)
                intent.putExtra("orderId", selectOrder?.oderNo)
                intent.putExtra("orderNo", mViewModel.peelOrder.get()?.orderDetail?.no)

                // toString is called on a nullable chain, so a missing order or price is sent as
                // the text "null" rather than left out.
                intent.putExtra("price", mViewModel.peelOrder.get()?.orderDetail?.price.toString())

                startActivity(intent)
            }

            81 -> {
                val intent = Intent(this, PeelPayResultActivity::class.java)
                intent.putExtra("orderId", selectOrder?.oderNo)
                intent.putExtra("orderNo", mViewModel.peelOrder.get()?.orderDetail?.no)

                intent.putExtra("price", mViewModel.peelOrder.get()?.orderDetail?.price.toString())

                startActivity(intent)
            }
            1297 -> {
                val intent = Intent(this, PeelPayResultActivity::class.java)
                intent.putExtra("orderId", selectOrder?.oderNo)
                intent.putExtra("orderNo", mViewModel.peelOrder.get()?.orderDetail?.no)
                intent.putExtra("price", mViewModel.peelOrder.get()?.orderDetail?.price.toString())

                startActivity(intent)
            }
            1298 -> {
                val intent = Intent(this, PeelPayResultActivity::class.java)
                intent.putExtra("orderId", selectOrder?.oderNo)
                intent.putExtra("orderNo", mViewModel.peelOrder.get()?.orderDetail?.no)
                intent.putExtra("price", mViewModel.peelOrder.get()?.orderDetail?.price.toString())

                startActivity(intent)
            }
        }

    }

    /**
     * A confirmation bottom sheet that dismisses itself when tapped outside, when cancelled or
     * after its auto-dismiss time. "To pay" opens showPayDialog with the same order, code and
     * callback before closing. The two cancel controls only dismiss and do not call the SDK
     * callback.
     */
    fun showTipsDialog(activity: Context,  orderNo: String, supplierProductCode: String,
                       callback: SQRequestPurchaseCallback) {
        PopupCompat.get().asDialogActivity(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_bottom_control_sq_pay_tips)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(20000)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.tv_topay) { popupInterface, view, holder ->
                //点击前往支付

                showPayDialog(activity, orderNo, supplierProductCode,callback)
                popupInterface.dismiss()
            }.clickListener(R.id.tv_cancle) { popupInterface, view, holder ->
                popupInterface.dismiss()
            }
            .clickListener(R.id.iv_cancel) { popupInterface, view, holder -> popupInterface.dismiss() }
            .bindViewListener { holder ->
            }.create().show()
    }
    /**
     * The product kind sent to buyPeel: "skin" or "wallpaper", depending on the visible tab. It
     * keeps its previous value if the tab value is neither 0 nor 1.
     */
    var payStaute = ""
    @SuppressLint("SetTextI18n", "ObsoleteSdkInt", "NotifyDataSetChanged")
    fun showPayDialog(activity: Context, order: String, supplierProductCode: String,
                      callback: SQRequestPurchaseCallback) {
        // Each payment dialog opens with paySelect 1, so Alipay is the default. The radio buttons
        // switch it between 1 and 2, and event 1001 routes by these same values.
        mViewModel.paySelect.set(1)
        PopupCompat.get().asDialogActivity(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_bottom_control_sq_pay_select)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(20000)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.tv_pay) { popupInterface, view, holder ->
                //点击确认支付1--支付宝2--微信
                LogUtils.e("order----()" + order+":----"+mViewModel.paySelect.get())
                // The tab is read at confirmation time, not when the dialog opened.
                when (mViewModel.selectShowType.value) {
                    0->{
                        //表盘皮肤
                            payStaute="skin"
                    }
                    1->{
                        //表盘壁纸
                        payStaute="wallpaper"
                    }
                }
                // If the chosen payment app is not installed, a toast is shown and the handler
                // returns before dismiss. The dialog stays open so the user can pick the other
                // method.
                if (mViewModel.paySelect.get() == 1) {//支付宝支付
                    if (!ThirdLoginUtil.isAliPayInstalled(activity)) {
                        ToastUtils.showShort("请先安装支付宝app")
                        return@clickListener
                    } else {
                        // buyPeel gets the SDK order number, the payment method name, a fixed
                        // string, the product code and payStaute. The dialog closes only after the
                        // call.
                        mViewModel.buyPeel(order,"aliPay","siqi",supplierProductCode,payStaute)
                    }
                } else {//微信支付
                    if (!ThirdLoginUtil.isWeixinAvilible(activity)) {
                        ToastUtils.showShort("请先安装微信app")
                        return@clickListener
                    } else {
                        mViewModel.buyPeel(order,"wechatPay","siqi",supplierProductCode,payStaute)
                    }
                }
                popupInterface.dismiss()
            }
            .clickListener(R.id.rb_alipay) { popupInterface, view, holder ->
                //选择支付宝

                mViewModel.paySelect.set(1)

            }
            .clickListener(R.id.rb_wechat) { popupInterface, view, holder ->
                //选择微信

                mViewModel.paySelect.set(2)

            }
            .clickListener(R.id.iv_cancel) { popupInterface, view, holder ->
                popupInterface.dismiss()
            }
            .bindViewListener { holder ->
            //显示所选商品价格
            when (mViewModel.selectShowType.value) {
                // Shows the price of the last item tapped in the matching all grid, or an empty
                // string if none was tapped. Any other tab value sets no price.
                0 -> {//表盘皮肤
                    holder.setText(R.id.order_price, selectSqt?.price ?: "")
                }

                1 -> {
                    //表盘壁纸
                    holder.setText(R.id.order_price, selectWallpaper?.price ?: "")
                }
            }

        }.create().show()
    }

}

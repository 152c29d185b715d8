/*
 * Shows the current device's purchased themes in a two-column staggered grid that loads one page
 * at a time. onCreate binds the layout and calls initView, which sets up the grid spacing, the
 * adapter, pull-to-refresh, load-more and item taps. onResume and both gestures call
 * getMineThemeOrder. Its callback adds each non-empty page to the adapter, advances currentPage
 * and switches between the grid and the empty view. currentPage and allList are the state that the
 * fetch and its callback share.
 */
package com.velritra.run.intelligence.model.home.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivitySqmorePeelingBinding
import com.velritra.run.intelligence.model.home.adapter.mineAllPeelAdapter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.cytefen.thinkride.sdk.SQSdk
import com.cytefen.thinkride.sdk.data.SQTheme
import com.cytefen.thinkride.sdk.imp.theme.SQRequestThemeDataCallback

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SQpeelingMoreActivity : BaseActivityNew() {
    lateinit var mViewModel: SqpeelingViewModel
    lateinit var mBinding: ActivitySqmorePeelingBinding
    lateinit var iwxapi: IWXAPI
    var deviceTuc: String = ""
    lateinit var allAdapter: mineAllPeelAdapter
    /**
     * Next page to request, starting at 1. It is raised only when a page comes back with items,
     * and pull-to-refresh sets it back to 1.
     */
    var currentPage: Int = 1
    /**
     * Running total of every theme received. Here it only decides whether the grid or the empty
     * view is shown; the grid shows what the adapter was given.
     */
    var allList: MutableList<SQTheme> = arrayListOf()

    //          default 10
    var mPageSize: Int = 10

    /**
     * Registers the app through the WXAPIFactory instance and keeps the "deviceTue" extra in
     * deviceTuc, using an empty string when the extra is absent.
     */
    override fun init() {
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);// 第二个参数是指你应用在微信开放平台上的AppID
        // 将该app注册到微信
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        deviceTuc = intent.getStringExtra("deviceTue").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(SqpeelingViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sqmore_peeling)
        mBinding.viewModel = mViewModel
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // initView needs mBinding, so it runs after setContentView. It also creates allAdapter,
        // which the fetch in onResume uses.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // currentPage is not reset here, so each return to the foreground requests the page
        // currentPage points at. For example, after page 1 has loaded it asks for page 2.
        getMineThemeOrder()
    }

    override fun setEventListener() {
    }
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
                    // A lone item gets no left or top offset and a right offset of spacing,
                    // skipping the column split below.
                    if (state.itemCount==1){
                        outRect.left =0
                        outRect.right = spacing
                        outRect.top = 0
                        return
                    }
                    // two columns share the spacing between them
                    outRect.left = spacing - spanIndex * spacing / 2
                    // With spacing 10, the left column gets left 10 and right 5, and the right
                    // column gets left 5 and right 10. The two columns then meet with a gap of
                    // 10, the same as the outer edges.
                    outRect.right = (spanIndex + 1) * spacing / 2
                    // Adapter positions 0 and 1 form the first row and get no top gap; every later
                    // item is pushed down by spacing.
                    if (position < 2) {
                        outRect.top = 0
                    } else {
                        outRect.top = spacing
                    }
                }
            }
        )
        allAdapter = mineAllPeelAdapter(baseContext)
        mBinding.rvAllList.adapter = allAdapter
        mBinding.allList.setOnRefreshListener {
            // finishRefresh is called as soon as the request is issued, and the callback calls it
            // again when items arrive.
            currentPage = 1
            getMineThemeOrder()
            mBinding.allList.finishRefresh()
        }
        mBinding.allList.setOnLoadMoreListener {
            getMineThemeOrder()
            mBinding.allList.finishLoadMore()
        }

        // Looks up the tapped theme by position in the adapter's mBeans and opens its detail page
        // for the current device model.
        allAdapter.setOnItemListener { _, i ->
            SQSdk.getSQThemeOperator().toPageThemeDetail(
                mActivity, SQSdk.getSQDataOperator().currentDeviceModel,
                allAdapter.mBeans[i]
            )
        }
    }


    /**
     * Requests one page of purchased themes using currentPage and mPageSize. A non-empty page is
     * appended to allList, advances currentPage and gives the adapter only that page's items; an
     * empty page changes neither. For example, 3 items on page 2 grow allList by 3 and make
     * currentPage 3.
     */
    fun getMineThemeOrder() {
        SQSdk.getSQThemeOperator().getTheDevicePurchasedThemes(
            currentPage,
            mPageSize,
            object : SQRequestThemeDataCallback {
                override fun onResponse(
                    data: MutableList<out SQTheme>,
                    current: Int,
                    count: Int
                ) {
                    if (!data.isNullOrEmpty()) {
                        allList.addAll(data)
                        currentPage++
                        allAdapter.setRefreshBeans(data, data.size)
                        mBinding.allList.finishRefresh()
                        mBinding.allList.finishLoadMore()
                    }
                    // The choice follows the accumulated allList rather than the latest page, so
                    // an empty later page keeps the grid showing.
                    if (allList.isNullOrEmpty()){
                        setListVisible(false)
                    }else{
                        setListVisible(true)
                    }
                }

                override fun onError(errorCode: Int) {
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

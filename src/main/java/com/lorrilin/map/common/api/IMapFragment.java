package com.lorrilin.map.common.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.pelnorex.thinkride.bean.PathLineEntity;
import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.data.bean.TraceTag;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.info.LatLng;

import java.util.List;

/**
 * The default methods do nothing, so an implementation overrides only what its map supports.
 */
public interface IMapFragment {

  /**
   * 初始化配置地图
   * @param compassEnabled 罗盘
   * @param scaleControlsEnabled
   * @param dragMode 地图移动结束监听
   */
  void configMap(boolean compassEnabled, boolean scaleControlsEnabled, OnMapCameraChangeListener dragMode);

  /**
   * 主动设置地图的设置点
   */
  default void setDefaultLocation() {}
  /**
   * 设置 地图的类型
   */
  void setUpMap();

  /**
   * 设置地图缩放功能是否可用
   * @param gesturesEnabled  （缩放手势设置）
   */
  void setAllGesturesEnabled(boolean gesturesEnabled);

  /**
   * 设置绘制折线的颜色
   * @param color
   */
  void setLineColor(int color);


  /**
   * Has no default, so every implementation must handle tagged line colours.
   */
  void addDrawLineTag(TraceTag tag,int color);
  /**
   * 平滑移动坐标动画的移动时间
   * @param oneMoveDuration
   */
  void changeSmoothDuration(float oneMoveDuration);

  /**
   * 设置数据到地图
   * @param colorTime
   * @param pathLineList
   * @param page
   * @param status
   */
  void setMoveData(List<RidingRecordLocationEntity> colorTime, List<LatLng> pathLineList, int page,int status);

  //设置车辆的位置信息
  default void setCarLocation(double lat,double lon) {}
  //获取地图的截屏
  void getMapScreenShot(TaskResult<Bitmap> task);

  /**
   * 设置地图的定位
   * @param t
   */
  default void setLocationListener(TaskResult<String> t) {}

  /**
   * 画点解析
   * @param colorTime
   * @param pathLineList
   * @param color
   */
  void drawPolylineList(List<RidingRecordLocationEntity> colorTime,List<LatLng> pathLineList,int color,List<RideRecordEntity> rideRecordEntities,String unitName,boolean isCanChange);

  /**
   * 设置浏览状态时展示的返回颜色
   * @param pathLineList
   * @param color
   * @param lineWidth
   */
   void  drawPolylineList(List<LatLng> pathLineList, int color, int lineWidth);


  /**
   * 动画中设置点
   * @param pathLineList
   * @param isLoop
   */
   void  drawPolylineList(List<RidingRecordLocationEntity> colorTime,List<LatLng> pathLineList,boolean isLoop);

  /**
   * 设置选中调用API参数
   * @param goPolylineList
   */
  void drawGoPolylineList(List<PathLineEntity> goPolylineList);

  /**
   *开始平滑移动
   */
  void starSmoothMove();

  /**
   *释放定时器
   */
  void stopSmoothMove();

  /**
   * 设置动画速度
   * @param nextMovePain
   */
  void reStarSmoothMove(float nextMovePain);


  /**
   * 外部Callback处理
   */
  void setCallback(Handler.Callback callback);


  /**
   * 地图是否加载完毕
   * @return
   */
  boolean isLoaded();

  /**
   * 开始播放动画
   */
  void startMove(List<LatLng> LatLngs, int curPoi);

  /**
   * The default ignores the options, so they only take effect where an implementation overrides
   * this.
   */
  default void setMapOption(SQMapOption option) {}

  /**
   * No-op unless overridden.
   */
  default void setUserVisibleHint(boolean isVisibleToUser) {}

  /**
   * No-op unless overridden, so the listener is never called by default.
   */
  default void setMapMarkerClickListener(View.OnClickListener listener) {}

  /**
   * No-op unless overridden, so the listener is never called by default.
   */
  default void setMapOnClickListener(View.OnClickListener listener) {}
}

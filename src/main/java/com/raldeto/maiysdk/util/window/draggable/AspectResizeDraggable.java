/*
 * Resizes a floating window by dragging either of two edge handles, the views named "drag_left"
 * and "drag_right", while keeping the width-to-height ratio the window had at touch down. start
 * must run first, because it fills in contentView, the width limits and the screen size that the
 * move step reads. On ACTION_DOWN, onDragWindow records the window's size and position and checks
 * which handle's on-screen bounds hold the raw touch point. On ACTION_MOVE it turns the horizontal
 * finger offset into a clamped width, derives the height from the ratio and applies both. On
 * ACTION_UP, and on moves that did not start on a handle, it refreshes the stored coordinates and
 * passes the window to the callback.
 */
package com.raldeto.maiysdk.util.window.draggable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;

public class AspectResizeDraggable extends AbstractWindowDraggableRule {

	/**
	 *     限制：最小尺寸不小于 minWidth，最大尺寸不超过屏幕宽度或高度的 80%
	 */
	public Context context;
	/**
	 * Raw screen X of the finger at ACTION_DOWN; each move measures dx from it.
	 */
	public float startX;
	/**
	 * Set on ACTION_DOWN only, true when the touch began inside one of the two handles.
	 */
	public boolean dragging = false;
	public boolean leftSide = false;
	public int startScreenX;
	public int startScreenY;
	public int startWidth;
	public int startHeight;
	public int minWidth, maxWidth;
	public int screenWidth, screenHeight;
	public ObjectCallBack callback;
	/**
	 * Filled once, on the first ACTION_DOWN while both are still zero, and not reset afterwards.
	 */
	public int initialHeight = 0, initialWidth = 0;
	public View  contentView;

	public AspectResizeDraggable(ObjectCallBack callBack) {
		this.callback = callBack;
	}

	@Override
	public boolean isTouchMoving() {
		// Always false, whatever the drag state.
		return false;
	}

	@Override
	public void start(EasyWindow<?> easyWindow) {
		super.start(easyWindow);
		this.context = easyWindow.getContext();

		//内容布局
		contentView = easyWindow.getContentView();

		// 获取屏幕尺寸
		minWidth = DisplayUtil.dip2px(easyWindow.getContext(),180);
		screenWidth = DisplayUtil.getScreenWidth(easyWindow.getContext());
		screenHeight = DisplayUtil.getScreenHeight(easyWindow.getContext());
		// 获取状态栏和导航栏
		int statusBarHeight = DisplayUtil.getStatusBarHeight(context);
		//获取虚拟导航栏高度
		int navigationBarHeight = DisplayUtil.getNavigationBarHeight(context);

		// Example: on a 1080x2340 screen the shorter side is 1080, so maxWidth is 864 px.
		maxWidth = (int) ((float) Math.min(screenWidth, screenHeight) * 0.80f);
		int max = Math.max(screenWidth, screenHeight - statusBarHeight - navigationBarHeight);

		// 获取窗口原始样式
		this.startWidth = getWindowViewWidth();
		this.startHeight = getWindowViewHeight();
	}

	@Override
	public boolean onDragWindow(final EasyWindow<?> easyWindow, ViewGroup viewGroup, MotionEvent event) {

		/*  左侧横向拖动resize位置 */
		int[] location = new int[2];
		// Handles are looked up by resource name on every event; their on-screen bounds are
		// compared with raw touch coordinates.
		View viewLeft = easyWindow.findViewById(ResourceUtil.getId(easyWindow.getContext(), "drag_left"));
		viewLeft.getLocationOnScreen(location);

		int eleLeftstart = location[0]; // 左
		int eleTopStart = location[1];  // 上
		int eleLeftend = eleLeftstart + viewLeft.getWidth(); //右边边界
		int eleTopend = eleTopStart + viewLeft.getHeight(); //下边界

		/* 右侧横向拖动resize位置 */
		int[] location2 = new int[2];
		View viewRight = easyWindow.findViewById(ResourceUtil.getId(easyWindow.getContext(), "drag_right"));
		viewRight.getLocationOnScreen(location2);

		int eleLeftstart2 = location2[0]; // 左
		int eleTopStart2 = location2[1];  // 上
		int eleLeftend2 = eleLeftstart2 + viewRight.getWidth(); //右边边界
		int eleTopend2 = eleTopStart2 + viewRight.getHeight(); //下边界

		float ex = event.getRawX(); //触摸点 X
		float ey = event.getRawY(); //触摸点 Y

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				// 记录初始触摸点位置
				this.startX = event.getRawX();
				float startY = event.getRawY();
				// 记录初始窗口位置和尺寸
				 if (initialWidth == 0 && initialHeight == 0) {
					 ///记录窗口初始宽高
					 initialWidth = getWindowViewWidth();
					 initialHeight = getWindowViewHeight();
				 }
				// Taken fresh on every touch down, so the aspect ratio and the size limits apply
				// to the size the window has when each drag starts.
				this.startWidth = getWindowViewWidth();
				this.startHeight = getWindowViewHeight();
				this.startScreenX = getViewOnScreenX(); // 获取窗口当前 X 坐标
				this.startScreenY = getViewOnScreenY(); // 获取窗口当前 Y 坐标

				// 判断是否触摸在窗口边缘
				if (ex >= eleLeftstart && ex <= eleLeftend && ey >=eleTopStart && ey <= eleTopend ) {
					this.dragging = true;
					leftSide = true;
				} else if (ex >= eleLeftstart2 && ex <= eleLeftend2 && ey >= eleTopStart2 && ey <= eleTopend2){
					this.dragging = true;
					leftSide = false;
				} else {
					// A touch outside both handles returns true right away; every other path
					// reaches the final return false.
					this.dragging = false;
					return true;
				}
				break;

			case MotionEvent.ACTION_UP:
				refreshLocationCoordinate();
				callback.getCallBack(easyWindow);
				break;
			case MotionEvent.ACTION_MOVE:
				// 处理拖动逻辑
				if (this.dragging) {
					float dx = event.getRawX() - this.startX;

					// 根据拖动侧边调整窗口宽度
					int newWidth = this.startWidth;
					int newHeight = this.startHeight;
					// Fixed for the whole gesture, because both values come from ACTION_DOWN;
					// height is always derived from width, never from the vertical finger motion.
					float aspectRatio = (float)startWidth / startHeight;

					//初始值
					int newContentX1 = this.startScreenX;
					int newContentY1 = this.startScreenY;

					if (leftSide) { //左侧拖动resize

						// 左边:拖动方向向右(dx > 0)时，宽度减小；向左(dx < 0)时，宽度增大
						newWidth = (int) Math.max(startWidth - dx,minWidth);
						// Example: start 600x400 (ratio 1.5), finger moved left by 100 gives width
						// 700 and height 466, and X moves left by 100 so the right edge stays put.
						newWidth = Math.min(newWidth,maxWidth);
						newHeight = (int) (newWidth / aspectRatio);

						// 调整窗口位置，保持右边边缘固定(拖动方向向左时，向左移动；向右|dx > 0|时，拖动时向右移动)
						newContentX1 = this.startScreenX + (this.startWidth - newWidth);

						if (easyWindow.getRootLayout() != null) {
							// Pivot at the right edge for left-side drags and at the top-left for
							// right-side drags, matching the edge that stays fixed.
							contentView.setPivotX(newWidth);
							contentView.setPivotY(0);
						}

					} else { //右侧拖动

						// 右边:拖动方向向右(dx > 0)时，宽度增大；向左(dx < 0)时，宽度减小
						newWidth = (int) Math.max(startWidth + dx,minWidth);
						newWidth = Math.min(newWidth,maxWidth);
						newHeight = (int) (newWidth / aspectRatio); //高度同比例

						if (easyWindow.getRootLayout() != null) {
							contentView.setPivotX(0);
							contentView.setPivotY(0);
						}
					}

					if (!allowsOffScreen()) {  // 不允许移出屏幕时，坐标不小于 0
						newContentX1 = Math.max(newContentX1, 0);
						newContentY1 = Math.max(newContentY1, 0);
					}

					// 更新窗口大小和位置

					//缝隙处理
					int lastY = Math.min(newContentY1,screenHeight - newHeight-50);

					// lastY keeps the bottom edge at least 50 px above the screen bottom, e.g.
					// height 466 on a 2340 px screen caps Y at 1824; it is applied after the zero
					// clamp, so a very tall window can still get a negative Y.
					getEasyWindow().setWindowSize(newWidth, newHeight);     //窗口宽高
					updateLocation(newContentX1, lastY);  //窗口坐标位置
				} else {
					// The callback also fires on every move event of a gesture that did not start
					// on a handle, not only on release.
					refreshLocationCoordinate();
					callback.getCallBack(easyWindow);
				}
				break;
		}
		return false;
	}


}

package cn.ixlalor.wantease.weiget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义StaggeredGridLayoutManager，实现WRAP_CONTENT
 */
public class MeasuredStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	/**
	 * Both fields are written only at the end of onMeasure(), so between passes they hold the size from
	 * the last completed measurement.
	 */
	private int measuredWidth = 0;
	private int measuredHeight = 0;

	// Reused buffer for the width and height of the child being measured
	private int[] childSizes = new int[2];

	public MeasuredStaggeredGridLayoutManager(int spanCount, int orientation) {
		super(spanCount, orientation);
	}

	public int getMeasuredWidth() {
		return this.measuredWidth;
	}

	public void setMeasuredWidth(int measuredWidth) {
		this.measuredWidth = measuredWidth;
	}

	public int getMeasuredHeight() {
		return measuredHeight;
	}

	public void setMeasuredHeight(int measuredHeight) {
		this.measuredHeight = measuredHeight;
	}

	// 根据子元素尺寸计算并设置自身的测量尺寸
	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);
		int width = 0;
		int height = 0;

		// 逐个测量子元素，累加得到内容尺寸
		final int itemCount = getItemCount();
		// Width (or height) grows only on indices divisible by this value. With 2 and five items,
		// items 0, 2 and 4 contribute.
		final int halfNumberColums = this.getSpanCount();

		for(int i = 0; i < itemCount; i++) {
			this.measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), this.childSizes);
			// When getOrientation() is 0, qualifying items add their widths and the height comes from item 0
			// alone; otherwise the two roles swap.
			if (getOrientation() == 0) {
				width = i % halfNumberColums == 0 ? width + childSizes[0] : width;
				height = i == 0 ? childSizes[1] : height;
			} else {
				height = i % halfNumberColums == 0 ? height + childSizes[1] : height;
				width = i == 0 ? childSizes[0] : width;
			}
		}
		// Only EXACTLY replaces the content size with the spec size; AT_MOST and UNSPECIFIED fall
		// through and keep the accumulated value.
		switch (widthMode) {
			case View.MeasureSpec.EXACTLY:
				width = widthSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		switch (heightMode) {
			case View.MeasureSpec.EXACTLY:
				height = heightSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		this.setMeasuredHeight(height);
		this.setMeasuredWidth(width);
		setMeasuredDimension(width, height);
	}

	/**
	 * Positions at or beyond getItemCount() leave measuredDimension untouched. Any exception is printed and
	 * swallowed, with the same effect. Margins are included in the stored size.
	 */
	private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		if (position < getItemCount()) {
			try {
				final View view = recycler.getViewForPosition(position);
				if (view != null) {
					final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
					final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
					final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

					view.measure(childWidthSpec, childHeightSpec);

					measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
					measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

					recycler.recycleView(view);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

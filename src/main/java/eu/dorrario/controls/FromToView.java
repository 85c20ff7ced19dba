/*
 * Draws a vertical route marker: a filled circle labelled A, a dashed line, and a filled circle
 * labelled B. Two sibling views named by id are found in the parent when this view attaches. Their
 * measured heights and paddings set this view's minimum height and the size and placement of the
 * circles, so they need to be measured before this view draws. Both ids are required, and
 * finishing inflation throws if either is unset.
 */
package eu.dorrario.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eu.selmera.R;

public class FromToView extends View {
	
	/**
	 * Resolved in onAttachedToWindow; zero is rejected in onFinishInflate.
	 */
	public int fromViewId;
	public int toViewId;
	/**
	 * Label size in pixels, 25 when the attribute is absent.
	 */
	public int textSize;
	public int color;
	public View fromView;
	public View toView;

	public FromToView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FromToView, 0, 0);
		textSize = a.getDimensionPixelSize(R.styleable.FromToView_android_textSize, 25);
		color = a.getColor(R.styleable.FromToView_ftvLineColor, Color.parseColor("#045888"));
		fromViewId = a.getResourceId(R.styleable.FromToView_ftvFromView, 0);
		toViewId = a.getResourceId(R.styleable.FromToView_ftvToView, 0);
		a.recycle();
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		
		// Looks the ids up through the parent; an id not found there leaves the field null.
		ViewGroup parent = (ViewGroup)getParent();
		fromView = parent.findViewById(fromViewId);
		toView = parent.findViewById(toViewId);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Siblings that the parent has not measured yet are measured with this view's own specs
		// to get their heights; measured ones keep the size that the parent gave them.
		if (fromView.getMeasuredHeight() == 0) {
			fromView.measure(widthMeasureSpec, heightMeasureSpec);
		}
		if (toView.getMeasuredHeight() == 0) {
			toView.measure(widthMeasureSpec, heightMeasureSpec);
		}

		int width;
		int height;

		int minWidth = 60;
		// Height fits both siblings stacked, with 120 px as a floor; heights 50 and 40 give 120,
		// heights 80 and 70 give 150.
		int minHeight = Math.max(120, fromView.getMeasuredHeight() + toView.getMeasuredHeight());

		// Padding is added to the minimum sizes only; an EXACTLY size is kept as it is.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			width = minWidth + getPaddingLeft() + getPaddingRight();
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = minHeight + getPaddingTop() + getPaddingBottom();
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Half the smallest of this view's width and the two siblings' heights without vertical
		// padding; width 60 and content heights 48 and 40 give a radius of 20.
		int radius =  
			Math.min(
					getMeasuredWidth(), 
					Math.min(
						fromView.getMeasuredHeight() - fromView.getPaddingBottom() - fromView.getPaddingTop(), 
						toView.getMeasuredHeight() - toView.getPaddingBottom() - toView.getPaddingTop()
					)
				) / 2;
		int x = getMeasuredWidth() / 2;
		// Circle A touches the top of the from view's content area; circle B is centred at the
		// from view's height plus its bottom padding.
		int topCircleCenter = fromView.getPaddingTop() + radius; 
		int bottomCircleCenter = fromView.getMeasuredHeight() + fromView.getPaddingBottom(); 

		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		canvas.drawCircle(x, topCircleCenter, radius, paint);
		
		Paint dashed = new Paint();
		dashed.setStrokeWidth(3);
		dashed.setColor(color);
		dashed.setStyle(Paint.Style.STROKE);
		// Dashes of 3 px separated by 3 px gaps.
		dashed.setPathEffect(new DashPathEffect(new float[]{3,3}, 0));
		
		Path p = new Path();
		p.moveTo(x, topCircleCenter);
		p.lineTo(x, bottomCircleCenter);
		canvas.drawPath(p, dashed);
		
		canvas.drawCircle(x, bottomCircleCenter, radius, paint);
		
		// The same paint is reused for the white labels after the circles are drawn.
		paint.reset();
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);

		Rect aRect = new Rect();
		// The height of A's bounds centres both letters vertically on their circles, and each
		// letter's own width centres it horizontally.
		paint.getTextBounds("A", 0, 1, aRect);
		float bWidth = paint.measureText("B");
		
		canvas.drawText("A", x - (paint.measureText("A")/2), topCircleCenter + aRect.height() / 2, paint);
		canvas.drawText("B", x - bWidth/2, bottomCircleCenter + aRect.height() / 2, paint);
	}
	
	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		
		if(fromViewId == 0){
  		throw new IllegalArgumentException("The fromView attribute is required and must refer to a valid view.");
  	}
		if(toViewId == 0){
  		throw new IllegalArgumentException("The toView attribute is required and must refer to a valid view.");
  	}
	}
}

/*
 * Shows a handle view and a content view, and animates the layout's height to show or hide the
 * content each time the handle is clicked. onFinishInflate finds the handle and inflates the
 * content resource as the last child. The click handler measures the layout with the content gone
 * and then visible, animates the height from its current value to the other measurement, notifies
 * the listeners and then flips expanded. While expanded, touch interception takes over an upward
 * drag once any nested ScrollView is at its bottom, and a fast upward release collapses through
 * the handle's click.
 */
package eu.dorrario.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import eu.selmera.R;

public class ExpandableLayout extends LinearLayout {
  /**
   * Zero selects the first child as the handle.
   */
  public int handleResourceId;
  /**
   * A layout resource inflated and appended to this view, not the id of an existing child.
   */
  public int contentResourceId;
  public int duration;
  /**
   * Each one is called on every handle click, after the animation starts and before expanded
   * flips.
   */
  public List<ExpansionListener> listeners;
  
  public View handleView;
  public View contentView;
  
  @Override
  public void onFinishInflate()
  {
  	super.onFinishInflate();
  	if(handleResourceId == 0){
  		handleView = getChildAt(0);
  	}
  	else {
  		handleView = findViewById(handleResourceId);
  	} 
  	
		// The count is taken before inflating, so index childCount is the first view the content
		// adds; with one handle child, the content lands at index 1.
		final int childCount = getChildCount();
		LayoutInflater.from(getContext()).inflate(contentResourceId, this, true);
  	contentView = getChildAt(childCount);

		if (contentView == null) {
			throw new IllegalArgumentException("The content attribute must refer to an existing child.");
		}
  	
    // A layout declared collapsed starts with its content gone, so it first lays out at the
    // handle's height.
    if(!expanded){
    	contentView.setVisibility(View.GONE);
    }

  	handleView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A click during an animation cancels it, and the next animation starts from
				// whatever height was reached.
				if(heightAnimator != null && heightAnimator.isRunning()){
					heightAnimator.cancel();
				}
				// The width is fixed to the parent's width and the height left unspecified, so
				// each measure pass gives the natural height with the content hidden and then
				// shown.
				contentView.setVisibility(GONE);
				
				int widthSpec = MeasureSpec.makeMeasureSpec(((View)getParent()).getWidth(), MeasureSpec.EXACTLY);
				int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				
				measure(widthSpec, heightSpec);
				collapsedHeight = getMeasuredHeight();
				
				contentView.setVisibility(VISIBLE);
				
				measure(widthSpec, heightSpec);
				expandedHeight = getMeasuredHeight();
				
				// Starting from the on-screen height lets an interrupted run reverse; at 180 px on
				// the way to 300, a click animates from 180 down to collapsedHeight.
				heightAnimator = ValueAnimator.ofFloat(
							getHeight(), 
							expanded ? collapsedHeight : expandedHeight
						);
				heightAnimator.setDuration(duration);
				heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
					{							
						@Override
						public void onAnimationUpdate(ValueAnimator animation)
						{
							// The content stays VISIBLE while collapsing, so only the fixed height
							// in the layout params keeps it out of view.
							float value = (Float) animation.getAnimatedValue();
							ViewGroup.LayoutParams params = getLayoutParams();
							params.height = Math.round(value);
							requestLayout();
						}
					});
				heightAnimator.start();

				contentView.setVisibility(VISIBLE);

				if(expanded){
	    		for (ExpansionListener listener : listeners)
					{
	    			listener.onCollapse(handleView, contentView);
					}
				}
				else {
	    		for (ExpansionListener listener : listeners)
					{
						listener.onExpand(handleView, contentView);
					}
				}

				// Flipped last, so the animation target and the listener choice above both read
				// the state before the click.
				expanded = !expanded;
			}
  	});
  }
  
  public int getAnimationDuration() {
  	return duration;
  }
  
  /**
   * Expanded defaults to true, and the duration to 500 ms.
   */
  public ExpandableLayout(Context context, AttributeSet attrs) {
      // A zero handle id is kept here and resolved to the first child in onFinishInflate.
      super(context, attrs, 0);

      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0);
      this.handleResourceId = a.getResourceId(R.styleable.ExpandableLayout_elHandle, 0);
      this.contentResourceId = a.getResourceId(R.styleable.ExpandableLayout_elContent, 0);
      this.expanded = a.getBoolean(R.styleable.ExpandableLayout_elExpanded, true);
      this.duration = a.getInt(R.styleable.ExpandableLayout_elAnimationDuration, 500);
      a.recycle();

      listeners = new ArrayList<ExpandableLayout.ExpansionListener>();
    }

  /**
   * Both are set by each handle click and stay zero until the first one.
   */
  public int expandedHeight = 0;
  public int collapsedHeight = 0;
  
  public ValueAnimator heightAnimator = null;
  
  public float touchStartY;
  
  public boolean expanded = true;

  /**
   * Takes effect only if called before onFinishInflate, where the id is read.
   */
  public void setHandleResource(int handleResourceId){
  	this.handleResourceId = handleResourceId;
  }
  
  public void setContentResource(int contentResourceId){
  	this.contentResourceId = contentResourceId;
  }

  
  /**
   * Shared by both touch methods: obtained or cleared on ACTION_DOWN, recycled on release in
   * onTouchEvent.
   */
  public VelocityTracker velocityTracker;
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
  	boolean intercept = false;
  	switch (event.getActionMasked())
		{
  		case MotionEvent.ACTION_DOWN:
  			if(velocityTracker == null) {
  				velocityTracker = VelocityTracker.obtain();
  			}
  			else {
  				velocityTracker.clear();
  			}
  			touchStartY = event.getY();
	  		velocityTracker.addMovement(event);
				break;
  		case MotionEvent.ACTION_MOVE:
	  		velocityTracker.addMovement(event);
				// 1000 makes velocities pixels per second.
				velocityTracker.computeCurrentVelocity(1000);
				// Proposes interception for an upward drag of more than 10 px; from a down at 400,
				// a move to 385 gives -15, which qualifies.
				intercept = (event.getY() - touchStartY < -10);
				break;
  		case MotionEvent.ACTION_CANCEL:
  		case MotionEvent.ACTION_OUTSIDE:
  		case MotionEvent.ACTION_UP:
  			intercept = false;
  			touchStartY = 0;
				break;
  		default:
  			return super.onInterceptTouchEvent(event);
		}
  	
  	// A collapsed layout never takes the gesture.
  	if(!expanded){
	  	return super.onInterceptTouchEvent(event);
  	}
  	
  	// Searches the content and its direct children for a ScrollView; if several children qualify,
  	// the last one wins.
  	ScrollView scroller = null;
  	if(contentView instanceof ScrollView){
			scroller = (ScrollView)contentView;
  	}
  	else if(contentView instanceof ViewGroup){
  		ViewGroup vg = (ViewGroup)contentView;
  		for(int i = 0; i < vg.getChildCount(); i++){
  			if(vg.getChildAt(i) instanceof ScrollView){
  				scroller = (ScrollView)vg.getChildAt(i);
  			}
  		}
  	}
  	
  	// With no ScrollView, the content counts as at its bottom; with one, the drag is taken only
  	// when its last child's bottom equals the visible bottom, so the content scrolls to its end
  	// first.
  	boolean scrollViewAtBottom = true;
  	if(scroller != null){
  		View scrollerChild = scroller.getChildAt(scroller.getChildCount() - 1);
		  int diff = (scrollerChild.getBottom() - (scroller.getHeight() + scroller.getScrollY()));
		  scrollViewAtBottom = diff == 0;
  	}

    return scrollViewAtBottom && intercept || super.onInterceptTouchEvent(event);
  }
  
  @Override
  public boolean onTouchEvent (MotionEvent ev)
  {
  	int action = ev.getActionMasked();
  	int pointerId = ev.getPointerId(ev.getActionIndex());
  	switch (action)
		{
  		case MotionEvent.ACTION_DOWN:
  			if(velocityTracker == null) {
  				velocityTracker = VelocityTracker.obtain();
  			}
  			else {
  				velocityTracker.clear();
  			}
	  		velocityTracker.addMovement(ev);
	  		
	  		Log.d("ExpandableLayout", "Action was DOWN");
				break;
  		case MotionEvent.ACTION_MOVE:
	  		velocityTracker.addMovement(ev);
				velocityTracker.computeCurrentVelocity(1000);
		  	return true;
  		case MotionEvent.ACTION_CANCEL:
  		case MotionEvent.ACTION_OUTSIDE:
  		case MotionEvent.ACTION_UP:
  			// A release faster than 1000 px/s upward while expanded collapses through the handle's
  			// click handler.
  			if(velocityTracker.getYVelocity(pointerId) < -1000 && expanded){
  				handleView.performClick();
  			}
	  		velocityTracker.recycle();
  			velocityTracker = null;
        break;
  		default:
  			return super.onTouchEvent(ev);
		}
  	return true;
  }
  
  
  /**
   * Receives the handle and content views on each toggle.
   */
  public interface ExpansionListener {
    void onExpand(View handle, View content);
    void onCollapse(View handle, View content);
  }

  
}

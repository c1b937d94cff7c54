/*
 * A hidden overlay with four action buttons that reports taps through GSActionBarListener. The
 * constructor inflates the layout into the view itself and hides it, and show() and hide() only
 * switch visibility. The buttons do nothing until initialize() attaches their click handlers. Each
 * handler calls its listener method if a listener is set, then hides the overlay.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;

/**
 * 目的地首页弹出按钮
 */
public class GSActionBarView extends RelativeLayout {

    /**
     * Same object as this view, because inflate with a non-null parent attaches the layout and
     * returns that parent.
     */
    private View rootView;
    private Context context;
    private View commentButton;//写点评
    private View storyButton;//发游记
    private View questionButton;//我有问题
    private View companyButton;//创建企业号

    private GSActionBarListener listener;

    public GSActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dest_dialog_action_bar_four,this);
        commentButton = rootView.findViewById(R.id.menu_comment);
        storyButton = rootView.findViewById(R.id.menu_story);
        questionButton = rootView.findViewById(R.id.menu_question);
        companyButton =  rootView.findViewById(R.id.menu_company);
        // Starts as GONE, so nothing appears until show() is called.
        setVisibility(View.GONE);

        // Touching the background hides the overlay when the finger lifts. Returning false leaves
        // the touch unconsumed, so other handlers still receive it.
        rootView.findViewById(R.id.bg_touch).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_UP:
                        hide();
                        break;
                }
                return false;
            }
        });

        rootView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Stores the listener and attaches the four button handlers. The handlers read the field at
     * click time, so a null listener means a tap only hides the overlay. Calling this again
     * attaches the same handlers once more.
     */
    public void initialize(GSActionBarListener listener){
        this.listener = listener;
        commentButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(GSActionBarView.this.listener != null){
                    GSActionBarView.this.listener.onCommentClick();
                }
                hide();
            }
        });
        storyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(GSActionBarView.this.listener != null){
                    GSActionBarView.this.listener.onStoryClick();
                }
                hide();
            }
        });

        questionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(GSActionBarView.this.listener != null){
                    GSActionBarView.this.listener.onQuestionClick();
                }
                hide();
            }
        });

        companyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GSActionBarView.this.listener != null) {
                    GSActionBarView.this.listener.onCompanyClick();
                }
                hide();
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public void hide() {
        setVisibility(View.GONE);


    }

    /**
     * 回调
     */
    public interface GSActionBarListener {
        /**
         * 写点评
         */
        public void onCommentClick();

        /**
         * 发游记
         */
        public void onStoryClick();

        /**
         * 目的地问题
         */
        public void onQuestionClick();

        /***
         * 我要卖点
         */
        public void onCompanyClick();

    }


}

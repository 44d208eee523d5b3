package io.dcloud.haichuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.SubComments;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.ToastUtil;

/**
 * The reply floors under one question, one row per reply, built by a SubFloorFactory. With more
 * than MAX_SHOWN replies only the first and the last are shown, with a placeholder row between
 * them that opens the rest when tapped.
 */
public class FloorView extends LinearLayout implements Contract.BaseView {
    private static final int MAX_SHOWN = 3;
    private SubComments comments;
    private SubFloorFactory factory;
    private NewQuesListFragment fragment;
    private int position;
    private boolean expanded;

    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(SubComments comments) {
        this.comments = comments;
        expanded = false;
    }

    public void setFactory(SubFloorFactory factory) {
        this.factory = factory;
    }

    public void setFragment(NewQuesListFragment fragment) {
        this.fragment = fragment;
    }

    /** The question's row in the list. */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Builds the floors; setComments and setFactory must have been called.
     */
    public void init() {
        removeAllViews();
        int size = comments.size();
        if (expanded || size <= MAX_SHOWN) {
            for (int i = 0; i < size; i++) {
                addView(factory.buildSubFloor(comments.get(i), this));
            }
            return;
        }
        addView(factory.buildSubFloor(comments.get(0), this));
        View hide = factory.buildSubHideFloor(this);
        hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                init();
            }
        });
        addView(hide);
        addView(factory.buildSubFloor(comments.get(size - 1), this));
    }

    /** Answer to a follow-up question sent for this floor: its message is shown. */
    @Override
    public void onScuess(Object data) {
        if (data instanceof RegistBean) {
            ToastUtil.showText(getContext(), ((RegistBean) data).getMsg());
        }
    }

    @Override
    public void onFaile(String error) {
        ToastUtil.showText(getContext(), error);
    }
}

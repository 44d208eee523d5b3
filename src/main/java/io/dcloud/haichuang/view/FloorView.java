package io.dcloud.haichuang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.SubComments;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The reply floors under one question, one row per reply, built by a SubFloorFactory. With more
 * than MAX_SHOWN replies only the first and the last are shown, with a placeholder row between
 * them that opens the rest when tapped. Below the floors, 追问 asks a follow-up (blem/qagain).
 */
public class FloorView extends LinearLayout implements Contract.BaseView {
    /**
     * With more than this many replies, the list starts collapsed to the first, a placeholder and
     * the last.
     */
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
        // A new set of comments starts collapsed again, even when this view is reused for another
        // question.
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
     * Builds the floors; setComments, setFactory, setFragment and setPosition must have been called.
     */
    public void init() {
        // Clearing first lets init run again, after the placeholder tap or a rebind, without
        // duplicating rows.
        removeAllViews();
        int size = comments.size();
        // For example, 5 collapsed replies show reply 0, the placeholder and reply 4. Once
        // expanded, all five show until setComments is called again.
        if (expanded || size <= MAX_SHOWN) {
            for (int i = 0; i < size; i++) {
                addView(factory.buildSubFloor(comments.get(i), this));
            }
        } else {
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
        TextView ask = new TextView(getContext());
        ask.setText("追问");
        ask.setTextColor(getResources().getColor(R.color.dataApp));
        ask.setGravity(Gravity.END);
        // This padding is in raw pixels, not dp.
        ask.setPadding(0, 16, 0, 16);
        ask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                askAgain();
            }
        });
        addView(ask);
    }

    /** Asks for the follow-up's text and sends it for this floor's question. */
    private void askAgain() {
        final EditText input = new EditText(getContext());
        input.setHint("请输入追问内容");
        new AlertDialog.Builder(getContext())
                .setTitle("追问")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    String content = input.getText().toString().trim();
                    // Trimmed empty input only shows a toast; nothing is sent.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showText(getContext(), "内容不能为空");
                        return;
                    }
                    Map<String, Object> header = new HashMap<>();
                    // The saved token travels as the Authorization header of the request.
                    header.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
                    HashMap<String, Object> map = new HashMap<>();
                    // The question id comes from the fragment, using the row given to setPosition.
                    map.put("id", fragment.questionId(position));
                    map.put("content", content);
                    // The presenter reports back to this view, so the result arrives in onScuess
                    // or onFaile.
                    new NewAskQuestionPresenter(this).quest_again(header, map);
                }).show();
    }

    /** Answer to a follow-up question sent for this floor: its message is shown, and the list reloads. */
    @Override
    public void onScuess(Object data) {
        if (data instanceof RegistBean) {
            ToastUtil.showText(getContext(), ((RegistBean) data).getMsg());
            // The list reloads only on err 0, and only while the fragment is still added, so a
            // late answer leaves a detached fragment alone.
            if (((RegistBean) data).getErr() == 0 && fragment.isAdded()) {
                fragment.getData();
            }
        }
    }

    @Override
    public void onFaile(String error) {
        ToastUtil.showText(getContext(), error);
    }
}

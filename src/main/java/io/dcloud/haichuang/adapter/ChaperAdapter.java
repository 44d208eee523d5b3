/*
 * Shows a subject's chapters, each row bound to its chapter name. "Start" opens DoExerciseActivity
 * with the chapter's ids, title and question count. "Collect" sends the chapter through
 * BankCollectPresenter with the adapter as that presenter's view, so the server's answer comes
 * back to onScuess or onFaile as a toast.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.DoExerciseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.TypeBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chapters of one subject. "开始练习" opens the chapter's questions; "收藏" collects the chapter,
 * and the server's answer comes back here as a toast.
 */
public class ChaperAdapter extends RecyclerView.Adapter<ChaperAdapter.ChapterHolder> implements Contract.BaseView {
    /**
     * May be null; the count is then 0.
     */
    private final List<TypeBean.InfoBean> info;
    private final Context context;
    /**
     * Subject name, used as the title prefix and sent as name when collecting.
     */
    private final String kname;

    public ChaperAdapter(List<TypeBean.InfoBean> info, Context context, String kname) {
        this.info = info;
        this.context = context;
        this.kname = kname;
    }

    @NonNull
    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterHolder(LayoutInflater.from(context).inflate(R.layout.item_chaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        final TypeBean.InfoBean bean = info.get(position);
        holder.name.setText(bean.getN_name());
        // Listeners are set on every bind, so a reused row acts on the chapter it now shows.
        holder.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoExerciseActivity.class);
                // The ids go out as strings, by appending "".
                intent.putExtra("n_id", bean.getN_id() + "");
                intent.putExtra("s_id", bean.getN_sid() + "");
                // The title joins the subject name and the chapter name with no separator.
                intent.putExtra("title", kname + bean.getN_name());
                intent.putExtra("num", bean.getCount());
                context.startActivity(intent);
            }
        });
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored token goes in as the Authorization header.
                Map<String, Object> head = new HashMap<>();
                head.put("Authorization", SharedPreferencesUtil.getInstance(context).getSP("token"));
                Map<String, Object> map = new HashMap<>();
                map.put("sid", bean.getN_sid());
                map.put("nid", bean.getN_id());
                // The cid comes from shared preferences, not from the chapter.
                map.put("cid", SharedPreferencesUtil.getInstance(context).getSP("cid"));
                map.put("name", kname);
                map.put("tname", bean.getN_name());
                // Each tap makes a new presenter that reports back to this adapter.
                new BankCollectPresenter(ChaperAdapter.this).addCollect(map, head);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info == null ? 0 : info.size();
    }

    @Override
    public void onScuess(Object data) {
        // Only a RegistBean answer is shown, as its message.
        if (data instanceof RegistBean) {
            ToastUtil.showText(context, ((RegistBean) data).getMsg());
        }
    }

    @Override
    public void onFaile(String error) {
        // The error text is shown as it is.
        ToastUtil.showText(context, error);
    }

    /**
     * Holds the row's name text and its two action buttons, looked up once per holder.
     */
    static class ChapterHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView start;
        final TextView collect;

        ChapterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.chaper_name);
            start = itemView.findViewById(R.id.chaper_start);
            collect = itemView.findViewById(R.id.chaper_collect);
        }
    }
}

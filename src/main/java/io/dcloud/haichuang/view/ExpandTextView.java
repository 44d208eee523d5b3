/*
 * Inflates a single TextView and waits until it has been laid out. If the text is longer than
 * maxLines, it cuts it to that many lines ending in "..." and adds a bold clickable expand label.
 * Tapping the label puts the full text back. maxLines and the expand label are read only when the
 * posted measurement runs, so setMaxLines and setExpand should be called before setFoldContent.
 */
package io.dcloud.haichuang.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.haichuang.R;

public class ExpandTextView extends LinearLayout {
    /**
     * Line count of the full text, measured after layout and reset to 0 while a new measurement is
     * pending.
     */
    private int lineCount;
    private TextView fold_text;
    private String expand  = "展开";
    private String retrack = "收起";
    private int maxLines = 2;


    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot true places the inflated layout inside this LinearLayout, so desc_tv is
        // found through the returned view.
        View view = mInflater.inflate(R.layout.collapsible_textview,this,true);
        fold_text=(TextView)view.findViewById(R.id.desc_tv);

    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setRetrack(String retrack) {
        this.retrack = retrack;
    }

    /**
     * 设置内容，超过最大行数时折叠并追加展开链接
     *
     * @param foldContent
     */
    public void setFoldContent(final String foldContent){
        fold_text.setText(foldContent);
        lineCount=0;
        // getLineCount is only meaningful after the TextView has been laid out, so the check is
        // posted to run after the next layout pass.
        fold_text.post(new Runnable() {
            @Override
            public void run() {
                lineCount=fold_text.getLineCount();
                // Text that fits, for example 2 lines with maxLines 2, stays as plain full text
                // with no link.
                if (lineCount<=maxLines){
                    return;
                }
                setRetrackFoldContent(foldContent);
                // A transparent highlight keeps the tapped span from getting a colored background,
                // and LinkMovementMethod is what lets the ClickableSpan receive taps.
                fold_text.setHighlightColor(getResources().getColor(android.R.color.transparent));
                fold_text.setMovementMethod(LinkMovementMethod.getInstance());
                // Consumes long presses on the text and only logs them.
                fold_text.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Log.d("test","长按了");
                        return true;
                    }
                });
            }
        });
    }
    private void setRetrackFoldContent(final String foldContent){
        fold_text.setMaxLines(maxLines);
        String showString=foldContent.substring(0,fold_text.getLayout().getLineEnd(maxLines-1)-3);
        fold_text.setText(showString  + "...");
        // Removing the line limit again lets the expanded full text show all of its lines later.
        fold_text.setMaxLines(Integer.MAX_VALUE);
        SpannableString spannableString=new SpannableString(expand);
        // The span covers exactly the label, from 0 to expand.length(), so only the label is bold,
        // colored and clickable.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setFakeBoldText(true);
                ds.setColor(getResources().getColor(R.color.databule));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                setExpandFoldContent(foldContent);
            }
        }, 0, expand.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fold_text.append(spannableString);

    }
    private void setExpandFoldContent(String foldContent){
        // Setting plain text drops the span, so the expanded text has no link that folds it back.
        fold_text.setText(foldContent);
    }
}

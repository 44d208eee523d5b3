/*
 * Links TopicFragment's fields to the views of an inflated layout and routes clicks back to the
 * fragment. The constructor looks up each view by id inside source, checks its type, and stores it
 * on the target. Nine of those views also get a debouncing click listener that forwards the tapped
 * view to target.onViewClicked. Those nine views are kept in this object's own fields so they
 * remain reachable after the target's fields are cleared. unbind must be called exactly once,
 * after which both the fragment and this object hold no views.
 */
package io.dcloud.haichuang.fragment.newbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moos.library.CircleProgressView;

import io.dcloud.haichuang.R;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private TopicFragment target;

  /**
   * These nine fields are kept apart from the target's own fields because unbind nulls the target
   * first and still needs them to remove the click listeners.
   */
  private View viewDataTabTextEl;
  private View viewRlCollection;
  private View viewRlRecode;
  private View viewRlWrong;
  private View viewRlFavorite;
  private View viewRlRecord;
  private View viewLin1;
  private View viewDataCardRl;
  private View viewRetry;

  /**
   * Needs a source view that already contains every id below; findRequiredView and castView throw
   * if an id is absent or the view has the wrong type, and the quoted description names the field
   * and method in that error.
   */
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    target.dataTabText = Utils.findRequiredViewAsType(source, R.id.data_tab_text, "field 'dataTabText'", TextView.class);
    // The view is fetched once as a plain View so that one reference can be cast into the typed
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.data_tab_text_el, "field 'dataTabTextEl' and method 'onViewClicked'");
    target.dataTabTextEl = Utils.castView(view, R.id.data_tab_text_el, "field 'dataTabTextEl'", RelativeLayout.class);
    viewDataTabTextEl = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap reaches onViewClicked once. The clicked view is passed through so one
    // handler can branch on its id for all nine views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookups made with findRequiredViewAsType only fill a field and attach no listener, so these
    // views are not tracked in this object.
    target.dataQuestionLin = Utils.findRequiredViewAsType(source, R.id.data_question_lin, "field 'dataQuestionLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", LinearLayout.class);
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same lookup, store and listener sequence as above, repeated for each clickable view; every
    // one of them calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_recode, "field 'rlRecode' and method 'onViewClicked'");
    target.rlRecode = Utils.castView(view, R.id.rl_recode, "field 'rlRecode'", LinearLayout.class);
    viewRlRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong, "field 'rlWrong' and method 'onViewClicked'");
    target.rlWrong = Utils.castView(view, R.id.rl_wrong, "field 'rlWrong'", LinearLayout.class);
    viewRlWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite, "field 'rlFavorite' and method 'onViewClicked'");
    target.rlFavorite = Utils.castView(view, R.id.rl_favorite, "field 'rlFavorite'", LinearLayout.class);
    viewRlFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onViewClicked'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", LinearLayout.class);
    viewRlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    viewLin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text lookups between the clickable views keep the order of the fragment's fields; the order
    // does not affect the result because each lookup is independent.
    target.dataCardTitle = Utils.findRequiredViewAsType(source, R.id.data_card_title, "field 'dataCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_card_rl, "field 'dataCardRl' and method 'onViewClicked'");
    target.dataCardRl = Utils.castView(view, R.id.data_card_rl, "field 'dataCardRl'", RelativeLayout.class);
    viewDataCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The progress view comes from an external library and is still checked with castView
    // semantics, so a layout that swaps in a different widget fails here rather than at first use.
    target.progressViewCircle = Utils.findRequiredViewAsType(source, R.id.progressView_circle, "field 'progressViewCircle'", CircleProgressView.class);
    target.dataCardPhilosophy = Utils.findRequiredViewAsType(source, R.id.data_card_philosophy, "field 'dataCardPhilosophy'", LinearLayout.class);
    target.dataCardErrors = Utils.findRequiredViewAsType(source, R.id.data_card_errors, "field 'dataCardErrors'", LinearLayout.class);
    target.dataCardRental = Utils.findRequiredViewAsType(source, R.id.data_card_rental, "field 'dataCardRental'", LinearLayout.class);
    target.dataCardLine = Utils.findRequiredViewAsType(source, R.id.data_card_line, "field 'dataCardLine'", LinearLayout.class);
    target.dataCard = Utils.findRequiredViewAsType(source, R.id.data_card, "field 'dataCard'", RelativeLayout.class);
    target.dataQuestionBank = Utils.findRequiredViewAsType(source, R.id.data_question_bank, "field 'dataQuestionBank'", RecyclerView.class);
    target.zhen = Utils.findRequiredViewAsType(source, R.id.zhen, "field 'zhen'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.scrll = Utils.findRequiredViewAsType(source, R.id.scrll, "field 'scrll'", NestedScrollView.class);
    // The retry view is click-bound like the others, and it is the ninth and last view whose
    // listener unbind has to remove.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are display-only and need nothing from unbind except having their field
    // cleared.
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.reTopic = Utils.findRequiredViewAsType(source, R.id.re_topic, "field 'reTopic'", RelativeLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.noQuestionImg = Utils.findRequiredViewAsType(source, R.id.no_question_img, "field 'noQuestionImg'", ImageView.class);
    target.noQuestion = Utils.findRequiredViewAsType(source, R.id.no_question, "field 'noQuestion'", TextView.class);
    target.linTi = Utils.findRequiredViewAsType(source, R.id.lin_ti, "field 'linTi'", LinearLayout.class);
    target.reListview = Utils.findRequiredViewAsType(source, R.id.re_listview, "field 'reListview'", RelativeLayout.class);
    target.textDo = Utils.findRequiredViewAsType(source, R.id.text_do, "field 'textDo'", TextView.class);
    target.textErr = Utils.findRequiredViewAsType(source, R.id.text_err, "field 'textErr'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    target.refuel = Utils.findRequiredViewAsType(source, R.id.refuel, "field 'refuel'", TextView.class);
  }

  /**
   * Reads target into a local before clearing the field, so the rest of the method can still reach
   * the fragment while any later call sees null and throws.
   */
  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of failing later on
    // the listener fields, which are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, including those without listeners, so
    // the fragment no longer references views that belong to a destroyed view hierarchy.
    target.dataTabText = null;
    target.dataTabTextEl = null;
    target.dataQuestionLin = null;
    target.rlCollection = null;
    target.rlRecode = null;
    target.rlWrong = null;
    target.rlFavorite = null;
    target.rlRecord = null;
    target.lin1 = null;
    target.dataCardTitle = null;
    target.dataCardRl = null;
    target.progressViewCircle = null;
    target.dataCardPhilosophy = null;
    target.dataCardErrors = null;
    target.dataCardRental = null;
    target.dataCardLine = null;
    target.dataCard = null;
    target.dataQuestionBank = null;
    target.zhen = null;
    target.linTop = null;
    target.scrll = null;
    target.retry = null;
    target.netLin = null;
    target.reTopic = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.noQuestionImg = null;
    target.noQuestion = null;
    target.linTi = null;
    target.reListview = null;
    target.textDo = null;
    target.textErr = null;
    target.textAll = null;
    target.time = null;
    target.distanceText = null;
    target.refuel = null;

    // Each anonymous listener captures the final target parameter, so a listener left on a view
    // would keep the fragment reachable from that view. Removing the listener from the view
    // itself, rather than only dropping this object's reference, breaks that link.
    viewDataTabTextEl.setOnClickListener(null);
    viewDataTabTextEl = null;
    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;
    viewRlRecode.setOnClickListener(null);
    viewRlRecode = null;
    viewRlWrong.setOnClickListener(null);
    viewRlWrong = null;
    viewRlFavorite.setOnClickListener(null);
    viewRlFavorite = null;
    viewRlRecord.setOnClickListener(null);
    viewRlRecord = null;
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewDataCardRl.setOnClickListener(null);
    viewDataCardRl = null;
    // The last listener is removed here, after which this object holds no views and no fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}

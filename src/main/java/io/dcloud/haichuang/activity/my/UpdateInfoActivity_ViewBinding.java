/*
 * Wires UpdateInfoActivity's layout views to its fields and routes clicks to its onViewClicked.
 * The constructor looks up each id under the source view, casts it and stores it on the activity.
 * For the five clickable views it also keeps the view here and installs a listener. unbind
 * reverses this by clearing the activity fields and those listeners, and it may run only once per
 * binding.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private UpdateInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these five views.
   */
  private View imBackClick;
  private View imgHeadClick;
  private View reNickClick;
  private View reEmailClick;
  private View testHandClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // dropping one of these ids from the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClick = view;
    // DebouncingOnClickListener forwards through doClick and suppresses rapid repeat clicks, so a
    // double tap does not open the picker or the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that have no click
    // handler.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.textNick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'textNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_nick, "field 'reNick' and method 'onViewClicked'");
    target.reNick = Utils.castView(view, R.id.re_nick, "field 'reNick'", RelativeLayout.class);
    reNickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.imgNexts = Utils.findRequiredViewAsType(source, R.id.img_nexts, "field 'imgNexts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_email, "field 'reEmail' and method 'onViewClicked'");
    target.reEmail = Utils.castView(view, R.id.re_email, "field 'reEmail'", RelativeLayout.class);
    reEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_hand, "field 'testHand' and method 'onViewClicked'");
    target.testHand = Utils.castView(view, R.id.test_hand, "field 'testHand'", TextView.class);
    testHandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // The target is read and cleared first, so a repeat call stops here with IllegalStateException
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.imgHead = null;
    target.nickname = null;
    target.email = null;
    target.address = null;
    target.submit = null;
    target.phone = null;
    target.textNick = null;
    target.reNick = null;
    target.textEmail = null;
    target.imgNexts = null;
    target.reEmail = null;
    target.textAddress = null;
    target.testHand = null;

    // Listeners are removed so the views no longer reach the activity through the captured target.
    imBackClick.setOnClickListener(null);
    imBackClick = null;
    imgHeadClick.setOnClickListener(null);
    imgHeadClick = null;
    reNickClick.setOnClickListener(null);
    reNickClick = null;
    reEmailClick.setOnClickListener(null);
    reEmailClick = null;
    testHandClick.setOnClickListener(null);
    testHandClick = null;
  }
}

/*
 * Connects UserSettingFrament to its inflated layout. The constructor looks up the avatar image
 * and three text views into the fragment's fields, and it attaches debounced click listeners to
 * the avatar, nickname and password rows, each forwarding the clicked view to the fragment's
 * onClick. The three row views are kept so unbind can detach those listeners and null the fields;
 * a second unbind throws.
 */
package com.galdavel.fragrance.frament.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;

public class UserSettingFrament_ViewBinding implements Unbinder {
  private UserSettingFrament target;

  /**
   * These row views are held only so unbind can remove their listeners.
   */
  private View avatarView;
  private View nickNameView;
  private View passwordView;

  @UiThread
  public UserSettingFrament_ViewBinding(final UserSettingFrament target, View source) {
    this.target = target;

    View view;
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_view, "method 'onClick'");
    avatarView = view;
    // DebouncingOnClickListener ignores further clicks on any such view until a reset posted to
    // the main thread runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_view, "method 'onClick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_view, "method 'onClick'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingFrament target = this.target;
    // target is cleared before the fields, so a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userPhone = null;
    target.nickName = null;
    target.userEmail = null;

    // Only the three rows bound here lose their listeners; the phone and email listeners that the
    // fragment sets itself are left in place.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}

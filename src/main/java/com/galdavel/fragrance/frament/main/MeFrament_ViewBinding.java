/*
 * Fills MeFrament's avatar, nickname, username and list fields from the given view by id when
 * constructed, and nulls them on unbind. A missing id or a view of the wrong type throws during
 * construction.
 */
package com.galdavel.fragrance.frament.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;

public class MeFrament_ViewBinding implements Unbinder {
  private MeFrament target;

  @UiThread
  public MeFrament_ViewBinding(MeFrament target, View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FooterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFrament target = this.target;
    // Guards against a second unbind, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.nickName = null;
    target.userName = null;
    target.recyclerView = null;
  }
}

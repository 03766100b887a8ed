/*
 * Wires ReplyPop to its inflated layout. The constructor looks up the reply box and the send
 * button in source, and the button's clicks reach onViewClicked through a debouncing listener.
 * unbind undoes both and may run only once.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ReplyPop_ViewBinding implements Unbinder {
  private ReplyPop target;

  private View tvSendView;

  public ReplyPop_ViewBinding(final ReplyPop target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming edtReply when source lacks this id or the view with it
    // isn't an EditText.
    target.edtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edtReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReply = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

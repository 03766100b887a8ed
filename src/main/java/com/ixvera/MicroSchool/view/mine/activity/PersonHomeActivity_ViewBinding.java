/*
 * Wires PersonHomeActivity to its layout. The constructor looks up all 25 views behind the
 * activity's @BindView fields. For the six clickable ones (five action labels and the follow
 * button), it also installs listeners that forward to the activity's onViewClicked(View). It keeps
 * its own references to those six views so that unbind() can detach their listeners. unbind() then
 * clears the activity's fields and the stored views, so it can run only once, after the
 * constructor, on the UI thread.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind(), which then treats a null target as already cleared.
   */
  private PersonHomeActivity target;

  /**
   * The six views that get listeners, held so unbind() can remove them; unlike the activity
   * fields, these are plain View references.
   */
  private View tvOtherGradeView;
  private View tvOtherWorksView;
  private View tvOtherCollectView;
  private View tvOtherQuestionView;
  private View tvOtherLaunchView;
  private View tvFollowView;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Lookups start from the window's decor view, so ids are found anywhere in the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, naming the field in its message, if the id is
    // absent or the view is of another type, so a layout mismatch shows up immediately.
    target.tvPersonAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_person_attention_num, "field 'tvPersonAttentionNum'", TextView.class);
    target.llytPersonAttention = Utils.findRequiredViewAsType(source, R.id.llyt_person_attention, "field 'llytPersonAttention'", LinearLayout.class);
    target.tvPersonFansNum = Utils.findRequiredViewAsType(source, R.id.tv_person_fans_num, "field 'tvPersonFansNum'", TextView.class);
    target.llytPersonFans = Utils.findRequiredViewAsType(source, R.id.llyt_person_fans, "field 'llytPersonFans'", LinearLayout.class);
    target.tvPersonFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_person_friend_num, "field 'tvPersonFriendNum'", TextView.class);
    target.llytPersonFriend = Utils.findRequiredViewAsType(source, R.id.llyt_person_friend, "field 'llytPersonFriend'", LinearLayout.class);
    target.llytPersonOne = Utils.findRequiredViewAsType(source, R.id.llyt_person_one, "field 'llytPersonOne'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonGrade = Utils.findRequiredViewAsType(source, R.id.tv_person_grade, "field 'tvPersonGrade'", TextView.class);
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", CircleImageView.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same object therefore gets the listener and is stored for unbind(), and
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_other_grade, "field 'tvOtherGrade' and method 'onViewClicked'");
    target.tvOtherGrade = Utils.castView(view, R.id.tv_other_grade, "field 'tvOtherGrade'", TextView.class);
    tvOtherGradeView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method, which tells them apart with clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_works, "field 'tvOtherWorks' and method 'onViewClicked'");
    target.tvOtherWorks = Utils.castView(view, R.id.tv_other_works, "field 'tvOtherWorks'", TextView.class);
    tvOtherWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_collect, "field 'tvOtherCollect' and method 'onViewClicked'");
    target.tvOtherCollect = Utils.castView(view, R.id.tv_other_collect, "field 'tvOtherCollect'", TextView.class);
    tvOtherCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_question, "field 'tvOtherQuestion' and method 'onViewClicked'");
    target.tvOtherQuestion = Utils.castView(view, R.id.tv_other_question, "field 'tvOtherQuestion'", TextView.class);
    tvOtherQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_launch, "field 'tvOtherLaunch' and method 'onViewClicked'");
    target.tvOtherLaunch = Utils.castView(view, R.id.tv_other_launch, "field 'tvOtherLaunch'", TextView.class);
    tvOtherLaunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three rows have fields but no click handling here, so they get only a typed lookup.
    target.llytChangeSex = Utils.findRequiredViewAsType(source, R.id.llyt_change_sex, "field 'llytChangeSex'", LinearLayout.class);
    target.llytChangeTime = Utils.findRequiredViewAsType(source, R.id.llyt_change_time, "field 'llytChangeTime'", LinearLayout.class);
    target.llytChangeAddress = Utils.findRequiredViewAsType(source, R.id.llyt_change_address, "field 'llytChangeAddress'", LinearLayout.class);
    target.crlvImage = Utils.findRequiredViewAsType(source, R.id.crlv_image, "field 'crlvImage'", CustomRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", LinearLayout.class);
    // The follow button is handled the same way as the five action labels: one lookup, a cast for
    // the field, a stored reference and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    // Throws on a second unbind(), because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on the view tree; any later use of these
    // fields in the activity would hit null.
    target.tvPersonAttentionNum = null;
    target.llytPersonAttention = null;
    target.tvPersonFansNum = null;
    target.llytPersonFans = null;
    target.tvPersonFriendNum = null;
    target.llytPersonFriend = null;
    target.llytPersonOne = null;
    target.tvPersonName = null;
    target.tvPersonGrade = null;
    target.ivPersonHeader = null;
    target.tvOtherGrade = null;
    target.tvOtherWorks = null;
    target.tvOtherCollect = null;
    target.tvOtherQuestion = null;
    target.tvOtherLaunch = null;
    target.llytChangeSex = null;
    target.llytChangeTime = null;
    target.llytChangeAddress = null;
    target.crlvImage = null;
    target.llLoading = null;
    target.rlParent = null;
    target.tvFollow = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvAdress = null;

    // Each anonymous listener captures target, so without this step the views would keep the
    // activity reachable.
    tvOtherGradeView.setOnClickListener(null);
    tvOtherGradeView = null;
    tvOtherWorksView.setOnClickListener(null);
    tvOtherWorksView = null;
    tvOtherCollectView.setOnClickListener(null);
    tvOtherCollectView = null;
    tvOtherQuestionView.setOnClickListener(null);
    tvOtherQuestionView = null;
    tvOtherLaunchView.setOnClickListener(null);
    tvOtherLaunchView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}

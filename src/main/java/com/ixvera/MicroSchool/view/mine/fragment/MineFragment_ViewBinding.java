/*
 * Looks up the views of a fragment's inflated layout by resource id, stores them in the fragment's
 * fields, and routes taps on 24 of them to the fragment's single onViewClicked method through
 * debounced listeners. The constructor does all the binding at once. unbind reverses it by
 * clearing every field it set on the fragment and detaching each listener it installed. The
 * binding keeps its own references to the clickable views so it can still reach them after the
 * fragment's fields are cleared. unbind may run only once per binding, and a second call throws.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * Holds the fragment being bound and one reference per clickable view. The constructor must run
 * before unbind, and unbind ends this object's useful life.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind then sets it to null and uses that
   * null to detect a second call.
   */
  private MineFragment target;

  /**
   * This and the following View fields keep the 24 views that received click listeners. They are
   * held apart from the fragment's own fields so unbind can still detach each listener after it
   * has nulled the fragment's references.
   */
  private View ivMineHeaderView;

  private View tvMineEditView;

  private View tvMineNameView;

  private View tvMineRechargeView;

  private View llytMineAttentionView;

  private View llytMineFansView;

  private View llytMineFriendsView;

  private View llytMineFindFriendsView;

  private View llytMineCurrencyView;

  private View llytMineMessageView;

  private View llytMineGradeView;

  private View llytMineWrongView;

  private View llytMineWorksView;

  private View llytMineCollectionView;

  private View llytMineQuestionsView;

  private View llytMineLaunchView;

  private View llytMineSafetyCertificationView;

  private View llytMineTeacherCertificationView;

  private View llytMineUserSetView;

  private View llytMineInvitationView;

  private View llytMineHelpView;

  private View llytMineLawView;

  private View llytMineAboutUsView;

  private View llytMineContactUsView;

  /**
   * Binds all 34 views from source, so source must be the root of a layout that contains every
   * listed id. Lookups are required: a missing id or a view of the wrong class throws from the
   * library helpers, and any views and listeners bound before the failing one stay set on the
   * fragment.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The one local variable is reused for each clickable view. Each view is found untyped, cast
    // into the fragment's field, saved into the matching binding field, and then given its
    // listener.
    View view;
    // The description string is used only as text for the exception raised when the id is absent
    // from source. It names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_mine_header, "field 'ivMineHeader' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares a different class under this id.
    target.ivMineHeader = Utils.castView(view, R.id.iv_mine_header, "field 'ivMineHeader'", ImageView.class);
    ivMineHeaderView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the reset
    // from the previous one, so a double tap does not call the handler twice. That gate is shared
    // across debounced views, so a near-simultaneous tap on another view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same fragment method and passes itself as the
        // argument, so the fragment must tell the sources apart from v. For example, tapping the
        // header passes the header ImageView.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_edit, "field 'tvMineEdit' and method 'onViewClicked'");
    target.tvMineEdit = Utils.castView(view, R.id.tv_mine_edit, "field 'tvMineEdit'", TextView.class);
    tvMineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    tvMineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Level and currency-number text get no listener, so each is found and cast in one step and
    // has no matching View field in this binding.
    target.tvMineLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_level, "field 'tvMineLevel'", TextView.class);
    target.tvMineCurrencyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_currency_number, "field 'tvMineCurrencyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_recharge, "field 'tvMineRecharge' and method 'onViewClicked'");
    target.tvMineRecharge = Utils.castView(view, R.id.tv_mine_recharge, "field 'tvMineRecharge'", TextView.class);
    tvMineRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This binding installs no listener on containers such as this one; the fragment receives only
    // the field reference.
    target.llytMinePersonDetail = Utils.findRequiredViewAsType(source, R.id.llyt_mine_person_detail, "field 'llytMinePersonDetail'", LinearLayout.class);
    target.tvMineAttention = Utils.findRequiredViewAsType(source, R.id.tv_mine_attention, "field 'tvMineAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_attention, "field 'llytMineAttention' and method 'onViewClicked'");
    target.llytMineAttention = Utils.castView(view, R.id.llyt_mine_attention, "field 'llytMineAttention'", LinearLayout.class);
    llytMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_fans, "field 'llytMineFans' and method 'onViewClicked'");
    target.llytMineFans = Utils.castView(view, R.id.llyt_mine_fans, "field 'llytMineFans'", LinearLayout.class);
    llytMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFriends = Utils.findRequiredViewAsType(source, R.id.tv_mine_friends, "field 'tvMineFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_friends, "field 'llytMineFriends' and method 'onViewClicked'");
    target.llytMineFriends = Utils.castView(view, R.id.llyt_mine_friends, "field 'llytMineFriends'", LinearLayout.class);
    llytMineFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFindFriends = Utils.findRequiredViewAsType(source, R.id.tv_mine_find_friends, "field 'tvMineFindFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_find_friends, "field 'llytMineFindFriends' and method 'onViewClicked'");
    target.llytMineFindFriends = Utils.castView(view, R.id.llyt_mine_find_friends, "field 'llytMineFindFriends'", LinearLayout.class);
    llytMineFindFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups do not depend on each other, so their order matters only for which missing view
    // gets reported first when a layout lacks several ids.
    target.llytMineTop = Utils.findRequiredViewAsType(source, R.id.llyt_mine_top, "field 'llytMineTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_currency, "field 'llytMineCurrency' and method 'onViewClicked'");
    target.llytMineCurrency = Utils.castView(view, R.id.llyt_mine_currency, "field 'llytMineCurrency'", LinearLayout.class);
    llytMineCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_message, "field 'llytMineMessage' and method 'onViewClicked'");
    target.llytMineMessage = Utils.castView(view, R.id.llyt_mine_message, "field 'llytMineMessage'", LinearLayout.class);
    llytMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_grade, "field 'llytMineGrade' and method 'onViewClicked'");
    target.llytMineGrade = Utils.castView(view, R.id.llyt_mine_grade, "field 'llytMineGrade'", LinearLayout.class);
    llytMineGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_wrong, "field 'llytMineWrong' and method 'onViewClicked'");
    target.llytMineWrong = Utils.castView(view, R.id.llyt_mine_wrong, "field 'llytMineWrong'", LinearLayout.class);
    llytMineWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_works, "field 'llytMineWorks' and method 'onViewClicked'");
    target.llytMineWorks = Utils.castView(view, R.id.llyt_mine_works, "field 'llytMineWorks'", LinearLayout.class);
    llytMineWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_collection, "field 'llytMineCollection' and method 'onViewClicked'");
    target.llytMineCollection = Utils.castView(view, R.id.llyt_mine_collection, "field 'llytMineCollection'", LinearLayout.class);
    llytMineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_questions, "field 'llytMineQuestions' and method 'onViewClicked'");
    target.llytMineQuestions = Utils.castView(view, R.id.llyt_mine_questions, "field 'llytMineQuestions'", LinearLayout.class);
    llytMineQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_launch, "field 'llytMineLaunch' and method 'onViewClicked'");
    target.llytMineLaunch = Utils.castView(view, R.id.llyt_mine_launch, "field 'llytMineLaunch'", LinearLayout.class);
    llytMineLaunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other views without a listener, llMineMenu is nulled in unbind but has no saved
    // View field here.
    target.llMineMenu = Utils.findRequiredViewAsType(source, R.id.ll_mine_menu, "field 'llMineMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_safety_certification, "field 'llytMineSafetyCertification' and method 'onViewClicked'");
    target.llytMineSafetyCertification = Utils.castView(view, R.id.llyt_mine_safety_certification, "field 'llytMineSafetyCertification'", LinearLayout.class);
    llytMineSafetyCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_teacher_certification, "field 'llytMineTeacherCertification' and method 'onViewClicked'");
    target.llytMineTeacherCertification = Utils.castView(view, R.id.llyt_mine_teacher_certification, "field 'llytMineTeacherCertification'", LinearLayout.class);
    llytMineTeacherCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_user_set, "field 'llytMineUserSet' and method 'onViewClicked'");
    target.llytMineUserSet = Utils.castView(view, R.id.llyt_mine_user_set, "field 'llytMineUserSet'", LinearLayout.class);
    llytMineUserSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_invitation, "field 'llytMineInvitation' and method 'onViewClicked'");
    target.llytMineInvitation = Utils.castView(view, R.id.llyt_mine_invitation, "field 'llytMineInvitation'", LinearLayout.class);
    llytMineInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_help, "field 'llytMineHelp' and method 'onViewClicked'");
    target.llytMineHelp = Utils.castView(view, R.id.llyt_mine_help, "field 'llytMineHelp'", LinearLayout.class);
    llytMineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_law, "field 'llytMineLaw' and method 'onViewClicked'");
    target.llytMineLaw = Utils.castView(view, R.id.llyt_mine_law, "field 'llytMineLaw'", LinearLayout.class);
    llytMineLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_about_us, "field 'llytMineAboutUs' and method 'onViewClicked'");
    target.llytMineAboutUs = Utils.castView(view, R.id.llyt_mine_about_us, "field 'llytMineAboutUs'", LinearLayout.class);
    llytMineAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_contact_us, "field 'llytMineContactUs' and method 'onViewClicked'");
    target.llytMineContactUs = Utils.castView(view, R.id.llyt_mine_contact_us, "field 'llytMineContactUs'", LinearLayout.class);
    llytMineContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, so if any earlier required lookup throws, this field is never set.
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
  }

  /**
   * Tears the binding down in three steps: swap out the target reference, null every fragment
   * field this binding set, then detach and drop each saved listener view.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the fragment after this.target becomes null.
    MineFragment target = this.target;
    // A second call finds the null left by the first and fails at once, before it touches any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 34 fields leaves the fragment holding no references to the layout's views. Code
    // that reads these fields after unbind sees null.
    target.ivMineHeader = null;
    target.tvMineEdit = null;
    target.tvMineName = null;
    target.tvMineLevel = null;
    target.tvMineCurrencyNumber = null;
    target.tvMineRecharge = null;
    target.llytMinePersonDetail = null;
    target.tvMineAttention = null;
    target.llytMineAttention = null;
    target.tvMineFans = null;
    target.llytMineFans = null;
    target.tvMineFriends = null;
    target.llytMineFriends = null;
    target.tvMineFindFriends = null;
    target.llytMineFindFriends = null;
    target.llytMineTop = null;
    target.llytMineCurrency = null;
    target.llytMineMessage = null;
    target.llytMineGrade = null;
    target.llytMineWrong = null;
    target.llytMineWorks = null;
    target.llytMineCollection = null;
    target.llytMineQuestions = null;
    target.llytMineLaunch = null;
    target.llMineMenu = null;
    target.llytMineSafetyCertification = null;
    target.llytMineTeacherCertification = null;
    target.llytMineUserSet = null;
    target.llytMineInvitation = null;
    target.llytMineHelp = null;
    target.llytMineLaw = null;
    target.llytMineAboutUs = null;
    target.llytMineContactUs = null;
    target.llytParent = null;

    // Each listener is an anonymous class that captured the fragment, so setting it to null cuts
    // the link from the view back to the fragment. Nulling the saved field then releases the view
    // from this binding.
    ivMineHeaderView.setOnClickListener(null);
    ivMineHeaderView = null;
    tvMineEditView.setOnClickListener(null);
    tvMineEditView = null;
    tvMineNameView.setOnClickListener(null);
    tvMineNameView = null;
    tvMineRechargeView.setOnClickListener(null);
    tvMineRechargeView = null;
    llytMineAttentionView.setOnClickListener(null);
    llytMineAttentionView = null;
    llytMineFansView.setOnClickListener(null);
    llytMineFansView = null;
    llytMineFriendsView.setOnClickListener(null);
    llytMineFriendsView = null;
    llytMineFindFriendsView.setOnClickListener(null);
    llytMineFindFriendsView = null;
    llytMineCurrencyView.setOnClickListener(null);
    llytMineCurrencyView = null;
    llytMineMessageView.setOnClickListener(null);
    llytMineMessageView = null;
    llytMineGradeView.setOnClickListener(null);
    llytMineGradeView = null;
    llytMineWrongView.setOnClickListener(null);
    llytMineWrongView = null;
    llytMineWorksView.setOnClickListener(null);
    llytMineWorksView = null;
    llytMineCollectionView.setOnClickListener(null);
    llytMineCollectionView = null;
    llytMineQuestionsView.setOnClickListener(null);
    llytMineQuestionsView = null;
    llytMineLaunchView.setOnClickListener(null);
    llytMineLaunchView = null;
    llytMineSafetyCertificationView.setOnClickListener(null);
    llytMineSafetyCertificationView = null;
    llytMineTeacherCertificationView.setOnClickListener(null);
    llytMineTeacherCertificationView = null;
    llytMineUserSetView.setOnClickListener(null);
    llytMineUserSetView = null;
    llytMineInvitationView.setOnClickListener(null);
    llytMineInvitationView = null;
    llytMineHelpView.setOnClickListener(null);
    llytMineHelpView = null;
    llytMineLawView.setOnClickListener(null);
    llytMineLawView = null;
    llytMineAboutUsView.setOnClickListener(null);
    llytMineAboutUsView = null;
    // The last of the 24 pairs. After it the binding holds no references and cannot be bound
    // again.
    llytMineContactUsView.setOnClickListener(null);
    llytMineContactUsView = null;
  }
}

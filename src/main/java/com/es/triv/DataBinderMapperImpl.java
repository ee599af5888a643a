/*
 * Maps the app's data-binding layouts to their binding classes so the androidx data binding
 * library can build a binding for an inflated view. getDataBinder first turns an R.layout id into
 * a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. The constants, the id lookup, the switch and the tag lookup must all list
 * the same layouts for the two directions to agree.
 */
package com.es.triv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.databinding.AddQuestionBindingImpl;
import com.es.triv.databinding.BalanceScreenBindingImpl;
import com.es.triv.databinding.BottomNavigationBindingImpl;
import com.es.triv.databinding.CashoutScreenBindingImpl;
import com.es.triv.databinding.CloseGameCardBindingImpl;
import com.es.triv.databinding.ContinueDialogBindingImpl;
import com.es.triv.databinding.CongratulationBindingImpl;
import com.es.triv.databinding.EmptyListBindingImpl;
import com.es.triv.databinding.FaqBindingImpl;
import com.es.triv.databinding.GameExitDialogBindingImpl;
import com.es.triv.databinding.GameLayoutBindingImpl;
import com.es.triv.databinding.GameRulesBindingImpl;
import com.es.triv.databinding.InfoScreenBindingImpl;
import com.es.triv.databinding.InviteDialogBindingImpl;
import com.es.triv.databinding.LifeDialogBindingImpl;
import com.es.triv.databinding.LiveStreamBindingImpl;
import com.es.triv.databinding.LoginFormBindingImpl;
import com.es.triv.databinding.LottieDialogBindingImpl;
import com.es.triv.databinding.MainLayoutBindingImpl;
import com.es.triv.databinding.MainScreenBindingImpl;
import com.es.triv.databinding.NewUserPopupBindingImpl;
import com.es.triv.databinding.NotificationToolbarBindingImpl;
import com.es.triv.databinding.OnboardingPagerBindingImpl;
import com.es.triv.databinding.PhoneEntryBindingImpl;
import com.es.triv.databinding.PhoneVerificationBindingImpl;
import com.es.triv.databinding.PinVerifyBindingImpl;
import com.es.triv.databinding.PopupBindingImpl;
import com.es.triv.databinding.PrivacyBindingImpl;
import com.es.triv.databinding.QuestionLayoutBindingImpl;
import com.es.triv.databinding.QuizScreenBindingImpl;
import com.es.triv.databinding.RecyclerScreenBindingImpl;
import com.es.triv.databinding.RecyclerToolbarBindingImpl;
import com.es.triv.databinding.RegisterLayoutBindingImpl;
import com.es.triv.databinding.ScreenTitleBindingImpl;
import com.es.triv.databinding.SplashBindingImpl;
import com.es.triv.databinding.ToolbarBinding;
import com.es.triv.databinding.VideoScreenBindingImpl;
import com.es.triv.databinding.WeeklyWinnerBindingImpl;
import com.es.triv.databinding.WinnersBindingImpl;
import com.es.triv.databinding.YoutubePlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal ids run from 1 to 40 with no gaps, in the alphabetical order of the layout names.
   * 0 is never used because getDataBinder treats a lookup result of 0 as a layout that does not
   * belong to this app.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCASH = 2;

  private static final int LAYOUT_ACTIVITYCASHOUTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYDEMOVIDEO = 4;

  private static final int LAYOUT_ACTIVITYENTERPIN = 5;

  private static final int LAYOUT_ACTIVITYERASER = 6;

  private static final int LAYOUT_ACTIVITYFAQS = 7;

  private static final int LAYOUT_ACTIVITYFRIENDS = 8;

  private static final int LAYOUT_ACTIVITYGAMERULES = 9;

  private static final int LAYOUT_ACTIVITYGETLIVES = 10;

  private static final int LAYOUT_ACTIVITYHOWTOPLAY = 11;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYNEWPROFILE = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSNEW = 16;

  private static final int LAYOUT_ACTIVITYPHONENUMVERIFY = 17;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSUBMITQUESTION = 20;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITONS = 21;

  private static final int LAYOUT_ACTIVITYUSERINFO = 22;

  private static final int LAYOUT_ACTIVITYUSERLIFE = 23;

  private static final int LAYOUT_CASHOUTPOPUP = 24;

  private static final int LAYOUT_CASHOUTTOOLBAR = 25;

  private static final int LAYOUT_DIALOGELIMINATED = 26;

  private static final int LAYOUT_DIALOGLATE = 27;

  private static final int LAYOUT_ELMINATEDLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTALLWINNERS = 29;

  private static final int LAYOUT_FRAGMENTHOWTOPLAY = 30;

  private static final int LAYOUT_FRAGMENTLASTGAMEWINNERS = 31;

  private static final int LAYOUT_GENERALDIALOG = 32;

  private static final int LAYOUT_LIFEPOPUPENIMATION = 33;

  private static final int LAYOUT_NEWUSERPOPUP = 34;

  private static final int LAYOUT_NOWINNERS = 35;

  private static final int LAYOUT_PHONENUMBERVIEW = 36;

  private static final int LAYOUT_PINNUMBERVIEW = 37;

  private static final int LAYOUT_QUESTIONLAYOUT = 38;

  private static final int LAYOUT_TRIVTOOLBARLAYOUT = 39;

  private static final int LAYOUT_YOUTUBELAYOUT = 40;

  /**
   * Keyed by R.layout resource id, with the internal ids above as values. The initial capacity of
   * 40 equals the number of layouts, and SparseIntArray.get returns 0 for a key that was never
   * put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Filled once when the class loads, one entry per layout, so every id the switch handles is
    // present before the first lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out_detail, LAYOUT_ACTIVITYCASHOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_video, LAYOUT_ACTIVITYDEMOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_pin, LAYOUT_ACTIVITYENTERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eraser, LAYOUT_ACTIVITYERASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_rules, LAYOUT_ACTIVITYGAMERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_lives, LAYOUT_ACTIVITYGETLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_play, LAYOUT_ACTIVITYHOWTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_profile, LAYOUT_ACTIVITYNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_new, LAYOUT_ACTIVITYNOTIFICATIONSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_numverify, LAYOUT_ACTIVITYPHONENUMVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy_, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_question, LAYOUT_ACTIVITYSUBMITQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditons, LAYOUT_ACTIVITYTERMSANDCONDITONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_life, LAYOUT_ACTIVITYUSERLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashout_popup, LAYOUT_CASHOUTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashout_toolbar, LAYOUT_CASHOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eliminated, LAYOUT_DIALOGELIMINATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_late, LAYOUT_DIALOGLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elminated_layout_, LAYOUT_ELMINATEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_winners, LAYOUT_FRAGMENTALLWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_play, LAYOUT_FRAGMENTHOWTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_game_winners, LAYOUT_FRAGMENTLASTGAMEWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_dialog, LAYOUT_GENERALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lifepopup_enimation, LAYOUT_LIFEPOPUPENIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_user_popup, LAYOUT_NEWUSERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_winners, LAYOUT_NOWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_view, LAYOUT_PHONENUMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_number_view, LAYOUT_PINNUMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout, LAYOUT_QUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.triv_toolbar_layout, LAYOUT_TRIVTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_layout, LAYOUT_YOUTUBELAYOUT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of these
   * layouts, throws RuntimeException when the view has no tag, and throws IllegalArgumentException
   * when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.dialog_late yields 27, while any resource id missing from the table
    // yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and compared as a whole string. A view of one of these
      // layouts must carry "layout/<name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag and otherwise throws, so a view from a different layout
      // passed with this layoutId is rejected rather than bound to the wrong class.
      switch(localizedLayoutId) {
        // activity_about builds InfoScreenBindingImpl. Binding class names here do not follow
        // their layout names, so this switch is where to find which class a layout uses.
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new com.es.triv.databinding.InfoScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // activity_cash is bound by BalanceScreenBindingImpl. Any other tag ends in the
        // IllegalArgumentException below, whose message names the layout and the tag received.
        case  LAYOUT_ACTIVITYCASH: {
          if("layout/activity_cash_0".equals(tag)) {
            return new BalanceScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        // activity_cash_out_detail is bound by CashoutScreenBindingImpl only when the tag is
        // exactly "layout/activity_cash_out_detail_0".
        case  LAYOUT_ACTIVITYCASHOUTDETAIL: {
          if("layout/activity_cash_out_detail_0".equals(tag)) {
            return new CashoutScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_out_detail is invalid. Received: " + tag);
        }
        // activity_demo_video is bound by VideoScreenBindingImpl.
        case  LAYOUT_ACTIVITYDEMOVIDEO: {
          if("layout/activity_demo_video_0".equals(tag)) {
            return new VideoScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_video is invalid. Received: " + tag);
        }
        // activity_enter_pin is bound by PhoneVerificationBindingImpl, which is a different class
        // from the PinVerifyBindingImpl used for pin_number_view.
        case  LAYOUT_ACTIVITYENTERPIN: {
          if("layout/activity_enter_pin_0".equals(tag)) {
            return new PhoneVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_pin is invalid. Received: " + tag);
        }
        // activity_eraser is bound by LifeDialogBindingImpl.
        case  LAYOUT_ACTIVITYERASER: {
          if("layout/activity_eraser_0".equals(tag)) {
            return new LifeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_eraser is invalid. Received: " + tag);
        }
        // activity_faqs is bound by RecyclerToolbarBindingImpl, while FaqBindingImpl belongs to
        // activity_terms_and_conditons further down.
        case  LAYOUT_ACTIVITYFAQS: {
          if("layout/activity_faqs_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
        }
        // activity_friends is bound by BottomNavigationBindingImpl.
        case  LAYOUT_ACTIVITYFRIENDS: {
          if("layout/activity_friends_0".equals(tag)) {
            return new BottomNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        // activity_game_rules is bound by GameRulesBindingImpl.
        case  LAYOUT_ACTIVITYGAMERULES: {
          if("layout/activity_game_rules_0".equals(tag)) {
            return new GameRulesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_rules is invalid. Received: " + tag);
        }
        // activity_get_lives is bound by InviteDialogBindingImpl.
        case  LAYOUT_ACTIVITYGETLIVES: {
          if("layout/activity_get_lives_0".equals(tag)) {
            return new InviteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_lives is invalid. Received: " + tag);
        }
        // activity_how_to_play is bound by OnboardingPagerBindingImpl. The similarly named
        // fragment_how_to_play has its own case and its own class.
        case  LAYOUT_ACTIVITYHOWTOPLAY: {
          if("layout/activity_how_to_play_0".equals(tag)) {
            return new OnboardingPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_play is invalid. Received: " + tag);
        }
        // activity_leader_board is bound by MainLayoutBindingImpl.
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if("layout/activity_leader_board_0".equals(tag)) {
            return new MainLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        // activity_main is bound by LiveStreamBindingImpl, while MainLayoutBindingImpl and
        // MainScreenBindingImpl belong to other layouts.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new LiveStreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_new_profile is bound by MainScreenBindingImpl.
        case  LAYOUT_ACTIVITYNEWPROFILE: {
          if("layout/activity_new_profile_0".equals(tag)) {
            return new MainScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_profile is invalid. Received: " + tag);
        }
        // activity_notification is bound by RecyclerScreenBindingImpl.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new RecyclerScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // activity_notifications_new is bound by EmptyListBindingImpl. Its tag shares a prefix
        // with activity_notification's, but equals needs the whole string to match, so the two
        // never collide.
        case  LAYOUT_ACTIVITYNOTIFICATIONSNEW: {
          if("layout/activity_notifications_new_0".equals(tag)) {
            return new EmptyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications_new is invalid. Received: " + tag);
        }
        // activity_phone_numverify is bound by LoginFormBindingImpl.
        case  LAYOUT_ACTIVITYPHONENUMVERIFY: {
          if("layout/activity_phone_numverify_0".equals(tag)) {
            return new LoginFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_numverify is invalid. Received: " + tag);
        }
        // The layout name ends in an underscore, so the tag has two underscores before the suffix:
        // "activity_privacy_policy_" plus "_0" gives "layout/activity_privacy_policy__0". It
        // builds PrivacyBindingImpl.
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if("layout/activity_privacy_policy__0".equals(tag)) {
            return new PrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy_ is invalid. Received: " + tag);
        }
        // The same double underscore applies here: activity_splash_ gives
        // "layout/activity_splash__0", which is bound by SplashBindingImpl.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash__0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ is invalid. Received: " + tag);
        }
        // activity_submit_question is bound by AddQuestionBindingImpl.
        case  LAYOUT_ACTIVITYSUBMITQUESTION: {
          if("layout/activity_submit_question_0".equals(tag)) {
            return new AddQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_question is invalid. Received: " + tag);
        }
        // activity_terms_and_conditons is bound by FaqBindingImpl. The tag string must keep the
        // resource's exact spelling to match.
        case  LAYOUT_ACTIVITYTERMSANDCONDITONS: {
          if("layout/activity_terms_and_conditons_0".equals(tag)) {
            return new FaqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditons is invalid. Received: " + tag);
        }
        // activity_user_info_ also ends in an underscore, so its tag is
        // "layout/activity_user_info__0". It builds RegisterLayoutBindingImpl.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info__0".equals(tag)) {
            return new RegisterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_ is invalid. Received: " + tag);
        }
        // activity_user_life is bound by GameLayoutBindingImpl.
        case  LAYOUT_ACTIVITYUSERLIFE: {
          if("layout/activity_user_life_0".equals(tag)) {
            return new GameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_life is invalid. Received: " + tag);
        }
        // cashout_popup is bound by LottieDialogBindingImpl.
        case  LAYOUT_CASHOUTPOPUP: {
          if("layout/cashout_popup_0".equals(tag)) {
            return new LottieDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cashout_popup is invalid. Received: " + tag);
        }
        // cashout_toolbar is bound by NotificationToolbarBindingImpl.
        case  LAYOUT_CASHOUTTOOLBAR: {
          if("layout/cashout_toolbar_0".equals(tag)) {
            return new NotificationToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cashout_toolbar is invalid. Received: " + tag);
        }
        // dialog_eliminated is bound by GameExitDialogBindingImpl.
        case  LAYOUT_DIALOGELIMINATED: {
          if("layout/dialog_eliminated_0".equals(tag)) {
            return new GameExitDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eliminated is invalid. Received: " + tag);
        }
        // dialog_late, internal id 27, is bound by ContinueDialogBindingImpl.
        case  LAYOUT_DIALOGLATE: {
          if("layout/dialog_late_0".equals(tag)) {
            return new ContinueDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_late is invalid. Received: " + tag);
        }
        // elminated_layout_ keeps its resource spelling and trailing underscore, giving
        // "layout/elminated_layout__0". It builds QuizScreenBindingImpl.
        case  LAYOUT_ELMINATEDLAYOUT: {
          if("layout/elminated_layout__0".equals(tag)) {
            return new QuizScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for elminated_layout_ is invalid. Received: " + tag);
        }
        // fragment_all_winners is bound by WinnersBindingImpl.
        case  LAYOUT_FRAGMENTALLWINNERS: {
          if("layout/fragment_all_winners_0".equals(tag)) {
            return new WinnersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_winners is invalid. Received: " + tag);
        }
        // fragment_how_to_play is bound by ScreenTitleBindingImpl.
        case  LAYOUT_FRAGMENTHOWTOPLAY: {
          if("layout/fragment_how_to_play_0".equals(tag)) {
            return new ScreenTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_to_play is invalid. Received: " + tag);
        }
        // fragment_last_game_winners is bound by WeeklyWinnerBindingImpl.
        case  LAYOUT_FRAGMENTLASTGAMEWINNERS: {
          if("layout/fragment_last_game_winners_0".equals(tag)) {
            return new WeeklyWinnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_game_winners is invalid. Received: " + tag);
        }
        // general_dialog is bound by PopupBindingImpl.
        case  LAYOUT_GENERALDIALOG: {
          if("layout/general_dialog_0".equals(tag)) {
            return new PopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for general_dialog is invalid. Received: " + tag);
        }
        // lifepopup_enimation is bound by CongratulationBindingImpl.
        case  LAYOUT_LIFEPOPUPENIMATION: {
          if("layout/lifepopup_enimation_0".equals(tag)) {
            return new CongratulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lifepopup_enimation is invalid. Received: " + tag);
        }
        // new_user_popup is bound by NewUserPopupBindingImpl, one of the few classes that shares
        // its layout's name.
        case  LAYOUT_NEWUSERPOPUP: {
          if("layout/new_user_popup_0".equals(tag)) {
            return new NewUserPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_popup is invalid. Received: " + tag);
        }
        // no_winners is bound by CloseGameCardBindingImpl.
        case  LAYOUT_NOWINNERS: {
          if("layout/no_winners_0".equals(tag)) {
            return new CloseGameCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_winners is invalid. Received: " + tag);
        }
        // phone_number_view is bound by PhoneEntryBindingImpl.
        case  LAYOUT_PHONENUMBERVIEW: {
          if("layout/phone_number_view_0".equals(tag)) {
            return new PhoneEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for phone_number_view is invalid. Received: " + tag);
        }
        // pin_number_view is bound by PinVerifyBindingImpl.
        case  LAYOUT_PINNUMBERVIEW: {
          if("layout/pin_number_view_0".equals(tag)) {
            return new PinVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pin_number_view is invalid. Received: " + tag);
        }
        // question_layout is bound by QuestionLayoutBindingImpl.
        case  LAYOUT_QUESTIONLAYOUT: {
          if("layout/question_layout_0".equals(tag)) {
            return new QuestionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_layout is invalid. Received: " + tag);
        }
        // triv_toolbar_layout is the only case whose class has no Impl suffix: it constructs
        // ToolbarBinding, with the same two arguments as the rest.
        case  LAYOUT_TRIVTOOLBARLAYOUT: {
          if("layout/triv_toolbar_layout_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for triv_toolbar_layout is invalid. Received: " + tag);
        }
        // youtube_layout, the last internal id (40), is bound by YoutubePlayerBindingImpl.
        case  LAYOUT_YOUTUBELAYOUT: {
          if("layout/youtube_layout_0".equals(tag)) {
            return new YoutubePlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for youtube_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every internal id from 1 to 40 has
    // a case that either returns or throws.
    return null;
  }

  /**
   * Binds from several root views. A null or empty array gives null. Otherwise only the first
   * view's tag is checked, so a known layout whose first view is untagged still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the known layouts is bound from multiple root views
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, sized 1 for its single entry: the mapper from the androidx base
    // adapters library, declared as this mapper's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; for example, "layout/dialog_late_0" gives
   * R.layout.dialog_late. A null tag, or one missing from the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because unboxing the null that HashMap.get returns
    // for a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup. Any id other than BR._all is absent there, so SparseArray.get returns
   * null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Root tag to layout id, for binding a view by its tag alone.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against. A layout added to the switch
     * without an entry here can be bound from its resource id but not found from its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_cash_0", R.layout.activity_cash);
      sKeys.put("layout/activity_cash_out_detail_0", R.layout.activity_cash_out_detail);
      sKeys.put("layout/activity_demo_video_0", R.layout.activity_demo_video);
      sKeys.put("layout/activity_enter_pin_0", R.layout.activity_enter_pin);
      sKeys.put("layout/activity_eraser_0", R.layout.activity_eraser);
      sKeys.put("layout/activity_faqs_0", R.layout.activity_faqs);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_game_rules_0", R.layout.activity_game_rules);
      sKeys.put("layout/activity_get_lives_0", R.layout.activity_get_lives);
      sKeys.put("layout/activity_how_to_play_0", R.layout.activity_how_to_play);
      sKeys.put("layout/activity_leader_board_0", R.layout.activity_leader_board);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_profile_0", R.layout.activity_new_profile);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notifications_new_0", R.layout.activity_notifications_new);
      sKeys.put("layout/activity_phone_numverify_0", R.layout.activity_phone_numverify);
      sKeys.put("layout/activity_privacy_policy__0", R.layout.activity_privacy_policy_);
      sKeys.put("layout/activity_splash__0", R.layout.activity_splash_);
      sKeys.put("layout/activity_submit_question_0", R.layout.activity_submit_question);
      sKeys.put("layout/activity_terms_and_conditons_0", R.layout.activity_terms_and_conditons);
      sKeys.put("layout/activity_user_info__0", R.layout.activity_user_info_);
      sKeys.put("layout/activity_user_life_0", R.layout.activity_user_life);
      sKeys.put("layout/cashout_popup_0", R.layout.cashout_popup);
      sKeys.put("layout/cashout_toolbar_0", R.layout.cashout_toolbar);
      sKeys.put("layout/dialog_eliminated_0", R.layout.dialog_eliminated);
      sKeys.put("layout/dialog_late_0", R.layout.dialog_late);
      sKeys.put("layout/elminated_layout__0", R.layout.elminated_layout_);
      sKeys.put("layout/fragment_all_winners_0", R.layout.fragment_all_winners);
      sKeys.put("layout/fragment_how_to_play_0", R.layout.fragment_how_to_play);
      sKeys.put("layout/fragment_last_game_winners_0", R.layout.fragment_last_game_winners);
      sKeys.put("layout/general_dialog_0", R.layout.general_dialog);
      sKeys.put("layout/lifepopup_enimation_0", R.layout.lifepopup_enimation);
      sKeys.put("layout/new_user_popup_0", R.layout.new_user_popup);
      sKeys.put("layout/no_winners_0", R.layout.no_winners);
      sKeys.put("layout/phone_number_view_0", R.layout.phone_number_view);
      sKeys.put("layout/pin_number_view_0", R.layout.pin_number_view);
      sKeys.put("layout/question_layout_0", R.layout.question_layout);
      sKeys.put("layout/triv_toolbar_layout_0", R.layout.triv_toolbar_layout);
      sKeys.put("layout/youtube_layout_0", R.layout.youtube_layout);
    }
  }

  /**
   * Variable ids to names; no layout declares a variable, so only "_all" is known.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }
}

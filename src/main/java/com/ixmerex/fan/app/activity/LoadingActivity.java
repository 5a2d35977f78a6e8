/*
 * Holds the user on a loading screen after a push notification is opened, fetches the data that
 * notification refers to, and then routes to the matching screen. onCreate copies the intent
 * extras into fields, and setupDisplay either shows an offline state with a retry button or starts
 * doDataCall, which queues AwsCallManager calls chosen by notification type and broadcasts
 * "DATALOAD_UPDATE" on success. The receiver registered in onResume and removed in onPause picks
 * up that broadcast. It checks that the referenced model and any promotion exist locally, then
 * either calls gotoDestinationScreen or shows a missing-content message that returns home after
 * two seconds. gotoDestinationScreen opens a web URL for the "trampoline" action, or else resolves
 * an activity class from the stored model and starts HomeActivity beneath it.
 */
package com.ixmerex.fan.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.AnalyticsService;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;
import com.selrodor.live.CUEActivity;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LoadingActivity extends AppCompatActivity {

  /**
   * Keys for intent extras read in onCreate. PROMOTION_ID names a promotion that must exist
   * locally before navigating, and DESTINATION holds a fully qualified class name that is loaded
   * with Class.forName as the fallback screen.
   */
  public static final String PROMOTION_ID = "promotion_id";
  public static final String DESTINATION = "destination";

  /**
   * The type value is matched case-insensitively against ModelEnum names, both to choose the data
   * calls in doDataCall and to choose the destination in gotoDestinationScreen.
   */
  public static final String NOTIFICATION_DATA_ID = "NOTIFICATION_DATA_ID";
  public static final String NOTIFICATION_DATA_TITLE = "NOTIFICATION_DATA_TITLE";
  public static final String NOTIFICATION_DATA_TYPE = "NOTIFICATION_DATA_TYPE";

  /**
   * An action equal to "trampoline" makes gotoDestinationScreen open NOTIFICATION_URL with an
   * ACTION_VIEW intent instead of an app screen.
   */
  public static final String NOTIFICATION_ACTION = "NOTIFICATION_ACTION";
  public static final String NOTIFICATION_URL = "NOTIFICATION_URL";

  /**
   * Set together with loadMessageReceiver in createReceiver; it matches the DATALOAD_UPDATE and
   * DATALOAD_ERROR actions.
   */
  private IntentFilter intentFilter;
  private BroadcastReceiver loadMessageReceiver;
  private String promotionId;
  /**
   * Not fixed after onCreate: it is rewritten to the TEAM name when a player or coach has no bio
   * content and the user is sent to the team screen instead.
   */
  private String notificationType;
  private String notificationID;
  private String notificationTitle;
  private String action;
  private String url;

  private boolean sentAnalytics = false;
  private String dest;

  EndpointService endpointService;

  @BindView(R.id.close_button)
  ImageButton close;

  @BindView(R.id.retry)
  Button retry;

  @BindView(R.id.message)
  TextView message;

  @BindView(R.id.img1)
  ImageView logo;

  @BindView(R.id.loadingProgressBar)
  ProgressBar loadingSpinner;

  /**
   * A value of zero means App.dataService() reports no completed fetch, and in that case the close
   * button is hidden.
   */
  private long lastFetchedTimestamp;

  @OnClick(R.id.close_button)
  public void closeOnClick() {
   goHome();
  }

  @OnClick(R.id.retry)
  public void retryClick() {
    // Re-checks connectivity and resets the logo, message, spinner and retry button before the
    // calls run again.
    setupDisplay();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loading);
    ButterKnife.bind(this);
    // Each of these fields is null when its key is absent from the extras.
    promotionId = getIntent().getExtras().getString(PROMOTION_ID);
    dest = getIntent().getExtras().getString(DESTINATION);
    notificationID = getIntent().getExtras().getString(NOTIFICATION_DATA_ID);
    notificationTitle = getIntent().getExtras().getString(NOTIFICATION_DATA_TITLE);
    notificationType = getIntent().getExtras().getString(NOTIFICATION_DATA_TYPE);
    action = getIntent().getExtras().getString(NOTIFICATION_ACTION);
    url = getIntent().getExtras().getString(NOTIFICATION_URL);

    // Fills endpointService through LoadingActivity_MembersInjector.
    MainApplication.component().inject(this);

    AnalyticsService.initialize(this);

    DiagnosticLogger.log("Notification opened, payload: " + getIntent().getExtras().getString("pushnotificationpayload"));

    lastFetchedTimestamp = App.dataService().getLastFetchedTimestamp();
    if (lastFetchedTimestamp == 0) {
      close.setVisibility(View.GONE);
    }

    setupDisplay();

    DiagnosticLogger.initialize(this);
  }

  /**
   * Uses App.isConnected to choose between an offline state and a loading state; only the
   * connected branch starts doDataCall.
   */
  private void setupDisplay() {
    if (!App.isConnected(this)) {
      logo.setImageResource(R.drawable.ic_no_connection);
      message.setText(R.string.not_connected);
      // INVISIBLE rather than GONE keeps each view's layout space, so the screen does not shift
      // when switching between the two states.
      loadingSpinner.setVisibility(View.INVISIBLE);
      retry.setVisibility(View.VISIBLE);
    } else {
      doDataCall();
      message.setText(R.string.loading);
      loadingSpinner.setVisibility(View.VISIBLE);
      retry.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void onResume() {
    // The receiver and its filter are built once and reused across resume cycles, so intentFilter
    // is non-null by the registration below.
    if (loadMessageReceiver == null) {
      createReceiver();
    }
    // Registered on every resume and unregistered on every pause, so load broadcasts are handled
    // only while this screen is in the foreground.
    registerReceiver(loadMessageReceiver, intentFilter);
    // Runs on every resume, so coming back to this screen logs the notification open again.
    RemoteLogger.logPushNotificationOpened(RemoteLogger.RemoteLogEvent.push_notification_opened, action, notificationID, notificationTitle, notificationType, url);
    super.onResume();
  }

  @Override
  protected void onPause() {
    if (loadMessageReceiver != null) {
      unregisterReceiver(loadMessageReceiver);
    }
    super.onPause();
  }

  /**
   * Shown when a matching broadcast arrives without UPDATED set to true; it swaps the message and
   * reveals retry.
   */
  private void showNetworkErrorRetryDialog() {
    message.setText(R.string.loading_error);
    retry.setVisibility(View.VISIBLE);
  }

  private void showMissingOrExpiredMessage() {
    message.setText(R.string.expired_or_missing_content);
    // A Handler created without arguments uses the current thread's looper, which is the main
    // thread here because registered receivers call onReceive on the main thread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        goHome();
      }
    }, 2000);
  }

  /**
   * Finishing after starting HomeActivity keeps this loading screen out of the back stack.
   */
  private void goHome() {

    Intent homeIntent = new Intent(LoadingActivity.this, HomeActivity.class);
    startActivity(homeIntent);
    finish();
  }

  private void gotoDestinationScreen() {

    if (action.equals("trampoline")) {
      Uri webpage = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
      startActivity(intent);
      finish();
    } else {

      try {
        AppContext appContext = null;

        // The optional appContext is unwrapped with Parceler, may be modified below, and is
        // forwarded to the destination under the same extra key.
        if (getIntent().hasExtra("appContext")) {
          appContext = Parcels.unwrap(getIntent().getParcelableExtra("appContext"));
        }

        Class<?> destination = null;

        // Ensure the model object exists. Otherwise, don't go to a screen referencing the model.
        if (notificationType == null) {
          destination = Class.forName(dest);
        } else if (notificationType.equalsIgnoreCase(ModelEnum.PROMOTION.toString())) {
          // For promotion, detail guide and inventory types, a stored deep-link resource decides
          // the screen through DeepLinkUtil; without one, the DESTINATION class name is loaded
          // reflectively.
          Promotion promotion = App.dataService().fetchPromotion(notificationID);
          if (promotion != null && promotion.getDeepLinkResource() != null) {
            destination = DeepLinkUtil.getDestinationClassForNotification(this, promotion.getDeepLinkResource());
          } else {
            destination = Class.forName(dest);
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.DETAIL_GUIDE.toString())) {
          DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(notificationID);
          if (detailGuide != null && detailGuide.getDeepLinkResource() != null) {
            destination = DeepLinkUtil.getDestinationClassForNotification(this, detailGuide.getDeepLinkResource());
          } else {
            destination = Class.forName(dest);
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.INVENTORY.toString())) {
          Inventory inventory = App.dataService().fetchInventory(notificationID);
          if (inventory != null && inventory.getDeepLinkResource() != null) {
            destination = DeepLinkUtil.getDestinationClassForNotification(this, inventory.getDeepLinkResource());
          } else {
            destination = Class.forName(dest);
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.PLAYER.toString())) {
          Player player = App.dataService().fetchPlayer(notificationID);
          // A player counts as having bio content when it has at least one season stat entry or a
          // non-empty formatted summary. For example, an empty stat map with a null summary fails
          // this test and falls through to the team redirect.
          if (player != null && ((player.getSeasonStatMap() != null && player.getSeasonStatMap().size() > 0) || !Strings.isNullOrEmpty(player.getFormattedSummary()))) {
            destination = RosterDetailActivity.class;
          } else {

            // No bio info for the player, go to the player's team screen instead
            if (player != null) {
              if (appContext == null) {
                appContext = new AppContext();
              }

              // The appContext is repointed at the player's team with a TEAM view type, so
              // TeamActivity receives the team id in the appContext extra.
              appContext.setViewType(ViewType.TEAM);
              appContext.setId(player.getTeamId());
              notificationType = ModelEnum.TEAM.toString();
              destination = TeamActivity.class;
            } else {
              destination = HomeActivity.class;
            }
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.COACH.toString())) {
          Coach coach = App.dataService().fetchCoach(notificationID);
          // For coaches, only a non-empty formatted description counts as bio content.
          if (coach != null && !Strings.isNullOrEmpty(coach.getFormattedDescription())) {
            destination = RosterDetailActivity.class;
          } else if (coach != null){
            // No bio info for the coach, go to the coach's team screen instead
            if (appContext == null) {
              appContext = new AppContext();
            }

            appContext.setViewType(ViewType.TEAM);
            appContext.setId(coach.getTeamId());
            notificationType = ModelEnum.TEAM.toString();
            destination = TeamActivity.class;
          } else {
            destination = HomeActivity.class;
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.PLACE.toString())) {

          // ensure we can figure out the place type being returned
          PlaceSubTypeEnum placeSubTypeEnum = null;

          // The place subtype comes only from the appContext extra. A missing appContext, or a
          // subtype whose hasContent is false, sends the user home.
          if (appContext != null) {
            placeSubTypeEnum = appContext.getPlaceSubTypeEnum();
          }

          if (placeSubTypeEnum == null || !placeSubTypeEnum.hasContent()) {
            destination = HomeActivity.class;
          } else {
            destination = PushNotificationActivity.class;
          }
        } else if (notificationType.equalsIgnoreCase(ModelEnum.TOURNAMENT.toString())) {
          // Tournaments skip any model lookup here, just as the receiver skips the existence check
          // for this type.
          destination = BracketActivity.class;
        } else {
          destination = Class.forName(dest);
        }

        Intent intent = null;

        if (destination != null) {
          intent = new Intent(LoadingActivity.this, destination);
          // appContext may still be null at this point; it is wrapped as is.
          intent.putExtra("appContext", Parcels.wrap(appContext));
          // The live experience needs the stored Cue's api key, as the CUE card and drawer hand it.
          if (destination == CUEActivity.class) {
            intent.putExtra(CUEActivity.EXTRA_CUE_API_KEY, App.dataService().fetchCueConfig().getApiKey());
          }
        }

        // HomeActivity is started first and the destination on top of it, so going back from the
        // destination lands on home. This is skipped when the destination is HomeActivity itself,
        // which would otherwise be started twice.
        if (destination != HomeActivity.class && destination != null) {
          Intent homeIntent = new Intent(LoadingActivity.this, HomeActivity.class);
          startActivity(homeIntent);
        }

        if (intent != null) {
          startActivity(intent);
        }

        // Finishing removes the loading screen, so going back never returns to it.
        finish();

      } catch (ClassNotFoundException e) {
        // Only the Class.forName(dest) branches throw this exception; any of them falls back to
        // the home screen.
        AppLogger.error("Missing class " + dest + " Defaulting to home screen");
        goHome();
      }
    }
  }

  private void createReceiver() {
    // use this to receive messages
    loadMessageReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // UPDATED defaults to false, so any matching broadcast that lacks the extra is handled as
        // a failed load.
        boolean updated = intent.getBooleanExtra("UPDATED", false);
        if (updated) {
          // The existence check is skipped for tournaments and when there is no notification id.
          // Otherwise ModelEnum.fromString maps the type to the model class to query, and a
          // missing record ends in the expired message.
          if (notificationType != null && !notificationType.equalsIgnoreCase(ModelEnum.TOURNAMENT.toString()) && !Strings.isNullOrEmpty(notificationID)) {
            ModelEnum model = ModelEnum.fromString(notificationType);
            if (App.dataService().fetchModelById(notificationID, model.getClazz()) == null) {
              showMissingOrExpiredMessage();
              return;
            }
          }

          // we have a promo id. make sure it exists.
          if (promotionId != null) {
            Promotion promotion = App.dataService().fetchPromotion(promotionId);
            if (promotion == null) {
              showMissingOrExpiredMessage();
              return;
            }
          }
          gotoDestinationScreen();

        } else {
          showNetworkErrorRetryDialog();
        }
      }
    };

    intentFilter = new IntentFilter();
    intentFilter.addAction("DATALOAD_UPDATE");
    intentFilter.addAction("DATALOAD_ERROR");
  }

  /**
   * Builds the call list with "school configuration" always first, followed by one call for the
   * notification type. For example, type "event" gives ["school configuration", "game detail"].
   */
  private void doDataCall() {
    // configure the list of calls you want to make
    List<String> callList = new ArrayList<>();
    callList.add("school configuration");

    if (notificationType == null) {
      AppLogger.warning("Unknown type for push notification");
      callList.add("sponsors");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.ACT.name())) {
      callList.add("act detail");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.EVENT.name())) {
      callList.add("game detail");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.TEAM.name())) {
      callList.add("team detail");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.PLAYER.name())) {
      callList.add("player detail");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.PLACE.name())) {
      callList.add("place by id");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.PROMOTION.name())) {
      callList.add("promo detail");
    } else if (notificationType.equalsIgnoreCase(ModelEnum.GUIDE_TREE.name()) || notificationType.equalsIgnoreCase(ModelEnum.CONTAINER_GUIDE.name()) ||
        notificationType.equalsIgnoreCase(ModelEnum.DETAIL_GUIDE.name())) {
      callList.add("fan guide cards");
    } else {
      AppLogger.warning("Unknown type for push notification");
      // Unknown types log a warning and load "sponsors" as their second call.
      callList.add("sponsors");
    }

    AwsCallManager callManager = new AwsCallManager(this);
    for (int i = 0; i < callList.size(); i++) {
      // With a notification id, every call, including school configuration, is passed that id;
      // without one, the calls are added bare.
      if (Strings.isNullOrEmpty(notificationID)) {
        callManager.addCall(callList.get(i));
      } else {
        callManager.addCall(callList.get(i), this.notificationID);
      }
    }

    // run the configured calls
    callManager.doCalls(new AwsCallManager.CallManagerCallback() {
      @Override
      public void onUpdate(String callType) {
      }

      @Override
      public void onSuccess() {
        // The receiver registered in onResume listens for this action.
        App.dataService().broadcastDataLoadSuccess("DATALOAD_UPDATE", true, null);
      }

      // A failed load is broadcast with UPDATED false, so the receiver shows the retry state.
      @Override
      public void onFailure(String message) {
        App.dataService().broadcastDataLoadSuccess("DATALOAD_ERROR", false, null);
      }
    });
  }
}

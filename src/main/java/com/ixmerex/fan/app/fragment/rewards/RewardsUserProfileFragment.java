/*
 * Lets a rewards member edit their name, username, phone number and one membership group per
 * category, then sends the edits to the server. onViewCreated fills the fields from the stored
 * account profile and the rewards configuration, builds one tappable row per membership category,
 * and wires the host RewardsHomeActivity's toolbar save text to update(). Edits collect in
 * profileToSendToServer, which starts with only the id and school id: category picks are merged in
 * as they are made, and the text fields are copied in at save time. A watcher checks and reformats
 * the phone number while typing, and a successful save stores the sent profile locally and queues
 * a profile refresh.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Locale;

public class RewardsUserProfileFragment extends Fragment
{
    private static String REWARD_USER_PROFILE_FIRST_TIME = "rewardsUserProfileFirstTime";

    public static RewardsUserProfileFragment newInstance() {
        return new RewardsUserProfileFragment();
    }

    /**
     * Used by update() and its success callback to build the endpoint service and the call
     * manager.
     */
    private Context applicationContext;
    private RewardsConfiguration config;
    /**
     * Stored account data; it supplies the initial field values and the current memberships.
     */
    private AccountProfile profile;
    /**
     * Carries only the fields this screen sets; memberships are attached only after a category
     * choice is made.
     */
    private AccountProfile profileToSendToServer;

    /**
     * Saved before any error border is applied, so the phone watcher can restore the field's look
     * once the number is valid again.
     */
    private Drawable defaultBackground;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.first_name_entry)
    EditText firstNameEntry;
    @BindView(R.id.rewards_invalid_first_name)
    RobotoTextView invalidFirstName;

    @BindView(R.id.last_name_entry)
    EditText lastNameEntry;
    @BindView(R.id.rewards_invalid_last_name)
    RobotoTextView invalidLastName;

    @BindView(R.id.username_entry)
    EditText userNameEntry;
    @BindView(R.id.rewards_invalid_username)
    RobotoTextView invalidUsername;

    @BindView(R.id.phone_number_entry)
    EditText phoneNumberEntry;
    @BindView(R.id.rewards_invalid_phone_number)
    RobotoTextView invalidPhoneNumber;

    @BindView(R.id.error_container)
    LinearLayout errorContainer;

    @BindView (R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.skip_for_now)
    RelativeLayout skipForNow;

    @BindView(R.id.categories_containers)
    LinearLayout categoryContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_rewards_user_profile, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        applicationContext = getActivity().getApplicationContext();

        defaultBackground = phoneNumberEntry.getBackground();

        config = App.dataService().fetchRewardsConfiguration();
        profile = App.dataService().fetchAccountData();

        profileToSendToServer = new AccountProfile();
        profileToSendToServer.setId(profile.getId());
        profileToSendToServer.setSchoolId(profile.getSchoolId());

        firstNameEntry.setText(profile.getFirstname());
        lastNameEntry.setText(profile.getLastname());

        if(!Strings.isNullOrEmpty(profile.getUsername()))
        {
            userNameEntry.setText(profile.getUsername());
        }

        if(!Strings.isNullOrEmpty(profile.getPhoneNumber()))
        {
            // The stored number is shown formatted for the device's country.
            String formatedNumber = PhoneNumberUtils.formatNumber(profile.getPhoneNumber(), Locale.getDefault().getCountry());
            phoneNumberEntry.setText(formatedNumber);
        }

        setupGroups();
        addTextWatchers();

        final RewardsHomeActivity homeActivity = (RewardsHomeActivity) getActivity();
        // The save action is wired only when the host is a RewardsHomeActivity; the cast throws
        // ClassCastException for any other host.
        if(homeActivity != null) {
            homeActivity.setRightTextVisibility(true);
            homeActivity.setRightTextText(getString(R.string.save));
            homeActivity.setToolbarRightTextClickListener(v -> update());
        }

        // The skip row is shown only when a splash screen started this flow.
        if(RewardsHomeActivity.getSplashActivity() == null)
        {
            skipForNow.setVisibility(View.GONE);
        }
        skipForNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping finishes the host, marks its state as pending retry, calls
                // endTextOnClick on the splash screen if one is set, and clears the static splash
                // reference.
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verify_skip_tap);
                homeActivity.finish();
                homeActivity.setCurrentState(RewardsHomeActivity.STATE_PENDING_RETRY);
                if(RewardsHomeActivity.getSplashActivity() != null) {
                    RewardsHomeActivity.getSplashActivity().endTextOnClick();
                }
                RewardsHomeActivity.setSplashActivity(null);
            }
        });

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_profile_editor_page);
    }

    @Override
    public void onDestroy()
    {
        // Clears the static splash reference so it does not outlive this screen.
        RewardsHomeActivity.setSplashActivity(null);
        super.onDestroy();
    }

    private void setupGroups()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // One row per configured category; each row is tagged with its category and shows the
        // group currently chosen in the stored profile.
        for (final RewardsMembershipCategory cat : config.getMembershipCategories())
        {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.category_container, null);

            RobotoTextView title = (RobotoTextView) view.findViewById(R.id.category_title);
            final RobotoTextView selected = (RobotoTextView) view.findViewById(R.id.category_selected_item);
            String currentSelectedCate = getTextForSelectedFromCategory(cat);

            ImageView arrow = (ImageView) view.findViewById(R.id.selection_arrow);

            title.setText(cat.getTitle());
            selected.setText(currentSelectedCate);

            view.setTag(cat);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Index 0 is always the "none selected" entry, followed by group titles in
                    // configuration order, so the dialog's which index maps straight into options;
                    // with groups A and B, which 2 gives B.
                    final ArrayList<String> options = new ArrayList<String>();
                    options.add(getString(R.string.none_selected));

                    for(RewardsMembershipGroup group : cat.getMembershipGroups())
                    {
                        options.add(group.getTitle());
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RewardsChooserDialogTheme);
                    builder.setItems(options.toArray(new String[options.size()]), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The row label changes at once and the choice is merged into the
                            // outgoing profile, but nothing is sent until save.
                            selected.setText(options.get(which));
                            saveCategoryMembershipChange(cat, currentSelectedCate, options.get(which));
                        }
                    });
                    AlertDialog dlg = builder.create();
                    dlg.show();
                }
            });

            categoryContainer.addView(view);
        }
    }

    /**
     * Matches memberships to the category and then to a group by id, ignoring case; if several
     * match, the last matching group title wins, and no match leaves the "none selected" text.
     */
    private String getTextForSelectedFromCategory(RewardsMembershipCategory category)
    {
        String selString = getString(R.string.none_selected);

        for(RewardsMembershipSegment mem : profile.getRewardsMemberships())
        {
            if(category.getId().equalsIgnoreCase(mem.getRewardsMembershipCategoryId()))
            {
                for(RewardsMembershipGroup group : category.getMembershipGroups())
                {
                    if(group.getId().equalsIgnoreCase(mem.getRewardsMembershipGroupId()))
                    {
                       selString = group.getTitle();
                    }
                }
            }
        }

        return selString;
    }

    private void addTextWatchers()
    {
        phoneWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The watcher removes itself before setText so the reformat does not re-enter
                // afterTextChanged, and adds itself back at the end.
                phoneNumberEntry.removeTextChangedListener(phoneWatcher);
                // Only spaces, dashes and parentheses are removed, so "(555) 123-4567" becomes
                // "5551234567", which is 10 characters and valid; an empty field also counts as
                // valid, while "+1 (555) 123-4567" gives 12 characters and shows the error.
                String phone = editable.toString().replace(" ","").replace("-","").replace("(","").replace(")","");

                if(phone.length() != 10 && phone.length() != 0)
                {
                    invalidPhoneNumber.setVisibility(View.VISIBLE);
                    phoneNumberEntry.setBackgroundResource(R.drawable.rewards_entry_error_border);
                }
                else
                {
                    invalidPhoneNumber.setVisibility(View.GONE);
                    phoneNumberEntry.setBackground(defaultBackground);
                }

                // Formatting uses the raw text and the device country; a null or empty result
                // leaves the typed text unchanged.
                String formatNumber = PhoneNumberUtils.formatNumber(editable.toString(), Locale.getDefault().getCountry());

                if(!Strings.isNullOrEmpty(formatNumber))
                {
                    phoneNumberEntry.setText(formatNumber);
                }
                // setText moves the cursor, so it is put back at the end of the text.
                phoneNumberEntry.setSelection(phoneNumberEntry.getText().length());
                phoneNumberEntry.addTextChangedListener(phoneWatcher);

            }
        };

        phoneNumberEntry.addTextChangedListener(phoneWatcher);
    }
    /**
     * Kept as a field so the watcher and update() can remove and re-add this same listener.
     */
    TextWatcher phoneWatcher;

    /**
     * Finds the stored membership for this category by id, taking the first match, and puts the
     * stored membership list on the outgoing profile. It then sets the chosen group on that
     * membership, adds a new one if there was none, or removes it when "none selected" was picked.
     */
    private void saveCategoryMembershipChange(RewardsMembershipCategory category, String selectedCat, String selectedGroup) {
        RewardsMembershipSegment membSegment = null;

        if(profile.getRewardsMemberships() != null) {
            for (RewardsMembershipSegment membership : profile.getRewardsMemberships()) {
                if (membership.getRewardsMembershipCategoryId().equalsIgnoreCase(category.getId())) {
                    membSegment = membership;
                    break;
                }
            }
        }
        profileToSendToServer.setRewardsMemberships(profile.getRewardsMemberships());

        if (!selectedGroup.equalsIgnoreCase(getString(R.string.none_selected))) {
            RewardsMembershipGroup foundGroup = null;
            for (RewardsMembershipGroup group : category.getMembershipGroups()) {
                // The group is found by title, ignoring case, so with duplicate titles the first
                // group in configuration order is used.
                if (group.getTitle().equalsIgnoreCase(selectedGroup)) {
                    foundGroup = group;
                    break;
                }
            }

            if (membSegment == null) {
                membSegment = new RewardsMembershipSegment();
                membSegment.setRewardsMembershipGroupId(foundGroup.getId());
                membSegment.setRewardsMembershipCategoryId(category.getId());
                profileToSendToServer.getRewardsMemberships().add(membSegment);
            } else {
                membSegment.setRewardsMembershipGroupId(foundGroup.getId());
            }
        } else {
            if (membSegment != null) {
                profileToSendToServer.getRewardsMemberships().remove(membSegment);
            }
        }
    }

    private void update()
    {
        final EndpointService endpointService = new EndpointService(applicationContext);

        // The text fields are copied in only at save time, so typing alone never changes the
        // outgoing profile.
        profileToSendToServer.setFirstname(firstNameEntry.getText().toString());
        profileToSendToServer.setLastname(lastNameEntry.getText().toString());
        profileToSendToServer.setUsername(userNameEntry.getText().toString());
        phoneNumberEntry.removeTextChangedListener(phoneWatcher);
        // The server gets the phone number with spaces, dashes and parentheses removed, for
        // example "5551234567", and it is sent even if the watcher flagged it as invalid.
        String phone = phoneNumberEntry.getText().toString().replace(" ","").replace("-","").replace("(","").replace(")","");
        phoneNumberEntry.addTextChangedListener(phoneWatcher);
        profileToSendToServer.setPhoneNumber(phone);

        // The progress bar is hidden again in both callbacks.
        progressBar.setVisibility(View.VISIBLE);

        endpointService.updateUserInfo(profileToSendToServer, new AwsCallback()
        {
            @Override
            public void onSuccess(AwsResponse response)
            {
                // On success a profile refresh call is queued and run with no callback, and after
                // that the sent profile is saved to local storage.
                AwsCallManager manager = new AwsCallManager(applicationContext);
                manager.addCall("account profile");
                manager.doCalls(null);
                // isVisible guards the toast so that nothing is shown once the fragment is off
                // screen.
                if (isVisible()) {
                    Toast.makeText(getActivity(), getString(R.string.profile_updated), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.GONE);

                App.dataService().saveRealmObject(profileToSendToServer);
            }

            @Override
            public void onFailure(String code, String msg)
            {
                if (isVisible()) {
                    Toast.makeText(getActivity(), getString(R.string.unable_to_update_profile), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}

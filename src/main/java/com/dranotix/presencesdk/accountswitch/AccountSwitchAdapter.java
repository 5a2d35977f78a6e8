/*
 * Backs a list of the user's related accounts, optionally followed by one extra row that prompts
 * logging in to the account type not yet signed in. The constructor fixes how many account rows
 * exist. getCount adds the extra row only when the archtics member or the host member is missing.
 * getView reuses rows through a ViewHolder kept in the row's tag, then hands each position to
 * bindAccount or bindAddAccount. Because rows are recycled, each bind method resets every view
 * state the other one changes.
 */
package com.dranotix.presencesdk.accountswitch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.login.ConfigManager;
import com.dranotix.presencesdk.login.TmxAccountDetailsResponseBody;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.presencesdk.util.BrandLogoHelper;
import com.dranotix.presencesdk.util.Log;

import java.util.List;

public final class AccountSwitchAdapter extends BaseAdapter {

    /**
     * Holds a row's child views in its tag so a recycled row skips findViewById; position records
     * the row this holder last bound.
     */
    private class ViewHolder {
        TextView nameText;
        TextView idText;
        public LinearLayout background;
        ImageView archticsIcon;
        ImageView hostIcon;
        View defaultIcon;
        View nameWrapper;
        Drawable hostIconImage;
        int position;
    }

    /**
     * Logo size passed to BrandLogoHelper for every account row.
     */
    public static final int TEAM_ICON_SIZE = 32;

    // ARGB background for the selected account row
    private static final int SELECTED_BACKGROUND_COLOR = 0x22000000;

    private final UserInfoManager.MemberInfo archticsMember;
    private final UserInfoManager.MemberInfo hostMember;
    private final Context context;
    /**
     * Number of leading rows that come from accounts, fixed in the constructor; every row at or
     * past this index is the add-account row.
     */
    private int accountCount = 0;
    private LayoutInflater inflater;
    private final List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> accounts;
    /**
     * When non-null, a row is highlighted by matching member id; when null, the account's own
     * mIsCurrent flag decides.
     */
    private String selectedMemberId;

    public AccountSwitchAdapter(Context context,
                                List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> accounts,
                                String selectedMemberId,
                                UserInfoManager.MemberInfo archticsMember,
                                UserInfoManager.MemberInfo hostMember) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.accounts = accounts;
        this.selectedMemberId = selectedMemberId;
        this.archticsMember = archticsMember;
        this.hostMember = hostMember;

        // A single related account is never listed. With switching enabled, 3 accounts give 3
        // rows, while 1 account or a null list gives 0, the same as when switching is disabled.
        if (!ConfigManager.getInstance(this.context).isAccountSwitchEnabled()) {
            accountCount = 0;
        } else if (this.accounts == null || this.accounts.size() <= 1) {
            accountCount = 0;
        } else {
            accountCount = this.accounts.size();
        }
    }

    public boolean isHostLoggedIn() {
        return hostMember != null;
    }

    public boolean isArchticsLoggedIn() {
        return archticsMember != null;
    }

    @Override
    public int getCount() {
        // Example: accountCount 3 with only the host member logged in gives 3 + 1 = 4 rows, the
        // last being add-account; with both members logged in there are 3 rows and no add-account
        // row.
        return accountCount +
                ((archticsMember != null && hostMember != null) ? 0 : 1);
    }

    @Override
    public TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount getItem(int position) {
        // Positions past the account rows return a new, empty account instead of indexing the
        // list, so the add-account position never goes out of bounds.
        if (position < accountCount) {
            return accounts.get(position);
        } else {
            return new TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.presence_sdk_view_item_account_switcher, null);
            holder = new ViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.presence_sdk_account_switch_name);
            holder.nameWrapper = convertView.findViewById(R.id.presence_sdk_account_switch_name_wrapper);
            holder.idText = (TextView) convertView.findViewById(R.id.presence_sdk_account_switch_id);
            holder.background = (LinearLayout) convertView.findViewById(R.id.presence_sdk_account_switch_background);
            holder.archticsIcon = (ImageView) convertView.findViewById(R.id.presence_sdk_switch_account_selector_image_archtics);
            holder.hostIcon = (ImageView) convertView.findViewById(R.id.presence_sdk_switch_account_selector_image_host);
            holder.hostIconImage = holder.hostIcon.getDrawable();
            holder.defaultIcon = convertView.findViewById(R.id.presence_sdk_account_switch_default);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.position = position;

        // These branches follow getCount: an index past the account rows exists only while a
        // member is missing; the last branch only logs and returns the row without binding it.
        if (position < accountCount) {
            return bindAccount(convertView, position, holder);
        } else if (hostMember == null || archticsMember == null) {
            return bindAddAccount(convertView, holder);
        } else {
            Log.e("RelatedAccountAdapter", "RelatedAccountsAdapter: Error items calculation!");
        }

        return convertView;
    }

    private View bindAccount(View convertView, int position, final ViewHolder holder) {
        final TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount item = getItem(position);

        holder.nameText.setText(item.mName);
        // Account rows indent the name 24 pixels; bindAddAccount sets this back to 0 on recycled
        // rows.
        holder.nameWrapper.setPadding(24, 0, 0, 0);

        if (selectedMemberId == null) {
            holder.background.setBackgroundColor(item.mIsCurrent ? SELECTED_BACKGROUND_COLOR : 0);
        } else {
            // With a selected id, a row whose mName is null is never highlighted, even if its
            // member id matches.
            holder.background.setBackgroundColor(item.mName == null || !selectedMemberId.equals(item.mMemberId) ? 0 : SELECTED_BACKGROUND_COLOR);
        }
        holder.idText.setText(context.getString(R.string.presence_sdk_label_member_id, UserInfoManager.getArchticsAccountId(item.mMemberId)));
        holder.idText.setVisibility(View.VISIBLE);
        // The logo arrives through the listener, so the archtics icon stays in whatever state it
        // had until onLogoImageLoaded runs.
        BrandLogoHelper.loadBrandLogoImage(context, TEAM_ICON_SIZE, new BrandLogoHelper.LogoImageLoadedListener() {
            @Override
            public void onLogoImageLoaded(Drawable logo) {
                holder.archticsIcon.setImageDrawable(logo);
                holder.archticsIcon.setVisibility(View.VISIBLE);
            }
        });

        // The host icon shows only on the default account, and only while a host member is logged
        // in; the default marker uses INVISIBLE so it keeps its space in the layout.
        holder.hostIcon.setImageDrawable(holder.hostIconImage);
        holder.hostIcon.setVisibility((item.mIsDefault && isHostLoggedIn()) ? View.VISIBLE : View.GONE);
        holder.defaultIcon.setVisibility(item.mIsDefault ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    private View bindAddAccount(View convertView, ViewHolder holder) {
        // The add icon goes in the host slot when the host is logged in, otherwise in the archtics
        // slot, and the other slot is hidden.
        if (isHostLoggedIn()) {
            holder.hostIcon.setImageResource(R.drawable.presence_sdk_add_account);
            holder.hostIcon.setVisibility(View.VISIBLE);
            holder.archticsIcon.setVisibility(View.GONE);
        } else {
            holder.archticsIcon.setImageResource(R.drawable.presence_sdk_add_account);
            holder.archticsIcon.setVisibility(View.VISIBLE);
            holder.hostIcon.setVisibility(View.GONE);
        }
        // Clears any highlight left from an account row bound earlier to this view.
        holder.background.setBackgroundColor(0);

        String targetTeam = "";
        // This row exists only when a member is missing, so a logged-in archtics member means the
        // prompt is for the Ticketmaster label, and a logged-in host means the team display name;
        // with neither logged in the label stays empty.
        if (archticsMember != null) {
            targetTeam = context.getString(R.string.presence_sdk_ticketmaster);
        } else if (hostMember != null) {
            targetTeam = ConfigManager.getInstance(context).getTeamDisplayName();
        }
        holder.nameText.setText(context.getString(R.string.presence_sdk_login_to_team_account, targetTeam));
        // Removes the account-row indent, hides the id and the default marker, so a recycled
        // account row looks like an add-account row.
        holder.nameWrapper.setPadding(0, 0, 0, 0);
        holder.idText.setVisibility(View.GONE);
        holder.defaultIcon.setVisibility(View.GONE);

        return convertView;
    }
}

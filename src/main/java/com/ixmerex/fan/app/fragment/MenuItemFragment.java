/*
 * Shows one inventory item from a place's menu as a card with its name, description, price,
 * optional category and image, and opens a deep link or web page when the card is tapped. The
 * factory methods pack the item id, place id, place type and optional category into the arguments.
 * onCreateView reads those arguments, fetches the item and place from the app data service, and
 * fills the bound views. It stores the item and place in fields, which the tap handler then reads.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.text.NumberFormat;

public class MenuItemFragment extends Fragment {

    /**
     * Argument keys shared by the factory methods and onCreateView.
     */
    public static final String ID = "id";
    public static final String PLACE_ID = "placeid";
    public static final String PLACE_TYPE = "placetype";
    public static final String CATEGORY = "category";

    @BindView(R.id.name) RobotoTextView name;
    @BindView(R.id.category) RobotoTextView category;
    @BindView(R.id.description) RobotoTextView description;
    @BindView(R.id.price) RobotoTextView price;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.interactiveColumn) RelativeLayout interactiveColumn;
    @BindView(R.id.cardLayout) RelativeLayout cardLayout;

    private Inventory inventory;
    private Place place;

    /**
     * Builds the fragment without a category, so the category label keeps the visibility set in
     * the layout.
     */
    public static MenuItemFragment newInstance(String id, String placeId, PlaceSubTypeEnum placeType) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(PLACE_ID, placeId);
        bundle.putSerializable(PLACE_TYPE, placeType);

        MenuItemFragment myFragment = new MenuItemFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Same as the three-argument factory, plus a category name that is shown only when it is
     * non-empty.
     */
    public static MenuItemFragment newInstance(String id, String placeId, PlaceSubTypeEnum placeType, String category) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(PLACE_ID, placeId);
        bundle.putSerializable(PLACE_TYPE, placeType);
        bundle.putString(CATEGORY, category);

        MenuItemFragment myFragment = new MenuItemFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_menuitem, container, false);
        // Binding happens before the early returns, so when the id is empty or the item is not
        // found the view is still returned with its layout defaults.
        ButterKnife.bind(this, rootView);

        final Bundle arguments = getArguments();
        final String inventoryId = arguments.getString(ID);
        final String placeId = arguments.getString(PLACE_ID);
        final PlaceSubTypeEnum placeType = (PlaceSubTypeEnum) arguments.getSerializable(PLACE_TYPE);

        if (TextUtils.isEmpty(inventoryId)) {
            return rootView;
        }

        // Only a null inventory stops setup below; place is stored whatever fetchPlace returns and
        // is passed on to the tap logging.
        inventory = App.dataService().fetchInventory(inventoryId);
        place = App.dataService().fetchPlace(placeId);

        if (inventory == null) {
            return rootView;
        }

        // Without a place type there is no placeholder to use, so the image load is skipped and
        // the image view keeps its layout content.
        if (placeType != null) {
            ImageUriLoaderFactory.configure()
                    .source(inventory.getImage())
                    .strategy(ImageLoadingStrategy.CENTER_CROP)
                    .placeholder(placeType.getMenuItemPlaceholder())
                    .load(image);
        }

        name.setText(inventory.getName());
        description.setText(inventory.getDescription());

        // A null cost leaves the price text untouched and 0 shows the free string. Any other
        // value, such as 4.5, is formatted as currency in the device locale, giving $4.50 in a US
        // locale.
        if(inventory.getCost() != null) {
            if (inventory.getCost() == 0) {
                price.setText(getString(R.string.free));
            } else {
                price.setText(NumberFormat.getCurrencyInstance().format(inventory.getCost()));
            }
        }

        // Only the four-argument factory sets this argument; when it is absent or empty, the label
        // is not made visible.
        final String categoryName = getArguments().getString(CATEGORY);
        if (!Strings.isNullOrEmpty(categoryName)) {
            category.setVisibility(View.VISIBLE);
            category.setText(categoryName);
        }

        // A non-empty URL or a deep-link resource shows the interactive column and makes the card
        // clickable; otherwise both are hidden and disabled.
        if(inventory != null && (!Strings.isNullOrEmpty(inventory.getUrl()) || inventory.getDeepLinkResource() != null)) {
            interactiveColumn.setVisibility(View.VISIBLE);
            cardLayout.setClickable(true);
        } else {
            interactiveColumn.setVisibility(View.GONE);
            cardLayout.setClickable(false);
        }

        return rootView;
    }

    /**
     * Logs the tap first, even when inventory is null, then prefers the deep link over the URL
     * when both are set.
     */
    @OnClick(R.id.cardLayout)
    public void rowOnClick() {

        RemoteLogger.logInventoryItemTappedEvent(inventory, place);

        if(inventory != null) {
            if(inventory.getDeepLinkResource() != null) {
                DeepLinkUtil.handleDeepLink((AppCompatActivity)getActivity(), inventory.getDeepLinkResource());
            } else if(!Strings.isNullOrEmpty(inventory.getUrl())) {
                UiUtil.openInternalWebview(getActivity(), inventory.getUrl());
            }
        }
    }
}

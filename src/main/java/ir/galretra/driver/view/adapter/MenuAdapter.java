/*
 * Drives the navigation drawer from one DrawerItem list. Entries of DrawerItem.emptyType get the
 * header view and every other entry gets a tappable menu row. The header shows the user's name and
 * picture once setProfile has supplied a profile. A menu row shows its entry's title and icon, and
 * tapping it hands that entry's fragment to the OnMenuNavigateListener. The header's back button
 * closes the drawer through the shared ListenerHolder. Because the header and the menu entries
 * share one list, an adapter position is a direct index into items.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.view.common.ImageLoader;
import ir.galretra.driver.view.common.ListenerHolder;
import ir.galretra.driver.view.menu.DrawerItem;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

/**
 * Navigation drawer list. A header row plus menu entries, all taken from the DrawerItem
 * list.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty and only grows, since setItems appends to it.
     */
    private List<DrawerItem> items;
    /**
     * Must be set before any menu row is tapped, because onMenuItemClicked calls it without a null
     * check.
     */
    private OnMenuNavigateListener navigateListener;
    /**
     * Stays null until setProfile gets a non-null response; while it is null the header binds
     * nothing.
     */
    private UserProfileResponse profile;

    public MenuAdapter(Context context) {
        this.context = context;
        initItems();
    }

    private void initItems() {
        items = new ArrayList<>();
    }

    private void onMenuItemClicked(int position) {
        navigateListener.onNavigate(items.get(position).getFragment());
        // Rebinds every row, header included, after the listener has handled navigation.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, but only the one that matches viewType is
        // returned.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_item, parent, false);
        View headerItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_header_layout, parent, false);

        // view type 0 is the header, 1 a menu entry
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(headerItem);
            case 1:
                return new MenuItemViewHolder(item);
        }

        return null;
    }

    public void setNavigateListener(OnMenuNavigateListener navigateListener) {
        this.navigateListener = navigateListener;
    }

    public void setItems(List<DrawerItem> items) {
        // Appends rather than replaces, so passing the same list twice shows each entry twice.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type, which getItemViewType derived from this same position,
        // so each cast below matches the holder class made for it.
        switch (holder.getItemViewType()) {
            case 0:
                if (profile != null) {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    headerViewHolder.userName.setText(profile.getData().getName());
                    // The name is set even without a picture; when the picture is null, the image
                    // view keeps whatever it already shows.
                    if (profile.getData().getPicture() != null) {
                        ImageLoader.loadImage(profile.getData().getPicture().getUrl(), headerViewHolder.userImage);
                    }
                }
                break;
            case 1:
                MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
                menuHolder.menuText.setText(items.get(position).getTitle());
                menuHolder.menuIcon.setImageResource(items.get(position).getIconRes());
                // Every menu row gets the same text color and icon tint; SRC_IN paints the icon
                // gray while keeping its shape.
                menuHolder.menuText.setTextColor(context.getResources().getColor(R.color.text_black));
                menuHolder.menuIcon.setColorFilter(context.getResources().getColor(R.color.text_gray), PorterDuff.Mode.SRC_IN);
                break;
        }
    }

    public void setProfile(UserProfileResponse profileResponse) {
        // A null response is ignored, so this method can never clear a profile that is already
        // set.
        if (profileResponse != null) {
            profile = profileResponse;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than emptyType is treated as a menu entry, so only two view types ever
        // reach onCreateViewHolder.
        int type = items.get(position).getType();

        if (type == DrawerItem.emptyType)
            return DrawerItem.emptyType;

        return DrawerItem.defaultType;
    }

    public interface OnMenuNavigateListener {
        void onNavigate(Fragment fragment);
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private TextView menuText;
        private AppCompatImageView menuIcon;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            menuText = itemView.findViewById(R.id.tv_menu);
            menuIcon = itemView.findViewById(R.id.iv_menu);

            // The position is read when the tap arrives, so it indexes items correctly even if
            // rows have shifted since binding.
            itemView.setOnClickListener(v -> onMenuItemClicked(getAdapterPosition()));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView backButton;
        private ImageView userImage;
        private TextView userName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            backButton = itemView.findViewById(R.id.iv_back_btn);
            userImage = itemView.findViewById(R.id.iv_user_image);
            userName = itemView.findViewById(R.id.tv_user_name);

            // Calls the listener held by the ListenerHolder singleton, which must already be set
            // when the back button is tapped.
            backButton.setOnClickListener(v -> ListenerHolder.getInstance().getListener().closeDrawer());
        }
    }
}

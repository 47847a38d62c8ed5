/*
 * Plain holder of one favourites row's views and its phone cursor, so a recycled row is rebound
 * without repeated findViewById lookups.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one favorites row, cached in the row view's tag by ContactsCursorAdapter.newView.
 */
class FavoriteViewHolder {
    /**
     * The fragment the row belongs to, fixed at construction.
     */
    final FavoritesFragment owner;
    TextView nameText, typeText;
    ImageView contactPhoto, userBubble, infoIcon;
    LinearLayout aboutButton, deleteLayout, aboutLayout, deleteImageLayout, singleFavLayout;
    View divider;
    /**
     * Phone rows for this favourite, held with the views.
     */
    Cursor phones;

    FavoriteViewHolder(FavoritesFragment owner) {
        this.owner = owner;
    }
}

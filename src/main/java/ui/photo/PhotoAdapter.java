/*
 * RecyclerView adapter over a flat list in which every item is one photo row. getItem maps an
 * adapter position onto the list, and getItemViewType stores that item in currentItem, which
 * onCreateViewHolder checks before it builds a holder. The payload onBindViewHolder sets the "new"
 * label, loads the thumbnail and sets the click listener, and it records the bound item on the
 * holder. onViewRecycled clears that item again.
 */
package ui.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;

import databinding.PhotoItemBinding;

import items.PhotoListItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ui.photo.PhotoViewHolder;

import views.ViewLookup;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set as a side effect of getItemViewType and read only by onCreateViewHolder.
     */
    public SingleAdapterItem currentItem;
    public final ArrayList<AdapterItem> items = new ArrayList<>();

    public final void clear() {
        for (AdapterItem adapterItem : this.items) {
            Objects.requireNonNull(adapterItem);
        }

        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Walks the list with a running total of rows. Example with three items and position 2: the
     * total reaches 3 on the third item, 3 > 2, and the offset 2 - 2 = 0 returns that item.
     * Position 3 ends the loop with a total of 3 and throws.
     */
    public final SingleAdapterItem getItem(int position) {
        int counter = 0;

        for (AdapterItem adapterItem : this.items) {
            Objects.requireNonNull(adapterItem);
            // Every item counts as a single row
            int count = 1;
            counter += count;
            if (counter > position) {
                int offset = position - (counter - count);
                SingleAdapterItem singleItem = (SingleAdapterItem)adapterItem;
                if (offset != 0) {
                    throw new IndexOutOfBoundsException(
                            "Wanted item at position " + offset + " but an Item is a Group of size 1");
                }

                return singleItem;
            }
        }

        throw new IndexOutOfBoundsException(
                "Wanted item at " + position + " but there are only " + counter + " items");
    }

    @Override
    public int getItemCount() {
        // Equals items.size(), but throws NullPointerException if any entry is null.
        int counter = 0;

        for (AdapterItem it : this.items) {
            Objects.requireNonNull(it);
            counter++;
        }

        return counter;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so this call's real effect is caching the item for
        // onCreateViewHolder.
        this.currentItem = this.getItem(position);
        return R.layout.item_row_photo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemView = (ItemViewHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no cached item or a different view type, the scan finds a match only when viewType
        // is the row layout; otherwise it throws IllegalStateException.
        if(this.currentItem == null || R.layout.item_row_photo != viewType) {
            boolean found = false;

            for(int position = 0; position < this.getItemCount(); ++position) {
                this.getItem(position);
                if (R.layout.item_row_photo == viewType) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                throw new IllegalStateException("Could not find model for view type: " + viewType);
            }
        }
        View view = inflater.inflate(R.layout.item_row_photo, parent, false);
        // missingId tracks which required child was looked up last, so the exception names it. If
        // labelNew is found but photo is not, the message names photo.
        int missingId = R.id.labelNew;
        AppCompatTextView labelNew = (AppCompatTextView) ViewLookup.findChildViewById(R.id.labelNew, view);
        if (labelNew != null) {
            missingId = R.id.photo;
            AppCompatImageView photo = (AppCompatImageView) ViewLookup.findChildViewById(R.id.photo, view);
            if (photo != null) {
                PhotoItemBinding binding = new PhotoItemBinding((CardView) view, labelNew, photo);
                return new PhotoViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Throws NullPointerException for a holder that was never bound through the payload
        // overload, since only that overload sets item.
        Objects.requireNonNull(((ItemViewHolder)holder).item);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Objects.requireNonNull(((ItemViewHolder)holder).item);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Objects.requireNonNull(((ItemViewHolder)holder).item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        Objects.requireNonNull(viewHolder.item);
        // Dropping the item keeps a recycled holder from holding the old row's data until it is
        // rebound.
        viewHolder.item = null;

    }

    public PhotoAdapter() {
        new SparseIntArray();
        new SparseIntArray();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payload) {

        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        // The item is stored on the holder before binding, which the attach, detach and recycle
        // hooks depend on.
        PhotoListItem item = (PhotoListItem) (viewHolder.item = this.getItem(position));
        PhotoItemBinding binding = (PhotoItemBinding) ((PhotoViewHolder) viewHolder).binding;
        Photo photo = item.photo;
        boolean fromNotif = photo.isFromNotif();
        View labelNew = binding.labelNew;
        // Photos from a notification show the "new" label for one day after creation
        if (fromNotif) {
            String created = photo.getCreated();
            Calendar now = Calendar.getInstance();
            Locale locale = Locale.getDefault();
            // created is parsed in the default locale. If parsing fails, date stays at the current
            // time, the age is 0 and the label shows.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            try {
                Date parsed = format.parse(created);
                if (parsed != null) {
                    date = parsed;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long age = now.getTime().getTime() - date.getTime();
            // DAYS.convert truncates: an age of 23 hours gives 0, so the label shows; 25 hours
            // gives 1, so it is hidden. A created time in the future gives a negative age and also
            // shows the label.
            if (TimeUnit.DAYS.convert(age, TimeUnit.MILLISECONDS) < 1L) {
                labelNew.setVisibility(View.VISIBLE);
            } else {
                labelNew.setVisibility(View.GONE);
            }
        } else {
            labelNew.setVisibility(View.GONE);
        }

        AppCompatImageView photoView = binding.photo;
        String thumbnail = photo.getThumbnail();
        // An empty thumbnail string skips the Glide request, and the image view is not touched.
        if (thumbnail.length() != 0) {
            Context context = photoView.getContext();
            RequestManager requestManager = Glide.with(context);
            Objects.requireNonNull(requestManager);
            RequestBuilder<Drawable> builder = requestManager.asDrawable();
            builder = builder.load(thumbnail);
            builder.centerCrop().into(photoView);
        }

        // The listener gets the bound item, so a tap reports the row that was bound at this time.
        PhotoClickListener clickListener = new PhotoClickListener(item);
        binding.root.setOnClickListener(clickListener);
    }

}

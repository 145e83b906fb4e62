/*
 * Binds the item_task layout: a CardView holding order, city, address, count, trip number, status
 * and cargo views plus btnConfirm, all exposed as public final fields. inflate creates the tree
 * and passes it to bind. bind performs twenty-two ID lookups in a fixed order and takes the root
 * itself as taskItem. It calls the private constructor only when every lookup succeeds. The first
 * missing ID stops the process and is reported by resource name in a NullPointerException, so a
 * partly bound instance is never returned.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ItemTaskBinding implements ViewBinding {
    /**
     * The root the layout inflated to; getRoot returns it, and taskItem points to the same
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout TaskOrderInfo;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RelativeLayout cargoImage;

    @NonNull
    public final ImageView cargoType;

    @NonNull
    public final LinearLayout countAndTripNumber;

    @NonNull
    public final RelativeLayout countInfo;

    @NonNull
    public final RelativeLayout dottedBG;

    @NonNull
    public final TextView fromAddress;

    @NonNull
    public final TextView fromCity;

    @NonNull
    public final TextView orderDesc;

    @NonNull
    public final LinearLayout orderImageAndInfo;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView productCount;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final LinearLayout tansportInfo;

    /**
     * Not looked up: bind assigns the root itself here, so this field is present whenever the
     * instance exists.
     */
    @NonNull
    public final CardView taskItem;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textTripNumber;

    @NonNull
    public final TextView toAddress;

    @NonNull
    public final TextView toCity;

    @NonNull
    public final TextView tripNumber;

    @NonNull
    public final RelativeLayout tripNumberInfo;

    /**
     * Twenty-four parameters in field order. Only bind calls this, after every lookup has returned
     * non-null.
     */
    private ItemTaskBinding(@NonNull CardView rootView, @NonNull LinearLayout TaskOrderInfo, @NonNull Button btnConfirm,
            @NonNull RelativeLayout cargoImage, @NonNull ImageView cargoType,
            @NonNull LinearLayout countAndTripNumber, @NonNull RelativeLayout countInfo,
            @NonNull RelativeLayout dottedBG, @NonNull TextView fromAddress, @NonNull TextView fromCity,
            @NonNull TextView orderDesc, @NonNull LinearLayout orderImageAndInfo, @NonNull TextView orderNo,
            @NonNull TextView orderStatus, @NonNull TextView productCount, @NonNull ImageView statusImage,
            @NonNull LinearLayout tansportInfo, @NonNull CardView taskItem, @NonNull TextView textCount,
            @NonNull TextView textTripNumber, @NonNull TextView toAddress, @NonNull TextView toCity,
            @NonNull TextView tripNumber, @NonNull RelativeLayout tripNumberInfo) {
        this.rootView = rootView;
        this.TaskOrderInfo = TaskOrderInfo;
        this.btnConfirm = btnConfirm;
        this.cargoImage = cargoImage;
        this.cargoType = cargoType;
        this.countAndTripNumber = countAndTripNumber;
        this.countInfo = countInfo;
        this.dottedBG = dottedBG;
        this.fromAddress = fromAddress;
        this.fromCity = fromCity;
        this.orderDesc = orderDesc;
        this.orderImageAndInfo = orderImageAndInfo;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.productCount = productCount;
        this.statusImage = statusImage;
        this.tansportInfo = tansportInfo;
        this.taskItem = taskItem;
        this.textCount = textCount;
        this.textTripNumber = textTripNumber;
        this.toAddress = toAddress;
        this.toCity = toCity;
        this.tripNumber = tripNumber;
        this.tripNumberInfo = tripNumberInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same CardView as taskItem, typed as CardView so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_width and layout_height attributes
        // are not turned into layout parameters at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater build layout parameters for the CardView. attachToRoot
        // false keeps the returned view the card itself, which bind needs for its CardView cast.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            // Done after inflating so the returned view stays the layout root. With attachToParent
            // true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; on a break it names the missing view for the error
        // message.
        int id;
        missingId: {
            // Example: if dottedBG is absent, the first six lookups succeed and id is left at
            // R.id.dottedBG. The break skips the rest, and the message names that ID.
            id = R.id.TaskOrderInfo;
            LinearLayout TaskOrderInfo = rootView.findViewById(id);
            if (TaskOrderInfo == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            // If a view with this ID exists but is not a Button, the implicit cast on assignment
            // throws ClassCastException instead of reaching the missing-ID path.
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cargoImage;
            RelativeLayout cargoImage = rootView.findViewById(id);
            if (cargoImage == null) {
                break missingId;
            }

            id = R.id.cargoType;
            ImageView cargoType = rootView.findViewById(id);
            if (cargoType == null) {
                break missingId;
            }

            id = R.id.countAndTripNumber;
            LinearLayout countAndTripNumber = rootView.findViewById(id);
            if (countAndTripNumber == null) {
                break missingId;
            }

            id = R.id.countInfo;
            RelativeLayout countInfo = rootView.findViewById(id);
            if (countInfo == null) {
                break missingId;
            }

            id = R.id.dottedBG;
            RelativeLayout dottedBG = rootView.findViewById(id);
            if (dottedBG == null) {
                break missingId;
            }

            id = R.id.fromAddress;
            TextView fromAddress = rootView.findViewById(id);
            if (fromAddress == null) {
                break missingId;
            }

            id = R.id.fromCity;
            TextView fromCity = rootView.findViewById(id);
            if (fromCity == null) {
                break missingId;
            }

            id = R.id.orderDesc;
            TextView orderDesc = rootView.findViewById(id);
            if (orderDesc == null) {
                break missingId;
            }

            id = R.id.orderImageAndInfo;
            LinearLayout orderImageAndInfo = rootView.findViewById(id);
            if (orderImageAndInfo == null) {
                break missingId;
            }

            id = R.id.orderNo;
            TextView orderNo = rootView.findViewById(id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.orderStatus;
            TextView orderStatus = rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.productCount;
            TextView productCount = rootView.findViewById(id);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.statusImage;
            ImageView statusImage = rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.tansportInfo;
            LinearLayout tansportInfo = rootView.findViewById(id);
            if (tansportInfo == null) {
                break missingId;
            }

            // Taken from the root without a search, so id is not touched here. A non-CardView root
            // throws ClassCastException at this point, after sixteen lookups have run. If one of
            // those lookups already failed, the missing-ID error is reported instead.
            CardView taskItem = (CardView) rootView;

            // Lookups resume after the root assignment. id still holds R.id.tansportInfo until
            // this line, but no break can occur in between.
            id = R.id.textCount;
            TextView textCount = rootView.findViewById(id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.textTripNumber;
            TextView textTripNumber = rootView.findViewById(id);
            if (textTripNumber == null) {
                break missingId;
            }

            id = R.id.toAddress;
            TextView toAddress = rootView.findViewById(id);
            if (toAddress == null) {
                break missingId;
            }

            id = R.id.toCity;
            TextView toCity = rootView.findViewById(id);
            if (toCity == null) {
                break missingId;
            }

            id = R.id.tripNumber;
            TextView tripNumber = rootView.findViewById(id);
            if (tripNumber == null) {
                break missingId;
            }

            id = R.id.tripNumberInfo;
            RelativeLayout tripNumberInfo = rootView.findViewById(id);
            if (tripNumberInfo == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list; taskItem and the root
            // argument are the same object.
            return new ItemTaskBinding((CardView) rootView, TaskOrderInfo, btnConfirm, cargoImage, cargoType,
                    countAndTripNumber, countInfo, dottedBG, fromAddress, fromCity, orderDesc, orderImageAndInfo,
                    orderNo, orderStatus, productCount, statusImage, tansportInfo, taskItem, textCount,
                    textTripNumber, toAddress, toCity, tripNumber, tripNumberInfo);
        }
        // Only reachable via break, so id always refers to a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

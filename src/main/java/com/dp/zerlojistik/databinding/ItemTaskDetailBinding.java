/*
 * Binds the item_task_detail layout, a CardView root whose children match those bound for
 * item_task except that it has no btnConfirm, fromAddress or toAddress, and productCountDetail
 * replaces productCount. inflate produces the tree and passes it to bind. bind runs nineteen
 * lookups in fixed order, sets taskItem to the root itself, and constructs the object only after
 * all of them succeed. The first missing ID is thrown back as a NullPointerException naming its
 * resource.
 */
package com.dp.zerlojistik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dp.zerlojistik.R;

public final class ItemTaskDetailBinding implements ViewBinding {
    /**
     * Root CardView, also exposed as taskItem; getRoot returns this reference.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout TaskOrderInfo;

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
    public final TextView fromCity;

    @NonNull
    public final TextView orderDesc;

    @NonNull
    public final LinearLayout orderImageAndInfo;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderStatus;

    /**
     * Looked up as R.id.productCountDetail, not R.id.productCount, so code filling both this card
     * and the item_task card must use the field that belongs to each binding.
     */
    @NonNull
    public final TextView productCountDetail;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final LinearLayout tansportInfo;

    /**
     * Assigned from the root in bind without a findViewById call, so it cannot trigger the
     * missing-ID error.
     */
    @NonNull
    public final CardView taskItem;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textTripNumber;

    @NonNull
    public final TextView toCity;

    @NonNull
    public final TextView tripNumber;

    @NonNull
    public final RelativeLayout tripNumberInfo;

    /**
     * Twenty views besides the root. This is reached only from bind, once all nineteen lookups
     * have returned non-null.
     */
    private ItemTaskDetailBinding(@NonNull CardView rootView, @NonNull LinearLayout TaskOrderInfo,
            @NonNull RelativeLayout cargoImage, @NonNull ImageView cargoType,
            @NonNull LinearLayout countAndTripNumber, @NonNull RelativeLayout countInfo,
            @NonNull RelativeLayout dottedBG, @NonNull TextView fromCity, @NonNull TextView orderDesc,
            @NonNull LinearLayout orderImageAndInfo, @NonNull TextView orderNo, @NonNull TextView orderStatus,
            @NonNull TextView productCountDetail, @NonNull ImageView statusImage,
            @NonNull LinearLayout tansportInfo, @NonNull CardView taskItem, @NonNull TextView textCount,
            @NonNull TextView textTripNumber, @NonNull TextView toCity, @NonNull TextView tripNumber,
            @NonNull RelativeLayout tripNumberInfo) {
        this.rootView = rootView;
        this.TaskOrderInfo = TaskOrderInfo;
        this.cargoImage = cargoImage;
        this.cargoType = cargoType;
        this.countAndTripNumber = countAndTripNumber;
        this.countInfo = countInfo;
        this.dottedBG = dottedBG;
        this.fromCity = fromCity;
        this.orderDesc = orderDesc;
        this.orderImageAndInfo = orderImageAndInfo;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.productCountDetail = productCountDetail;
        this.statusImage = statusImage;
        this.tansportInfo = tansportInfo;
        this.taskItem = taskItem;
        this.textCount = textCount;
        this.textTripNumber = textTripNumber;
        this.toCity = toCity;
        this.tripNumber = tripNumber;
        this.tripNumberInfo = tripNumberInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Satisfies ViewBinding with the narrower CardView return type, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout parameters from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the CardView itself rather than
        // the parent, as the cast in bind requires.
        View root = inflater.inflate(R.layout.item_task_detail, parent, false);
        // Attaching only after inflation keeps the returned view the card. Passing true with a
        // null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskDetailBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw below can name it; it is written before each
        // findViewById.
        int id;
        missingId: {
            // Example: with orderNo missing, the nine lookups before it succeed and id equals
            // R.id.orderNo at the break. The exception message then ends in that resource's name.
            id = R.id.TaskOrderInfo;
            LinearLayout TaskOrderInfo = rootView.findViewById(id);
            if (TaskOrderInfo == null) {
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

            id = R.id.fromCity;
            // A view with this ID of a class other than TextView makes the assignment throw
            // ClassCastException, which is not caught.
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

            id = R.id.productCountDetail;
            TextView productCountDetail = rootView.findViewById(id);
            if (productCountDetail == null) {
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

            // Unguarded cast placed after fourteen lookups. A root that is not a CardView fails
            // here unless one of those lookups already broke out.
            CardView taskItem = (CardView) rootView;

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

            // Arguments follow the constructor order, with the root passed both as rootView and as
            // taskItem.
            return new ItemTaskDetailBinding((CardView) rootView, TaskOrderInfo, cargoImage, cargoType,
                    countAndTripNumber, countInfo, dottedBG, fromCity, orderDesc, orderImageAndInfo, orderNo,
                    orderStatus, productCountDetail, statusImage, tansportInfo, taskItem, textCount,
                    textTripNumber, toCity, tripNumber, tripNumberInfo);
        }
        // Resources.getResourceName gives the full package:type/entry name for the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

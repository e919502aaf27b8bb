/*
 * Binds a list of GoodsEntity plans to selectable price rows with exactly one highlighted
 * position. currentPosition is shared state: binding reads it to pick colours, backgrounds and the
 * tick view. A row click writes it through setCurrentPosition, which rebinds every row, and then
 * reports the click to the optional listener. refreshData swaps the list but keeps the selected
 * index.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    private OnListClickListener<GoodsEntity> onItemClick;
    /**
     * Created once in the constructor and attached to every new SpannableString, so all rows share
     * one span instance.
     */
    private StrikethroughSpan strikethroughSpan;
    /**
     * Holds only the most recently bound row's text, since each bind replaces it.
     */
    private SpannableString spannableString;

    /**
     * Starts at 0, so the first plan is selected by default. It is not checked against the list
     * size, so an index past the end leaves no row highlighted.
     */
    private int currentPosition = 0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds all rows, because both the old and the new selected rows must change their look.
        notifyDataSetChanged();
    }

    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        // The fixed label is joined to the raw original price, e.g. 198 gives a 5-character
        // string.
        String originPrice = "原价" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(originPrice);
        // The strike covers the whole text, label included, e.g. indices 0 to 5 for the
        // 5-character example above.
        spannableString.setSpan(strikethroughSpan, 0, originPrice.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText(String.valueOf(goodsEntity.getGoods_price()));
        // Plans with vip_type above 100 show the tip instead of the original price, e.g. 101 shows
        // the tip and 100 shows the struck price. INVISIBLE keeps the hidden view's space, so rows
        // keep the same layout.
        if (goodsEntity.getVip_type()>100){
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        }else{
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }
        // The selected row gets black original-price text and its own background, and other rows
        // get grey text and the other background. The tick uses GONE, so it takes no space when
        // hidden.
        if (currentPosition == position) {
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            String startColor = "#000000";
            int color = Color.parseColor(startColor);
            holder.tvOriginPrice.setTextColor(color);
            holder.itemContainer.setBackgroundResource(R.mipmap.img_permanentmember);
        } else {
            holder.ivSelectedTips.setVisibility(View.GONE);
            String startColor = "#909090";
            int color = Color.parseColor(startColor);
            holder.tvOriginPrice.setTextColor(color);
            holder.itemContainer.setBackgroundResource(R.mipmap.img_quartermembership);
        }
        // A new listener is set on every bind, replacing the one left on a recycled holder.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since the bound position can be stale after
                // changes. goodsEntity is still the one captured at bind. It is read before
                // setCurrentPosition, whose notifyDataSetChanged leaves no position until the next
                // layout.
                int clickedPosition = holder.getAbsoluteAdapterPosition();
                setCurrentPosition(clickedPosition);
                if (onItemClick != null) {
                    onItemClick.itemClick(clickedPosition, goodsEntity);

                }
            }
        });
    }

    /**
     * The list reference is replaced, not copied, and currentPosition is kept. A shorter new list
     * can therefore leave the selection past its end.
     */
    public void refreshData(List<GoodsEntity> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return goodsEntityList.size();
    }


    /**
     * Looks up each row view once when the holder is created, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemContainer;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;
        public TextView ivSelectedTips;
        public TextView tvRmbSymbol;

        public TextView tvTip;

        public ViewHolder(View v) {
            super(v);
            itemContainer = v.findViewById(R.id.itemContainer);
            tvVipName = v.findViewById(R.id.tvVipName);
            tvFirstPrice = v.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = v.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = v.findViewById(R.id.ivSelectedTips);
            tvRmbSymbol = v.findViewById(R.id.tvRmbSymbol);
            tvTip=v.findViewById(R.id.tvTip);
        }
    }
}

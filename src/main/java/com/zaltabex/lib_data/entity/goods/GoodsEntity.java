package com.zaltabex.lib_data.entity.goods;

/**
 * A VIP plan on sale. A vip_type above 100 marks a plan shown with a tip instead of an original
 * price.
 */
public class GoodsEntity {
    private String goods_name;
    private String goods_price;
    private String original_price;
    private int vip_type;

    public GoodsEntity(String goods_name, String goods_price, String original_price, int vip_type) {
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.original_price = original_price;
        this.vip_type = vip_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getVip_type() {
        return vip_type;
    }
}

/*
 * Extends BaseEntity with one list of GoodsEvaluate entries; the setter keeps the given reference,
 * so later changes to that list show through the getter.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class GoodsEval extends BaseEntity {
    private List<GoodsEvaluate> goods_eval_list;

    public List<GoodsEvaluate> getGoods_eval_list() {
        return goods_eval_list;
    }

    public void setGoods_eval_list(List<GoodsEvaluate> goods_eval_list) {
        this.goods_eval_list = goods_eval_list;
    }
}

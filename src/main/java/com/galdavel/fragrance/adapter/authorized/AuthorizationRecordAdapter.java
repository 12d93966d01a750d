/*
 * Binds authorization records to recycler rows. initHolder builds one row item per holder and,
 * when the adapter was created with type 1, hides that item's authorization part before returning
 * it. onBindItemHolder then fills the row from the record at its position.
 */
package com.galdavel.fragrance.adapter.authorized;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.authorized.AuthorizedVo;
import com.galdavel.fragrance.item.authorized.ItemAuthorizationRecord;

import java.util.List;

/**
 * 授权记录
 */
public class AuthorizationRecordAdapter extends BaseRecyclerAdapter<AuthorizedVo, ItemAuthorizationRecord> {

    /**
     * 1表示从授权记录进入，隐藏删除事件
     */
    private int type;

    public AuthorizationRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public ItemAuthorizationRecord initHolder(Context context, ViewGroup parent) {
        ItemAuthorizationRecord item = new ItemAuthorizationRecord(context, parent);
        // The type check runs only when a row is created, and type is set only in the constructor,
        // so every row built by one adapter gets the same visibility.
        if (type == 1) item.setAuthorizationGone();
        return item;
    }

    @Override
    public void onBindItemHolder(ItemAuthorizationRecord item, int position) {
        item.setContent(dataList.get(position));
    }

    /**
     * This overload does nothing, so a bind that carries payloads leaves the row's content
     * unchanged.
     */
    @Override
    public void onBindItemHolder(ItemAuthorizationRecord item, int position, List<Object> payloads) {

    }

}

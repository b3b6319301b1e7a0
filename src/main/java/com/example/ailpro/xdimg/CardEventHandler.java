/*
 * Reacts to card panel events on behalf of a CardFragment. Showing cards drives paging: every
 * ninth card advances pageIndex. If a preloaded list is waiting, it is swapped in and the next
 * page is requested in mode 1; otherwise the page is requested in mode 0. A dismissal of type 2
 * opens a message screen for that card's user, and type 3 requests the current page again. A click
 * opens the user's detail screen. Each handler swallows exceptions, so a bad index or missing list
 * ends the call silently.
 */
package com.example.ailpro.xdimg;

import android.content.Intent;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.util.AppUtils;

import java.util.ArrayList;

import cn.txplay.util.Logger;

final class CardEventHandler implements CardEventListener {
    final CardFragment fragment;

    CardEventHandler(CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCardShow(int i) {
        try {
            Logger.log("CardFragment", "正在显示-index----" + i);
            // Every ninth card switches to the preloaded page, or requests it if nothing is preloaded
            if (i != 0) {
                if (i % 9 == 0) {
                    fragment.pageIndex ++;
                    if(fragment.pendingList.size() > 0){
                        // The preloaded list becomes the shown list and pendingList gets a fresh
                        // empty list, so later data can fill it again without touching what the
                        // panel now shows.
                        fragment.userList = fragment.pendingList;
                        fragment.pendingList = new ArrayList<>();
                        fragment.cardPanel.setData(fragment.userList);
                        fragment.requestCards(fragment.pageIndex,1);
                    } else {
                        fragment.requestCards(fragment.pageIndex,0);
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCardDismiss(int index,int i2) {
        try {
            Logger.log("CardFragment", "正在消失-index-" + index + "----type:--" + i2);
            // The extras are read from userList at the dismissed card's index, so an index past
            // the list end throws and is swallowed below.
            if(i2 == 2){
                if(fragment.userList.size()>0 ){
                    Intent it = new Intent(fragment.getActivity(),MsgActivity.class);
                    it.putExtra("toUid",fragment.userList.get(index).getUid());
                    it.putExtra("imgurl",fragment.userList.get(index).getImgurl());
                    it.putExtra("to_name",fragment.userList.get(index).getNickname());
                    fragment.startActivity(it);
                }
            }else if(i2 == 3){
                // The log calls this case a null list; the current page is then fetched again in
                // mode 0.
                Logger.log("CardFragment", "list 为null 重新请求-" + index);
                fragment.requestCards(fragment.pageIndex,0);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public final void onCardClick(int index) {
        try {
            Logger.log("CardFragment", "卡片点击-index-" + index);
            Logger.log("CardFragment", "卡片点击-" + fragment.userList.get(index).getNickname());
            // A card whose user has no uid opens nothing.
            if(AppUtils.isEmpty(fragment.userList.get(index).getUid())){
                return;
            }
            Intent itx = new Intent(fragment.getActivity(), Info_DetailsActivity.class);
            itx.putExtra("uid", fragment.userList.get(index).getUid());
            fragment.startActivity(itx);
        } catch (Exception e) {
        }
    }
}

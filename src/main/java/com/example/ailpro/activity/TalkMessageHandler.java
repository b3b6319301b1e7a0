/*
 * Runs TalkFragment's view updates on this handler's thread, chosen by msg.what. Code 0 takes a
 * raw talk-list response posted by TalkResultCallback: page 0 builds a new adapter, and later
 * pages append to the existing list. Code 1 removes a talk. Codes 101 and 102 pass work to
 * setEditImage and deleteEmoji. Codes 103 and 104 set which talk or comment the next reply
 * targets.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TalkAdapter;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parser.ResponseParser;

final class TalkMessageHandler extends Handler {

		final TalkFragment owner;
		
		TalkMessageHandler(TalkFragment owner){
			this.owner = owner;
		}
		
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					owner.refreshLayout.setRefreshing(false);
					owner.footerLayout.setVisibility(View.GONE);
					// Refreshing and the footer are stopped before parsing, so a parse failure
					// does not leave the spinner running.
					String result = msg.obj.toString();
					owner.moreItems = ResponseParser
							.parseTalkList(result);
					if(owner.moreItems.size() > 0){
						owner.publishButton.setVisibility(View.GONE);
						// Page 0 makes the parsed list the adapter's backing list itself. Later
						// pages addAll into that same list object, so they only need
						// notifyDataSetChanged.
						if (owner.page == 0) {
							owner.extraItems = owner.moreItems;
							owner.talkAdapter = new TalkAdapter(owner.getActivity(),
									owner.extraItems, owner.headerLayout, owner.handler);
							owner.talkList.setAdapter(owner.talkAdapter);
						} else {
							owner.extraItems.addAll(owner.moreItems);
							owner.talkAdapter.notifyDataSetChanged();
						}
					}else{
						// An empty first page shows the publish button. Any empty page clears the
						// loading flag.
						if (owner.page == 0) {
							owner.publishButton.setVisibility(View.VISIBLE);
						}
						TalkFragment.resetLoading(owner);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure also clears the loading flag, so the next page request can
					// still run.
					TalkFragment.resetLoading(owner);
				}
				break;
				
			case 1:
				owner.talkAdapter.removeTalk(Integer.parseInt(msg.obj.toString()));
				break;
				
			case 101:
				TalkFragment.setEditImage(owner, msg.obj.toString());
				break;
				
			case 102:
				// the message must carry an object
				msg.obj.toString();
				TalkFragment.deleteEmoji(owner);
				break;
				
			case 103:
				// A top-level comment on a talk uses commentId "0" and an empty hint. The talk is
				// looked up by its list position in extraItems, so the position must be valid for
				// the current list.
				owner.commentId = "0";
				owner.commentEditText.setHint("");
				int listPosition = Integer.parseInt(msg.obj.toString());
				owner.talkId = ((Talk) owner.extraItems.get(listPosition)).getId();
				break;

			case 104:
				Comment com = (Comment) msg.obj;
				owner.commentEditText.setHint("\u56de\u590d" + com.getNickname() + "\uff1a");

				// A reply to a comment records that comment's id and the id of the talk it belongs
				// to.
				owner.commentId = com.getId();
				owner.talkId = com.getTalk_id();
				break;

			default:
				break;
			}; // end switch
		}
	};

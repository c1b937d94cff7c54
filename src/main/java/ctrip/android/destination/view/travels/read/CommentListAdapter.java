/*
 * Reads the comment list straight from the activity's comments field on every call, so the adapter
 * holds no copy, and the activity must call notifyDataSetChanged after changing that list. Avatars
 * are bound through the activity's bindAvatar. A reply tap writes its state into the activity's
 * isReplying flag and commentEdit field, which the activity then reads when the input is sent.
 */
package ctrip.android.destination.view.travels.read;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.foundation.util.StringUtil;

/**
 * The note's comments, as the comment screen holds them: who, when, what, and the author's answer
 * when there is one. "Reply" starts a reply to that comment in the screen's input.
 */
class CommentListAdapter extends BaseAdapter {
    private final TrNoteCommentListActivity activity;

    CommentListAdapter(TrNoteCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.comments.size();
    }

    @Override
    public DistrictJournalCommentItemModel getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id says nothing about which comment it is once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Every field, including the answer's visibility and
        // the reply listener, is set again each time, so nothing carries over from the comment the
        // row showed before.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.dest_gs_itinerary_comment_item, parent, false);
        final DistrictJournalCommentItemModel comment = getItem(position);
        activity.bindAvatar((CtripCircleImageView) row.findViewById(R.id.comment_avatar), comment.coverImgUrl, comment.clientAuth);
        ((TextView) row.findViewById(R.id.comment_user)).setText(comment.commentUserName);
        ((TextView) row.findViewById(R.id.comment_time)).setText(comment.commentTime);
        ((TextView) row.findViewById(R.id.comment_content)).setText(comment.commentContent);
        TextView answer = (TextView) row.findViewById(R.id.comment_answer);
        if (StringUtil.emptyOrNull(comment.answerContent)) {
            // GONE rather than INVISIBLE, so a comment without an answer leaves no blank gap.
            answer.setVisibility(View.GONE);
        } else {
            answer.setVisibility(View.VISIBLE);
            // Shown as name, full-width colon, then text, so answer user "A" with "thanks" shows
            // "A：thanks".
            answer.setText(comment.answerUserName + "：" + comment.answerContent);
        }
        row.findViewById(R.id.comment_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.isReplying = true;
                // The input's tag holds the id of the comment being replied to, and its hint
                // becomes "回复" plus the commenter's name. The tag and hint stay set until other
                // code changes them.
                activity.commentEdit.setTag(comment.commentId);
                activity.commentEdit.setHint("回复" + comment.commentUserName);
                KeyboardUtil.showKeyboard(activity.commentEdit);
            }
        });
        return row;
    }
}

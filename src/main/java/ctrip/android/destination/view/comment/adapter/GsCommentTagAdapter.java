/*
 * Feeds a RecyclerView of tag chips on the comment writing page. Each chip shows an item's
 * businessName, and a tap reports the chip's position to the OnTagItemClick passed in the
 * constructor. A null list produces zero items instead of failing.
 */
package ctrip.android.destination.view.comment.adapter;

import ctrip.android.destination.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class GsCommentTagAdapter extends RecyclerView.Adapter<GsCommentTagAdapter.GSCommentTagViewHolder> {

    private FragmentActivity fragmentActivity;
    private ArrayList<WriteCommentPageConfigScoreItemModel> tagDatas;
    private OnTagItemClick  onTagItemClick = null;


    /**
     * Receives the adapter position of the tapped chip; the caller looks up the item in its own
     * list.
     */
    public interface OnTagItemClick{
        void onItemClick(int position);
    }


    /**
     * The listener is called without a null check on every tap, so it must be non-null.
     */
    public GsCommentTagAdapter(FragmentActivity fragmentActivity, ArrayList<WriteCommentPageConfigScoreItemModel> tagDatas, OnTagItemClick onTagItemClick){
        this.fragmentActivity = fragmentActivity;
        this.tagDatas = tagDatas;
        this.onTagItemClick = onTagItemClick;
    }

    @NonNull
    @Override
    public GSCommentTagViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gs_miniapp_comment_tag_view, null);
        return new GSCommentTagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GSCommentTagViewHolder gsCommentTagViewHolder, final int position) {
        // Guard for a null list. getItemCount already returns 0 in that case, so binding should
        // not reach here with null.
        if(tagDatas == null) {
            LogUtil.d("testuser","testuser tagDatas is null");
            return;
        }
        gsCommentTagViewHolder.tagTextView.setText(tagDatas.get(position).businessName);
        // The click captures the position at bind time, so the reported index is correct as long
        // as items are rebound after the list changes.
        gsCommentTagViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

   /**
    * Looks up the tag text view once when the holder is created, so binding only sets its text.
    */
   class GSCommentTagViewHolder extends RecyclerView.ViewHolder{
        // Fields
        private TextView   tagTextView;

        // Constructors
        private GSCommentTagViewHolder(View itemView) {
            super(itemView);
            tagTextView = (TextView) itemView.findViewById(R.id.gs_miniapp_comment_titlebar_tag_id);
        }
   }


}

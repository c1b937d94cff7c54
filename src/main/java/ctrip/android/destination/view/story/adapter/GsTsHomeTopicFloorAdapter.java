/*
 * Feeds topic floor entries into a RecyclerView, one row per GsTsTopicFloorDto with a round cover
 * image and a title. Each bound row sets its cover width to the title's measured text width plus a
 * fixed padding, so the cover grows with the title length. A tap on the title passes that entry to
 * the TopicFloorListener given at construction.
 */
package ctrip.android.destination.view.story.adapter;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.library.utils.GSSystemUtil;
import ctrip.android.destination.view.story.entity.GsTsTopicFloorDto;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.view.R;

import java.util.ArrayList;
import java.util.List;

public class GsTsHomeTopicFloorAdapter extends RecyclerView.Adapter<GsTsHomeTopicFloorAdapter.TopicViewHolder> {

  public interface TopicFloorListener {
    void onItemClick(GsTsTopicFloorDto position);
  }

  private List<GsTsTopicFloorDto> topicFloorDtos;
  private TopicFloorListener topicFloorListener;

  public GsTsHomeTopicFloorAdapter(TopicFloorListener topicFloorListener) {
    this.topicFloorListener = topicFloorListener;
  }

  public List<GsTsTopicFloorDto> getTopicFloorDtos() {
    return topicFloorDtos;
  }

  /**
   * Copies the given items into a list this adapter owns, reusing that list after the first call.
   * The method does not notify the adapter, so callers must trigger a refresh for the rows to
   * redraw.
   */
  public void setTopicFloorDtos(List<GsTsTopicFloorDto> topics) {
    if (this.topicFloorDtos != null) {
      this.topicFloorDtos.clear();
    } else {
      this.topicFloorDtos = new ArrayList<>();
    }
    this.topicFloorDtos.addAll(topics);
  }

  @NonNull @Override
  public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.gs_trip_shoot_home_topic_floor_item, parent, false);
    return new TopicViewHolder(itemView);
  }

  @Override public void onBindViewHolder(@NonNull final TopicViewHolder holder, int position) {
    if (holder != null){
      holder.bind(position,topicFloorDtos.get(position));
    }
  }

  @Override public int getItemCount() {
    // Reports 0 until setTopicFloorDtos has run once.
    return topicFloorDtos == null?0:topicFloorDtos.size();
  }


  class TopicViewHolder extends RecyclerView.ViewHolder{

    TextView topicContent;
    ImageView topicCover;

    TextPaint paint;
    /**
     * 43dp converted to pixels once per holder; it is added to the title width to get the cover
     * width.
     */
    float padding = GSSystemUtil.getPxFromDp(43f);

    public TopicViewHolder(@NonNull View itemView) {
      super(itemView);
      topicContent = itemView.findViewById(R.id.gs_trip_shoot_topic_title);
      topicCover = itemView.findViewById(R.id.gs_trip_shoot_topic_cover);
      paint = topicContent.getPaint();
    }

    void bind(int position,final GsTsTopicFloorDto gsTsTopicFloorDto){
      ImageLoaderHelper.displayImageWithCircleImage(topicCover,gsTsTopicFloorDto.getImage().getOriginalUrl());
      String text = gsTsTopicFloorDto.getTitle();
      float measureText = paint.measureText(text);
      // For example, a title measuring 120.6 px with a padding of 86 px gives 206.6, which the
      // cast cuts to a 206 px cover; requestLayout applies the new width.
      topicCover.getLayoutParams().width = (int) (measureText + padding);
      topicCover.requestLayout();
      topicContent.setText(text);
      // Only the title text is clickable; with a null listener, the tap does nothing.
      topicContent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (topicFloorListener != null){
                topicFloorListener.onItemClick(gsTsTopicFloorDto);
            }
        }
      });
    }

  }
}

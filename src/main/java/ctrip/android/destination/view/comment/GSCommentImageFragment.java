/*
 * Full-screen viewer over a list of comment images that can delete images and return the rest to
 * the caller. Callers pass a start index, the list and optionally a showfoot flag as arguments.
 * onCreate hands these to the parent list fragment, and onViewCreated adds the delete button.
 * back, also run by the back key, returns the list under "piclist" and finishes the activity.
 */
package ctrip.android.destination.view.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.common.pic.viewer.ImageListFragment;
import ctrip.android.destination.view.support.DialogHelper;

import java.util.ArrayList;

public class GSCommentImageFragment extends ImageListFragment
{
  /**
   * Controls whether the delete button is added; it stays true unless the showfoot argument is
   * present and false.
   */
  boolean isshowFoot = true;

  public static GSCommentImageFragment newInstance(int paramInt, ArrayList<ImageInfo> paramArrayList)
  {
    GSCommentImageFragment localGSCommentImageFragment = new GSCommentImageFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("img_page_index", paramInt);
    localBundle.putSerializable("all_image_list", paramArrayList);
    localGSCommentImageFragment.setArguments(localBundle);
    return localGSCommentImageFragment;
  }

  /**
   * Starts the viewer in its own activity for request 666 without a showfoot key, so the delete
   * button is shown.
   */
  public static void goWithActivity(Fragment paramFragment, int paramInt, ArrayList<ImageInfo> paramArrayList)
  {
    Bundle localBundle = new Bundle();
    localBundle.putInt("img_page_index", paramInt);
    localBundle.putSerializable("all_image_list", paramArrayList);
    GSGenericFragmentActivity.startForResult(paramFragment, 666, GSCommentImageFragment.class, localBundle);
  }

  public static void goWithActivity(Fragment paramFragment, int paramInt, ArrayList<ImageInfo> paramArrayList, boolean paramBoolean)
  {
    Bundle localBundle = new Bundle();
    localBundle.putInt("img_page_index", paramInt);
    localBundle.putBoolean("showfoot", paramBoolean);
    localBundle.putSerializable("all_image_list", paramArrayList);
    GSGenericFragmentActivity.startForResult(paramFragment, 666, GSCommentImageFragment.class, localBundle);
  }

  /**
   * Returns the list, with any deletions, under the "piclist" extra with result RESULT_OK,
   * then closes.
   */
  void back()
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("piclist", this.allImageList);
    getActivity().setResult(Activity.RESULT_OK, localIntent);
    getActivity().finish();
  }

  /**
   * Only confirming runs GSCommentImageFragment$2, which removes the current image and calls back
   * once the list is empty; cancel has no listener.
   */
  final void delImage()
  {
    DialogHelper.showDialog(getActivity(), "删除图片\n您确定要删除这图片吗？", "确定", "取消", new GSCommentImageFragment$2(this), null);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.PageCode = "destination_comment_detail";
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      // getInt yields 0 when no index was passed, so the viewer then starts at the first image.
      this.currentImageIndex = localBundle.getInt("img_page_index");
      this.allImageList = ((ArrayList)localBundle.getSerializable("all_image_list"));
      setAllImageList(this.allImageList);
      if (localBundle.containsKey("showfoot"))
        this.isshowFoot = localBundle.getBoolean("showfoot");
    }
  }

  public boolean onBack()
  {
    back();
    // back has already set the result and finished the activity before false is returned.
    return false;
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    if (this.isshowFoot)
    {
      this.mHeadView.setRightImage(R.drawable.dest_btn_gs_img_del);
      this.mHeadView.setRightBtnListener(new GSCommentImageFragment$1(this));
    }
  }
}

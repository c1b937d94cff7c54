/*
 * List adapter for albums. Each row shows the album's display name, its image count in parentheses
 * and a cover picture, using a view holder kept in the row's tag. The cover is the first image
 * loaded from local storage, preferring its thumbnail path, or a thumbnail fetched by album id
 * when the album has no images.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.GalleryHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.StringUtil;

import java.util.LinkedList;

public class AlbumAdapter extends BaseAdapter {

    private Context context;
    private LinkedList<AlbumInfo> albums;

    public AlbumAdapter(Context context, LinkedList<AlbumInfo> albums) {
        this.context = context;
        // A null list leaves albums null; getCount and getItem then dereference it, so callers
        // must pass a list.
        if (albums != null)
            this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row's layout params come from the ListView.
            convertView = LayoutInflater.from(context).inflate(
                    2130903245, null);
            viewHolder = new AlbumViewHolder(this);

            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.album_img);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.album_name);
            viewHolder.countView = (TextView) convertView
                    .findViewById(R.id.album_pic_count);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) convertView.getTag();
        }

        // Assumes item.images is non-null; its size drives both the count text and the cover
        // choice.
        AlbumInfo item = (AlbumInfo) albums.get(position);

        // e.g. 12 images show "(12)".
        viewHolder.countView.setText("(" + item.images.size() + ")");
        viewHolder.nameView.setText(item.displayName);
        // Empty album: GalleryHelper supplies the thumbnail bitmap by album id.
        if (item.images.size() <= 0) {//展示默认的缩略图
            Bitmap bitmap = GalleryHelper.getThumbImage(context, item.id);
            viewHolder.imageView.setImageBitmap(bitmap);
        } else {
            ImageInfo tempImage = item.images.get(0);
            String imagePath = tempImage.allPath;
            String imageThumb = tempImage.thumbPath;
            // 为防止出现缩略图为空的情况, 先写此规避这个bug
            if (!StringUtil.emptyOrNull(imageThumb)) {
                imagePath = imageThumb;
            }

            ImageView imageView = viewHolder.imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The rotation goes on the ImageView's own tag; the holder stays on convertView's tag,
            // so the two do not collide.
            imageView.setTag(tempImage.rotate);
            // Loads from a file URI with the options that skip the memory cache.
            ImageLoaderHelper.displayImage(
                    "file:///" + imagePath,
                    imageView,
                    AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutMemory(),
                    AsyncImageLoaderHelper.getCtripImageLoadingListener());
        }


        return convertView;
    }
}

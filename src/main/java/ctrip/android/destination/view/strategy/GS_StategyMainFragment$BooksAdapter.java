/*
 * Binds guide models to list rows in one of two modes chosen at construction. In downloaded mode a
 * row shows size and download date, hides the progress circle, and gets long-press delete and
 * click listeners. In the other mode it shows likes and size. There, the circle's state comes from
 * the model's downloaded flag, status and progress, the download service's task map, network
 * availability and the fragment's download permission. startLoad switches one row between pause
 * and download, updating both the model and the visible circle. Rows are recycled through a
 * ViewHolder stored in the row's tag.
 */
package ctrip.android.destination.view.strategy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.GSCircleLoadingView;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GS_StategyMainFragment$BooksAdapter extends BaseAdapter
{
    final GS_StategyMainFragment fragment;
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show after notifyDataSetChanged.
     */
    ArrayList<GSStrategyModel> WikiList = new ArrayList<GSStrategyModel>();
    /**
     * Chooses between the downloaded-guides binding and the downloadable binding in handleViews.
     */
    boolean isAllDownPage;

    public GS_StategyMainFragment$BooksAdapter(GS_StategyMainFragment fragment, ArrayList<GSStrategyModel> wikiList, boolean isAllDownPage2)
    {
        this.fragment = fragment;
        this.WikiList = wikiList;
        this.isAllDownPage = isAllDownPage2;
    }

    @Override
    public int getCount()
    {
        return this.WikiList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return WikiList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the destination id as the row id.
        return this.WikiList.get(position).cyDestinationId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return handleViews(position, convertView, parent, WikiList);
    }

    // 下載按鈕的點擊：暫停或開始下載
    final void startLoad(GSStrategyModel model)
    {
        GSCircleLoadingView loading = new GSCircleLoadingView(fragment.getAppContext());

        // The child index is the row's list index minus the first visible position; for example,
        // index 7 with first visible 5 gives child 2.
        int position = fragment.bookadapter.WikiList.indexOf(model);
        int visiblePosition = fragment.bookListView.getFirstVisiblePosition(); // 可以見的第一個子項idx
        View view = fragment.bookListView.getChildAt(position - visiblePosition);
        ListAdapter adapter = fragment.bookListView.getAdapter();
        // Rebinding the row through the adapter refreshes its views from the model before its
        // loading circle is fetched and updated.
        adapter.getView(position, view, fragment.bookListView);
        loading = (GSCircleLoadingView) view.findViewById(R.id.loading_circle); // 下載狀態控件

        // A downloading model is paused; every other status goes to the start branch.
        if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading)
        {
            // 正處於下載狀態
            TraceUtil.logCode("c_pause");

            LogUtil.e(GS_StategyMainFragment.TAG, "暂停了" + model.NameZhCn + "下载,当前进度：" + model.progress);
            model.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause; // 模型狀態

            // 暫停下載
            fragment.connUtil.pauseTaskModelById(model.cyDestinationId);
            // Progress is reapplied so the paused circle keeps showing the current percentage.
            loading.setProgress(model.progress);
            loading.setStatePause();
        }
        else
        {
            Map<String, Object> p = new HashMap<String, Object>();
            p.put("id", model.cyDestinationId);
            p.put("name", model.NameZhCn);
            // The tap is logged before the checks, so it is recorded even when the download is
            // then refused.
            TraceUtil.logCodeWithParams("c_download", p);
            // 正處於未下載中的狀態
            if (GSPicDownLoadService.mTaskMap.size() >= 5)
            {
                // With 5 or more tasks already in the service's task map, only a toast is shown
                // and the model's status stays unchanged.
                CommonUtil.showToast("等待任务过多，请稍后再试");
            }
            else if (GSStrategyUtil.isSDCardMemoryEnough())
            {
                // indexOf matches by equals, so this entry may be a distinct object equal to
                // model; model itself is set on the next line as well.
                fragment.bookadapter.WikiList
                .get(
                        fragment.bookadapter.WikiList.indexOf(model)).downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading; // 界面顯示狀態
                model.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading; // 模型狀態
                // The circle switches to progress before the download starts through a new
                // GSJsonFileDownloadUtil built on the fragment's binder.
                loading.setStateProgress(); // 顯示出 ”正在下載“ 的界面
                loading.setProgress(model.progress);

                // 開始下載
                new GSJsonFileDownloadUtil(fragment.binder, fragment.activity).startDownload(model);
            }
            else
            {
                // 提示內存已不足
                CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
                // With too little storage the model is marked paused rather than left unstarted,
                // so the circle shows pause with its current progress.
                model.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause; // 模型狀態

                loading.setProgress(model.progress);
                loading.setStatePause();
            }
        }

    }

    /**
     * Fills holder with the row's subviews and returns the same holder; it is called only when a
     * new row is inflated.
     */
    private ViewHolder findViews(ViewHolder holder, View view)
    {
        holder.bookcor = (ImageView) view.findViewById(R.id.gs_book_cor);
        holder.book_name = (TextView) view.findViewById(R.id.book_name);
        holder.book_ename = (TextView) view.findViewById(R.id.book_ename);
        holder.book_size = (TextView) view.findViewById(R.id.book_size);
        holder.book_goods = (TextView) view.findViewById(R.id.book_goods);
        holder.newicn = (ImageView) view.findViewById(R.id.gs_book_new);
        holder.loadingView = (GSCircleLoadingView) view
                .findViewById(R.id.loading_circle);
        return holder;
    }

    private View handleViews(final int position,
            View convertView, ViewGroup parent,
            final ArrayList<GSStrategyModel> wikiList)
    {
        final GSStrategyModel model = wikiList.get(position);
        final ViewHolder holder;
        // New rows are inflated and their holder is stored in the tag; recycled rows reuse that
        // holder without further lookups.
        if (convertView == null)
        {
            holder = new ViewHolder();
            // 僅在查找項目佈局（本次初始化）
            LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            convertView = inflater.inflate(
                    R.layout.gs_strategy_book, null);
            findViews(holder, convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderHelper.displaySmallImage(
                holder.bookcor, model.ImageUrl);
        holder.book_name.setText(model.NameZhCn);
        holder.book_ename.setText(model.NameEn);

        holder.loadingView.setProgress(model.progress);

        if (isAllDownPage)
        {
            // In this mode book_goods shows the size and book_size shows the download date, the
            // reverse of the other mode. Both listeners are set on every bind, so a recycled row
            // never keeps a previous model's listeners.
            holder.book_goods.setText(model.wikiSize);
            holder.book_size.setText(model.downLoadDate);

            // 全部下载
            holder.loadingView.setVisibility(View.GONE);

            // 長按監聽
            convertView
            .setOnLongClickListener(new DeleteLongClickListener(fragment, model));

            // 點擊監聽: opens the book's contents
            convertView.setOnClickListener(new GS_StategyMainFragment$BooksAdapter$1(this, model));
        }
        else
        {
            // In this mode book_goods shows likes and book_size shows the size, and the circle is
            // visible unless a later check hides it.
            holder.book_goods.setText(model.goodCount + "赞");
            holder.book_size.setText(model.wikiSize);
            holder.loadingView.setVisibility(View.VISIBLE);

            // 下載服務中已有該任務時，以服務中的狀態為準
            if (fragment.connUtil != null
                    & GSPicDownLoadService.mTaskMap
                    .containsKey(model.cyDestinationId))
            {
                // Reached only when connUtil is set and the service task map holds this id; the
                // service's status then overrides the model's.
                model.downLoadStatus = fragment.connUtil
                        .getDownLoadStatus(model.cyDestinationId);
            }

            // For a downloaded model, progress 100 shows complete, and otherwise the circle pauses
            // unless the status is downloading. For one not downloaded, a downloading status shows
            // complete at 100 or progress, Pause shows pause, and any other status shows start.
            // For example, not downloaded with status Pause and progress 40 gives a paused circle
            // at 40.
            if (model.hasAlreadyDownLoad)
            {
                if (model.progress == 100)
                {
                    holder.loadingView.setStateComplete();
                }
                else
                {
                    if (model.downLoadStatus != GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading)
                    {
                        holder.loadingView.setStatePause();
                        holder.loadingView.setProgress(model.progress);
                    }
                    else
                    {
                        holder.loadingView.setStateProgress();
                        holder.loadingView.setProgress(model.progress);
                    }
                }
            }
            else
            {
                if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading)
                {
                    if (model.progress == 100)
                    {
                        holder.loadingView.setStateComplete();
                    }
                    else
                    {
                        holder.loadingView.setStateProgress();
                        holder.loadingView.setProgress(model.progress);
                    }
                }
                else if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.Pause)
                {
                    holder.loadingView.setStatePause();
                    holder.loadingView.setProgress(model.progress);
                }
                else if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading)
                {
                    holder.loadingView.setStateProgress();
                    holder.loadingView.setProgress(model.progress);
                }
                else
                {
                    holder.loadingView.setStateStart();
                }
            }

            // Without a network, pause overrides whichever state was chosen above, keeping the
            // progress value.
            if (!GSNetworkStateChecker.isNetworkAvailable())
            {
                holder.loadingView.setStatePause();
                holder.loadingView.setProgress(model.progress);
            }

            // When downloads are not allowed the circle is hidden, although its state was still
            // set.
            if (!fragment.ifAllowWikiDownload)
            {
                holder.loadingView.setVisibility(View.GONE);
            }
        }

        // 是否是最新
        if (model.isNew)
        {
            // Both branches set visibility, because a recycled row may still show the previous
            // item's badge.
            holder.newicn.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.newicn.setVisibility(View.GONE);
        }

        // 圆圈View的监听: starts or pauses the download
        holder.loadingView.setOnClickListener(new GS_StategyMainFragment$BooksAdapter$2(this, model));
        // The circle's click listener is bound to this model in both modes, including when the
        // circle is hidden.
        return convertView;
    }

    /**
     * Per-row cache of subviews kept in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder
    {
        ImageView bookcor;

        TextView book_name;

        TextView book_ename;

        TextView book_size;

        TextView book_goods;

        ImageView newicn;

        GSCircleLoadingView loadingView;

    }
}

/*
 * Builds the travel-note editing screen around a drag-sort list whose header holds the cover,
 * title and trip facts. The note being edited lives in the static editViewModel, which every
 * sub-screen reads and changes. initData either loads a draft by local id or starts an empty note
 * titled from the arguments. One click handler opens the sub-screens for pictures, notes, places,
 * route, tags and cover; their callbacks change editViewModel and call markDraftAndSave, and
 * onActivityResult refreshes the list after pictures or a cover were chosen.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.Calendar;

/**
 * The travel-note editor: cover, title and trip facts on top, then the note's days, places,
 * pictures and notes as rows that can be dragged into place; below, the actions to add pictures,
 * notes and places, to sort the route and to choose tags. Every change is kept at once in the local
 * drafts. The note being edited is the static editViewModel, which the editor's sub-screens work on.
 *
 * The screen opens a draft by its local id (the activity's "itinerary_local_id"), or starts a new
 * note with the title given under titleKey.
 */
public class TrNoteEditFragment extends GSBaseFragment
{
    public static final String destHomeKey = "key_dest_home";
    public static final String titleKey = "key_ite_title";

    /**
     * Request codes told apart in onActivityResult.
     */
    private static final int REQUEST_ADD_IMAGE = 1;
    private static final int REQUEST_COVER = 2;
    /**
     * Preference key for the note tip; showNoteTip sets it to false.
     */
    private static final String KEY_NOTE_TIP = "sp_destination_key_dest_ite_note_show";

    /** The note being edited. */
    static ItineraryEditViewModel editViewModel = ItineraryEditViewModel.createNewEmptyIte();

    ItineraryEditAdapter adapter;
    DragSortListView listView;
    EditText titleText;
    EditHeadBaseInfo headInfo;
    ImageView coverImageView;
    View coverHintView;
    View footerView;
    /** Set by every save; leaving the editor then shows the "kept as draft" notice. */
    boolean isDraft = false;
    /**
     * Posts work to the main thread; scrolling and the step after adding pictures run through it
     * after the current work is done.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The title goes into the arguments under titleKey, and initData reads it back when no draft
     * id is present.
     */
    public static TrNoteEditFragment newInstance(String title)
    {
        TrNoteEditFragment fragment = new TrNoteEditFragment();
        Bundle args = new Bundle();
        args.putString(titleKey, title);
        fragment.setArguments(args);
        return fragment;
    }

    /** The note being edited (the name its sub-screens use). */
    public static ItineraryEditViewModel getInstance()
    {
        return editViewModel;
    }

    /**
     * All three accessors return the same static object, so after initData replaces it the
     * sub-screens see the new one.
     */
    public static ItineraryEditViewModel getEditViewModel()
    {
        return editViewModel;
    }

    public static ItineraryEditViewModel getCurrentNote()
    {
        return editViewModel;
    }

    /** Shows a note's picture in a row or the cover. */
    static void loadImage(TrNoteEditFragment fragment, String url, ImageView imageView)
    {
        // FIT_XY stretches the picture to the view's bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The stored url goes through DestFileUtil.getImgUrl first and is shown with the
        // large-image display options.
        ImageLoaderHelper.displayImage(DestFileUtil.getImgUrl(url), imageView, AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(),
                new TrNoteEditFragment$8(fragment, imageView));
    }

    /** Moves the list to the node at index of the note. */
    static void scrollToNode(TrNoteEditFragment fragment, int index)
    {
        // The static form lets other classes reach the instance method, which adds the header
        // count.
        fragment.scrollToNode(index);
    }

    /** Shows the picture that became the note's cover. */
    static void showCoverPreview(TrNoteEditFragment fragment, String coverImg)
    {
        // Skipped when the fragment has no activity, since the dialog needs one.
        if (fragment.getActivity() != null)
        {
            new TrNoteEditFragment$16(fragment, fragment.getActivity(), coverImg).show();
        }
    }

    @Override
    public View initView(View view, ViewGroup container, Bundle savedInstanceState)
    {
        PageCode = "travelnotes_write";
        view = layoutInflater().inflate(R.layout.dest_gs_itinerary_edit, null);
        listView = (DragSortListView) view.findViewById(R.id.edit_list);
        View header = layoutInflater().inflate(R.layout.dest_gs_itinerary_edit_header, null);
        coverImageView = (ImageView) header.findViewById(R.id.edit_cover_image);
        coverHintView = header.findViewById(R.id.edit_cover_hint);
        titleText = (EditText) header.findViewById(R.id.edit_title);
        headInfo = (EditHeadBaseInfo) header.findViewById(R.id.edit_head_info);
        titleText.setOnClickListener(new TrNoteEditFragment$12(this));
        header.findViewById(R.id.edit_title_icon).setOnClickListener(new TrNoteEditFragment$18(this));
        // The cover area shares the one clickListener with the buttons, which tells them apart by
        // view id.
        header.findViewById(R.id.edit_cover).setOnClickListener(clickListener);
        // The header is added before setAdapter, as ListView requires on older platform versions.
        listView.addHeaderView(header);
        // The footer is only inflated here; addEmptyFooter adds it later, and only when the note
        // is empty.
        footerView = layoutInflater().inflate(R.layout.dest_gs_itinerary_edit_footer, null);

        adapter = new ItineraryEditAdapter(this, getActivity());
        listView.setAdapter(adapter);
        // One controller object handles both the touch that starts a drag and the floating row
        // shown while dragging.
        DragSortController2 controller = new DragSortController2(this, listView);
        listView.setOnTouchListener(controller);
        listView.setFloatViewManager(controller);

        // Every page button goes to the same clickListener.
        for (int id : new int[]{R.id.edit_back, R.id.edit_preview, R.id.edit_publish, R.id.edit_add_image,
                R.id.edit_add_note, R.id.edit_add_place, R.id.edit_route, R.id.edit_tags})
        {
            view.findViewById(id).setOnClickListener(clickListener);
        }
        return view;
    }

    @Override
    public void initData()
    {
        // A draft id in the activity's intent takes priority over any title argument.
        String localId = getActivity() == null ? null : getActivity().getIntent().getStringExtra("itinerary_local_id");
        if (!StringUtil.emptyOrNull(localId))
        {
            // A fresh empty model holds the local id while the draft is fetched; the method then
            // returns without saving or refreshing, leaving that to the callback.
            editViewModel = ItineraryEditViewModel.createNewEmptyIte();
            editViewModel.localId = localId;
            DestinationSender.getItineraryAction(getActivity()).getDistrictJournalById(new TrNoteEditFragment$13(this, localId), localId);
            return;
        }
        // A new note replaces whatever the static field still held from an earlier screen.
        editViewModel = ItineraryEditViewModel.createNewEmptyIte();
        String title = getArguments() == null ? null : getArguments().getString(titleKey);
        // An empty or missing title keeps the empty note's default title.
        if (!StringUtil.emptyOrNull(title))
        {
            editViewModel.title = title;
        }
        titleText.setText(editViewModel.title);
        headInfo.setData(editViewModel, getActivity());
        // Saving at once makes even an untouched new note a draft, so leaving shows the draft
        // notice.
        markDraftAndSave();
        adapter.notifyDataSetChanged();
    }

    /**
     * Instance fields are set before initView runs, so this listener already exists when the views
     * are wired to it.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int id = v.getId();
            if (id == R.id.edit_back)
            {
                leave();
            } else if (id == R.id.edit_preview)
            {
                TraceUtil.logCode("c_preview");
                // The draft is saved first so the preview opens the current content by local id;
                // isDraft is then cleared before the editor closes.
                markDraftAndSave();
                TrNoteDetailHomeView.openDraft(getActivity(), editViewModel.localId);
                isDraft = false;
                finishCurrentActivity();
            } else if (id == R.id.edit_publish)
            {
                TraceUtil.logCode("c_publish");
                publish();
            } else if (id == R.id.edit_add_image)
            {
                TraceUtil.logCode("c_addphoto");
                // The result arrives in onActivityResult under REQUEST_ADD_IMAGE, which only saves
                // the note and refreshes the list.
                startActivityForResult(new Intent(getActivity(), AddImgActivity.class), REQUEST_ADD_IMAGE);
            } else if (id == R.id.edit_add_note)
            {
                TraceUtil.logCode("c_addnote");
                // A null model makes AddNoteFragment create a new note.
                AddNoteFragment noteFragment = new AddNoteFragment(null);
                noteFragment.setOnNoteSelectListener(new TrNoteEditFragment$19(TrNoteEditFragment.this));
                CtripFragmentExchangeController.addFragment(getFragmentManager(), noteFragment, noteFragment.getTagName());
            } else if (id == R.id.edit_add_place)
            {
                TraceUtil.logCode("c_addplace");
                addPlace();
            } else if (id == R.id.edit_route)
            {
                TraceUtil.logCode("c_schedule");
                new TrNoteEditFragment$7(TrNoteEditFragment.this, getActivity(), R.layout.dest_gs_itinerary_route_edit).createDialog2().show();
            } else if (id == R.id.edit_tags)
            {
                TraceUtil.logCode("c_addtag");
                AddTagFragment tagFragment = new AddTagFragment();
                // Any tag change is saved as a draft straight away.
                tagFragment.listener = new TagSelectListener()
                {
                    @Override
                    public void onTagsChanged()
                    {
                        markDraftAndSave();
                    }
                };
                CtripFragmentExchangeController.addFragment(getFragmentManager(), tagFragment, tagFragment.getTagName());
            } else if (id == R.id.edit_cover)
            {
                // The cover is picked from the note's own pictures, so a note without pictures
                // gets a hint instead.
                if (editViewModel.getImageViewModels().isEmpty())
                {
                    DialogHelper.showInfo(getActivity(), "请先添加照片");
                    return;
                }
                // The chooser gets the note's pictures and title, and its result comes back under
                // REQUEST_COVER.
                GSGenericFragmentActivity.startForResult(TrNoteEditFragment.this, REQUEST_COVER, CoverChoiceFragment.class,
                        CoverChoiceFragment.buildArguments(editViewModel.getImageViewModels(), editViewModel.title));
            }
        }
    };

    /** A place for the note: searched near the last place, then dated. */
    private void addPlace()
    {
        // Without a valid last place the search runs with empty coordinates.
        ItineraryLocationViewModel last = editViewModel.getLastValidLocationViewModel();
        String latitude = last == null ? "" : last.latitude;
        String longitude = last == null ? "" : last.longitude;
        SpotSearchFragment searchFragment = new SpotSearchFragment(SpotSearchFragment.SpotSearchType.NEW, latitude, longitude)
        {
            @Override
            public void onLocationSelected(LocationItemModel model)
            {
                // All back-stack entries are popped, so the search screen and any screens stacked
                // with it close before the date dialog opens.
                int count = getFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < count; i++)
                {
                    getFragmentManager().popBackStack();
                }
                // A null pick closes the search without adding a place.
                if (model != null)
                {
                    pickDate(model);
                }
            }
        };
        CtripFragmentExchangeController.addFragment(getFragmentManager(), searchFragment, searchFragment.getTagName());
    }

    final void pickDate(LocationItemModel model)
    {
        // The date dialog starts on today; Calendar.MONTH is zero-based.
        Calendar today = Calendar.getInstance();
        new TrNoteEditFragment$4(this, getActivity(), 0, new TrNoteEditFragment$3(this, model),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Publishing needs a signed-in user, a title and some content; the destinations are chosen first. */
    final void publish()
    {
        // Checks run in this order: title, then content, then sign-in, so a signed-out user
        // without a title is told about the title first.
        if (StringUtil.emptyOrNull(editViewModel.title))
        {
            DialogHelper.showInfo(getActivity(), "请填写游记标题");
            return;
        }
        if (editViewModel.nodeList.isEmpty())
        {
            DialogHelper.showInfo(getActivity(), "游记还没有内容");
            return;
        }
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            // After a successful sign-in publish runs again and repeats every check; a cancelled
            // sign-in does nothing.
            LoginHelper.startLogin(getActivity(), new ActivityStarter.OnActivityResultCallback()
            {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    if (resultCode == Activity.RESULT_OK)
                    {
                        publish();
                    }
                }
            });
            return;
        }
        // The draft is saved first, then the whole model goes to SpotSelectFragment as a
        // serializable under KEY_MODEL.
        markDraftAndSave();
        Bundle args = new Bundle();
        args.putSerializable("KEY_MODEL", editViewModel);
        GSGenericFragmentActivity.start(getActivity(), SpotSelectFragment.class, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored before the request code is even checked.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        if (requestCode == REQUEST_ADD_IMAGE)
        {
            // Whether a cover existed is read before saving, so only a note that had no cover
            // before these pictures gets the posted step.
            boolean hadCover = !StringUtil.emptyOrNull(editViewModel.coverImg);
            markDraftAndSave();
            adapter.notifyDataSetChanged();
            // position is the index of a node in the note; it is -1 when the result carries none,
            // and then nothing scrolls.
            int position = data == null ? -1 : data.getIntExtra("position", -1);
            if (position >= 0)
            {
                scrollToNode(position);
            }
            if (!hadCover)
            {
                // Posted to run after the current work on the main thread, with the same position.
                handler.post(new TrNoteEditFragment$6(this, position));
            }
        } else if (requestCode == REQUEST_COVER)
        {
            markDraftAndSave();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBack()
    {
        // leave always returns true, so every back press is handled by this editor.
        return leave();
    }

    /** Leaving a note that was changed shows that it is kept among the drafts. */
    private boolean leave()
    {
        // The keyboard is hidden before the dialog shows or the activity finishes.
        hideInputMethodWindows(titleText);
        if (isDraft)
        {
            new TrNoteEditFragment$14(this, getActivity()).show();
        } else
        {
            finishCurrentActivity();
        }
        return true;
    }

    /** Keeps the note in the local drafts now. */
    void markDraftAndSave()
    {
        // isDraft is set before storing and stays set until preview clears it.
        isDraft = true;
        ItineraryService.refreshItineraryStats(editViewModel);
    }

    /** The rows changed their order by a drag. */
    void onNodeOrderChanged()
    {
        // A reorder is stored the same way as any other edit.
        markDraftAndSave();
    }

    void scrollToNode(int index)
    {
        // The node index is shifted by the header count because ListView positions include
        // headers, e.g. node 3 with one header is list position 4; posting delays the scroll to a
        // later turn of the main thread.
        handler.post(new TrNoteEditFragment$2(this, index + listView.getHeaderViewsCount()));
    }

    /** The pictures and notes of a place, to move them between its places. */
    void showPoiDragList(ItineraryLocationViewModel location)
    {
        // Only the nodes that collectPoiNodes gathers for this location go to the drag screen.
        PoiContentDragFragment dragFragment = new PoiContentDragFragment(ItineraryNodeHelper.collectPoiNodes(editViewModel.nodeList, location));
        dragFragment.setCallback(new NodeListChangeListener()
        {
            @Override
            public void onNodeListChanged()
            {
                // Changes from the drag screen are saved and redrawn together.
                markDraftAndSave();
                adapter.notifyDataSetChanged();
            }
        });
        CtripFragmentExchangeController.addFragment(getFragmentManager(), dragFragment, dragFragment.getTagName());
    }

    /** What others said about a place of the note. */
    void showPoiComment(ItineraryLocationViewModel location)
    {
        PoiCommentFragment commentFragment = new TrNoteEditFragment$15(this, location);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), commentFragment, commentFragment.getTagName());
    }

    /** The first time a note is written, its text is shown back as a tip. */
    void showNoteTip(String text)
    {
        // Without an activity no tip is shown and the preference is left unchanged.
        if (getActivity() == null)
        {
            return;
        }
        // The flag is set to false before the dialog shows, so the tip counts as shown even if the
        // dialog is dismissed at once.
        PreferencesHelper.getInstance(getActivity()).putBoolean(KEY_NOTE_TIP, false);
        new TrNoteEditFragment$17(this, getActivity(), text).show();
    }

    /** The cover as the note has it now. */
    void showCoverImage()
    {
        // An empty or null coverImg falls back to the default cover, with the hint visible.
        if (StringUtil.emptyOrNull(editViewModel.coverImg))
        {
            showDefaultCover();
        } else
        {
            loadImage(this, editViewModel.coverImg, coverImageView);
            // The hint is hidden once a real cover is shown, and showDefaultCover shows it again.
            coverHintView.setVisibility(View.GONE);
        }
    }

    void showDefaultCover()
    {
        ImageHelper.setDefaultImage(getActivity(), coverImageView, R.drawable.dest_icon_destination_ite_cover);
        coverHintView.setVisibility(View.VISIBLE);
    }

    /** An empty note shows what to do under its header. */
    void showFooterView()
    {
        // The false argument makes the footer not selectable.
        listView.addFooterView(footerView, null, false);
    }

    void addEmptyFooter()
    {
        // The footer count check keeps the same footer from being added twice; nothing here
        // removes it when content arrives.
        if (editViewModel.nodeList.isEmpty() && listView.getFooterViewsCount() == 0)
        {
            showFooterView();
        }
    }
}

/*
 * Reconciles the user's journals reported by the server with the notes kept on the device.
 * mergeJournals indexes the server list by journalId and deletes stored journals that the server
 * no longer lists. For each server journal it then either updates the matching local note's sync
 * status and counters or appends a new note built by fromJournalItem. fromSearchResponse builds a
 * single note from a journal detail response, and both builders map journalState to isDraft and
 * syncStatus the same way.
 */
package ctrip.android.destination.view.travels.model;

import android.annotation.SuppressLint;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.android.destination.sender.destination.action.ItineraryAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class LocalNoteModel {
	public int		journalId		= 0;
	public String	journalTitle	= "";
	public String	coverImageUrl	= "";
	public int		fromType		= 0;
	public int		journalType		= 0;
	public int		loveCount		= 0;
	public int		commentCount	= 0;
	public int		noticeCount		= 0;
	public String	authorName		= "";
	public String	publishTime		= "";
	public String	lastUpdateTime	= "";
	public int		extraCount		= 0;
	public int		serverVersion	= 0;
	public int		label			= 0;
	public int 		daysCount		= 0;
	public int 		picCount		= 0;
	public boolean	isLocalSource	= false;
	public String	draftKey		= "";
	/**
	 * Defaults to 3; the builders and the merge set 1, 2 or 4 from journalState or from comparing
	 * serverVersion values.
	 */
	public int 		syncStatus		= 3;
	/**
	 * Left null unless a journalState of 0 marks the note as a draft.
	 */
	public Boolean	isDraft			= null;
	public int		lookCount		= 0;
	public String	travelDayCount	= "";				// 旅游天数
	public String	travelTime		= "";
	public String	travelFriend	= "";				// 同行者名称
	public int		averagePrice	= 0;
	public String	journalTag		= "";

	private static Map<Integer, DistrictMyJournalItemModel> buildJournalMap(ArrayList<DistrictMyJournalItemModel> remoteNotes) {
		Map<Integer, DistrictMyJournalItemModel> map = new HashMap<Integer, DistrictMyJournalItemModel>();
		for (DistrictMyJournalItemModel journal : remoteNotes) {
			// A repeated journalId keeps the last entry in the list.
			map.put(journal.journalId, journal);
		}
		return map;
	}

	private static Map<Integer, LocalNoteModel> indexById(ArrayList<LocalNoteModel> notes) {
		Map<Integer, LocalNoteModel> local = new HashMap<Integer, LocalNoteModel>();
		for (LocalNoteModel note : notes) {
			// Notes with a journalId of 0 or less are left out, so the merge never matches or
			// updates them.
			if (note.journalId > 0) {
				local.put(note.journalId, note);
			}
		}
		return local;
	}

	private static ArrayList<LocalNoteModel> removeStaleNotes(ArrayList<LocalNoteModel> localNotes, Map<Integer, DistrictMyJournalItemModel> remoteMap) {
		ArrayList<LocalNoteModel> results = new ArrayList<LocalNoteModel>();
		for (LocalNoteModel note : localNotes) {
			// Notes with a journalId of 0 or less are always kept. A positive ID that the server
			// no longer lists removes the stored journal under the note's draftKey and drops the
			// note from the result.
			if (note.journalId > 0 && !remoteMap.containsKey(note.journalId)) {
				new ItineraryAction().removeDistrictJournal(note.draftKey);
			} else {
				results.add(note);
			}
		}
		return results;
	}

	/**
	 * Returns a new list and leaves the caller's list itself unchanged, though matched note
	 * objects from it are updated in place. Remote journals without a local counterpart are
	 * appended after the kept local notes.
	 */
	public static ArrayList<LocalNoteModel> mergeJournals(ArrayList<DistrictMyJournalItemModel> remoteNotes, ArrayList<LocalNoteModel> localNotes) {
		Map<Integer, DistrictMyJournalItemModel> remoteMap = buildJournalMap(remoteNotes);
		localNotes = removeStaleNotes(localNotes, remoteMap);
		Map<Integer, LocalNoteModel> localMap = indexById(localNotes);
		for (DistrictMyJournalItemModel remoteNote : remoteNotes) {
			LocalNoteModel mergedNote = fromJournalItem(remoteNote);
			int serverLocalVer = mergedNote.serverVersion;
			if (localMap.containsKey(remoteNote.journalId)) {
				LocalNoteModel localNote = localMap.get(remoteNote.journalId);
				int localVer = localNote.serverVersion;
				// Comparing versions sets the sync status. Local version 5 against server version
				// 3 gives 1, and local 3 against server 5 gives 2 and takes the server's day
				// count. Equal versions keep the prior status unless the server journalState is 2,
				// which gives 4.
				if (localVer > serverLocalVer) {
					localNote.syncStatus = 1;
				}
				if (localVer < serverLocalVer) {
					localNote.syncStatus = 2;
					localNote.daysCount = mergedNote.daysCount;
				}
				if (remoteNote.journalState == 2 && localVer == serverLocalVer) {
					localNote.syncStatus = 4;
				}
				// 合并其他字段
				localNote.loveCount = mergedNote.loveCount;
				// The counters and the draft flag follow the server copy whatever the version
				// comparison found.
				localNote.isDraft = mergedNote.isDraft;

				localNote.commentCount = mergedNote.commentCount;
				localNote.lookCount = mergedNote.lookCount;

				localNote.noticeCount = mergedNote.noticeCount;
			} else {
				localNotes.add(mergedNote);
			}
		}
		return localNotes;
	}

	private static LocalNoteModel fromJournalItem(DistrictMyJournalItemModel model) {
		LocalNoteModel m = new LocalNoteModel();

		m.journalId = model.journalId;
		m.journalTitle = model.journalTitle;
		m.journalType = model.journalType;
		m.authorName = model.authorName;
		m.fromType = model.fromType;
		m.coverImageUrl = model.coverImageUrl;
		m.daysCount = model.daysCount;
		m.picCount = model.picCount;
		m.lastUpdateTime = model.lastUpdateTime;
		m.loveCount = model.loveCount;
		m.commentCount = model.commentCount;
		m.label = model.label;
		m.publishTime = model.publishTime;
		m.isLocalSource = false;
		m.serverVersion = model.serverVersion;

		m.lookCount = model.lookCount;
		m.noticeCount = model.noticeCount;
		m.travelDayCount = model.travelDayCount;
		m.travelTime = model.travelTime;
		m.travelFriend = model.travelFriend;
		m.averagePrice = model.averagePrice;
		m.journalTag = model.journalTag;

		// A journalState of 0 marks a draft and leaves syncStatus at 3, 2 gives syncStatus 4 and a
		// negative value gives 1. Any other value, such as 1, leaves both defaults.
		if (model.journalState == 0) {
			m.isDraft = true;
		} else if (model.journalState == 2) {
			m.syncStatus = 4;
		} else if (model.journalState < 0) {
			m.syncStatus = 1;
		}
		return m;
	}

	/**
	 * A null response yields a default note whose draftKey stays empty. Otherwise the note is
	 * flagged as locally sourced and keyed by the given draftKey.
	 */
	public static LocalNoteModel fromSearchResponse(String draftKey, DistrictJournalDetailSearchResponse remoteNote) {
		LocalNoteModel m = new LocalNoteModel();
		if (remoteNote != null) {
			m.journalId = remoteNote.journalId;
			m.journalTitle = remoteNote.title;
			m.journalType = remoteNote.journalType;
			// A missing author model gives an empty author name instead of a null dereference.
			m.authorName = remoteNote.authorModel != null ? remoteNote.authorModel.nickName : "";
			m.fromType = remoteNote.fromType;
			m.coverImageUrl = remoteNote.coverImg;
			m.daysCount = remoteNote.daysCount;
			m.picCount = remoteNote.picCount;
			m.lastUpdateTime = remoteNote.lastUpdateTime;
			m.loveCount = remoteNote.loveCount;
			m.commentCount = remoteNote.commentCount;
			m.label = remoteNote.label;
			m.publishTime = remoteNote.publishTime;
			m.isLocalSource = true;
			m.draftKey = draftKey;
			m.serverVersion = remoteNote.serverVersion;

			m.lookCount = remoteNote.lookCount;
			m.travelDayCount = remoteNote.travelDayCount;
			m.travelTime = remoteNote.travelTime;
			m.travelFriend = remoteNote.travelFriend;
			m.averagePrice = remoteNote.averagePrice;
			m.journalTag = remoteNote.journalTag;
			
			if (remoteNote.journalState == 0) {
				m.isDraft = true;
			} else if (remoteNote.journalState < 0) {
				m.syncStatus = 1;
			} else if (remoteNote.journalState == 2) {
				m.syncStatus = 4;
			}
		}
		return m;
	}
}

/*
 * Builds channel-specific share text for a travel note and hands it to CTShare. The constructor
 * reads the note's label type from the response model. Titles and texts then put that label's name
 * in brackets when it is non-empty and not RECOMMAND. doShare starts a CTShare whose data-source
 * callback reaches getShareContent. getShareContent sends each channel to one of the private text
 * builders and wraps the result with the share link and a picture.
 */
package ctrip.android.destination.view.support.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import ctrip.android.destination.view.travels.cenum.IteLabel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.foundation.util.StringUtil;

public class TravelsNoteShareHelper {
	  private FragmentActivity mActivity;
	    private ShareInfoModel mShareInfo;
	    /**
	     * Stays 0 when the share info carries no model; most builders also check model != null
	     * before using the label.
	     */
	    private int noteType ;//游记标签类型

	    /**
	     * The default listener does nothing; the field is public, so a caller can replace it
	     * before doShare.
	     */
	    public CTShare.CTShareResultListener shareResultListener = new CTShare.CTShareResultListener()
	    {

	        @Override
	        public void onShareResultBlock(
	                ctrip.business.share.CTShare.CTShareResult shareResult,
	                ctrip.business.share.CTShare.CTShareType shareType,
	                String shareErrMsg)
	        {
	        }
	    };

	    public CTShare.CTShareDataSourceListener mShareListener    = new CTShare.CTShareDataSourceListener()
	    {
	        @Override
	        public CTShareModel getShareModel(CTShare.CTShareType shareType)
	        {
	        	if (CtripBaseApplication.getInstance().getResources() == null )
	        	{
	        		return null;
	        	}
	        	return TravelsNoteShareHelper.this.getShareContent(shareType);
	        }
	    };

	    public TravelsNoteShareHelper(FragmentActivity activity,ShareInfoModel shareInfo)
	    {
	        super();
	        this.mActivity = activity;
	        this.mShareInfo = shareInfo;
	        // Reads model.label when a model is set; mShareInfo itself must be non-null here.
	        if (mShareInfo.model != null) {
	            // The label is copied once here, so later changes to mShareInfo.model.label do not
	            // reach the share text.
	            noteType = mShareInfo.model.label;
	        }
	    }

	    /**
	     * 执行分享操作
	     */
	    public void doShare()
	    {	        
	        startShareWork();	        
	        
	    }
	    
	    /**
	     * 获取分享内容 
	     * @param shareType 分享类型 
	     */
	    final CTShareModel getShareContent(CTShare.CTShareType shareType)
	    {
	    	 if (CtripBaseApplication.getInstance().getResources() == null )
		        {
		            return null;
		        }
	    	 // The title stays a single space on every channel except WeChat friend and circle,
	    	 // which build their own.
	    	 String shareTitle = " ";
		        //分享内容
		      String shareContent = " ";
		        //具体的分享内容
		        switch (shareType) {

		            case CTShareTypeWeixinFriend:
		                //微信好友
		            	shareTitle = getWeixinFriendShareTitle();
		                shareContent = getWeixinFriendShareContent();
		                break;

		            case CTShareTypeWeixinCircle:
		            	  //微信朋友圈
		            	shareTitle = getWeixinCircleShareTitle();
		                shareContent = getWeixinCircleShareContent();
		                break;

		            case CTShareTypeSinaWeibo:
		            	 //新浪微博
		                shareContent = getSinaWeiboShareContent();
		                break;
		            case CTShareTypeSMS:
		                //短信
		            case CTShareTypeCopy:
		                //复制
		            case CTShareTypeEmail:
		                //邮箱
		            case CTShareTypeQQ:
		                //QQ
		            case CTShareTypeQQZone:
		                //QQ空间
		            case CTShareTypeOSMore:
		            	//系统分享
		            	 shareContent = getOtherShareContent();
		            	break;
		        }
		        CTShareModel model = null;

		        // An empty or null imgUrl swaps in a bitmap decoded from a bundled resource;
		        // otherwise the address string goes into the model as is.
		        if (TextUtils.isEmpty(mShareInfo.imgUrl)){
		          
		            //分享默认图片
		            Bitmap shareImg = BitmapFactory.decodeResource(mActivity.getResources(), 2130838323);
		            model = new CTShareModel(
		            		shareTitle, shareContent,//标题，内容			
		            		  mShareInfo.shareUrl, shareImg);//链接地址, 默认分享图片
		        } else {
		            model = new CTShareModel(
		             				shareTitle, shareContent,//标题，内容
		            		
		            		  mShareInfo.shareUrl,mShareInfo.imgUrl);//链接地址, 自定义分享图片
		        }
		        return model;
	    }

	    /** 打开分享 */
	    private void startShareWork() {

	        CTShare share = new CTShare(mActivity, "");
	        share.doCustomShare(mShareListener,shareResultListener);

	    }

/** 
 * 获取微信朋友分享标题 
 */
	    private String getWeixinFriendShareTitle(){
	    	String travelsStr = "";
	    	boolean isHaveTitleTag  = false;
	    	// With a resolved label name X, the title becomes the prefix, then 【X】, then the
	    	// quoted title; without one the bracket part is left out.
	    	if (mShareInfo.model != null && !StringUtil.emptyOrNull(getTravelsNoteLabel(noteType))) {
				isHaveTitleTag = true;
			}else {
				isHaveTitleTag = false;
			}
	    	
	    	if (isHaveTitleTag) {
		    	travelsStr = "悦途游记：【" + getTravelsNoteLabel(noteType) + "】“"
						+ mShareInfo.title + "”";
			}else {
				travelsStr = "悦途游记：“" + mShareInfo.title + "”";
			}
		return travelsStr;
	    }
	    /** 
	  	 * 获取微信朋友圈分享标题 
	  	 */
	  	    private String getWeixinCircleShareTitle(){
	  	    	String travelsStr = "";
	  	    	boolean isHaveTitleTag  = false;
	  	    	// Same label rule as the friend title, with a fixed closing phrase appended in
	  	    	// both branches.
	  	    	if (mShareInfo.model != null && !StringUtil.emptyOrNull(getTravelsNoteLabel(noteType))) {
					isHaveTitleTag = true;
				}else {
					isHaveTitleTag = false;
				}
	  	    	
	  	    	if (isHaveTitleTag) {
	  		    	travelsStr = "悦途游记：【" + getTravelsNoteLabel(noteType) + "】“"
							+ mShareInfo.title + "”玩法很赞快来看！";
				}else {
					travelsStr = "悦途游记：“" + mShareInfo.title + "”玩法很赞快来看！";
				}
	  		return travelsStr;
	  	    }	    	    

	    /** 
         * 获取微信好友分享内容
         */
            private String getWeixinFriendShareContent(){
            	String travelsStr = "";
            	// Four lines of text: a fixed phrase, then author, views and likes. The counts
            	// print as plain integers, so a lookCount of 120 gives "浏览：120".
            	travelsStr = "玩法很赞快来看！" + "\n" +
            			"作者：" + mShareInfo.nickName + "\n" +
            			"浏览：" + mShareInfo.lookCount + "\n" +
            			"喜欢：" + mShareInfo.loveCount ;
                        
    		return travelsStr;
            }    	    
	    /** 
		    * 获取微信朋友圈分享内容
		    */
		       private String getWeixinCircleShareContent(){
		       	// The circle body is a single space, so on that channel the whole message is
		       	// carried by the title.
		       	String travelsStr = " ";
		       	
				return travelsStr;
		       }
	    /** 
	     * 获取新浪微博分享内容
	     */
	        private String getSinaWeiboShareContent(){
	        	String travelsStr = "";
	            // Unlike the other builders, this one inserts the label name without checking
	            // model. With no label the name is "", and the two phrases around it join
	            // directly. The text always ends with shareUrl.
	            travelsStr = "我刚刚发现一篇#" + "悦途精彩游记" + "#" + "『" + mShareInfo.title + "』，"
	            		 + "荣登@悦途旅行圈" + getTravelsNoteLabel(noteType) + "游记，仿佛跟着作者去旅行，一起来围观吧>>>" + mShareInfo.shareUrl;
	    		return travelsStr;
	        }
	     /** 
	    	 * 获取其它分享内容
	    	 */
	    	    private String getOtherShareContent(){
	    	    	String travelsStr = "";
	    	    	boolean isHaveTitleTag = false;
	    	    	
	    	    	if (mShareInfo.model != null && !StringUtil.emptyOrNull(getTravelsNoteLabel(noteType))) {
	    				isHaveTitleTag = true;
	    			}else {
	    				isHaveTitleTag = false;
	    			}
	    	
	    	    	// A labeled note reuses the Weibo text. Otherwise isOld picks one of two
	    	    	// templates, and both end with shareUrl.
	    	    	if (isHaveTitleTag) {
	    	    		travelsStr = getSinaWeiboShareContent();
	    			}else {
						if (mShareInfo.isOld) {
							travelsStr = "我刚刚发现一篇@悦途旅行圈 游记『"
									+ mShareInfo.title
									+ "』很有用，仿佛跟着作者去旅行，请戳>>>"
									+ mShareInfo.shareUrl;
						} else {
							travelsStr = "#悦途微游记#轻松记录旅行，马上完美呈现！我在@悦途旅行圈 发现了一篇游记“"
									+ mShareInfo.title
									+ "”，请戳>>"
									+ mShareInfo.shareUrl;
						}
	    			}
	    	    	return travelsStr;
	    	    }    	                      

	        /** 
	         * 获取游记 标签
	         * @param labelType
	         */
	            private String getTravelsNoteLabel(int labelType){
	            	// A type with no matching label, or the RECOMMAND label, yields "". The
	            	// callers treat "" as having no label.
	            	IteLabel label = IteLabel.getIteLabelByType(labelType);
	            	String retStr = "";
	            	if (label != null && label != IteLabel.RECOMMAND) {
	            		retStr = label.name;
	    			}
					return retStr;
	            }
	}

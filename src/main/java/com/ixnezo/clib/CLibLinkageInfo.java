/*
 * Holds the logged-in user's linkage data and the list of communities. The class offers lookups of
 * a community by handle or home id, and of a community's device handles or serial numbers by
 * handle. updateData pairs each community with the same-handle community of another snapshot.
 */
package com.ixnezo.clib;

public class CLibLinkageInfo {
	public static final int UID_INVALID = 0;
	public int[] user_id;
    public String user_name;
    public String nick_name;
    public byte rold_id;
   public byte phone_num;
    public byte identity;
    public byte language;

   public String manifest_url;
   public int manifest_time;
   public String custom_manifest_url;
   public int custom_manifest_time;
   public CLibLinkageCommunity[] communities;

   /**
    * The method only forwards to updateCommunity; the manifest fields are not touched.
    */
   public void updateData(CLibLinkageInfo linkageinfo) {
		updateCommunity(linkageinfo);
	}
   
    /**
     * Returns true only when this object has a manifest URL and the other snapshot is null, has no
     * URL, has a different URL or has a different manifest time. It returns false whenever this
     * object's URL is null.
     */
    private boolean isManifestNeedUpdate(CLibLinkageInfo linkageinfo) {
        if (manifest_url != null && (linkageinfo == null || linkageinfo.manifest_url == null ||
                manifest_url.equals(linkageinfo.manifest_url) == false || manifest_time != linkageinfo.manifest_time)) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as the plain manifest check, applied to the custom manifest URL and time.
     */
    private boolean isCustomManifestNeedUpdate(CLibLinkageInfo linkageinfo) {
        if (custom_manifest_url != null && (linkageinfo == null || linkageinfo.custom_manifest_url == null ||
                custom_manifest_url.equals(linkageinfo.custom_manifest_url) == false || custom_manifest_time != linkageinfo.custom_manifest_time)) {
            return true;
        }
        return false;
    }

    /**
     * Each local community receives the community with the same handle from the other snapshot. It
     * receives null when no such community exists or when the snapshot itself is null.
     */
    private void updateCommunity(CLibLinkageInfo linkageinfo) {
        if (communities != null) {
            for (CLibLinkageCommunity community : communities) {
            	community.updateData((linkageinfo == null) ? null : linkageinfo.findCommunityByHandle(community.handle));
            }
        }
    }
    
    /**
     * Returns the first community whose handle matches, or null when there is no match or the
     * array is null.
     */
    public CLibLinkageCommunity findCommunityByHandle(int handle) {
    	CLibLinkageCommunity community = null;
        if (communities != null) {
            for(CLibLinkageCommunity com : communities) {
                if (com.handle == handle) {
                    community = com;
                    break;
                }
            }
        }
        return community;
    }

    /**
     * Matches on home_id rather than handle and returns the first hit, or null.
     */
    public CLibLinkageCommunity findCommunityById(int id) {
    	CLibLinkageCommunity community = null;
        if (communities != null) {
            for(CLibLinkageCommunity com : communities) {
                if (com.home_id == id) {
                    community = com;
                    break;
                }
            }
        }
        return community;
    }
    
    /**
     * Only the first element of user_id is returned; a null or empty array gives UID_INVALID,
     * which is 0.
     */
    public int getUserId() {
    	if (user_id != null && user_id.length != 0)
    		return user_id[0];
    	return UID_INVALID;
    }

    /**
     * Returns null both when no community has the handle and when the matching community has no
     * handle array, so callers cannot tell these cases apart.
     */
    public int[] getCommunityDevHandles(int communiy_handle) {
    	int[] ret = null;
        if (communities != null) {
            for(CLibLinkageCommunity com : communities) {
                if (com.handle == communiy_handle) {
                    ret = com.getWifiDevHandles();
                    break;
                }
            }
        }
        return ret;
    }
    
    /**
     * Same lookup as getCommunityDevHandles, returning the serial number array instead.
     */
    public long[] getCommunityDevSns(int communiy_handle) {
    	long[] ret = null;
        if (communities != null) {
            for(CLibLinkageCommunity com : communities) {
                if (com.handle == communiy_handle) {
                    ret = com.getWifiDevSns();
                    break;
                }
            }
        }
        return ret;
    }

}

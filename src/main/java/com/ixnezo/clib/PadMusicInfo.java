/*
 * Snapshot of the pad music player: volume, play mode and state codes, what is playing now, and
 * the group and song lists. A group id resolves to its PadGroupItem in play_group_list and from
 * there to the song ids that group holds.
 */
package com.ixnezo.clib;

public class PadMusicInfo {
public final static byte PADMUSIC_STAT_NONE =0;
public final static byte PADMUSIC_STAT_PLAYING =1;
public final static byte PADMUSIC_STAT_PAUSE =2;
public final static byte PADMUSIC_STAT_STOP =3;
public final static byte PADMUSIC_MODE_ONCE =1; //单曲播放
public final static byte PADMUSIC_MODE_LOOP =2; //单曲循环
public final static byte PADMUSIC_MODE_LIST =3;  //列表播放
public final static byte PADMUSIC_MODE_LIST_LOOP =4; //列表循环
public final static byte PADMUSIC_MODE_RANDOM =5; //随机播放
public final static byte PADMUSIC_MODE_MAX =6;

public final static byte PADMUSIC_OBJ_MUSIC=1;
public final static byte PADMUSIC_OBJ_GROUP=2;
public final static byte PADMUSIC_OBJ_SINGER_IN_GROUP=3;
public final static byte PADMUSIC_OBJ_ALBUM_IN_GROUP=4;

public byte vol;//音量
public byte play_mode;
public byte play_stat;
public byte play_obj;
public int current_play_music_id;//正在播放的单曲id
public String current_play_music;//正在播放的单曲名称

public int current_play_group_id;//正在播放的分组id
public int play_total_time;//播放总时长

public String current_play_album; //正在播放的专辑名称
public String  current_play_singer;//正在播放的歌手名称
public int  played_time;
public int play_stat_update_time;
public PadGroupItem[]  play_group_list;
public PadMusicItem[]  music_list;

public boolean isPlaying(){
    // Only state 1 counts as playing; pause (2) and stop (3) both return false.
    return play_stat==PadMusicInfo.PADMUSIC_STAT_PLAYING;
}
public  boolean isNone(){
    return play_stat==PadMusicInfo.PADMUSIC_STAT_NONE;
}

/**
 * Returns the group's own id array rather than a copy, so changing it changes the stored group;
 * gives null when the group list is absent or no group has the id.
 */
public int[] getCurGroupMusicIds(int currentPlayGroupId) {
    PadGroupItem groupById = getGroupById(currentPlayGroupId);
    int[] music_array =groupById!=null? groupById.music_id_array:null;
    return  music_array;
}

/**
 * Linear scan that returns the first group with a matching id; a null list or no match gives null.
 */
public PadGroupItem getGroupById(int group_id) {
    if(play_group_list!=null){
        for(PadGroupItem groupItem:play_group_list){
            if(groupItem.id==group_id){
                return groupItem;
            }
        }
        return null;
    }
    return null;
}

}

package cn.welbenix.mapgo.response;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.Song;

/**
 * One page of a song list.
 */
public class SongListResponse {

    public List<Song> list = new ArrayList<>();
}

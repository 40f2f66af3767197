package cn.welbenix.mapgo.request;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.Song;

/**
 * The songs as they came back.
 */
public class SongDao {

    public List<Song> songs = new ArrayList<>();
}

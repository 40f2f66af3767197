/*
 * Lists songs as rows holding a weighted name label and a use button, and plays at most one
 * preview at a time through the shared PlayerManager. A row tap goes to toggle, which stops
 * everything through reset and then starts the tapped song, unless that song was the one playing.
 * The playing and playState flags on each Song are the state that binding reads. The use button
 * shows only when choose is set, and it passes its row's song to onChosen.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.Controller.Recorder.PlayState;
import cn.welbenix.mapgo.Controller.Recorder.PlayerManager;
import cn.welbenix.mapgo.model.Song;

/**
 * Songs to pick: a tap plays or stops a song's preview; while picking for a caller, the use
 * button hands the song on.
 */
public class SongsAdapter extends RecyclerView.Adapter<BubbleAdapter.Holder> {

    private final Context context;
    private final List<Song> songs;
    /**
     * When false the use button is hidden, so onChosen cannot be reached through it.
     */
    private final boolean choose;
    private final ResultCallback<Song> onChosen;

    public SongsAdapter(Context context, List<Song> songs, boolean choose, ResultCallback<Song> onChosen) {
        this.context = context;
        this.songs = songs;
        this.choose = choose;
        this.onChosen = onChosen;
    }

    /**
     * Stops the preview; no song is playing afterwards.
     */
    public void reset() {
        PlayerManager.getInstance().stop();
        // Clears the flags of every song, not just the playing one. No redraw happens here: toggle
        // notifies afterwards, and any other caller has to redraw itself.
        for (Song song : songs) {
            song.playState = PlayState.PAUSE;
            song.playing = false;
        }
    }

    @Override
    public BubbleAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        // Width 0 with weight 1 lets the name take whatever space the use button leaves. Binding
        // finds the name as child 0 and the button as child 1, so this order must stay.
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView use = new TextView(context);
        use.setText("使用");
        row.addView(use);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BubbleAdapter.Holder(row);
    }

    @Override
    public void onBindViewHolder(BubbleAdapter.Holder holder, int position) {
        Song song = songs.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView name = (TextView) row.getChildAt(0);
        // A playing song gets a leading marker before "name - author".
        name.setText((song.playing ? "▶ " : "") + song.name + " - " + song.author);
        TextView use = (TextView) row.getChildAt(1);
        use.setVisibility(choose ? android.view.View.VISIBLE : android.view.View.GONE);
        // Both listeners are set again on every bind, so a recycled row acts on the song it now
        // shows, not the one it was first built for.
        use.setOnClickListener(v -> onChosen.onResult(song));
        row.setOnClickListener(v -> toggle(song));
    }

    private void toggle(Song song) {
        // Read before reset clears the flag. Tapping the playing song therefore just stops it, and
        // tapping another song switches to that one.
        boolean start = !song.playing;
        reset();
        // A song without a url is only stopped, never started.
        if (start && song.url != null) {
            song.playing = true;
            song.playState = PlayState.PLAY;
            // When playback ends, the callback clears this song's flags and redraws so the marker
            // disappears.
            PlayerManager.getInstance().play(song.url, () -> {
                song.playing = false;
                song.playState = PlayState.PAUSE;
                notifyDataSetChanged();
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}

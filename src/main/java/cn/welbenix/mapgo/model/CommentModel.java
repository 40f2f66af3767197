package cn.welbenix.mapgo.model;

/**
 * A comment on a bubble, or a reply to another comment; the placeholder row stands in for an
 * empty list.
 */
public class CommentModel {

    public long id;
    public long userId;
    public String nickname;
    public String avatar;
    public String content;
    /** Whom the comment answers; empty for a comment on the bubble itself. */
    public String replyName;
    public boolean isPlaceholder;
}

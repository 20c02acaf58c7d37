/*
 * Holds one feed post. Apart from plain fields it carries the flags expanded and liked, which live
 * on the object itself. Whoever flips them changes what every later reader of this item sees.
 */
package org.galdetia.asc.tebazdoor.constructors;

/**
 * One post of the learning feed. dsc holds the shortened text shown first, dscExpanded the full
 * text; expanded tells which one the row shows.
 */
public class PostItem {
    /**
     * Counts start at 0 and are stored as given. Nothing here keeps likeCount in step with liked.
     */
    private int id, likeCount, dislikeCount, commentCount;
    private String title, dsc, dscExpanded, img2, postOwnersName, postOwnersPic;
    /**
     * Both flags start false, so a new post reads as collapsed and not liked.
     */
    private boolean expanded, liked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getDscExpanded() {
        return dscExpanded;
    }

    public void setDscExpanded(String dscExpanded) {
        this.dscExpanded = dscExpanded;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getPostOwnersName() {
        return postOwnersName;
    }

    public void setPostOwnersName(String postOwnersName) {
        this.postOwnersName = postOwnersName;
    }

    public String getPostOwnersPic() {
        return postOwnersPic;
    }

    public void setPostOwnersPic(String postOwnersPic) {
        this.postOwnersPic = postOwnersPic;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only stores the flag. dsc and dscExpanded are both kept as set, and neither is changed here.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}

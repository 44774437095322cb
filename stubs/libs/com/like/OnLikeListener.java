package com.like;

/**
 * Stand-in for LikeButton's listener, told of each toggle made by a tap.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}

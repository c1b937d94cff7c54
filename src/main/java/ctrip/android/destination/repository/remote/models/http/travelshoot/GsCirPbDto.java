/*
 * Holds only the article id; a fresh instance has 0, the new-post value, until setArticleId stores
 * another.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * A circle (quanzi) post as sent for publishing and returned after the first publish; articleId 0
 * means a new post.
 */
public class GsCirPbDto implements Serializable {
    private long articleId;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }
}

/*
 * Links one post to one list by post id, list key, sort key and time added. getPost loads the Post
 * lazily through the attached session's PostDao and caches it together with the id it was loaded
 * for. It reloads only when postId no longer matches that id. setSession must come first or a load
 * throws DaoException. getPostKey and getImageUrl both go through getPost.
 */
package unnamed;

import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;

import java.util.Date;

import de.greenrobot.dao.DaoException;

public class PostListItem {

    private Long id;
    private Long postId;
    private String listKey;
    private String sortKey;
    private Date addedAt;

    /** Used to resolve relations */
    private transient DaoSession session;

    /**
     * Set only by setSession from the session's getter; transient, like session, so neither is
     * serialized with the entity.
     */
    private transient PostListItemDao postListItemDao;

    private Post post;
    /**
     * Id the cached post belongs to; null means nothing is cached, so the next getPost always
     * loads.
     */
    private Long resolvedPostId;


    public PostListItem() {
    }

    public PostListItem(Long id, Long postId, String listKey, String sortKey, Date addedAt) {
        this.id = id;
        this.postId = postId;
        this.listKey = listKey;
        this.sortKey = sortKey;
        this.addedAt = addedAt;
    }

    public Long getId() {
        return id;
    }

    public void setSession(DaoSession session) {
        this.session = session;
        postListItemDao = session != null ? session.getPostListItemDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public Post getPost() {
        Long __key = this.postId;
        // Example: postId 7 already resolved returns the cached post with no query; after
        // setPostId(8) the ids differ and post 8 is loaded.
        if (resolvedPostId == null || !resolvedPostId.equals(__key)) {
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PostDao targetDao = session.getPostDao();
            // The load runs outside the lock; only the two field writes below are made under it.
            Post postNew = targetDao.load(__key);
            synchronized (this) {
                post = postNew;
            	resolvedPostId = __key;
            }
        }
        // If the load yielded null, getPostKey and getImageUrl throw NullPointerException on the
        // result.
        return post;
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            // For a post with a non-null id, marks that id resolved so the next getPost returns
            // this object with no query and no session.
            postId = post == null ? null : post.getId();
            resolvedPostId = postId;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    public Long getPostId() {
        return postId;
    }

    /**
     * Changes the key without touching the cache; the mismatch with resolvedPostId makes the next
     * getPost reload.
     */
    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getListKey() {
        return listKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public String getPostKey() {
        return getPost().getPostKey();
    }

    public String getImageUrl() {
        return getPost().getImageUrl();
    }

}

/*
 * Loads and posts comments through the API and mirrors them into the local Database. fetchComments
 * hands over stored comments first, then asks for comments published after the newest stored one;
 * on success each returned comment is upserted as a StoredComment and the refreshed local query
 * goes back to the callback. postComment stores the single returned comment the same way. Both
 * read back through queryComments, which returns only approved comments for one post, newest
 * first.
 */
package com.raltalix.nativeX;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentHandler extends BaseHandler {

    /**
     * The caller's map is changed in place: a missing result size key is filled with the
     * configured comments per request. When online and comments are already stored, the callback runs twice. The first
     * call gets the stored comments; the second follows the merge of the server reply.
     */
    public void fetchComments(final Map<String, String> commentParams, final CommentsCallback callback) {
        if (!commentParams.containsKey(ApiConstants.resultSizeKey)) {
            commentParams.put(ApiConstants.resultSizeKey, String.valueOf(ApiConstants.config.comments.commentPerReq));
        }

        // Offline, the stored comments are not handed over; analytics records the error and the
        // callback gets it only when non-null.
        if (isNetworkAvailable()) {
            final String postId = commentParams.get(ApiConstants.config.comments.read.postId);
            // The post id is read under the key named by the config's read.postId setting and must
            // parse as an integer, or queryComments throws.
            final QueryResult<StoredComment> savedComments = queryComments(postId);
            // With nothing stored, publishedAfterKey stays unset and only the remote result
            // reaches the callback.
            if (!savedComments.isEmpty()) {
                callback.onLoaded(savedComments);
                // Stored comments come back newest first, so first() is the latest one. Its
                // shifted GMT date travels with the request under publishedAfterKey.
                final String latestUpdateDateGmt = formatCommentDate(savedComments.first().getDateGmt());
                commentParams.put(ApiConstants.publishedAfterKey, latestUpdateDateGmt);
            }

            Call<CommentsPageResponse> commentsCall = ApiClient.getService().fetchCommentsRemote(ApiConstants.getCommentsUrl(), commentParams);
            commentsCall.enqueue(new Callback<CommentsPageResponse>() {
                @Override
                public void onResponse(Call<CommentsPageResponse> call, Response<CommentsPageResponse> response) {
                    final CommentsPageResponse body = response.body();
                    if (body != null && body.isSuccess()) {
                        // The post id is read back from the sent request URL, where the params map
                        // placed it as a query parameter.
                        final String postId = call.request().url().queryParameter(ApiConstants.config.comments.read.postId);
                        // The callback runs inside the transaction after all upserts, so the query
                        // it receives already holds the new rows.
                        Database.getDefaultInstance().executeTransaction(new TransactionCallback() {
                            @Override
                            public void execute(Database database) {
                                // Each remote comment is copied into a StoredComment and upserted.
                                // A missing author email becomes the fixed no-reply address.
                                for (Comment comment : body.comments.items) {
                                    StoredComment storedComment = new StoredComment();
                                    storedComment.setId(comment.id);
                                    storedComment.setPost(comment.post);
                                    storedComment.setParent(comment.parent);
                                    storedComment.setAuthor(comment.name);
                                    storedComment.setDate(comment.date);
                                    storedComment.setDateGmt(comment.dateGmt);
                                    storedComment.setStatus(comment.status);
                                    storedComment.setComment(comment.content.rendered);
                                    final String email = comment.authorEmail;
                                    if (email == null) {
                                        storedComment.setEmail("noreply@mail.example");
                                    } else {
                                        storedComment.setEmail(email);
                                    }
                                    database.insertOrUpdate(storedComment);
                                }
                                callback.onLoaded(queryComments(postId));
                            }
                        });
                    } else {
                        // A null body, as Retrofit gives for a failed HTTP status, yields a fixed
                        // message; otherwise the server's error text is passed on.
                        callback.onError(new Throwable(body == null ? "Unable to load comments" : body.error));
                    }
                }

                @Override
                public void onFailure(Call<CommentsPageResponse> call, Throwable t) {
                    // Transport failures, cancellations included, go through reportError's message
                    // mapping.
                    reportError(t, callback);
                }
            });
        } else { //IF not connected to internet
            Analytics.trackCustomDetails("CommentHandler", "ERROR", "GET_COMMENTS:No Internet Connection");
            if (callback != null) {
                callback.onError(new Throwable("No Internet Connection"));
            }
        }
    }
    /**
     * Parses zone-less ISO text, adds the configured zone's raw offset (summer time not counted)
     * and formats it back in the same pattern. For example, with a raw offset of +2 hours, text
     * ending T10:00:00 comes back ending T12:00:00.
     */
    private static String formatCommentDate(String date) {
        try {
            // getInstance uses the device's default zone for both parsing and formatting, so the
            // device zone cancels out and only the added offset changes the text.
            SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
            formatter.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
            Date convertedDate = formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(convertedDate);
            cal.add(Calendar.MILLISECOND, TimeZone.getTimeZone(ApiConstants.config.timeZone).getRawOffset());
            date = formatter.format(cal.getTime());
        } catch (ParseException ex) {
            // unparsable text is returned unchanged
        }
        return date;
    }

    /**
     * postId must be a decimal integer string; null or other text makes Integer.valueOf throw
     * NumberFormatException. Sorting by date descending is what lets fetchComments treat first()
     * as the newest comment.
     */
    public QueryResult<StoredComment> queryComments(String postId) {
        return Database.getDefaultInstance().where(StoredComment.class).equalTo("post", Integer.valueOf(postId)).equalTo("status", "approved").findAllSorted("date", SortOrder.DESCENDING);
    }

    /**
     * There is no connectivity check here, and callback is dereferenced on every path, so it must
     * not be null.
     */
    public void postComment(final Map<String, String> params, final CommentsCallback callback) {
        Call<CommentResponse> call = ApiClient.getService().postCommentRemote(ApiConstants.getCommentsUrl(), params);
        call.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                CommentResponse body = response.body();

                if (body != null) {
                    if (body.isSuccess()) {
                        final List<Comment> comments = new ArrayList<>(1);
                        comments.add(body.comments.comment);
                        // The stored comments are re-read for the id taken from params under the
                        // literal key post, so the caller must send the post id under that name.
                        final String postId = params.get("post");
                        Database.getDefaultInstance().executeTransaction(new TransactionCallback() {
                            @Override
                            public void execute(Database database) {
                                for (Comment comment : comments) {
                                    StoredComment storedComment = new StoredComment();
                                    storedComment.setId(comment.id);
                                    storedComment.setPost(comment.post);
                                    storedComment.setParent(comment.parent);
                                    storedComment.setAuthor(comment.name);
                                    storedComment.setDate(comment.date);
                                    storedComment.setDateGmt(comment.dateGmt);
                                    storedComment.setStatus(comment.status);
                                    storedComment.setComment(comment.content.rendered);
                                    final String email = comment.authorEmail;
                                    if (email == null) {
                                        storedComment.setEmail("noreply@mail.example");
                                    } else {
                                        storedComment.setEmail(email);
                                    }
                                    database.insertOrUpdate(storedComment);
                                }
                                callback.onLoaded(queryComments(postId));
                            }
                        });
                    } else {
                        // An empty server error falls back to a generic message.
                        if (body.error.isEmpty()) {
                            callback.onError(new Throwable("Unable to post comment"));
                        } else {
                            callback.onError(new Throwable(body.error));
                        }
                    }
                } else {
                    callback.onError(new Throwable("Unable to post comment"));
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                // The raw Throwable is passed on without reportError's message mapping.
                callback.onError(t);
            }
        });
    }
}

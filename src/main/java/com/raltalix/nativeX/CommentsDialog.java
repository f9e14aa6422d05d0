/*
 * Shows a post's comments in a bottom sheet and lets the user post a new one. setupDialog builds
 * the views, then asks PostHandler.fetchComments for the post id stored in the arguments. Either
 * callback re-reads the post's comments with queryComments and passes them to showComments, which
 * orders replies through sortComments and switches list visibility and sheet state. onClick checks
 * the saved profile and the comment text, locks the input while postComment runs, and unlocks it
 * in either callback. The views found in setupDialog are used by every later method.
 */
package com.raltalix.nativeX;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.RenvoTor.R;
import com.renvotor.activities.SettingsActivity;
import com.renvotor.ui.MGTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommentsDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Views looked up in setupDialog; they stay null until it runs, and the callbacks and onClick
     * depend on them.
     */
    private RecyclerView commentsList;
    private MGTextView commentsCount;
    AppCompatEditText commentInput;
    ImageButton sendButton;
    /**
     * Set only when the sheet's parent layout carries a BottomSheetBehavior; showComments expands
     * the sheet through it.
     */
    private BottomSheetBehavior sheetBehavior;
    private RelativeLayout commentHolder;
    ProgressBar progressBar;

    /**
     * The post id travels in the arguments under "POST_ID", and setupDialog, both fetch callbacks
     * and onClick read it back from there.
     */
    public static CommentsDialog newInstance(String postId) {
        final CommentsDialog commentsDialog = new CommentsDialog();

        // Supply the post id as an argument.
        Bundle args = new Bundle();
        args.putString("POST_ID", postId);
        commentsDialog.setArguments(args);

        // Keeps this fragment instance across configuration changes instead of recreating it.
        commentsDialog.setRetainInstance(true);

        return commentsDialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The comments_holder layout supplies every view looked up below.
        View contentView = View.inflate(getContext(), R.layout.comments_holder, null);
        dialog.setContentView(contentView);

        // The behavior sits on the view the dialog wraps the content in, so the layout params of
        // contentView's parent are read, not its own.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) behavior;
            // PEEK_HEIGHT_AUTO lets the behavior choose the collapsed height, and hideable lets
            // the sheet be swiped away.
            sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            sheetBehavior.setHideable(true);
        }

        ImageButton dialogClose = ((ImageButton) contentView
                .findViewById(R.id.comments_close));
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        commentsCount = (MGTextView) contentView.findViewById(R.id.comments_count);
        commentsList = ((RecyclerView) contentView.findViewById(R.id.comments));
        commentHolder = (RelativeLayout) contentView.findViewById(R.id.comment_holder);
        commentInput = (AppCompatEditText) contentView.findViewById(R.id.user_comments);
        sendButton = ((ImageButton) contentView.findViewById(R.id.comment_send));
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_spinner);

        commentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsList.setHasFixedSize(false);
        commentsList.setClipToPadding(true);

        sendButton.setOnClickListener(this);

        // Placeholder count text, which showComments replaces once a callback runs.
        commentsCount.setText(R.string.comments_loading);

        // Starts with the list hidden and the input holder pinned to the top, the same layout used
        // when a post has no comments.
        hideComments((RelativeLayout.LayoutParams) commentHolder.getLayoutParams());

        final String postId = getArguments().getString("POST_ID");
        Map<String, String> queryMap = new HashMap<>();
        // Asks for config.comments.commentPerReq comments of this post; both parameter names come
        // from the config, not from literals.
        queryMap.put(ApiConstants.resultSizeKey, String.valueOf(ApiConstants.config.comments.commentPerReq));
        queryMap.put(ApiConstants.config.comments.read.postId, postId);
        PostHandler.getInstance()
                .fetchComments(queryMap, new CommentsCallback() {
                    @Override
                    public void onLoaded(QueryResult<StoredComment> comments) {
                        // The delivered list is not displayed; the post's comments are re-read
                        // with queryComments, so both callbacks show the same source.
                        String dialogPostId = getArguments().getString("POST_ID");
                        QueryResult<StoredComment> allComments = PostHandler.getInstance().queryComments(dialogPostId);
                        showComments(allComments);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure showComments still runs with queryComments' result for the
                        // post, so the count and list are set either way.
                        String dialogPostId = getArguments().getString("POST_ID");
                        QueryResult<StoredComment> cachedComments = PostHandler.getInstance()
                                .queryComments(dialogPostId);
                        showComments(cachedComments);
                    }
                });
    }

    private void showComments(QueryResult<StoredComment> comments) {
        // Comments are reordered before the adapter gets them. The count below uses the unsorted
        // size, which is equal because sortComments keeps every comment exactly once.
        CommentAdapter adapter = new CommentAdapter(sortComments(comments));
        int commentsSize = comments.size();
        // The plural form is chosen by commentsSize, while the shown argument is the word "No" for
        // zero and the number otherwise; for example, 3 gives the plural form with 3.
        commentsCount.setText(getResources()
                .getQuantityString(R.plurals.comment_count,
                        commentsSize,
                        commentsSize == 0 ? "No" : commentsSize));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                commentHolder.getLayoutParams();
        // With no comments the list stays hidden and the hint invites the user to write the first
        // one.
        if (commentsSize == 0) {
            hideComments(layoutParams);
            commentInput.setHint(R.string.comment_first);
        } else {
            // With one to three comments the sheet is fully expanded; with four or more the state
            // is left as it is.
            if (commentsSize < 4) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            commentsList.setVisibility(View.VISIBLE);
            commentsList.setAdapter(adapter);
            // Once comments exist the input holder moves from the top to the bottom. addRule runs
            // on all API levels, but removing the top rule needs API 17.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
        }
        // Setting the params again makes the layout apply the changed rules.
        commentHolder.setLayoutParams(layoutParams);

    }

    // Top-level comments keep their order; each reply is inserted right after its parent.
    private static List<StoredComment> sortComments(QueryResult<StoredComment> comments) {
        // First pass: top-level comments (parent 0) keep their order in sorted, and all others
        // wait in replies.
        List<StoredComment> sorted = new ArrayList<>();
        List<StoredComment> replies = new ArrayList<>();
        for (StoredComment comment : comments) {
            if (comment.getParent() == 0)
                sorted.add(comment);
            else
                replies.add(comment);

        }

        // Second pass: each reply is placed by scanning sorted for its parent's id. Replies placed
        // earlier are in sorted too, so a reply can follow another reply once that reply has been
        // placed.
        for (StoredComment comment : replies) {
            int parentId = comment.getParent();
            int firstIndex = 0;
            // firstIndex stops at the parent's position, or reaches sorted.size() when no parent
            // matches.
            for (StoredComment parent : sorted) {
                if (parent.getId() == parentId) break;
                firstIndex++;

            }
            // Example: sorted holds ids [5, 9] and a reply to 9 arrives, so firstIndex is 1 and
            // the reply goes in at 2, right after 9. Several replies to one parent each go
            // straight after it, so they end up in reverse order.
            int index = firstIndex + 1;
            try {
                sorted.add(index, comment);
            } catch (IndexOutOfBoundsException e) {
                sorted.add(firstIndex, comment);
            }
        }

        return sorted;
    }

    /**
     * Hides the list. On API 17 and above the holder's bottom rule is swapped for a top rule; on
     * older versions only the visibility changes.
     */
    private void hideComments(RelativeLayout.LayoutParams layoutParams) {
        commentsList.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
    }

    @Override
    public void onClick(View v) {
        final boolean result;
        if (v.getId() == R.id.comment_send) {
            // Commenting needs both an email and a name stored under "EMAIL" and "NAME"; if either
            // is missing, the user is sent to settings instead.
            final String email = Storage.getPreferences().getString("EMAIL", null);
            final String name = Storage.getPreferences().getString("NAME", null);
            result = (email != null && name != null);
            if (result) {
                // Check comment validity
                final boolean valid = commentInput.getText().toString().trim().length() > 14;
                if (valid) {
                    // Hide keyboard
                    InputMethodManager inputManager = (InputMethodManager)
                            AppContainer.of().mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(),
                            0);

                    // Change button properties
                    sendButton.setOnClickListener(null);
                    sendButton.requestFocus();
                    commentInput.setEnabled(false);
                    commentInput.setCursorVisible(false);
                    commentInput.setTextColor(Color.GRAY);
                    progressBar.setVisibility(View.VISIBLE);

                    // Parameter names for the create request come from config.comments.create. The
                    // values are the post id, the profile name and email, the trimmed text and the
                    // device info.
                    CommentRequest commentRequest = ApiConstants.config.comments.create;
                    String postId = getArguments().getString("POST_ID");
                    Map<String, String> postCommentQueryMap = new HashMap<>();
                    postCommentQueryMap.put(commentRequest.postId, postId);
                    postCommentQueryMap.put(commentRequest.name, name);
                    postCommentQueryMap.put(commentRequest.email, email);
                    postCommentQueryMap.put(commentRequest.comment, commentInput.getText().toString().trim());
                    // The user agent is the first 250 characters of the comma-separated device
                    // info.
                    postCommentQueryMap.put(commentRequest.userAgent, StringHelper.getDeviceInfo(", ")
                            .substring(0, 250));

                    // PostHandler's singleton is used here through its CommentHandler type.
                    CommentHandler commentHandler = PostHandler.getInstance();
                    commentHandler.postComment(postCommentQueryMap,
                            new CommentsCallback() {
                                @Override
                                public void onLoaded(QueryResult<StoredComment> result) {
                                    // On success the input is cleared and unlocked, and the list
                                    // is rebuilt from the result passed to this callback, whereas
                                    // the fetch path re-queries.
                                    commentInput.setText(null);
                                    sendButton.setOnClickListener(CommentsDialog.this);
                                    commentInput.setEnabled(true);
                                    commentInput.setCursorVisible(true);
                                    commentInput.setTextColor(Color.BLACK);
                                    progressBar.setVisibility(View.GONE);
                                    showComments(result);

                                    Toast.makeText(AppContainer.of().mContext,
                                            "Comment published, will be approved soon.",
                                            Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the typed text is kept, so the user can send it
                                    // again; only the controls are unlocked, and the error message
                                    // is shown centered.
                                    sendButton.setOnClickListener(CommentsDialog.this);
                                    commentInput.setEnabled(true);
                                    commentInput.setCursorVisible(true);
                                    commentInput.setTextColor(Color.BLACK);
                                    progressBar.setVisibility(View.GONE);

                                    Toast errorToast = Toast.makeText(AppContainer.of().mContext,
                                            e.getLocalizedMessage(),
                                            Toast.LENGTH_SHORT);
                                    errorToast.setGravity(Gravity.CENTER, 0, 0);
                                    errorToast.show();
                                }
                            });

                } else {
                    Toast invalidToast = Toast.makeText(AppContainer.of().mContext,
                            R.string.invalid_comment,
                            Toast.LENGTH_SHORT);
                    invalidToast.setGravity(Gravity.CENTER, 0, 0);
                    invalidToast.show();
                }
            } else {
                // Without a profile, the settings screen opens with a COMMENT extra set to true,
                // and the host activity, cast to BaseDialogActivity, runs its right-side
                // transition.
                Toast.makeText(AppContainer.of().mContext, R.string.update_profile_msg,
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.putExtra("COMMENT", true);
                startActivity(intent);
                ((BaseDialogActivity) getActivity()).transitionFromRight();
            }
        }
    }
}

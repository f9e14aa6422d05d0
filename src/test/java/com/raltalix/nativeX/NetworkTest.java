/*
 * Runs PostHandler, the API client and their callbacks against the server of NewsServerRule, with
 * AppRule giving each test fresh app state. The tests assert on PostState, the repositories, the
 * database and what the server recorded. Callbacks arrive on other threads, so each Reply is
 * polled through NewsServerRule.await. Two tests bind a raw HttpServer on the same port to return
 * errors or unusual bodies, and one turns the network off through a Robolectric shadow.
 */
package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();

    /**
     * One object serves both callback interfaces; which field is set tells the test which callback
     * ran.
     */
    static final class Reply implements FlagCallback, CommentsCallback {
        /**
         * volatile so that the test thread polling done sees values written on callback threads; a
         * null flag means no result yet.
         */
        volatile Boolean flag;
        volatile Throwable error;
        volatile QueryResult<StoredComment> comments;

        @Override
        public void onResult(boolean result) {
            flag = result;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }

        @Override
        public void onLoaded(QueryResult<StoredComment> loaded) {
            comments = loaded;
        }

        boolean done() {
            // Any callback counts as done, so tests must check which field was set.
            return flag != null || error != null || comments != null;
        }
    }

    private static Reply await(Reply reply) throws Exception {
        NewsServerRule.await(reply::done);
        return reply;
    }

    @Test
    public void postsAreSyncedPagedRefreshedFilteredAndSearched() throws Exception {
        PostHandler handler = PostHandler.getInstance();
        // A fresh handler's first loadOlderPosts returns false, yet the first ten posts are
        // expected to be stored afterwards.
        assertFalse(handler.loadOlderPosts(new Reply()));
        NewsServerRule.await(() -> PostRepository.queryPostsByCategory(null).size() == 10);
        assertEquals("Pocket phone with a week of battery", PostState.getPosts().get(0).title.rendered);

        // Once posts exist it returns true, and the next page is expected to bring the stored
        // count to 20.
        assertTrue(handler.loadOlderPosts(new Reply()));
        NewsServerRule.await(() -> PostRepository.queryPostsByCategory(null).size() == 20);
        assertEquals("Budget phone with a flagship camera", PostState.getPosts().get(8).title.rendered);

        Map<String, String> refresh = new HashMap<>();
        // Asks for posts published after the first stored post's GMT date, in pages of
        // newPostsPerRequest; the expected TRUE and empty-refresh flag mean that nothing newer
        // came back.
        refresh.put(ApiConstants.publishedAfterKey, PostRepository.queryPostsByCategory(null).first().getDateGmt());
        refresh.put(ApiConstants.resultSizeKey, ApiConstants.newPostsPerRequest);
        Reply fresh = new Reply();
        handler.requestPosts(refresh, fresh, true);
        assertEquals(Boolean.TRUE, await(fresh).flag);
        assertTrue(PostState.isEmptyRefresh());

        // Category 341 is expected to answer FALSE and leave three posts in PostState.
        Reply telecom = await(handlerCategory(handler, "341"));
        assertEquals(Boolean.FALSE, telecom.flag);
        assertEquals(3, PostState.getPosts().size());
        assertEquals("Carriers agree on a shared 5G roaming plan", PostState.getPosts().get(0).title.rendered);

        Reply found = new Reply();
        // A search for Review is expected to fill both PostState and the search repository with
        // three results.
        handler.loadSearch("Review", found);
        await(found);
        assertEquals(3, PostState.getPosts().size());
        assertEquals(3, SearchRepository.querySearchResults().size());
    }

    private static Reply handlerCategory(PostHandler handler, String category) {
        Reply reply = new Reply();
        handler.loadCategory(category, reply);
        return reply;
    }

    @Test
    public void singlePostIsLoadedByIdAndBySlug() throws Exception {
        Map<String, String> byId = new HashMap<>();
        byId.put(ApiConstants.idKey, "1020");
        await(singlePost(byId));
        Map<String, String> bySlug = new HashMap<>();
        // The slug lookup stores the post under the id the server returned, 1005, which the last
        // assertion checks.
        bySlug.put(ApiConstants.slugKey, "guide-moving-your-photos-to-a-new-phone");
        await(singlePost(bySlug));
        Database database = Database.getDefaultInstance();
        assertNotNull(database.where(StoredPost.class).equalTo("_id", 1020).findFirst());
        assertEquals(1005, (int) database.where(StoredPost.class).equalTo("slug", "guide-moving-your-photos-to-a-new-phone").findFirst().getId());
    }

    private static Reply singlePost(Map<String, String> params) {
        Reply reply = new Reply();
        PostHandler.getInstance().loadSinglePost(params, reply);
        return reply;
    }

    @Test
    public void approvedCommentsAreListedAndNewOnesReachTheServer() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put(ApiConstants.config.comments.read.postId, "1001");
        QueryResult<StoredComment> comments = await(fetch(query)).comments;
        // Post 1001 has two listed comments, and the first is a reply to comment 1.
        assertEquals(2, comments.size());
        assertEquals("Alan Turing", comments.get(0).getAuthor());
        assertEquals(1, comments.get(0).getParent());
        assertEquals("noreply@mail.example", comments.get(0).getEmail());

        CommentRequest keys = ApiConstants.config.comments.create;
        Map<String, String> comment = new HashMap<>();
        comment.put(keys.postId, "1001");
        comment.put(keys.name, "Ada Lovelace");
        comment.put(keys.email, "ada@example.org");
        comment.put(keys.comment, "The battery claim needs a real-world test.");
        comment.put(keys.userAgent, "test");
        Reply posted = new Reply();
        PostHandler.getInstance().postComment(comment, posted);
        // The reply still lists two comments, while the server stored the new one, at index 4,
        // with status hold; this agrees with held comments being left out of the list.
        assertEquals(2, await(posted).comments.size());
        assertEquals("hold", news.server.comments().get(4).path("status").asText());

        Reply duplicate = new Reply();
        PostHandler.getInstance().postComment(comment, duplicate);
        // Posting the same comment again is expected to fail with a message that starts with
        // "Duplicate comment".
        assertTrue(await(duplicate).error.getMessage().startsWith("Duplicate comment"));
    }

    private static Reply fetch(Map<String, String> query) {
        Reply reply = new Reply();
        PostHandler.getInstance().fetchComments(query, reply);
        return reply;
    }

    @Test
    public void contactMessagesAreSentOrRefused() throws Exception {
        Map<String, String> message = new HashMap<>();
        message.put("nm", "Ada Lovelace");
        message.put("email", "ada@example.org");
        message.put("type", "Feedback");
        message.put("phone", "test device");
        message.put("msg", "The reader works well offline.");
        Reply sent = new Reply();
        ApiClient.getService().sendContactMessage(ApiConstants.config.renvotor.feedback, message)
                .enqueue(new ContactMessageCallback(PostHandler.getInstance(), sent));
        // A delivered message answers onResult(false), and the server records its text.
        assertEquals(Boolean.FALSE, await(sent).flag);
        assertEquals("The reader works well offline.", news.server.messages().get(0).path("msg").asText());

        // An empty msg is refused with "Message is required.", and the server's message count
        // stays at 1.
        message.put("msg", "");
        Reply refused = new Reply();
        ApiClient.getService().sendContactMessage(ApiConstants.config.renvotor.feedback, message)
                .enqueue(new ContactMessageCallback(PostHandler.getInstance(), refused));
        assertEquals("Message is required.", await(refused).error.getMessage());
        assertEquals(1, news.server.messages().size());
    }

    /** Stops the news server and answers every request on its port with this status and body. */
    private HttpServer replaceServer(int status, String body) throws Exception {
        // The news server is stopped first so that port 18080 is free to bind.
        news.server.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body; any other length sends exactly
            // that many bytes.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void httpErrorStatusesReachTheCallbacksAsErrors() throws Exception {
        // Every request now gets status 503 and no body.
        HttpServer failing = replaceServer(503, "");
        try {
            Map<String, String> query = new HashMap<>();
            query.put(ApiConstants.config.comments.read.postId, "1001");
            assertNotNull(await(fetch(query)).error);

            Reply contact = new Reply();
            ApiClient.getService().sendContactMessage(ApiConstants.config.renvotor.feedback, new HashMap<>())
                    .enqueue(new ContactMessageCallback(PostHandler.getInstance(), contact));
            // The contact callback reports a failing status as the message "Message Sending
            // Failed".
            assertEquals("Message Sending Failed", await(contact).error.getMessage());

            Map<String, String> byId = new HashMap<>();
            byId.put(ApiConstants.idKey, "1020");
            assertNotNull(await(singlePost(byId)).error);

            // With a null callback, the test waits only for PostState's fetching flag, so the
            // failure must clear it even when there is no callback to tell.
            PostHandler.getInstance().loadOlderPosts(null);
            NewsServerRule.await(() -> !PostState.isFetchingPosts());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            failing.stop(0);
        }
    }

    @Test
    public void aScriptBlockBeforeTheReplyIsDroppedAndTheReplyKept() throws Exception {
        // The JSON reply sits between two script blocks and is expected to parse to an empty
        // comment list.
        HttpServer scripted = replaceServer(200, "<script>first()</script>{\"status\":\"success\",\"comments\":{\"data\":[]}}"
                + "<script>second()</script>");
        try {
            Map<String, String> query = new HashMap<>();
            query.put(ApiConstants.config.comments.read.postId, "1001");
            assertEquals(0, await(fetch(query)).comments.size());
        } finally {
            scripted.stop(0);
        }
    }

    @Test
    public void offlineRequestsFailAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow now reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Reply reply = new Reply();
        PostHandler.getInstance().loadOlderPosts(reply);
        // Asserted without waiting, so the error must reach the callback on the calling thread
        // before loadOlderPosts returns, with the fetching flag already clear.
        assertEquals("No Internet Connection", reply.error.getMessage());
        assertFalse(PostState.isFetchingPosts());
    }
}

/*
 * Covers writing a review for the finished order 2. Ratings are set by clicking their views,
 * pictures come back from the chooser or the photo viewer through receiveResult, and pictures are
 * uploaded before the review is submitted. The upload tests skip the real uploads: they set the
 * paths, then answer each PublishedEvaluationUploadCallback by hand in a chosen order. A submitted
 * review is checked by asking the API for goods 7's reviews and reading the first entry.
 */
package cn.ixlalor.wantease.activity;

import static cn.ixlalor.wantease.Member.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Photo;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PublishedEvaluationActivityTest {

    /**
     * Built fresh by setUp for every test, with the review text already typed.
     */
    PublishedEvaluationActivity review;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        // as the "评价" button of the finished order 2 opens it
        Intent intent = PublishedEvaluationActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("order_id", "2").extra("goodsImage", "http://www.shop.example/data/upload/goods_7.png").get();
        review = Robolectric.buildActivity(PublishedEvaluationActivity_.class, intent).setup().get();
        review.evaluationInput.setText("包很结实，做工好");
    }

    @Test
    public void reviewWithAPictureIsPublished() throws Exception {
        // The overall rating and the three other ratings; all four are set before the review is
        // sent.
        for (int id : new int[]{R.id.ll_good_eva, R.id.iv_zan_des, R.id.iv_happy_logis, R.id.iv_zan_ser}) {
            review.findViewById(id).performClick();
        }
        addPicture();
        // Two grid items: the added picture and the add tile.
        assertEquals(2, review.photoGrid.getAdapter().getCount());

        review.findViewById(R.id.tv_eva).performClick();
        assertTrue(Screens.waitFor(() -> review.isFinishing(), 10000));
        // The review list of goods 7 is fetched from the API, and its first entry is taken as the
        // review just submitted.
        JSONObject evals = (JSONObject) post("act", "goods", "op", "goods_evaluate", "goods_id", "7");
        JSONObject mine = evals.getJSONArray("goods_eval_list").getJSONObject(0);
        assertEquals("包很结实，做工好", mine.getString("geval_content"));
        assertEquals(1, mine.getJSONArray("geval_image").size());
    }

    /** Adds a picture as the add tile's picture chooser returns it. */
    private void addPicture() throws Exception {
        GridView grid = review.photoGrid;
        // While no picture is added, position 0 is the add tile, so the click starts
        // ChoosePicActivity_.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent choose = shadowOf(review).getNextStartedActivity();
        assertEquals(ChoosePicActivity_.class.getName(), choose.getComponent().getClassName());
        File picture = File.createTempFile("bag", ".png");
        picture.deleteOnExit();
        // A real 40x30 PNG is written, so the path handed back points to a readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Photo photo = new Photo();
        photo.setLocalPath(picture.getPath());
        ArrayList<Photo> pics = new ArrayList<>();
        pics.add(photo);
        // Returns the picture with request code 10 and the list under "pic", as the chooser's
        // result would arrive.
        shadowOf(review).receiveResult(choose, 10, new Intent().putParcelableArrayListExtra("pic", pics));
    }

    @Test
    public void pictureDeletedInTheViewerLeavesTheReview() throws Exception {
        addPicture();
        GridView grid = review.photoGrid;
        // After addPicture, position 0 is the picture itself, so the click opens the photo viewer.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // peek, unlike get, leaves the intent queued, so it stays available to Screens.next on the
        // next line.
        Intent opened = shadowOf(review).peekNextStartedActivity();
        Activity viewer = Screens.next(review);
        viewer.findViewById(R.id.ib_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The viewer's own result code and intent are fed back, so the review screen handles
        // exactly what the viewer reported.
        shadowOf(review).receiveResult(opened, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // Only the add tile is left, so the count drops from 2 to 1.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void reviewIsSubmittedOnceEveryUploadHasAnswered() throws Exception {
        uploadTwoPictures();
        // the second picture's upload answers first
        answer(new PublishedEvaluationUploadCallback(review, "/b.jpg"), "\"file\":\"b.jpg\"");
        answer(new PublishedEvaluationUploadCallback(review, "/a.jpg"), "\"file\":\"a.jpg\"");
        assertTrue(Screens.waitFor(() -> review.isFinishing(), 10000));
        JSONObject evals = (JSONObject) post("act", "goods", "op", "goods_evaluate", "goods_id", "7");
        // Both uploaded files are attached, giving 2 images.
        assertEquals(2, evals.getJSONArray("goods_eval_list").getJSONObject(0).getJSONArray("geval_image").size());
    }

    @Test
    public void aFailedUploadHoldsTheReviewBack() throws Exception {
        uploadTwoPictures();
        // One upload fails, so even after the other succeeds the review must not be sent.
        answer(new PublishedEvaluationUploadCallback(review, "/b.jpg"), "\"error\":\"上传失败\"");
        answer(new PublishedEvaluationUploadCallback(review, "/a.jpg"), "\"file\":\"a.jpg\"");
        // Waits until every pending answer is handled before checking that the screen is still
        // open.
        assertTrue(Screens.waitForAnswers(5000));
        assertFalse(review.isFinishing());
    }

    /** A rated review whose two pictures are being uploaded. */
    private void uploadTwoPictures() {
        // Sets the state a real submit would have reached: the four ratings, the text, and two
        // paths awaiting upload.
        for (int id : new int[]{R.id.ll_good_eva, R.id.iv_zan_des, R.id.iv_happy_logis, R.id.iv_zan_ser}) {
            review.findViewById(id).performClick();
        }
        // evaluationText is set by reflection because the test reaches it only by its field name.
        ReflectionHelpers.setField(review, "evaluationText", "包很结实，做工好");
        review.uploadedPaths = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
    }

    /**
     * Runs the callback in its lifecycle order: onStart, onSuccess2, onFinish. datas is wrapped as
     * the body's datas object, so "\"file\":\"a.jpg\"" becomes
     * {"code":200,"datas":{"file":"a.jpg"}}.
     */
    private static void answer(PublishedEvaluationUploadCallback upload, String datas) {
        upload.onStart();
        upload.onSuccess2(200, null, "{\"code\":200,\"datas\":{" + datas + "}}");
        upload.onFinish();
    }

    @Test
    public void reviewWithoutTheOverallRatingIsRefused() {
        // No rating view is clicked, so submitting is refused even though the text is filled in.
        review.findViewById(R.id.tv_eva).performClick();
        assertEquals("请选择对玩艺宝贝的评价", ShadowToast.getTextOfLatestToast());
    }
}

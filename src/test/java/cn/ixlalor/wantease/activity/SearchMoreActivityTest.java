/*
 * Robolectric tests of the search screen, which has a goods tab and a brand tab, each with hot
 * words and a saved history list. A search types into the shared input and fires the keyboard
 * search action; the keyword is stored under the tab's own history key and the matching results
 * screen opens. Other tests check tab switching before the hot words load, a non-JSON hot-words
 * answer, and deleting and clearing history rows.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.preferences.ListPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchMoreActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    private SearchMoreActivity_ open() {
        return Robolectric.buildActivity(SearchMoreActivity_.class,
                SearchMoreActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
    }

    private void search(SearchMoreActivity activity, String keyword) {
        // Gives the input focus as a typing user would, before the text is set and the search
        // action fired.
        shadowOf(activity).setCurrentFocus(activity.searchInput);
        activity.searchInput.setText(keyword);
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void typedKeywordFindsGoodsAndIsRemembered() throws Exception {
        SearchMoreActivity_ activity = open();
        // Waits for the first load to show before typing.
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).contains("笔记本"), 5000));
        search(activity, "台灯");
        // The keyword is saved at once, before the results screen is checked.
        assertEquals(Arrays.asList("台灯"), ListPreferences.getList(activity, "history_goods"));
        Activity results = Screens.next(activity);
        // Lets the results screen run its start-up work before its list is awaited.
        Screens.advance(500);
        assertTrue(results instanceof SearchGoodsActivity_);
        assertTrue(Screens.waitFor(() -> Screens.texts(results).contains("胡桃木台灯"), 5000));
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchMoreActivity_ activity = open();
        // Two spaces count as empty, so the keyword is trimmed before the check and no screen
        // opens.
        search(activity, "  ");
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(activity));
    }

    @Test
    public void brandTabSearchListsStores() throws Exception {
        SearchMoreActivity_ activity = open();
        activity.tabGroup.check(R.id.rb_brand);
        // Checking the brand button moves the pager to page 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        search(activity, "织物");
        assertEquals(Arrays.asList("织物"), ListPreferences.getList(activity, "history_brands"));
        Activity stores = Screens.next(activity);
        assertTrue(stores instanceof DesignerBrandActivity_);
        assertTrue(Screens.waitFor(() -> Screens.texts(stores).contains("织物所"), 5000));
        assertTrue(Screens.waitForAnswers(20000));
        // Exactly one 织物所 after every load settles, and no 木与光, shows the list holds only matching
        // stores and no duplicates.
        assertEquals(1, Collections.frequency(Screens.texts(stores), "织物所"));
        assertFalse(Screens.texts(stores).contains("木与光"));
    }

    @Test
    public void eachTabKeepsItsOwnHotWordsWhenSwitchedEarly() throws Exception {
        SearchMoreActivity_ activity = open();
        // Switching brand, goods, brand before any answer arrives; both tabs must still end with
        // three hot words each, so one tab's answer must not land in the other.
        activity.tabGroup.check(R.id.rb_brand);
        activity.tabGroup.check(R.id.rb_goods);
        activity.tabGroup.check(R.id.rb_brand);
        assertTrue(Screens.waitForAnswers(20000));
        assertEquals(3, activity.goodsHotwords.getChildCount());
        assertEquals(3, activity.brandHotwords.getChildCount());
        assertTrue(Screens.texts(activity).containsAll(Arrays.asList("台灯", "木与光")));
    }

    @Test
    public void aHotWordsAnswerThatIsNotJsonKeepsTheShownWords() throws Exception {
        SearchMoreActivity_ activity = open();
        assertTrue(Screens.waitForAnswers(20000));
        // Drives the callback by hand with an HTML body in place of JSON; the three words already
        // shown must stay.
        HotwordsCallback answer = new HotwordsCallback(activity);
        answer.onStart();
        answer.onSuccess2(200, null, "<html>502 Bad Gateway</html>");
        answer.onFinish();
        assertEquals(3, activity.goodsHotwords.getChildCount());
    }

    @Test
    public void historyRowsAreDeletedAndCleared() throws Exception {
        // History is saved before the screen opens so it is read on start; row 0 holds 围巾, the
        // first saved word.
        ListPreferences.saveList(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("围巾", "台灯")), "history_goods");
        SearchMoreActivity_ activity = open();
        assertTrue(Screens.texts(activity).containsAll(Arrays.asList("围巾", "台灯")));
        View row = activity.goodsHistoryList.getAdapter().getView(0, null, activity.goodsHistoryList);
        row.findViewById(R.id.ll_delete).performClick();
        assertEquals(Arrays.asList("台灯"), ListPreferences.getList(activity, "history_goods"));
        activity.clearGoodsHistory.performClick();
        assertTrue(ListPreferences.getList(activity, "history_goods").isEmpty());
        // Once the list is empty the clear button hides.
        assertEquals(View.GONE, activity.clearGoodsHistory.getVisibility());
    }
}

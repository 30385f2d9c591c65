/*
 * Displays one showcase and the moments filed in it, and lets the user select moments to delete or
 * move. afterViews registers with EventBus, creates both API clients, resets the lists and
 * requests the detail through loadWindowDetail, whose response goes to
 * WindowDetailLoadResponseHandler. updateViews draws the header from favoritesClass and the
 * moments list. Switching into selection mode, then RefreshInsCount events, fill selectedMoments.
 * The delete and move actions send the selected ids as one comma-joined string. Like changes
 * arrive as RefreshInsLike events and patch moments in place; onDestroy ends the EventBus
 * registration begun in afterViews.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FavoritesListAdapter;
import cn.ixlalor.wantease.adapter.InspectionListAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavoritesClassList;
import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ConfirmDialog;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Views, the favoritesClassId extra, the click listeners and the afterViews call are wired by
 * MyWindowDetailActivity_, so intents must target that subclass.
 */
@EActivity(R.layout.activity_my_window_detail)
public class MyWindowDetailActivity extends BaseActivity {

    @ViewById
    TextView manageButton;
    @ViewById
    LinearLayout editLayout;
    /**
     * Holds references to elements of moments, so removal through List.remove(Object) finds the
     * same GoodsList entry; the list is cleared on leaving selection mode and replaced by
     * initList.
     */
    List<GoodsList> selectedMoments;
    @ViewById
    TextView totalCountView;
    /**
     * momentsDeleted, momentsMoved, detailLoaded and deleteButton are not read anywhere in this
     * class.
     */
    boolean momentsDeleted;
    boolean momentsMoved;
    ConfirmDialog deleteDialog;
    @Extra
    String favoritesClassId;
    /**
     * Null until the detail arrives; updateViews skips the header while it is null, but the avatar
     * click, the edit click and moveToWindow read it directly.
     */
    FavoritesClassList favoritesClass;

    /**
     * The same list instance is handed to InspectionListAdapter, and initList clears it rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    List<GoodsList> moments;
    @ViewById
    MyListView listView;
    InspectionListAdapter adapter;
    OrderApi windowApi;
    @ViewById
    TextView nameView;
    @ViewById
    TextView userNameView;
    @ViewById
    SimpleDraweeView avatarView;
    @ViewById
    TextView fansCountView;
    ShopApi favoritesApi;
    @ViewById
    CheckBox selectAllCheckBox;
    @ViewById
    TextView deleteButton;
    boolean detailLoaded = false;
    /**
     * True means normal browsing: the label reads "manage", editLayout is hidden and the adapter
     * is not in selection mode; false means selection mode.
     */
    boolean isManageMode = true;

    /**
     * The API clients are created before loadWindowDetail, which needs windowApi, and initList
     * runs first so moments is non-null whenever updateViews passes it to the adapter.
     */
    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        windowApi = new RemoteApiImpl();
        favoritesApi = new MicroApiImpl();
        initList();
        loadWindowDetail();

        selectAllCheckBox.setOnCheckedChangeListener(new WindowDetailSelectAllListener(this));
    }

    /**
     * On a second run the existing moments list is emptied in place, while selectedMoments always
     * gets a fresh empty list.
     */
    private void initList() {
        if (moments == null) {
            moments = new ArrayList<>();
        } else {
            moments.clear();
        }
        selectedMoments = new ArrayList<>();
    }

    /**
     * Sends the current user's key and favoritesClassId; a RefreshMyWindowDetail event reruns this
     * same request.
     */
    private void loadWindowDetail() {
        windowApi.fetchShowcaseDetail(this,
                getCurrentUser().getKey(), favoritesClassId, new WindowDetailLoadResponseHandler(this));
    }

    /**
     * The header is drawn only once favoritesClass is set, but the list part always runs: the
     * adapter is built once, with moments and the type value 4 that
     * onEventMainThread(RefreshInsLike) also checks, and later calls only notify it.
     */
    final void updateViews() {

        if (this.favoritesClass != null) {

            TextViewUtils.setTextSafely(nameView, favoritesClass.getFavorites_class_name());
            TextViewUtils.setTextSafely(userNameView, favoritesClass.getMember_truename() + ":" + favoritesClass.getFavorites_content());

            ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();

            // The avatar's layout params are resized before the image request, and the same mipmap
            // is passed for all three fallback slots.
            ScreenLayoutUtils.sizeWidthDiv8Square(this, layoutParams);

            avatarView.setLayoutParams(layoutParams);

            FrescoImageLoader.displayWithFallbacks(avatarView, favoritesClass.getMember_avatar(),
                    true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

            TextViewUtils.setTextSafely(fansCountView, "粉丝 " + String.valueOf(favoritesClass.getFavorites_count()));
        }

        if (adapter == null) {
            this.adapter = new InspectionListAdapter(this, moments, 4);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of these ids has a listener attached in MyWindowDetailActivity_.onViewChanged that
     * leads here.
     */
    @Click({R.id.ll_back, R.id.iv_move, R.id.iv_edit, R.id.tv_state_del, R.id.rl_finish, R.id.sdv_avatar})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.sdv_avatar:
                UserInfoActivity_.intent(this)
                        .extra("member_id", favoritesClass.getMember_id())
                        .start();
                break;
            case R.id.rl_finish:
                // Entering selection mode clears all checks and shows the edit bar. Leaving it
                // also clears selectedMoments, so selections made before can't reach a later
                // delete or move.
                if (isManageMode) {
                    TextViewUtils.setTextSafely(manageButton, getString(R.string.finish));
                    isManageMode = false;
                    editLayout.setVisibility(View.VISIBLE);
                    adapter.setAllChecked(false);
                    adapter.setSelectionMode(true);
                    selectAllCheckBox.setChecked(false);
                } else {
                    TextViewUtils.setTextSafely(manageButton, getString(R.string.manage));
                    isManageMode = true;
                    editLayout.setVisibility(View.GONE);
                    adapter.setSelectionMode(false);
                    adapter.setAllChecked(false);
                    selectedMoments.clear();
                    selectAllCheckBox.setChecked(false);
                }
                break;

            case R.id.tv_state_del:
                // The empty check also guards getLogIds, which needs at least one selected moment.
                if (selectedMoments.size() == 0) {
                    ToastUtils.showShort("至少选择一个瞬间");
                } else {
                    showDeleteConfirm();
                }
                break;
            case R.id.iv_edit:
                EditWindowActivity_.intent(this).extra("fav_class_id", favoritesClassId)
                        .extra("class_name", favoritesClass.getFavorites_class_name())
                        .extra("favorites_content", favoritesClass.getFavorites_content())
                        .start();
                break;
            case R.id.iv_move:
                // The label and flag go back to manage mode before the move dialog opens;
                // selectedMoments is left as it is.
                if (selectedMoments.size() == 0) {
                    ToastUtils.showShort("至少选择一个瞬间");
                } else {
                    TextViewUtils.setTextSafely(manageButton, getString(R.string.manage));
                    isManageMode = true;
                    showMoveDialog();
                }
                break;
        }
    }

    /**
     * WindowDetailManageDialogCallback receives this activity and handles the confirm and cancel
     * buttons.
     */
    private void showDeleteConfirm() {

        deleteDialog = new ConfirmDialog(this, R.style.Customdialog, "", getString(R.string.are_you_sure_you_want_to_delete_the_moment),
                new WindowDetailManageDialogCallback(this), getString(R.string.determine), getString(R.string.cancel));
        deleteDialog.show();
    }

    /**
     * Deletion is keyed by log ids, not personal ids; the outcome goes to
     * WindowDetailDeleteResponseHandler.
     */
    public void deleteSelected() {
        windowApi.deleteShowcasePersonals(this, getCurrentUser().getKey(),
                getLogIds(), new WindowDetailDeleteResponseHandler(this));
    }

    /**
     * get personal id str
     */
    public String getPersonalIds() {
        StringBuilder builder = new StringBuilder();
        for (int x = 0; x < selectedMoments.size(); x++) {
            builder.append(selectedMoments.get(x).getPersonal_id()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
    public String getLogIds() {
        // Same format as getPersonalIds, using log ids. This is the value sent to
        // deleteShowcasePersonals for deletion.
        StringBuilder builder = new StringBuilder();
        for (int x = 0; x < selectedMoments.size(); x++) {
            builder.append(selectedMoments.get(x).getLog_id()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
    /**
     * A positive change adds the moment at pos to the selection and anything else removes it, so
     * pos must be a valid index into moments.
     */
    public void onEventMainThread(Event.RefreshInsCount event) {
        int total = event.getChange();
        int selectedPosition = event.getPos();
        if (total > 0) {
            selectedMoments.add(moments.get(selectedPosition));
        } else {
            selectedMoments.remove(moments.get(selectedPosition));
        }

        // The counter shows the selection size, and the select-all icon shows as chosen only when
        // every moment is selected: 3 of 3 gives icon_choose_do and 2 of 3 gives icon_choose_un.
        // Only the background changes, not the checked state, so the select-all listener is not
        // triggered here.
        TextViewUtils.setTextSafely(totalCountView, "已选" + selectedMoments.size() + "个瞬间");

        // 判断是否全部选中
        if (selectedMoments.size() == moments.size()) {
            selectAllCheckBox.setBackgroundResource(R.mipmap.icon_choose_do);
        } else {
            selectAllCheckBox.setBackgroundResource(R.mipmap.icon_choose_un);
        }
    }
    /**
     * move to window folder
     */
    public void showMoveDialog() {
        if (!UserPrefs.isLoggedIn(this)) {
            ToastUtils.showShort("请先登录");
            return;
        }

        // Starts empty; the adapter, the item-click listener and FavoritesListResponseHandler all
        // share this one list, and the handler fills it once the list request answers.
        final ArrayList<Favorites> followFavorites = new ArrayList<>();
        final AlertDialog menuDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        menuDialog.show();
        Window menuWindow = menuDialog.getWindow();
        menuWindow.setContentView(R.layout.add_to_window_layout);
        menuWindow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView cancel = (ImageView) menuWindow.findViewById(R.id.iv_close_ws);
        ListView listview = (ListView) menuWindow.findViewById(R.id.lv_ins_windows);

        TextView tvTitle = (TextView) menuWindow.findViewById(R.id.tv_window_title);
        tvTitle.setText("移动到橱窗");

        final FavoritesListAdapter favoritesAdapter = new FavoritesListAdapter(MyWindowDetailActivity.this, followFavorites);
        listview.setAdapter(favoritesAdapter);

        listview.setOnItemClickListener(new FavoritesMoveItemClickListener(this, menuDialog, followFavorites));

        RelativeLayout createNewWindow = (RelativeLayout) menuWindow.findViewById(R.id.rl_add_ws);
        // 取消事件
        cancel.setOnClickListener(new DialogCancelClickListener(this, menuDialog));
        // 新建橱窗
        createNewWindow.setOnClickListener(new NewWindowDialogClickListener(this, menuDialog));

        // 获取橱窗列表并显示
        favoritesApi.fetchPersonalLikes(this,
                UserPrefs.getUser(this).getKey(), new FavoritesListResponseHandler(this, followFavorites, favoritesAdapter));
    }

    /**
     * Sends the selected entries, this class id as the source, and the destination to
     * moveShowcasePersonals.
     * Needs favoritesClass to be loaded.
     */
    void moveToWindow(String personalIds, String targetClassId) {
        windowApi.moveShowcasePersonals(this, getCurrentUser().getKey(), personalIds,
                favoritesClass.getFavorites_class_id(), targetClassId,
                new WindowMoveResponseHandler(this));
    }

    /**
     * Re-requests the same favoritesClassId; nothing here resets moments or selectedMoments first.
     */
    public void onEventMainThread(Event.RefreshMyWindowDetail event) {
        loadWindowDetail();
    }

    /**
     * Unregisters after super.onDestroy, matching the registration made in afterViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新点赞
     */
    public void onEventMainThread(Event.RefreshInsLike event) {
        // Only type 4 events are handled, the type this activity's adapter is built with; position
        // indexes moments, whose like state and count are updated in place before the adapter is
        // notified.
        if (event.getType() == 4) {
            int position = event.getPosition();
            String likeNum = event.getLikeCount();
            int isFavour = event.getIsLike();

            moments.get(position).setIs_like(isFavour);
            moments.get(position).setLike_count(likeNum);
            adapter.notifyDataSetChanged();
        }

    }
}

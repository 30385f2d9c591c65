/*
 * Screen that uploads the device's phone contacts, then pages through matching friends from the
 * server ten at a time, filtered by the search box. afterViews wires the list, refresh, scroll and
 * search listeners and starts the upload. The callbacks and listeners, each given this activity,
 * work on the package-visible paging fields and the friends list. refresh resets that state before
 * loading page one again.
 */
package cn.ixlalor.wantease.activity;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.PhoneContactAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.Contact;
import cn.ixlalor.wantease.entity.PhoneResult;
import cn.ixlalor.wantease.utils.JsonUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 手机通讯录好友: uploads the phone book, then lists the contacts to follow or invite.
 */
@EActivity(R.layout.activity_phone_friend)
public class PhoneFriendActivity extends BaseActivity {

    @ViewById(R.id.et_search)
    EditText searchView;
    @ViewById(R.id.lv_phone_friend)
    PullToRefreshListView refreshListView;

    /**
     * The user's own member id, put in the invitation link.
     */
    @Extra("member_id")
    String memberId = "";

    private OrderApi friendService;
    private PhoneContactAdapter adapter;
    /**
     * List handed to the adapter at creation; refresh clears it in place rather than replacing it.
     */
    List<PhoneResult> friends = new ArrayList<PhoneResult>();
    /**
     * Page number sent with the next request, starting at 1.
     */
    int page = 1;
    boolean hasMore = true;
    boolean isLoading = false;
    boolean loadSuccess = false;
    boolean submitSuccess = false;
    /**
     * Reset to 0 by refresh together with the paging fields.
     */
    int lastFirstVisibleItem = 0;

    @AfterViews
    void afterViews() {
        friendService = new RemoteApiImpl();
        // memberId must already be injected here, since it is handed to the adapter only once.
        adapter = new PhoneContactAdapter(this, friends, memberId);
        refreshListView.setAdapter(adapter);
        // Only a pull from the top of the list triggers the refresh listener.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PhoneFriendRefreshListener(this));
        refreshListView.setOnScrollListener(new PhoneFriendScrollListener(this));
        searchView.setOnEditorActionListener(new PhoneFriendEditorActionListener(this));
        // afterViews itself loads no friend page; it only starts the upload.
        uploadContacts();
    }

    @Click({R.id.ll_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                refresh();
                break;
        }
    }

    /**
     * Sends the phone book, so the server can match the numbers with its members.
     */
    private void uploadContacts() {
        List<Contact> contacts = new ArrayList<Contact>();
        // Queries the contact id, display name and number of every phone entry; a contact with
        // several numbers yields one row per number.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // A null cursor still leads to the upload, with an empty list serialized as JSON.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.setContact_id(cursor.getString(0));
                contact.setContact_name(cursor.getString(1));
                contact.setContact_phoneNum(cursor.getString(2));
                contacts.add(contact);
            }
            cursor.close();
        }
        // The loading message is shown before the request, and its answer goes to
        // PhoneFriendStatusCallback.
        showMessage(R.string.loading_data);
        friendService.uploadPhoneBook(this, getCurrentUser().getKey(), JsonUtils.toJson(contacts),
                new PhoneFriendStatusCallback(this));
    }

    /**
     * Starts the list again from the first page with the typed keyword.
     */
    void refresh() {
        // Resetting hasMore lets loadFriends request again after an earlier search ran out of
        // pages. Clearing and notifying first empties the list on screen before new results
        // arrive.
        page = 1;
        hasMore = true;
        lastFirstVisibleItem = 0;
        friends.clear();
        updateFriendList();
        loadFriends();
    }

    void loadFriends() {
        // Once hasMore is false nothing is requested. The keyword is trimmed and sent with the
        // current page and a page size of 10.
        if (hasMore) {
            friendService.fetchMobileFriends(this, getCurrentUser().getKey(), searchView.getText().toString().trim(),
                    page, 10, new PhoneFriendListCallback(this));
        }
    }

    void updateFriendList() {
        // Must follow every change to friends so the list view matches it.
        adapter.notifyDataSetChanged();
    }
}

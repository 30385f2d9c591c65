/*
 * Shows phone contacts in a ListView; each row has a name, an avatar loaded from the contact's
 * system photo URI and an invite button. Rows are recycled through a ContactViewHolder kept in the
 * view tag. Each bind attaches a fresh InviteClickListener2 that holds the contact and reads
 * inviterId and activity back from this adapter to build an SMS invitation. updateContacts
 * replaces or extends the backing list in place.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Contact;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Held by reference and changed in place by updateContacts, so the caller's list object
     * changes as well.
     */
    List<Contact> contacts;
    String inviterId;
    Activity activity;

    public ContactAdapter(Activity activity, List<Contact> contacts, String inviterId) {
        this.contacts = contacts;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.inviterId = inviterId;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public Contact getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids do not follow a contact when the list is
        // cleared or reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_phone_contact_item, parent, false);
            holder = new ContactViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.inviteIcon = (ImageView) convertView.findViewById(R.id.iv_invite);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);

            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        Contact contact = getContact(position);
        ViewGroup.LayoutParams params = holder.avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10SquareThird(activity, params);
        holder.avatar.setLayoutParams(params);

        convertView.getContext().getContentResolver();
        // Builds the contact's URI by appending its id to ContactsContract.Contacts.CONTENT_URI.
        // The id goes through String.valueOf and Long.parseLong, so an id that is not a whole
        // number throws NumberFormatException.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(String.valueOf(contact.getContact_id())));
        // The phone logo is passed for all three fallback drawables, so a contact without a
        // loadable photo shows that logo.
        FrescoImageLoader.displayWithFallbacks(holder.avatar, uri.toString(), false,
                R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo, R.mipmap.icon_phone_logo);

        holder.inviteIcon.setImageResource(R.drawable.iv_invite_selector);
        TextViewUtils.setTextSafely(holder.name, contact.getContact_name());
        // A new listener is made on each bind, so a recycled row always invites the contact it
        // currently shows.
        holder.inviteIcon.setOnClickListener(new InviteClickListener2(this,contact));

        return convertView;
    }
    /**
     * With refresh true the list is cleared first and ends up holding exactly moreContacts; with
     * false the new contacts are appended after the existing ones. An empty moreContacts with
     * refresh true leaves the list empty. Either way the ListView is notified to redraw.
     */
    public void updateContacts(boolean refresh, List<Contact> moreContacts) {

        if (refresh) {
            contacts.clear();
        }

            contacts.addAll(moreContacts);
            notifyDataSetChanged();

    }

    public class ContactViewHolder {
        ImageView inviteIcon;
        SimpleDraweeView avatar;
        TextView name;
    }

}

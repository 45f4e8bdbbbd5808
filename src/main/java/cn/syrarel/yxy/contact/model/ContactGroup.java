/*
 * Holds one contact group: a name, a numeric ID, a type code and a list of members, and presents
 * the group as a profile summary for chat code. addUser skips a user whose ID is already in the
 * list. onClick broadcasts a profile intent keyed by the group ID as text.
 */
package cn.syrarel.yxy.contact.model;

import android.app.Activity;

import com.tencent.im.business.ProfileSummary;
import com.tencent.im.receiver.ChatBroadcastReceiver;

import java.io.Serializable;
import java.util.Vector;

public class ContactGroup implements Serializable, ProfileSummary {

	private String name;
	private Vector<ContactUser> users = new Vector<>();
	private int groupID;
	private int groupType; // -1 groups
	private static final long serialVersionUID = 1L;

	public Vector<ContactUser> getUsers() {
		return users;
	}

	/**
	 * Compares by user ID only, so two different objects with the same ID count as one member; the
	 * scan is linear in the member count.
	 */
	private boolean containUser(ContactUser user) {
		for(ContactUser contactUser : users){
			if(contactUser.getUserID() == user.getUserID()){
				return true;
			}
		}
		return false;
	}

	public void addUser(ContactUser user) {
		if(containUser(user)){
			return;
		}
		users.add(user);
	}

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String getName() {
		return name;
	}

	@Override
	public String getIdentify() {
		// The ID as decimal text, e.g. 42 gives "42"; onClick uses this as the profile key.
		return groupID + "";
	}

	@Override
	public void onClick(Activity activity) {
		if (activity != null) {
			activity.sendBroadcast(ChatBroadcastReceiver
					.profileIntent(getIdentify()));
		}

	}

	@Override
	public int getUserId() {
		return groupID;
	}

	@Override
	public int getAvatarRes() {
		return 0;
	}

	@Override
	public String getAvatarUrl() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public boolean isGroups(){
		return groupType == -1;
	}
}

/*
 * Keeps an in-memory directory of contact groups and their users behind one shared static
 * instance, and answers profile lookups for chat code. Groups are held both in an ordered list and
 * in a map keyed by group ID; addGroup fills both and ignores a group whose ID is already present.
 * addGroupUser files a user under its group when that group is already known, and in every case
 * indexes the user by name and by ID as text. clear empties all four collections, while the
 * setters replace one collection without touching the others.
 */
package cn.syrarel.yxy.contact.model;

import com.tencent.im.business.ProfileInterface;
import com.tencent.im.business.ProfileSummary;
import com.tencent.im.business.UserProfileSummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import services.core.Session;

public class ContactModel implements Serializable, ProfileInterface {

	private static final long serialVersionUID = 1L;

	public static final int ADMIN = 1;
	public static final int TEA = 2;
	public static final int CLASS = 3;

	private ArrayList<ContactGroup> groups = new ArrayList<ContactGroup>();
	/**
	 * Group ID to group; addGroup checks it to reject duplicates, and getGroupById reads from it.
	 */
	private HashMap<Integer, ContactGroup> groupMap = new HashMap<Integer, ContactGroup>();
	/**
	 * Keys here are user IDs rendered as text, as addGroupUser writes them, not user names.
	 */
	private HashMap<String, ContactUser> usernameMapUser = new HashMap<String, ContactUser>();

	/**
	 * Keyed by user name; findByName and getUserProfileSummary search this map.
	 */
	private HashMap<String, ContactUser> _usernameMapUser = new HashMap<String, ContactUser>();

	private static ContactModel contactModel = new ContactModel();

	public static ContactModel getContactModel() {
		return contactModel;
	}

	public HashMap<String, ContactUser> getUsernameMapUser() {
		return usernameMapUser;
	}

	public HashMap<Integer, ContactGroup> getGroupMap() {
		return groupMap;
	}

	public HashMap<String, ContactUser> get_usernameMapUser() {
		return _usernameMapUser;
	}

	public void set_usernameMapUser(HashMap<String, ContactUser> _usernameMapUser) {
		this._usernameMapUser = _usernameMapUser;
	}

	public void setGroupMap(HashMap<Integer, ContactGroup> groupMap) {
		this.groupMap = groupMap;
	}

	public void setUsernameMapUser(HashMap<String, ContactUser> usernameMapUser) {
		this.usernameMapUser = usernameMapUser;
	}

	public void setGroups(ArrayList<ContactGroup> groups) {
		this.groups = groups;
	}

	public void addGroup(ContactGroup group) {
		if (groupMap.containsKey(group.getGroupID())) {
			return;
		}
		groups.add(group);
		groupMap.put(group.getGroupID(), group);
	}

	public void addGroupUser(int groupid, ContactUser user) {
		// If the group was not added first, the user still enters both user maps but joins no
		// group, so groups should be added before their users.
		if (groupMap.containsKey(groupid)) {
			groupMap.get(groupid).addUser(user);
		}
		_usernameMapUser.put(user.getUserName(), user);
		usernameMapUser.put(user.getUserID()+"", user);
	}

	public ContactGroup getGroupById(int id) {
		if (groupMap.containsKey(id)) {
			return groupMap.get(id);
		}
		return null;
	}

	/**
	 * Looks the argument up among the user-ID keys, so it finds a user only when given the ID as
	 * text, e.g. "17" returns 17; any other string returns -1.
	 */
	public int getUserId(String username) {
		if (usernameMapUser.containsKey(username)) {
			return usernameMapUser.get(username).getUserID();
		}
		return -1;
	}

	public ArrayList<ContactGroup> getGroups() {
		return groups;
	}

	//skips admin, teacher and group-list groups
	public ArrayList<ContactGroup> getUserGroups(){
		// A new list is built on each call, empty when groups has been set to null, so callers can
		// change it without changing the model.
		ArrayList<ContactGroup> mgroups = new ArrayList<>();
		if (groups != null){
			for(ContactGroup group : groups){
				if(group.getGroupType() == ContactModel.ADMIN || group.getGroupType() == ContactModel.TEA || group.getGroupType() == -1) continue;
				mgroups.add(group);
			}
		}
		return mgroups;
	}
	/**
	 * 模糊查询联系人
	 * @param name
	 * @return
	 */
	public List<ContactUser> findByName(String name){
		List<ContactUser> users = new ArrayList<>();
		Set<String> keys = _usernameMapUser.keySet();
		for(String key : keys){
			ContactUser user = _usernameMapUser.get(key);
			// Matching is a case-insensitive substring test on the display name, so an empty query
			// matches every user, and a null query throws NullPointerException.
			String cname = user.getName().toLowerCase();
			if(cname.indexOf(name.toLowerCase()) != -1) {
				users.add(_usernameMapUser.get(key));
			}
		}
		return users;
	}

	@Override
	public UserProfileSummary getUserProfileSummary(String userName) {
		return _usernameMapUser.get(userName);
	}

	@Override
	public ProfileSummary getProfileSummary(String groupID) {
		// The string is trimmed before parsing, so " 12 " finds group 12; non-numeric text throws
		// NumberFormatException here, unlike getGroupMembers.
		return getGroupById(Integer.parseInt(groupID.trim()));
	}

	public UserProfileSummary getSelfProfileSummary() {
		return Session.session().getAccount().getUser();
	}

	public List<? extends UserProfileSummary> getGroupMembers(String groupID) {
		try {
			// A non-numeric ID is logged and yields null, and an unknown numeric ID also
			// yields null.
			ContactGroup group = getGroupById(Integer.valueOf(groupID));
			return group == null ? null : group.getUsers();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void clear() {
		groups.clear();
		groupMap.clear();;
		usernameMapUser.clear();
		_usernameMapUser.clear();
	}

}

/*
 * Declares an empty class with no fields, no methods and one empty public constructor.
 */
package services.dao;

public class UserInfoDao {
	
	
	public UserInfoDao(){
		
	}
}

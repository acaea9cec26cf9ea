/*
 * Holds a group's numeric id and name as a plain mutable value; the no-argument constructor starts
 * with id 0 and an empty name.
 */
package com.ixvenix.headacheTracknTest.model;

public class GroupItem {

    private int mId;
    private String mGroupName;

    public GroupItem (){
        mId = 0;
        mGroupName = "";
    }

    public GroupItem (int id, String groupName){
        mId = id;
        mGroupName = groupName;
    }

    /*pragma mark Set Method*/
    public void setId (int id){
        mId = id;
    }
    public void setGroupName (String groupName){
        mGroupName = groupName;
    }

    /*pragma mark Get Method*/
    public int getId (){
        return mId;
    }
    public String getGroupName (){
        return mGroupName;
    }
}

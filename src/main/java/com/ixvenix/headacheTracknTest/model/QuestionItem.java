/*
 * Holds one question record: its id, a group id, a sex value, question text, result text, and a
 * selection flag that callers toggle. Either constructor fills the stored fields, and getters and
 * setters expose them afterward, with setQuestion and setResult writing the two text fields.
 */
package com.ixvenix.headacheTracknTest.model;

public class QuestionItem {

    private int mId, mGroupId;
    private String mQuestionText;
    private String mResultText;
    private String mSex;
    private boolean mSelected;

    /**
     * Starts every field at zero, an empty string or false.
     */
    public QuestionItem (){
        mId = 0;
        mGroupId = 0;
        mSex = "";
        mQuestionText = "";
        mResultText = "";
        mSelected = false;
    }

    /**
     * mSelected is not assigned here, so it keeps Java's default of false, the same as after the
     * no-argument constructor.
     */
    public QuestionItem (int id, int groupId, String sex, String questionText, String resultText){
        mId = id;
        mGroupId = groupId;
        mSex = sex;
        mQuestionText = questionText;
        mResultText = resultText;
    }

    /*pragma mark Set Method*/
    public void setId (int id){
        mId = id;
    }
    public boolean isSelected() { return mSelected; }
    public void setSelected(boolean selected) { mSelected = selected; }
    public void setGroupId (int groupId) { mGroupId = groupId; }
    public void setSex (String sex) { mSex = sex; }
    public void setQuestion (String questionText){
        mQuestionText = questionText;
    }
    public void setResult (String resultText){
        mResultText = resultText;
    }

    /*pragma mark Get Method*/
    public int getId (){
        return mId;
    }
    public int getGroupId(){ return mGroupId; }
    public String getSex() { return mSex; }
    public String getQuestion(){
        return mQuestionText;
    }
    public String getResult(){
        return mResultText;
    }
}

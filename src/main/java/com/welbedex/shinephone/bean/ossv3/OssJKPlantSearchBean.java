/*
 * Holds the plant search criteria: two ints and eight strings, each with a plain getter and setter
 * and no checks.
 */
package com.welbedex.shinephone.bean.ossv3;

/** The installer's plant search: what was entered, and where the search leads (0 back, 1 the list). */
public class OssJKPlantSearchBean {
    private int jumpType;
    /**
     * Starts at -1 rather than 0, so an unset group can be told apart from a group whose id is 0.
     */
    private int groupId = -1;
    /**
     * The strings start null, so an unset criterion reads null rather than empty.
     */
    private String state, plantName, accountName, city, designPower, groupName, iCode, iCodeName;

    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getPlantName() { return plantName; }
    public void setPlantName(String plantName) { this.plantName = plantName; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDesignPower() { return designPower; }
    public void setDesignPower(String designPower) { this.designPower = designPower; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getiCode() { return iCode; }
    public void setiCode(String iCode) { this.iCode = iCode; }
    public String getiCodeName() { return iCodeName; }
    public void setiCodeName(String iCodeName) { this.iCodeName = iCodeName; }
}

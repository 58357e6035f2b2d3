/*
 * Carries one work order of a list: text fields for the order and its customer, and int codes for
 * status, service type and type. Because the class is Serializable, a whole row can be put into an
 * Intent or Bundle as one extra.
 */
package com.welbedex.shinephone.bean;

import java.io.Serializable;

/** A work order (repair ticket) in a list; status 1 to assign, 2 to receive, 3 in service, 4 to visit, 5 done. */
public class OssGDQuestionListBean implements Serializable {
    private String id, title, customerName, contact, applicationTime, remarks, address,
            authorizedServiceProviderName, doorTime;
    /**
     * status holds 1 to 5 as the class comment lists them; no range is enforced, so any other
     * value passes through unchanged.
     */
    private int status, serviceType, type;

    public String getDoorTime() { return doorTime; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getServiceType() { return serviceType; }
    public void setServiceType(int serviceType) { this.serviceType = serviceType; }
    /**
     * type, doorTime, applicationTime, remarks, address and the provider name have getters only,
     * so code outside this class cannot change them once the bean is filled.
     */
    public int getType() { return type; }
    public String getApplicationTime() { return applicationTime; }
    public String getRemarks() { return remarks; }
    public String getAddress() { return address; }
    public String getAuthorizedServiceProviderName() { return authorizedServiceProviderName; }
}
